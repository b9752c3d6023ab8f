/*
 * Renders the running app to image files. MainActivity starts at 360 by 640 dp with native
 * graphics, so drawing yields real pixels. Each button in the tab bar is then clicked in order,
 * the main looper is run for a while, and the whole window is saved as a PNG.
 */
package com.drabedex.master

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.Button
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start for a person: `mvn test -Dtest=StartApp` starts MainActivity, opens each tab in
 * turn and writes a picture of each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dir = File("target/screens").apply { mkdirs() }
        val tabs = activity.findViewById<android.widget.LinearLayout>(R.id.tabBar)
        for (i in 0 until tabs.childCount) {
            val tab = tabs.getChildAt(i) as Button
            tab.performClick()
            // Fifty idle passes with a 20 ms pause each, about a second in all, give asynchronous
            // loading time to finish. No condition is checked.
            repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            val root = activity.window.decorView
            // xhdpi scales by 2, so the 360 dp wide window gives a bitmap 720 px wide.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // Files are numbered from 1 in tab order, so the first tab gives 1-<its text>.png.
            val file = File(dir, "${i + 1}-${tab.text}.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("wrote ${file.path}")
        }
    }
}
