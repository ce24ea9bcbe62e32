package com.jalvenia.ght

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Not a test: the README's start command. Starts the backend stand-in and the manifest's launcher
 * activity as a user would, prints the texts on the screen and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class StartApp {

    @Test
    fun start() {
        TestBackend.use()
        val app = RuntimeEnvironment.getApplication()
        // The launcher entry comes from the manifest, so the start activity is not named in this
        // code.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity: Activity = Robolectric.buildActivity(
            Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch
        ).setup().get()
        // A condition that always holds makes await idle the main looper exactly once before
        // returning.
        TestBackend.await { true }
        val views = listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.window?.decorView)
        println("Screen of ${activity.javaClass.simpleName}:")
        views.forEach { printTexts(it) }
        val root = activity.window.decorView
        // Both sides are at least 1 because createBitmap rejects zero sizes.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        views.forEach { view ->
            val location = IntArray(2).also { view.getLocationOnScreen(it) }
            canvas.save()
            // The root is drawn at the origin. A dialog's decor view keeps its on-screen x and is
            // centred vertically in the root: a 600 px dialog in a 1920 px root starts at y 660.
            canvas.translate(location[0].toFloat(), ((root.height - view.height) / 2).coerceAtLeast(0).toFloat().takeIf { view !== root } ?: 0f)
            view.draw(canvas)
            canvas.restore()
        }
        val file = File("target/screen.png")
        // The path is relative to the working directory, and the target directory must already
        // exist for the stream to open.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    private fun printTexts(view: View) {
        // A view that is not visible hides its whole subtree, so the walk stops there.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
