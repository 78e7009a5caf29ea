/*
 * Walks the app's chain of activities under Robolectric. launch() turns each intent into a
 * component, builds and sets up that activity, and steps the main looper until the app starts
 * another activity or the wait budget runs out. It then hands the shown activity to show(), which
 * prints the view tree through the recursive dump() and renders the decor view into a PNG. The
 * intent recorded next becomes the following hop. The chain ends when nothing new starts, an
 * intent cannot be resolved, or the hop limit is reached.
 */
package com.melbetor.clean.master.launch

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Not a test (surefire runs only *Test): started by [Main]. Launches the LAUNCHER activity of the manifest,
 * idles the main looper while the app moves on, follows the activities it starts (a few hops), and for each
 * shown activity prints the view tree and saves target/screenshots/<n>-<Activity>.png.
 * -Dlaunch.idleMs (default 3000) and -Dlaunch.hops (default 4) tune it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {
    /**
     * Read once per instance; a value that is not a number makes toLong throw before any activity
     * starts.
     */
    private val idleMs = System.getProperty("launch.idleMs", "3000").toLong()
    private val hops = System.getProperty("launch.hops", "4").toInt()

    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        // error() throws IllegalStateException, so a missing launch intent stops the run; later
        // hops end quietly on null instead.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        var hop = 0
        while (intent != null && hop < hops) {
            // Explicit intents already carry their component; implicit ones are resolved through
            // the package manager, and the matching activityInfo becomes a ComponentName.
            val component = intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo
                ?.let { android.content.ComponentName(it.packageName, it.name) }
            if (component == null) {
                println("[launch] cannot resolve $intent"); break
            }
            println("[launch] #$hop start ${component.className}")
            // Class.forName loads the name as given, and asSubclass throws ClassCastException if
            // the class is not an Activity.
            val cls = Class.forName(component.className).asSubclass(Activity::class.java)
            // setComponent writes the resolved component back into the same intent, so an implicit
            // intent reaches the activity as an explicit one; setup() runs create, start, resume
            // and makes the activity visible.
            val activity = Robolectric.buildActivity(cls, intent.setComponent(component)).setup().get()
            var next: Intent? = null
            var waited = 0L
            while (waited < idleMs && next == null) {      // idle in steps, stop early once the app moves on
                // Each step moves the paused looper's clock 100 ms ahead, so delayed posts in the
                // app fire; the default 3000 ms allows at most 30 steps.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                waited += 100
                // Takes the oldest intent recorded on the application shadow and removes it; the
                // first one found ends the wait.
                next = shadowOf(app).nextStartedActivity
            }
            // The screenshot is taken after the wait, so it shows the screen as it was when the
            // app moved on or when the budget ran out.
            show(activity, hop)
            if (activity.isFinishing) println("[launch] ${cls.simpleName} finished")
            // Only one started intent is followed per hop; a null here ends the outer loop.
            intent = next
            hop++
        }
    }

    private fun show(activity: Activity, hop: Int) {
        val decor = activity.window.decorView
        println("[launch] view tree of ${activity.javaClass.name}:")
        dump(decor, 1)
        val dm = activity.resources.displayMetrics
        // A decor that was never laid out has zero size, and createBitmap throws on a zero width
        // or height, so it is first measured and laid out to the display; 360dp by 640dp at xhdpi
        // (2x) gives 720 by 1280 pixels.
        if (decor.width == 0 || decor.height == 0) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY))
            decor.layout(0, 0, dm.widthPixels, dm.heightPixels)
        }
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // The hop number prefixes the name, so two visits to the same activity class write
        // separate files.
        val file = File("target/screenshots/$hop-${activity.javaClass.simpleName}.png")
        // The path is relative to the working directory; mkdirs does nothing when the folder
        // already exists.
        file.parentFile.mkdirs()
        // PNG is lossless, so the quality value of 100 has no effect; use closes the stream even
        // when compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[launch] screenshot ${file.path} (${bitmap.width}x${bitmap.height})")
    }

    private fun dump(v: View, depth: Int) {
        // For an id without a resource entry (for example one generated at runtime),
        // getResourceEntryName throws and the id is printed as eight hex digits instead.
        val id = if (v.id != View.NO_ID) runCatching { " #" + v.resources.getResourceEntryName(v.id) }.getOrDefault(" #0x%08x".format(v.id)) else ""
        // Only TextView and its subclasses show their text, and empty text prints nothing.
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val vis = when (v.visibility) { View.GONE -> " (gone)"; View.INVISIBLE -> " (invisible)"; else -> "" }
        println("  ".repeat(depth) + v.javaClass.simpleName + id + text + vis)
        // Depth first, so each child prints right under its parent, two spaces deeper.
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}
