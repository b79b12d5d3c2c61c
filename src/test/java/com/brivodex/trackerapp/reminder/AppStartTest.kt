/*
 * Launches the app from its launcher intent and checks that the application singleton is the one
 * Robolectric made and that the database opens. It then prints and asserts the main screen's first
 * texts: 0 ml today, a 2000 ml goal, 0 percent, and cup slots of 100, 200 and 300 ml. Finally it
 * draws the window's decor view into a bitmap and writes it as a PNG.
 */
package com.brivodex.trackerapp.reminder

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.brivodex.trackerapp.reminder.db.DaoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start, as the README's start command runs it: prints what the main screen shows and
 * saves a picture of it as target/main-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest : AppTest() {

    @Test
    fun startShowsTodaysTotalTheGoalThePercentAndTheCupSlots() {
        val main = launch()
        assertSame(app, APP.getInstance())
        DaoManager.getInstance().getDatabase()

        val b = main.binding
        val screen = linkedMapOf(
            "today (ml)" to b.tvJtMl, "goal" to b.tvDayAll, "percent" to b.tvBfb,
            "slot 1" to b.tv1, "slot 2" to b.tv2, "slot 3" to b.tv3
        )
        screen.forEach { (name, view) -> println("$name: ${view.text}") }
        assertEquals(listOf("0", "/2000ml", "0", "100ml", "200ml", "300ml"), screen.values.map { it.text.toString() })
        listOf(b.iv1, b.iv2, b.iv3).forEach { assertNotNull(it.background) }

        val root: View = main.window.decorView
        // setup() has already laid out the decor view, so width and height are above zero;
        // Bitmap.createBitmap throws on a zero size.
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        val file = File("target/main-screen.png")
        // PNG is lossless, so the quality argument 100 has no effect; use closes the stream even
        // when compress throws.
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: ${file.absolutePath} (${root.width}x${root.height})")
    }
}
