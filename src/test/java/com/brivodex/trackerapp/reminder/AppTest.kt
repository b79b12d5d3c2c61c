package com.brivodex.trackerapp.reminder

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import com.calronix.baselib.safe.EasyCore
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Base of the Robolectric tests: the app starts from its manifest, APP.onCreate first, as on a
 * phone.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * EasyCore keeps the first Application it is given, while Robolectric makes a new one for
     * each test in the same process: point it at this test's.
     */
    @Before
    fun useThisTestsApplication() {
        // The field is static, hence set(null, …); renaming it in EasyCore breaks every test here
        // before it runs.
        EasyCore::class.java.getDeclaredField("context").apply { isAccessible = true }.set(null, app)
    }

    /** Starts the activity that the launcher intent resolves to, as the phone's launcher does. */
    fun launch(): MainActivity {
        // Fails at once if the manifest declares no launcher activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The cast fails if the launcher activity is anything other than MainActivity.
        return start(Class.forName(intent.component!!.className), intent) as MainActivity
    }

    /**
     * setup() runs create, start and resume, so the returned activity is already laid out and
     * visible.
     */
    @Suppress("UNCHECKED_CAST")
    fun start(activityClass: Class<*>, intent: Intent? = null): Activity =
        Robolectric.buildActivity(activityClass as Class<Activity>, intent).setup().get()

    /** The intent of the activity that this one started last, or null. */
    fun started(from: Activity): Intent? = shadowOf(from).nextStartedActivity

    /**
     * The last dialog shown in this test, even after it is dismissed, so isShowing can be checked
     * afterwards.
     */
    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    fun <T : View> Dialog.view(id: Int): T = findViewById<T>(id)!!

    fun Dialog.tap(id: Int) {
        view<View>(id).performClick()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /**
     * The main looper is paused under Robolectric: this moves its clock forward and runs the posts
     * that fall due.
     */
    fun passTime(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }
}
