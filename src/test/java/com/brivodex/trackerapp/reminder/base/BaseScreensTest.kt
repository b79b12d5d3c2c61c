/*
 * Makes a small subclass of each base activity and fragment, whose hooks record calls or state,
 * and checks what the bases do around them. Covered are hook order, status-bar set-up, the
 * activity stack, openActivity's intents and slide animations, the two loading dialogs and the
 * refresh header. For fragments, toggleFragment keeps pages and hides the others, and
 * switchFragment replaces them. Pages live in the frame or view that getContentId names, so every
 * host sets that id before pages are shown.
 */
package com.brivodex.trackerapp.reminder.base

import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brivodex.trackerapp.reminder.AppTest
import com.brivodex.trackerapp.reminder.R
import com.brivodex.trackerapp.reminder.RecordActivity
import com.brivodex.trackerapp.reminder.SettingsActivity
import com.brivodex.trackerapp.reminder.manager.ActivityStackManager
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import com.calronix.baselib.R as BaseR

/** An app screen that sets its layout by id, so the base class's status-bar set-up runs. */
class HookActivity : BaseAppActivity() {
    /**
     * Filled in the order the base class calls the hooks.
     */
    val calls = mutableListOf<String>()

    override fun initView() {
        calls += "initView"
        // Sets the layout by id inside initView; after this the test expects a transparent status
        // bar with light, full-screen flags.
        setContentView(R.layout.activity_setting)
    }

    override fun bindEvent(savedInstanceState: Bundle?) {
        calls += "bindEvent"
    }

    override fun initData() {
        calls += "initData"
    }
}

class ColouredActivity : BaseAppDialogActivity() {
    override fun initView() = R.layout.activity_setting
    override fun bindEvent(savedInstanceState: Bundle?) {}
    override fun initData() {}
    /**
     * This override stands in for the default set-up and gives a blue status bar.
     */
    override fun initStatusBar() = statusBarColor(BaseR.color.color_blue)
}

/** Hosts one page at a time in its content frame. */
class PagesActivity : BaseAppChildActivity() {
    override fun getContentId() = CONTENT
    /**
     * The frame gets the CONTENT id so that getContentId points toggleFragment at it.
     */
    override fun initView() = setContentView(FrameLayout(this).apply { id = CONTENT })
    override fun bindEvent(savedInstanceState: Bundle?) {}
    override fun initData() {}
    fun show(page: Class<out Fragment>) = toggleFragment(page)

    companion object {
        // Made once per process in the companion, so the id the frame gets and the id getContentId
        // returns are the same.
        val CONTENT = View.generateViewId()
    }
}

open class PageFragment : BaseAppFragment() {
    val calls = mutableListOf<String>()
    override fun initView() = R.layout.layout_wait_dialog
    override fun bindEvent() {
        calls += "bindEvent"
    }

    override fun initData() {
        calls += "initData"
    }
}

/**
 * A separate class so its class-name tag differs from PageFragment's.
 */
class OtherPageFragment : PageFragment()

/** Swaps pages inside ivPolicy, the row container of the settings layout. */
class NestingFragment : BaseAppChildFragment() {
    override fun getContentId() = R.id.ivPolicy
    override fun initView() = R.layout.activity_setting
    override fun bindEvent() {}
    override fun initData() {}
    fun show(page: Class<out Fragment>) = toggleFragment(page)
    fun switchTo(page: Fragment) = switchFragment(page)
}

class MapPageFragment : BaseAppMapFragment() {
    /**
     * Starts non-null so the test can see bindEvent overwrite it with the saved state, which is
     * null on a first creation.
     */
    var savedState: Bundle? = Bundle()
    var loaded = false
    override fun initView() = R.layout.layout_wait_dialog
    override fun bindEvent(savedInstanceState: Bundle?) {
        savedState = savedInstanceState
    }

    override fun initData() {
        loaded = true
    }
}

class BaseScreensTest : AppTest() {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun hooksRunInOrderTheStatusBarIsSetAndTheStackFinishesTheTop() {
        val hook = start(HookActivity::class.java) as HookActivity
        assertEquals(listOf("initView", "bindEvent", "initData"), hook.calls)
        assertEquals(Color.TRANSPARENT, hook.window.statusBarColor)
        val flags = hook.window.decorView.systemUiVisibility
        // Only these two flag bits are compared; other systemUiVisibility bits may also be set.
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN,
            flags and (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN))

        val coloured = start(ColouredActivity::class.java)
        assertEquals(app.getColor(BaseR.color.color_blue), coloured.window.statusBarColor)

        // finish on the stack closes only the top activity, the one started last, and leaves the
        // earlier one open.
        ActivityStackManager.instances.finish()
        assertTrue(coloured.isFinishing)
        assertFalse(hook.isFinishing)
    }

    @Test
    fun openActivityStartsTheTargetWithItsBundleOrRequestCodeAndSlides() {
        val main = launch()
        main.openActivity(SettingsActivity::class.java, Bundle().apply { putString("from", "main") })
        val intent = started(main)!!
        assertEquals(SettingsActivity::class.java.name, intent.component!!.className)
        assertEquals("main", intent.getStringExtra("from"))
        // Opening slides the new screen in from the right and the old one out to the left.
        assertEquals(BaseR.anim.move_right_in_activity, shadowOf(main).pendingTransitionEnterAnimationResourceId)
        assertEquals(BaseR.anim.move_left_out_activity, shadowOf(main).pendingTransitionExitAnimationResourceId)
        assertTrue(AnimationUtils.loadAnimation(main, BaseR.anim.move_right_in_activity) is TranslateAnimation)

        main.openActivity(RecordActivity::class.java, 7)
        // The request-code overload starts for a result, and the three-argument overload carries
        // both the bundle and the code.
        assertEquals(7, shadowOf(main).nextStartedActivityForResult.requestCode)
        val coloured = start(ColouredActivity::class.java) as ColouredActivity
        coloured.openActivity(RecordActivity::class.java, Bundle().apply { putInt("day", 2) }, 8)
        val forResult = shadowOf(coloured).nextStartedActivityForResult
        assertEquals(8 to 2, forResult.requestCode to forResult.intent.getIntExtra("day", 0))

        main.finish()
        // Finishing plays the reverse pair of slides.
        assertEquals(BaseR.anim.move_left_in_activity, shadowOf(main).pendingTransitionEnterAnimationResourceId)
        assertEquals(BaseR.anim.move_right_out_activity, shadowOf(main).pendingTransitionExitAnimationResourceId)
    }

    @Test
    fun theLoadingDialogsShowTheirTitleOrHideItAndCancel() {
        val main = launch()
        main.showLoadingProgress("Saving")
        val loading = dialog()
        assertTrue(loading is LoadingDialog && loading.isShowing)
        // updateLoadMsg changes the title of the dialog already showing.
        main.updateLoadMsg("Almost done")
        assertEquals("Almost done", loading.view<TextView>(R.id.title).text.toString())
        main.cancelLoadingProgress()
        assertFalse(loading.isShowing)

        main.showLoadingNullProgress("")
        val plain = dialog()
        assertTrue(plain is LoadingNullDialog && plain.isShowing)
        // An empty title hides the title view, and setTitle shows it again.
        assertEquals(View.GONE, plain.view<TextView>(R.id.title).visibility)
        plain.setTitle(R.string.app_name)
        assertEquals(View.VISIBLE, plain.view<TextView>(R.id.title).visibility)
        main.cancelLoadingNullProgress()
        assertFalse(plain.isShowing)
    }

    @Test
    fun refreshStyleSetsItsHeaderAndPermissionsAreMade() {
        val main = launch()
        val layout = TwinklingRefreshLayout(main)
        // With these flags the header added as the layout's first child is a ProgressLayout.
        main.refreshStyle(layout, main, true, false)
        assertTrue(layout.getChildAt(0) is ProgressLayout)
        assertNotNull(main.getRxPermissions())
    }

    @Test
    fun toggleFragmentShowsOnePageAndKeepsTheOthersHidden() {
        val host = start(PagesActivity::class.java) as PagesActivity
        host.show(PageFragment::class.java)
        idle()
        // Pages are tagged with their class names, which is how the shown page is found.
        val first = host.supportFragmentManager.findFragmentByTag(PageFragment::class.java.name) as PageFragment
        assertEquals(listOf("bindEvent", "initData"), first.calls)
        host.show(OtherPageFragment::class.java)
        idle()
        host.show(PageFragment::class.java)
        idle()
        val pages = host.supportFragmentManager.fragments
        assertEquals(2, pages.size)
        // Showing a page class again reuses its fragment, so there are still two fragments and
        // only the first is visible.
        assertSame(first, pages.single { !it.isHidden })

        // The fragment's loading helpers show the dialog on the host activity.
        first.showLoadingProgress("Loading")
        assertTrue(dialog() is LoadingDialog && dialog().isShowing)
        first.cancelLoadingProgress()
        assertFalse(dialog().isShowing)
        first.openActivity(SettingsActivity::class.java)
        // The start is read from the application's shadow, where Robolectric records this start.
        assertEquals(SettingsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aKeptContentViewComesBackAndChildPagesToggleAndSwitch() {
        val host = start(PagesActivity::class.java) as PagesActivity
        host.show(NestingFragment::class.java)
        idle()
        val nesting = host.supportFragmentManager.fragments.single() as NestingFragment
        val view = nesting.view
        host.supportFragmentManager.beginTransaction().detach(nesting).commitNow()
        host.supportFragmentManager.beginTransaction().attach(nesting).commitNow()
        // After detach and attach the base hands back the view it kept, not a newly inflated one.
        assertSame(view, nesting.view)

        nesting.show(PageFragment::class.java)
        idle()
        nesting.show(OtherPageFragment::class.java)
        idle()
        // The first child page is hidden once the second is shown.
        assertEquals(listOf(true, false), nesting.childFragmentManager.fragments.map { it.isHidden })
        val map = MapPageFragment()
        nesting.switchTo(map)
        idle()
        // switchFragment leaves only the new page in the child manager; on that first creation
        // bindEvent got a null state and initData ran.
        assertEquals(listOf<Fragment>(map), nesting.childFragmentManager.fragments)
        assertEquals(null, map.savedState)
        assertTrue(map.loaded)
    }
}
