/*
 * Covers the photo scan and delete flow on files under a storage root made for each test.
 * openScreenshots scans, follows to PhotosActivity, checks the grouping, and opens the screenshots
 * group in ImagesActivity, where the tests check, select and delete rows. Other tests cover a scan
 * with no images and the ways EmptyActivity asks for storage access: through PermissionDialog when
 * the all-files op is not allowed, and through runtime permissions when SDK_INT is set to Android
 * 10. PermissionDialog reports back whether the setting gave access.
 */
package com.melbetor.clean.master.ui

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melbetor.clean.master.R
import com.melbetor.clean.master.adapter.ImageAdapter
import com.melbetor.clean.master.ui.activity.EmptyActivity
import com.melbetor.clean.master.ui.activity.ImagesActivity
import com.melbetor.clean.master.ui.activity.PhotoCleanActivity
import com.melbetor.clean.master.ui.activity.PhotoScanActivity
import com.melbetor.clean.master.ui.activity.PhotosActivity
import com.melbetor.clean.master.ui.activity.ResultActivity
import com.melbetor.clean.master.ui.dialog.PermissionDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import unnamed.CommonUtils
import unnamed.formatFileSize
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PhotosCleanTest {
    private lateinit var root: File
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun storage() {
        root = useStorage("photos")
    }

    private fun put(path: String, size: Int) =
        File(root, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }

    /**
     * Two screenshots in different folders, one photo in Download, and a text file that must never
     * count as an image.
     */
    private fun fillPhotos() {
        put("DCIM/Screenshots/s1.png", 1000)
        put("Pictures/Screenshots/s2.png", 2000)
        put("Download/p1.jpg", 3000)
        put("Download/notes.txt", 500)
    }

    /**
     * Sets the all-files-access app op for this package, which decides whether the app has storage
     * access.
     */
    private fun storageAccess(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
        AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, mode
    )

    /**
     * Rows appear after layout, so it waits until that many children exist; getChildAt counts
     * laid-out children, not adapter positions.
     */
    private fun RecyclerView.row(position: Int): View {
        waitUntil { childCount > position }
        return getChildAt(position)
    }

    /** Scans and opens the screenshots group. */
    private fun openScreenshots(): Pair<PhotosActivity, ImagesActivity> {
        Robolectric.buildActivity(PhotoScanActivity::class.java, request("url" to "photoScan")).setup()
        val photos = follow(PhotosActivity::class.java).get()
        val groups = photos.viewModel.photoList().value!!
        // Screenshots of 1000 and 2000 make the shots group 2 items and 3000 bytes, and p1.jpg
        // alone makes photos 1 item of 3000; notes.txt is not counted.
        assertEquals(listOf("shots", "photos"), groups.map { it["type"] })
        assertEquals(listOf(2, 1), groups.map { it["count"] })
        assertEquals(listOf(3000L, 3000L), groups.map { it["size"] })
        photos.findViewById<RecyclerView>(R.id.recyclerView).row(0).performClick()
        return Pair(photos, follow(ImagesActivity::class.java).get())
    }

    @Test
    fun photosClean_deletesTheSelectedImagesOnly() {
        fillPhotos()
        val (photos, images) = openScreenshots()
        val grid = images.findViewById<RecyclerView>(R.id.recyclerView)
        val delete = images.findViewById<TextView>(R.id.tv_clean)
        // Waiting for row 1 makes sure both screenshots are shown before the first one is checked.
        grid.row(1)
        assertEquals("Delete", delete.text.toString())
        // With nothing checked, the delete button shows no size and is not clickable.
        assertFalse(delete.isClickable)
        val row = grid.getChildAt(0)
        // The child's adapter position leads back to its item, so the chosen file is known
        // whichever screenshot is shown first.
        val chosen = File((grid.adapter as ImageAdapter).items[grid.getChildAdapterPosition(row)]["url"].toString())
        row.findViewById<CheckBox>(R.id.checkbox).performClick()
        waitUntil { delete.isClickable }
        assertEquals("Delete " + chosen.length().formatFileSize(" "), delete.text.toString())

        delete.performClick()
        // Deleting finishes both the group list and the grid before PhotoCleanActivity and
        // ResultActivity follow.
        assertTrue(photos.isFinishing && images.isFinishing)
        follow(PhotoCleanActivity::class.java)
        val result = follow(ResultActivity::class.java).get()
        assertEquals("Photos Clean", result.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Photos Clean Completed", result.findViewById<TextView>(R.id.tv_result).text.toString())
        assertFalse(chosen.exists())
        // Of the four files, only the chosen one is gone.
        assertEquals(3, listOf("DCIM/Screenshots/s1.png", "Pictures/Screenshots/s2.png", "Download/p1.jpg", "Download/notes.txt")
            .count { File(root, it).exists() })
    }

    @Test
    fun selectAll_togglesEveryImage_andTheDeleteSize() {
        fillPhotos()
        val images = openScreenshots().second
        val select = images.findViewById<TextView>(R.id.tv_select)
        val delete = images.findViewById<TextView>(R.id.tv_clean)
        images.findViewById<RecyclerView>(R.id.recyclerView).row(1)
        select.performClick()
        waitUntil { select.text.toString() == "Unselect All" }
        // Select all takes both screenshots, 1000 plus 2000 = 3000.
        assertEquals("Delete " + 3000L.formatFileSize(" "), delete.text.toString())
        select.performClick()
        waitUntil { select.text.toString() == "Select All" }
        assertEquals("Delete", delete.text.toString())
        assertFalse(delete.isClickable)
    }

    @Test
    fun noImages_opensEmptyActivity() {
        put("Download/notes.txt", 500)
        Robolectric.buildActivity(PhotoScanActivity::class.java, request("url" to "photoScan")).setup()
        follow(EmptyActivity::class.java)
    }

    @Test
    fun withoutAccess_emptyActivityAsksThroughPermissionDialog() {
        storageAccess(AppOpsManager.MODE_IGNORED)
        // Denied first, then granted; only a granted result finishes EmptyActivity.
        for (granted in listOf(false, true)) {
            val empty = Robolectric.buildActivity(EmptyActivity::class.java, request("url" to "photoScan")).setup().get()
            val ask = shadowOf(empty).nextStartedActivityForResult
            assertEquals(PermissionDialog::class.java.name, ask.intent.component?.className)
            shadowOf(empty).receiveResult(ask.intent, Activity.RESULT_OK, Intent().putExtra("status", granted))
            assertEquals(granted, empty.isFinishing)
        }
        // Drains every recorded start and sorts by simple class name, so start order does not
        // matter: one PermissionDialog per round, then PhotoScanActivity after access was granted.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(listOf(PermissionDialog::class.java.name, PermissionDialog::class.java.name, PhotoScanActivity::class.java.name), started.sortedBy { it?.substringAfterLast('.') })
    }

    @Test
    fun android10_asksTheRuntimePermissions() {
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is a static final field, set through reflection to run the Android 10 path; the
        // finally block restores it for later tests.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.Q)
        try {
            // With the storage permissions denied, EmptyActivity is expected to request them
            // rather than open the dialog.
            shadowOf(app).denyPermissions(*CommonUtils.getStoragePermissions())
            for (granted in listOf(false, true)) {
                val empty = Robolectric.buildActivity(EmptyActivity::class.java, request("url" to "photoScan")).setup().get()
                val asked = shadowOf(empty).lastRequestedPermission
                assertEquals(CommonUtils.getStoragePermissions().toList(), asked.requestedPermissions.toList())
                val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
                // The same result is given for both requested permissions.
                empty.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(result, result))
                assertEquals(granted, empty.isFinishing)
            }
            // Only the granted round starts PhotoScanActivity.
            assertEquals(PhotoScanActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    @Test
    fun permissionDialog_returnsWhetherTheSettingGaveAccess() {
        for (granted in listOf(false, true)) {
            // Access is reset to ignored each round, because the granted round sets it to allowed.
            storageAccess(AppOpsManager.MODE_IGNORED)
            val dialog = Robolectric.buildActivity(PermissionDialog::class.java).setup().get()
            dialog.findViewById<View>(R.id.tv_allow).performClick()
            val setting = shadowOf(dialog).nextStartedActivityForResult
            assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, setting.intent.action)
            if (granted) storageAccess(AppOpsManager.MODE_ALLOWED)
            // The settings screen returns RESULT_CANCELED with no data, so the dialog has to read
            // the access state itself.
            shadowOf(dialog).receiveResult(setting.intent, Activity.RESULT_CANCELED, null)
            assertTrue(dialog.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(dialog).resultCode)
            // The default is the opposite of granted, so a missing status extra fails the check in
            // both rounds.
            assertEquals(granted, shadowOf(dialog).resultIntent.getBooleanExtra("status", !granted))
        }
    }
}
