/*
 * Checks the base library's helpers one at a time, each on a screen from launch() or a directly
 * built MainActivity. MessageDialog is set through chained setters and reports taps through its
 * Event. LoadingDialog is shown and dismissed through the safeShow and safeDismiss extensions.
 * MJBaseAdapter binds rows inside a RecyclerView added to the main layout. EasyActivityResult
 * routes a result back to its callback and drops repeat starts. Plain value checks cover
 * easyFormat, ILFactory and TabEntity.
 */
package com.brivodex.trackerapp.reminder.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivodex.trackerapp.reminder.AppTest
import com.brivodex.trackerapp.reminder.MainActivity
import com.brivodex.trackerapp.reminder.R
import com.brivodex.trackerapp.reminder.SettingsActivity
import com.brivodex.trackerapp.reminder.dialog.MessageDialog
import com.calronix.baselib.easyFormat
import com.calronix.baselib.imageloader.GlideLoader
import com.calronix.baselib.imageloader.ILFactory
import com.calronix.baselib.safe.EasyActivityResult
import com.calronix.baselib.safeDismiss
import com.calronix.baselib.safeShow
import com.flyco.tablayout.listener.CustomTabEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.calronix.baselib.R as BaseR

class BaseHelpersTest : AppTest() {

    @Test
    fun messageDialogShowsItsTextsHidesItsLeftButtonAndFiresItsEvents() {
        val events = mutableListOf<String>()
        // Each setter returns the dialog, so everything is set before showView builds the texts.
        val dialog = MessageDialog(launch()).setLabel("Delete").setMessage("Sure?").setLeftBtn("No")
            .setRightBtn("Yes").setGravity(Gravity.LEFT).setEvent(object : MessageDialog.Event {
                override fun onTrue() {
                    events += "true"
                }

                override fun onCancel() {
                    events += "cancel"
                }
            })
        dialog.showView()
        val texts = listOf(R.id.tvTitle, R.id.description, R.id.btnCancel, R.id.btnOk).map { dialog.view<TextView>(it) }
        assertEquals(listOf("Delete", "Sure?", "No", "Yes"), texts.map { it.text.toString() })
        // TextView gravity also holds vertical bits, so only the horizontal part is compared.
        assertEquals(Gravity.LEFT, texts[1].gravity and Gravity.HORIZONTAL_GRAVITY_MASK)
        // setSingleBtn acts on a dialog that is already showing, hiding leftView and then bringing
        // it back.
        dialog.setSingleBtn(true)
        assertEquals(View.GONE, dialog.view<View>(R.id.leftView).visibility)
        dialog.setSingleBtn(false)
        assertEquals(View.VISIBLE, dialog.view<View>(R.id.leftView).visibility)

        // OK fires onTrue and closes the dialog; it is shown again so Cancel can fire onCancel,
        // and the events list keeps tap order.
        dialog.tap(R.id.btnOk)
        assertFalse(dialog.isShowing)
        dialog.showView()
        dialog.tap(R.id.btnCancel)
        assertEquals(listOf("true", "cancel"), events)
    }

    @Test
    fun dialogsShowOnlyOnALiveActivityAndDismissSafelyAfterIt() {
        // Built through its controller rather than launch() so the test can drive the activity to
        // destroyed.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val dialog = LoadingDialog(controller.get())
        dialog.safeShow()
        assertTrue(dialog.isShowing)
        controller.pause().stop().destroy()
        // Dismissing after the activity is destroyed ends with the dialog not showing, and nothing
        // throws.
        dialog.safeDismiss()
        assertFalse(dialog.isShowing)

        val finishing = launch()
        finishing.finish()
        val late = LoadingDialog(finishing)
        // A finishing activity gets no dialog: safeShow leaves it hidden.
        late.safeShow()
        assertFalse(late.isShowing)
    }

    @Test
    fun theAdapterShowsItsItemsAndPassesClicksAndLongClicks() {
        val main = launch()
        // layout_wait_dialog serves as the row layout only because it has a TextView with id
        // title.
        val adapter = object : MJBaseAdapter<String>(main, mutableListOf("tea", "milk"), R.layout.layout_wait_dialog) {
            override fun convert(mContext: Context, holder: MJBaseViewHolder, t: String, position: Int) {
                // setTextColor takes position as a raw colour int, so row 1's text colour is 1.
                holder.setText(R.id.title, "$position $t").setTextColor(R.id.title, position)
                    .setVisible(R.id.title, t != "hidden")
            }
        }
        val clicks = mutableListOf<String>()
        adapter.setOnItemClickListener(object : MJBaseAdapter.MJItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                clicks += "click $position"
            }
        })
        adapter.setOnLongItemClickListener(object : MJBaseAdapter.MJLongItemClickListener {
            override fun onLongItemClick(view: View, position: Int) {
                clicks += "long $position"
            }
        })
        val list = RecyclerView(main).apply { layoutManager = LinearLayoutManager(main) }
        list.adapter = adapter
        main.binding.root.addView(list, RelativeLayout.LayoutParams(-1, -1))
        fun rows(): List<TextView> {
            // Idling runs the pending layout pass, so the list has bound its rows before they are
            // read.
            shadowOf(Looper.getMainLooper()).idle()
            return (0 until list.childCount).map { list.getChildAt(it).findViewById(R.id.title)!! }
        }
        assertEquals(listOf("0 tea", "1 milk"), rows().map { it.text.toString() })
        assertEquals(1, rows()[1].currentTextColor)

        // A tap on row 1 reaches onItemClick with 1, and a long press on row 0 reaches
        // onLongItemClick with 0.
        list.getChildAt(1).performClick()
        list.getChildAt(0).performLongClick()
        assertEquals(listOf("click 1", "long 0"), clicks)

        // updateData replaces the items and appendData adds after them; the row bound from
        // "hidden" becomes GONE.
        adapter.updateData(listOf("water"))
        adapter.appendData(listOf("hidden"))
        assertEquals(listOf("0 water", "1 hidden"), rows().map { it.text.toString() })
        assertEquals(listOf(View.VISIBLE, View.GONE), rows().map { it.visibility })
        assertEquals("hidden", adapter.getItem(1))
    }

    @Test
    fun aStartedActivitysResultReachesItsCallbackAndASecondStartWithinASecondIsDropped() {
        val main = launch()
        var result: Pair<Int, Intent?>? = null
        EasyActivityResult.startActivity(main, Intent(main, SettingsActivity::class.java)) { code, data ->
            result = code to data
        }
        // The shadow records the start, and receiveResult feeds the result back through the
        // activity to the callback.
        val request = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("cup", 3))
        assertEquals(Activity.RESULT_OK, result!!.first)
        assertEquals(3, result!!.second!!.getIntExtra("cup", 0))

        // A second start within a second of the first is dropped, so no new request is recorded.
        EasyActivityResult.startActivity(main, Intent(main, SettingsActivity::class.java)) { _, _ -> }
        assertNull(shadowOf(main).nextStartedActivityForResult)

        // Waits out the one-second guard so the next start goes through.
        Thread.sleep(1000)
        val rotated = Robolectric.buildActivity(MainActivity::class.java).setup()
        var code = 0
        EasyActivityResult.startActivity(rotated.get(), Intent(main, SettingsActivity::class.java)) { c, _ -> code = c }
        val requestCode = shadowOf(rotated.get()).nextStartedActivityForResult.requestCode
        // The request code comes from the first instance and the result goes to the recreated one;
        // the callback still fires, so it is tied to the request code and not to the activity
        // object.
        shadowOf(rotated.recreate().get()).callOnActivityResult(requestCode, Activity.RESULT_OK, null)
        assertEquals(Activity.RESULT_OK, code)
    }

    class Cup(val ml: Int, val name: String?)

    @Test
    fun easyFormatWritesNullListsMapsAndObjects() {
        assertEquals("null", null.easyFormat())
        assertEquals("[1, tea, null]", listOf(1, "tea", null).easyFormat())
        /**
         * An object with no toString of its own is written as its class name with field=value
         * pairs; a null field is written as null.
         */
        assertEquals("{cup=Cup{ml=200, name=null}}", mapOf("cup" to Cup(200, null)).easyFormat())
    }

    @Test
    fun theImageLoaderFactoryAndATabEntryGiveWhatTheyHold() {
        assertTrue(ILFactory.loader is GlideLoader)
        // The default option uses -1 for the loading picture and the black colour resource on
        // error.
        assertEquals(-1 to BaseR.color.black, ILFactory.option.loadingResId to ILFactory.option.loadErrorResId)

        val tab: CustomTabEntity = TabEntity("Today", 1, 2)
        assertEquals(Triple("Today", 1, 2), Triple(tab.tabTitle, tab.tabSelectedIcon, tab.tabUnselectedIcon))
        // With only a title, both icons stay 0.
        assertEquals(0, TabEntity("Week").tabSelectedIcon)
    }
}
