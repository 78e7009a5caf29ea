/*
 * Runs the junk clean flow on files written into a storage root made for each test. fillStorage
 * puts six files of known size there, and scanToSelect starts ScanActivity and follows it to
 * SelectActivity once its items have loaded. The tests then tap rows, checkboxes and the clean
 * button, follow each activity the app starts, and check both the sizes the screens print and
 * which files are gone. Other tests drive the selection listener directly, rebind one recycled
 * row, scan in parallel threads, and run the first-start guide path.
 */
package com.melbetor.clean.master.ui

import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melbetor.clean.master.R
import com.melbetor.clean.master.adapter.SelectParentAdapter
import com.melbetor.clean.master.ui.activity.BoosterActivity
import com.melbetor.clean.master.ui.activity.CleanActivity
import com.melbetor.clean.master.ui.activity.GuideActivity
import com.melbetor.clean.master.ui.activity.MainActivity
import com.melbetor.clean.master.ui.activity.ResultActivity
import com.melbetor.clean.master.ui.activity.ScanActivity
import com.melbetor.clean.master.ui.activity.SelectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppPrefs
import unnamed.JunkScanner
import unnamed.SelectListener
import unnamed.formatFileSize
import unnamed.nowSeconds
import java.io.File
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class JunkCleanTest {
    /**
     * Set in fillStorage before every test.
     */
    private lateinit var root: File

    @Before
    fun fillStorage() {
        root = useStorage("junk")
        // The junk files add up to 11500: 1000 and 1500 in the temp group, 2000 for the log, 3000
        // for the apk and 4000 under app_cache; keep.txt's 5000 must never be cleaned.
        put("a.tmp", 1000)
        put("d.temp", 1500)
        put("b.log", 2000)
        put("c.apk", 3000)
        put("app_cache/x.bin", 4000)
        put("keep.txt", 5000)
        // the app's own external cache folder (empty), made now rather than while the scan lists the storage
        RuntimeEnvironment.getApplication().externalCacheDir
    }

    private fun put(path: String, size: Int) =
        File(root, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }

    private fun gone(path: String) = !File(root, path).exists()

    private fun scanToSelect(): SelectActivity {
        Robolectric.buildActivity(ScanActivity::class.java, request("url" to "scan")).setup()
        val select = follow(SelectActivity::class.java).get()
        // Items are filled after the activity starts, so the test waits for them instead of
        // reading them at once.
        waitUntil { select.items.isNotEmpty() }
        return select
    }

    /**
     * Finds the item by its type key and scrolls to it, then waits for its holder, since rows off
     * screen have none; a type that is absent gives -1, and no row ever appears.
     */
    private fun SelectActivity.row(type: String): View {
        val list = findViewById<RecyclerView>(R.id.recyclerView)
        val position = items.indexOfFirst { it["type"] == type }
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun SelectActivity.selectedText() = findViewById<TextView>(R.id.tv_size).text.toString()

    @Test
    fun junkClean_deletesWhatStaysChecked_andResultOpensAnotherFeature() {
        val select = scanToSelect()
        // The user unchecks memory and the caches of installed apps, then opens the log group and
        // unchecks its file.
        select.row("memory").findViewById<CheckBox>(R.id.checkbox).performClick()
        // The checkbox is marked pressed before the click, so the click reaches it in the same
        // state as a real touch.
        select.row("app_cache").findViewById<CheckBox>(R.id.checkbox).apply { isPressed = true }.performClick()
        select.row("log").findViewById<View>(R.id.expand).performClick()
        // Expanding does not happen within the click, so the test waits for the log item's expand
        // flag before reading the nested list.
        waitUntil { select.items.first { it["type"] == "log" }["expand"] == true }
        val children = select.row("log").findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { children.childCount == 1 }
        children.getChildAt(0).findViewById<CheckBox>(R.id.checkbox).performClick()
        // Still selected are a.tmp 1000, d.temp 1500, c.apk 3000 and the 4000 in the app_cache
        // folder, 9500 in all; the log's 2000 and the unchecked memory and app_cache rows add
        // nothing.
        assertEquals("Selected " + formatFileSize(1000L + 1500 + 3000 + 4000, " "), select.selectedText())

        // Clean opens CleanActivity, which in turn opens ResultActivity, so they are followed in
        // that order.
        select.findViewById<View>(R.id.tv_clean).performClick()
        val clean = follow(CleanActivity::class.java).get()
        val result = follow(ResultActivity::class.java).get()
        assertEquals((1000L + 1500 + 3000 + 4000).formatFileSize(), clean.findViewById<TextView>(R.id.tv_size).text.toString())
        // gone("app_cache") requires the whole folder to be removed, not only x.bin.
        assertTrue(gone("a.tmp") && gone("d.temp") && gone("c.apk") && gone("app_cache"))
        assertFalse(gone("b.log") || gone("keep.txt"))

        assertEquals("Junk Clean", result.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Clean Completed", result.findViewById<TextView>(R.id.tv_result).text.toString())
        // The view model lists the four other features in the order they are offered after a junk
        // clean.
        val offered = result.viewModel.results.value!!
        assertEquals(listOf("booster", "cpu", "battery", "photoScan"), offered.map { it["url"] })
        val list = result.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.childCount > 0 }
        // Tapping the first offer, booster, goes through MainActivity, which then opens
        // BoosterActivity.
        list.getChildAt(0).performClick()
        follow(MainActivity::class.java)
        follow(BoosterActivity::class.java)
    }

    @Test
    fun selection_parentAndChildChecksAgree_andCleanTakesOnlyCheckedFiles() {
        val select = scanToSelect()
        // The listener comes from the adapter, so the selection can be changed without touching
        // any views.
        val listener = (select.findViewById<RecyclerView>(R.id.recyclerView).adapter as SelectParentAdapter).listener!!
        val temp = select.items.indexOfFirst { it["type"] == "temp" }
        // The temp group holds a.tmp and d.temp.
        val tempFiles = select.items[temp]["list"] as List<Map<String, Any?>>
        assertEquals(2, tempFiles.size)

        listener.onParentChecked(temp, false)
        assertTrue(tempFiles.none { it["checked"] == true })
        // A parent counts as checked only when all of its children are: one of two checked leaves
        // it false, and both make it true.
        listener.onChildChecked(temp, 0, true)
        assertEquals(false, select.items[temp]["checked"])
        listener.onChildChecked(temp, 1, true)
        assertEquals(true, select.items[temp]["checked"])
        listener.onChildChecked(temp, 1, false)
        listener.onParentChecked(select.items.indexOfFirst { it["type"] == "memory" }, false)
        listener.onParentChecked(select.items.indexOfFirst { it["type"] == "app_cache" }, false)
        val kept = tempFiles[1]
        // 11500 covers all five junk files; subtracting the temp file left unchecked (1000 or
        // 1500, whichever sits at index 1) gives the selected size.
        assertEquals("Selected " + formatFileSize(11500L - (kept["size"] as Long), " "), select.selectedText())

        select.findViewById<View>(R.id.tv_clean).performClick()
        val sent = requestOf(follow(CleanActivity::class.java).intent)
        @Suppress("UNCHECKED_CAST")
        val files = sent["files"] as List<String>
        assertEquals(5, files.size) // a.tmp, b.log, c.apk, app_cache and the app's empty cache folder
        assertFalse(files.contains(kept["path"]))
        // The size sent to CleanActivity must equal the same sum as the label.
        assertEquals(11500L - (kept["size"] as Long), sent["size"])
    }

    @Test
    fun recycledRow_reportsOnlyForTheItemItNowShows() {
        // Builds an item map with the keys the adapter reads; children decides whether the row has
        // a nested list.
        val item = { checked: Boolean, children: List<MutableMap<String, Any?>> ->
            mutableMapOf<String, Any?>("title" to "t", "size" to 1L, "icon" to R.mipmap.clean_temp, "checked" to checked, "list" to children)
        }
        val adapter = SelectParentAdapter(listOf(
            item(false, emptyList()),
            item(true, mutableListOf(mutableMapOf("name" to "a.tmp", "path" to "/a.tmp", "size" to 1L, "checked" to true)))))
        val reports = mutableListOf<String>()
        adapter.listener = object : SelectListener {
            override fun onExpandChanged(position: Int, expand: Boolean) { reports.add("expand $position") }
            override fun onParentChecked(position: Int, checked: Boolean) { reports.add("check $position") }
            override fun onChildChecked(position: Int, child: Int, checked: Boolean) { reports.add("child $position") }
        }
        // One holder is bound to changing positions, the way a row is recycled while a list
        // scrolls.
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        // A row without children, rebound to one with children and another check state.
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)
        // A row with children, rebound to one without, whose expand area is tapped.
        adapter.onBindViewHolder(holder, 0)
        holder.binding.expandLayout.performClick()
        // Neither rebinding nor tapping the expand area of a row without children may call the
        // listener.
        assertEquals(emptyList<String>(), reports)
    }

    @Test
    fun scansAtOnce_keepEveryEntryAndItsSize() {
        // Four folders of 500 one-byte files each, 2000 entries and 2000 bytes in total.
        val folders = (1..4).map { folder -> File(root, "many$folder").apply { mkdirs(); repeat(500) { File(this, "$it.tmp").writeBytes(ByteArray(1)) } } }
        // JunkScanner keeps its results on the object across calls, so they are reset before the
        // parallel scans.
        JunkScanner.totalSize = 0L
        JunkScanner.items.clear()
        // Four threads scan at once; any lost add or size update would leave the counts below
        // 2000.
        folders.map { thread { JunkScanner.scanJunkFiles(it.path) } }.forEach { it.join() }
        assertEquals(2000, JunkScanner.items.size)
        assertEquals(2000L, JunkScanner.totalSize)
    }

    @Test
    fun guide_runsScanGuideCleanAndResultInGuideMode() {
        // With isFirstStart true the flow passes through GuideActivity after the scan, and the
        // guide is expected to clear the flag.
        AppPrefs.isFirstStart = true
        // A delay of 0 makes MainActivity open the url at once.
        Robolectric.buildActivity(MainActivity::class.java, request("url" to "scan", "guide" to true, "delay" to 0)).setup()
        val scan = follow(ScanActivity::class.java).get()
        assertEquals(View.INVISIBLE, scan.findViewById<View>(R.id.icon_back).visibility)
        // In guide mode the back icon is hidden and back does not finish the scan.
        scan.onBackPressed()
        assertFalse(scan.isFinishing)

        val guide = follow(GuideActivity::class.java).get()
        assertFalse(AppPrefs.isFirstStart)
        // Zeroed so the check below can see the guide action write the current time.
        AppPrefs.cleanMemoryTime = 0
        guide.findViewById<View>(R.id.tv_action).performClick()
        assertTrue(nowSeconds() - AppPrefs.cleanMemoryTime < 60)
        val clean = follow(CleanActivity::class.java).get()
        clean.onBackPressed()
        assertFalse(clean.isFinishing)
        val result = follow(ResultActivity::class.java).get()
        assertTrue(result.guideMode)
        // In guide mode the tmp, log and apk files are removed without a selection screen, while
        // keep.txt stays.
        assertTrue(gone("a.tmp") && gone("b.log") && gone("c.apk"))
        assertFalse(gone("keep.txt"))
    }
}
