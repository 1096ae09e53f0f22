/*
 * Launches whatever activity the package manager resolves for this package's launcher intent, runs
 * it through its full lifecycle under Robolectric, and checks that the bottom navigation is
 * visible with four items. It then draws the window's decor view into a bitmap and saves it as
 * start.png. The file goes to the directory named by the shot.dir system property, or the JVM temp
 * directory when that property is unset.
 */
package com.zalratec.kanaoriginlite

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The start command (see README): runs the manifest's launcher activity, checks its bottom navigation and writes a screenshot. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @Test fun start() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // getLaunchIntentForPackage can return null. The fallback builds the same MAIN plus
        // LAUNCHER query, limited to this package, so the resolve step below still has something
        // to match.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // first() throws when no activity matches, so a manifest without a launcher entry fails
        // here rather than further down.
        val info = context.packageManager.queryIntentActivities(launch, 0).first().activityInfo
        // The class is loaded by name, and asSubclass throws ClassCastException if it is not an
        // Activity. setup() drives the activity through create, start and resume and makes it
        // visible, so its layout is attached before the checks.
        val activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(android.app.Activity::class.java), launch).setup().get()
        val navigation = activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.navigation)!!
        assertTrue(navigation.isShown)
        assertEquals(4, navigation.menu.size())
        val view = activity.window.decorView
        // createBitmap rejects a zero width or height. coerceAtLeast(1) still yields a one-pixel
        // image when the decor view was never measured.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(System.getProperty("shot.dir", System.getProperty("java.io.tmpdir")), "start.png")
        // use closes the stream even if compress throws. PNG is lossless, so the quality argument
        // of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("START ${info.name} screenshot: ${file.absolutePath}")
    }
}
