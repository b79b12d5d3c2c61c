/*
 * Drives MainActivity only through its own views and dialogs, as a user taps them. Each test
 * checks the visible texts and the amounts RecordBeanHelper stored under today's date. The drink,
 * setGoal and pickCup helpers each open a dialog from a main-screen view, then act on whatever
 * dialog() returns, so a tap must open its dialog at once. The goal and slot choice go to shared
 * preferences and drinks to the database. The last test shows both outlast a new launch in the
 * same process.
 */
package com.brivodex.trackerapp.reminder

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brivodex.trackerapp.reminder.db.dbHelper.RecordBeanHelper
import com.calronix.baselib.manager.SharedPreferencesManager
import com.calronix.baselib.utils.TimeUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The main screen's jobs: cup slots, drinks, the daily goal, the cup picker, kept data. */
class MainScreenTest : AppTest() {

    /**
     * The same date string is the key for queryTime and the value a stored record's time field
     * must equal.
     */
    private val today get() = TimeUtil.stampToDate(System.currentTimeMillis().toString())

    /**
     * Amounts come back in the order they were stored, which is what lets the share tests compare
     * whole lists.
     */
    private fun stored() = RecordBeanHelper.getInstance().queryTime(today).map { it.num }

    private fun MainActivity.screen() = listOf(binding.tvJtMl, binding.tvDayAll, binding.tvBfb).map { it.text.toString() }

    private fun MainActivity.slots() = listOf(binding.tv1, binding.tv2, binding.tv3).map { it.text.toString() }

    /** Taps a slot when one is given, then records the share shown by tv1..tv6 of the dialog. */
    private fun MainActivity.drink(slot: View?, share: Int) {
        // With null, the slot marked earlier stays in use, so consecutive calls keep drinking from
        // the last slot tapped.
        slot?.performClick()
        binding.tvSubmit.performClick()
        dialog().tap(share)
        // The share tap leaves the same dialog as the latest one, so btnOk is found in it; OK both
        // stores the record and refreshes the three totals.
        dialog().tap(R.id.btnOk)
    }

    private fun MainActivity.setGoal(text: String) {
        binding.tvDayAll.performClick()
        dialog().view<EditText>(R.id.etNum).setText(text)
        // A refused entry keeps this dialog open and shows a toast, so callers passing bad text
        // must close it themselves.
        dialog().tap(R.id.btnOk)
    }

    private fun MainActivity.pickCup(row: Int) {
        binding.ivRight.performClick()
        // Row ids map to cups as the tests read them: ll2 200 ml, ll3 300 ml, ll5 500 ml, ll7 1000
        // ml, ll10 2000 ml.
        dialog().tap(row)
    }

    @Test
    fun tappingASlotMarksItAloneAndItsCupIsDrunk() {
        val main = launch()
        val b = main.binding
        val white = ContextCompat.getColor(main, R.color.white)
        val blue = ContextCompat.getColor(main, com.calronix.baselib.R.color.color_blue)

        // The marked slot's text turns white and every other slot's turns blue, so only one slot
        // is marked at a time.
        b.ll3.performClick()
        assertEquals(listOf(blue, blue, white), listOf(b.tv1, b.tv2, b.tv3).map { it.currentTextColor })
        b.ll1.performClick()
        assertEquals(listOf(white, blue, blue), listOf(b.tv1, b.tv2, b.tv3).map { it.currentTextColor })

        // After ll1 the cup is 100 ml, and tv6 is the whole cup, so 100 is stored.
        main.drink(null, R.id.tv6)
        assertEquals(listOf(100), stored())
    }

    @Test
    fun aDrinkStoresTheShareOfTheCupAndShowsAtOnceWhileCancelStoresNothing() {
        val main = launch()
        main.drink(null, R.id.tv1)
        // 100 of the 2000 goal is 5 percent.
        assertEquals(listOf("100", "/2000ml", "5"), main.screen())

        main.binding.tvSubmit.performClick()
        val dialog = dialog()
        val chip = dialog.view<TextView>(R.id.tv3)
        // A chosen share chip turns blue but stores nothing until OK; Cancel closes the dialog,
        // and only the earlier drink remains.
        chip.performClick()
        assertEquals(ContextCompat.getColor(main, com.calronix.baselib.R.color.color_blue), chip.currentTextColor)
        dialog.tap(R.id.btnCancel)
        assertFalse(dialog.isShowing)
        assertEquals(listOf(100), stored())
        assertEquals(today, RecordBeanHelper.getInstance().queryTime(today)[0].time)
    }

    @Test
    fun sharesScaleTheCupAndThirdsAreRoundedToWholeMl() {
        val main = launch()
        main.drink(main.binding.ll3, R.id.tv2)
        main.drink(null, R.id.tv4)
        main.drink(main.binding.ll2, R.id.tv2)
        main.drink(null, R.id.tv4)
        main.drink(null, R.id.tv3)
        main.drink(null, R.id.tv5)
        // Shares as traced: tv2 is a third, tv4 two thirds, tv3 a quarter, tv5 three quarters. A
        // third of 200 is 66.67, which becomes 67, so thirds are rounded rather than cut; the six
        // amounts total 700.
        assertEquals(listOf(100, 200, 67, 133, 50, 150), stored())
        // 700 of 2000 is 35 %.
        assertEquals("35", main.binding.tvBfb.text.toString())
    }

    @Test
    fun theGoalTakesAWholeNumberAboveZeroAndRedrawsThePercent() {
        val main = launch()
        main.drink(main.binding.ll3, R.id.tv6)
        main.setGoal("1500")
        // The whole 300 ml cup against a 1500 goal is 20 percent.
        assertEquals(listOf("300", "/1500ml", "20"), main.screen())
        assertEquals("1500", SharedPreferencesManager.loadString("dayMl", ""))

        // Empty, zero and non-numeric texts each get the same toast and change nothing on screen.
        for (refused in listOf("", "0", "abc")) {
            main.setGoal(refused)
            assertEquals("Please enter", toast())
            assertTrue(dialog().isShowing)
            dialog().tap(R.id.btnCancel)
        }
        assertEquals(listOf("300", "/1500ml", "20"), main.screen())
    }

    @Test
    fun thePercentIsCutToAWholeNumberAndStopsAt100() {
        val main = launch()
        main.drink(main.binding.ll2, R.id.tv4)
        // 133 of 2000 is 6.65 %.
        assertEquals("6", main.binding.tvBfb.text.toString())
        // At goal 133 the total equals the goal, which is 100 percent; at goal 100 it would be 133
        // percent, still shown as 100.
        main.setGoal("133")
        assertEquals("100", main.binding.tvBfb.text.toString())
        main.setGoal("100")
        assertEquals("100", main.binding.tvBfb.text.toString())
    }

    @Test
    fun aPickedCupGoesIntoSlotOneWithItsPicture() {
        val main = launch()
        main.pickCup(R.id.ll5)
        // The picked 500 ml cup enters slot one, and the old slots one and two move down, so the
        // 300 ml cup drops out.
        assertEquals(listOf("500ml", "100ml", "200ml"), main.slots())
        assertEquals(R.mipmap.icon_98, shadowOf(main.binding.iv1.background).createdFromResId)
        main.drink(main.binding.ll1, R.id.tv6)
        assertEquals(listOf(500), stored())

        main.binding.ivRight.performClick()
        // Cancel in the picker leaves every slot as it was.
        dialog().tap(R.id.btnCancel)
        assertEquals(listOf("500ml", "100ml", "200ml"), main.slots())
    }

    @Test
    fun theOtherSlotsShiftSoNoCupShowsTwice() {
        val main = launch()
        // From slot two: the two swap.
        main.pickCup(R.id.ll2)
        assertEquals(listOf("200ml", "100ml", "300ml"), main.slots())
        // From slot three: one and two move down.
        main.pickCup(R.id.ll3)
        assertEquals(listOf("300ml", "200ml", "100ml"), main.slots())
        // Already in slot one: nothing moves.
        main.pickCup(R.id.ll3)
        assertEquals(listOf("300ml", "200ml", "100ml"), main.slots())
        // From outside the slots: slot three's cup drops out.
        main.pickCup(R.id.ll10)
        assertEquals(listOf("2000ml", "300ml", "200ml"), main.slots())
    }

    @Test
    fun theGoalTheSlotsAndTheRecordsAreKeptForTheNextStart() {
        val first = launch()
        first.setGoal("1000")
        first.pickCup(R.id.ll7)
        // The 1000 ml cup at tv1 (a half) stores 500, which is 50 percent of the 1000 goal after
        // the next launch.
        first.drink(first.binding.ll1, R.id.tv1)
        first.finish()

        val again = launch()
        assertEquals(listOf("500", "/1000ml", "50"), again.screen())
        assertEquals(listOf("1000ml", "100ml", "200ml"), again.slots())
    }
}
