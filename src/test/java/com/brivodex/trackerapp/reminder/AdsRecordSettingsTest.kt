/*
 * Drives the main screen's flows end to end. These are: the record button, which toasts until the
 * rewarded ad is ready and then opens RecordActivity only after the reward; RecordActivity's
 * seven-day chart of daily sums; the cup picker, which uses the interstitial when it is ready; and
 * the settings links. Records are written straight through RecordBeanHelper before the screen
 * starts. MainActivity's ad fields are read by reflection, so renaming them breaks these tests.
 */
package com.brivodex.trackerapp.reminder

import android.content.Intent
import android.net.Uri
import android.view.View
import com.brivodex.trackerapp.reminder.bean.RecordBean
import com.brivodex.trackerapp.reminder.db.dbHelper.RecordBeanHelper
import com.github.mikephil.charting.charts.BarChart
import com.tradplus.ads.open.TPBaseAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Calendar

/** The weekly record behind the rewarded ad, the interstitial before the cup picker, settings. */
class AdsRecordSettingsTest : AppTest() {

    /**
     * Gives the day offset days from now in pattern, so the chart checks hold on any run date.
     */
    private fun day(offset: Int, pattern: String): String {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DATE, offset)
        return SimpleDateFormat(pattern).format(cal.time)
    }

    /**
     * Reads a private field by its name; the cast fails if the field does not hold a TPBaseAd.
     */
    private fun MainActivity.ad(field: String) =
        MainActivity::class.java.getDeclaredField(field).apply { isAccessible = true }.get(this) as TPBaseAd<*>

    @Test
    fun theRecordNeedsALoadedAdAndOpensOnceTheRewardIsGranted() {
        val main = launch()
        main.binding.tvRecord.performClick()
        assertEquals("Ad not ready, plz try again later", toast())

        // After 500 the click starts nothing at once; RecordActivity appears only after another
        // 1000 pass.
        passTime(500)
        main.binding.tvRecord.performClick()
        assertNull(started(main))
        passTime(1000)
        assertEquals(RecordActivity::class.java.name, started(main)!!.component!!.className)
    }

    @Test
    fun anAdClosedBeforeItsRewardOpensNothing() {
        val main = launch()
        passTime(500)
        main.binding.tvRecord.performClick()
        // Closing the ad before its reward toasts a message and leaves nothing started.
        main.ad("tpReward").close()
        assertEquals("Ad not finished, can't get reward", toast())
        passTime(1000)
        assertNull(started(main))
    }

    @Test
    fun theChartHasTheLastSevenDaysWithTodayRightAndItsArrowCloses() {
        // Today has 300. Two days back has 150 and 50, which sum to 200 at index 4. Seven days
        // back falls outside offsets -6 to 0 and is dropped.
        for ((offset, ml) in listOf(0 to 300, -2 to 150, -2 to 50, -7 to 400)) {
            RecordBeanHelper.getInstance().insert(RecordBean(null, day(offset, "yyyy-MM-dd"), ml))
        }

        val record = start(RecordActivity::class.java) as RecordActivity
        val chart = record.findViewById<BarChart>(R.id.chart)!!
        val bars = chart.data.dataSets[0]
        assertEquals(7, bars.entryCount)
        assertEquals(listOf(0f, 0f, 0f, 0f, 200f, 0f, 300f), (0 until 7).map { bars.getEntryForIndex(it).y })
        assertEquals(listOf(0f, 1f, 2f, 3f, 4f, 5f, 6f), (0 until 7).map { bars.getEntryForIndex(it).x })
        val label = chart.xAxis.valueFormatter
        // x 6 labels today and x 0 labels six days back, both as MM/dd.
        assertEquals(day(0, "MM/dd"), label.getAxisLabel(6f, chart.xAxis))
        assertEquals(day(-6, "MM/dd"), label.getAxisLabel(0f, chart.xAxis))

        record.findViewById<View>(R.id.ivReturn)!!.performClick()
        assertTrue(record.isFinishing)
    }

    @Test
    fun theCupPickerShowsTheInterstitialWhenReadyAndOpensEitherWay() {
        val main = launch()
        main.binding.ivRight.performClick()
        assertTrue(dialog().isShowing)
        dialog().tap(R.id.btnCancel)

        passTime(500)
        assertTrue(main.ad("tpInterstitial").isReady)
        main.binding.ivRight.performClick()
        // Showing the interstitial uses it up, so isReady turns false while the cup dialog still
        // opens.
        assertFalse(main.ad("tpInterstitial").isReady)
        assertTrue(dialog().isShowing)
    }

    @Test
    fun settingsOpenThePolicyAndTheTermsAndItsArrowCloses() {
        val main = launch()
        main.binding.tvSet.performClick()
        // The settings screen is started from the class name in the intent that main sent.
        val settings = start(Class.forName(started(main)!!.component!!.className)) as SettingsActivity

        settings.findViewById<View>(R.id.ivPolicy)!!.performClick()
        val policy = started(settings)!!
        assertEquals(Intent.ACTION_VIEW, policy.action)
        // policy and terms are read from SettingsActivity itself, so the test does not depend on
        // the links' text.
        assertEquals(Uri.parse(settings.policy), policy.data)
        settings.findViewById<View>(R.id.ivTerms)!!.performClick()
        assertEquals(Uri.parse(settings.terms), started(settings)!!.data)

        settings.findViewById<View>(R.id.ivReturn)!!.performClick()
        assertTrue(settings.isFinishing)
    }
}
