/*
 * Holds the state of the junk-clean and photo-clean screens and publishes it through LiveData
 * posted from IO coroutines. The junk flow runs startScan, then prepareScan to pick the next
 * screen and loadScanResults to group the findings, then deleteFiles and startClean(size) for the
 * animated count. The photo flow runs scanPhotos, runScanJob, loadPhotos and loadImages, while the
 * selection helpers keep the checked size and the Select All state current. scanJob and filesJob
 * link these steps: later steps join them, so each job must be started first.
 */
package com.melbetor.clean.master.ui.viewmodel

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melbetor.clean.master.R
import com.melbetor.clean.master.base.BaseViewModel
import com.melbetor.clean.master.ui.activity.CleanActivity
import com.melbetor.clean.master.ui.activity.PhotoCleanActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.JunkScanner
import java.io.Serializable

/**
 * Junk clean and photos clean: the scans through JunkScanner, the grouped findings, the selection
 * of photos, and the counted clean that deletes the chosen files.
 */
class CleanViewModel : BaseViewModel() {
    companion object {
        /** A scan screen stays at least this long, even when the scan ends sooner. */
        const val MIN_SCAN_MS = 2000L
        /**
         * CLEAN_STEPS times CLEAN_STEP_MS gives a count that lasts about 2 s.
         */
        const val CLEAN_STEPS = 20
        const val CLEAN_STEP_MS = 100L
    }

    /**
     * Shared by the junk and photo scans; prepareScan and runScanJob wait for whichever scan was
     * started last.
     */
    private var scanJob: Job? = null
    /**
     * Set by deleteFiles and joined by startClean; a second deleteFiles replaces it, so only the
     * latest deletion is waited for.
     */
    private var filesJob: Job? = null
    private val navigation = MutableLiveData<String>()
    private val scanResults = MutableLiveData<MutableList<MutableMap<String, Any?>>>()
    private val status = MutableLiveData<String>()
    private val photoList = MutableLiveData<MutableList<MutableMap<String, Any>>>()
    private val imageList = MutableLiveData<MutableList<MutableMap<String, Any>>>()
    private val selectedSize = MutableLiveData<Long>()
    private val selectAllState = MutableLiveData<Boolean>()
    /**
     * Public and mutable, unlike the other holders; startClean(size) posts the running count here.
     */
    val cleanSize = MutableLiveData<Long>()
    val cleanStatus = MutableLiveData<String>()

    fun totalSize(): LiveData<Long> = JunkScanner.sizeLiveData

    /** "select" after a normal scan, "guide" after the first-start one. */
    fun navigation(): LiveData<String> = navigation

    fun scanResults(): LiveData<MutableList<MutableMap<String, Any?>>> = scanResults

    /** "list" when the photo scan found images, else "empty". */
    fun status(): LiveData<String> = status

    fun photoList(): LiveData<MutableList<MutableMap<String, Any>>> = photoList

    fun imageList(): LiveData<MutableList<MutableMap<String, Any>>> = imageList

    fun selectedSize(): LiveData<Long> = selectedSize

    /** true while some image is unchecked, so the action offers "Select All". */
    fun selectAllState(): LiveData<Boolean> = selectAllState

    fun startScan(context: Context) {
        // Must run before prepareScan: while scanJob is still null, the join is skipped and only
        // MIN_SCAN_MS is waited.
        scanJob = JunkScanner.startScan(context)
    }

    /**
     * Waits for the junk scan, and at least MIN_SCAN_MS, then names the next screen.
     */
    fun prepareScan(guide: Boolean): Job = CoroutineScope(Dispatchers.IO).launch {
        // The delay runs first and the join after it, so the wait is the longer of the two: a 3 s
        // scan waits 3 s, a 1 s scan waits 2 s.
        delay(MIN_SCAN_MS)
        scanJob?.join()
        // postValue, because this runs on an IO thread.
        navigation.postValue(if (guide) "guide" else "select")
    }

    /**
     * Groups the scanner's findings by kind. Every group and child starts checked; memory has no
     * children and counts by its own flag.
     */
    fun loadScanResults() {
        // The groups keep this fixed order, memory first, and all six are posted even when a group
        // found nothing.
        val groups = mutableListOf<MutableMap<String, Any?>>()
        groups.add(group("memory", "Memory", R.mipmap.clean_memory, "mem"))
        groups.add(group("app_cache", "App Cache", R.mipmap.clean_app, "app_cache"))
        groups.add(group("cache", "Cache", R.mipmap.clean_cache, "cache"))
        groups.add(group("temp", "Temp Files", R.mipmap.clean_temp, "temp"))
        groups.add(group("log", "Log Files", R.mipmap.clean_log, "log"))
        groups.add(group("apk", "APK Files", R.mipmap.clean_residual, "apk"))
        scanResults.postValue(groups)
    }

    private fun group(type: String, title: String, icon: Int, itemType: String): MutableMap<String, Any?> {
        // itemType is the scanner's own tag; it differs from the group type only for memory
        // ("mem").
        val found = JunkScanner.items.filter { it["type"] == itemType }
        // The memory group's children stay empty even when the scanner has "mem" items, but its
        // size below still sums them.
        val children = if (type == "memory") mutableListOf() else found.map {
            mutableMapOf<String, Any?>("name" to it["name"], "path" to it["path"], "size" to it["size"], "checked" to true)
        }.toMutableList()
        return mutableMapOf(
            "type" to type,
            "title" to title,
            "icon" to icon,
            "size" to found.sumOf { it["size"].toString().toLong() },
            "checked" to true,
            "expand" to false,
            "list" to children
        )
    }

    /** Opens CleanActivity with the chosen files and their size. */
    fun clean(context: Context, params: MutableMap<String, Any>) {
        // The cast holds only for a Serializable map, such as the LinkedHashMap that mutableMapOf
        // builds.
        context.startActivity(Intent(context, CleanActivity::class.java).putExtra("request", params as Serializable))
    }

    /** Deletes the given paths in the background; startClean ends only after them. */
    fun deleteFiles(files: List<String>) {
        filesJob = CoroutineScope(Dispatchers.IO).launch {
            // toMutableList makes a new list, so JunkScanner gets its own copy rather than the
            // caller's list.
            JunkScanner.deleteFiles(files.toMutableList())
        }
    }

    /**
     * Counts cleanSize up to size in CLEAN_STEPS steps, then posts "end" once the deletion is done.
     */
    fun startClean(size: Long): Job = CoroutineScope(Dispatchers.IO).launch {
        for (step in 1..CLEAN_STEPS) {
            delay(CLEAN_STEP_MS)
            // Multiplying before dividing keeps small sizes moving: size 10 gives 0 at step 1 and
            // 1 at step 2; size 1000 gives 50 at step 1 and 1000 at step 20.
            cleanSize.postValue(size * step / CLEAN_STEPS)
        }
        // Without a deleteFiles call filesJob is null and "end" follows the count at once;
        // otherwise it also waits for the deletion.
        filesJob?.join()
        cleanStatus.postValue("end")
    }

    fun scanPhotos() {
        scanJob = CoroutineScope(Dispatchers.IO).launch {
            // Replaces any junk-scan job in scanJob, so runScanJob waits for this photo scan.
            JunkScanner.runScan()
        }
    }

    /**
     * Waits for the photo scan, and at least MIN_SCAN_MS, then posts "list" or "empty".
     */
    fun runScanJob(): Job = CoroutineScope(Dispatchers.IO).launch {
        delay(MIN_SCAN_MS)
        scanJob?.join()
        // "empty" is posted only when both screenshots and photos are empty.
        status.postValue(if (JunkScanner.screenshots.isEmpty() && JunkScanner.photos.isEmpty()) "empty" else "list")
    }

    /** One entry per group that holds images: its type, title, count, size and first image. */
    fun loadPhotos() {
        val list = mutableListOf<MutableMap<String, Any>>()
        if (JunkScanner.screenshots.isNotEmpty()) {
            // photoGroup reads images[0], so each group is built only behind its own non-empty
            // check.
            list.add(photoGroup("shots", "Screenshots", JunkScanner.screenshots, JunkScanner.shotsSize))
        }
        if (JunkScanner.photos.isNotEmpty()) {
            list.add(photoGroup("photos", "Other Photos", JunkScanner.photos, JunkScanner.photosSize))
        }
        photoList.postValue(list)
    }

    private fun photoGroup(type: String, title: String, images: List<Map<String, Any?>>, size: Long): MutableMap<String, Any> =
        mutableMapOf("type" to type, "title" to title, "count" to images.size, "size" to size, "image" to images[0]["url"].toString())

    /** The images of one group ("shots" or "photos"), none checked. */
    fun loadImages(type: String) {
        val source = if (type == "shots") JunkScanner.screenshots else JunkScanner.photos
        // Each image starts unchecked, with its size parsed to a Long.
        imageList.postValue(source.map {
            mutableMapOf<String, Any>("url" to it["url"].toString(), "size" to it["size"].toString().toLong(), "check" to false)
        }.toMutableList())
    }

    fun toggleSelectAll(images: MutableList<MutableMap<String, Any>>, select: Boolean) {
        // The given list is changed in place, and the same instance is posted back.
        images.forEach { it["check"] = select }
        imageList.postValue(images)
    }

    fun updateSelectedSize(images: List<Map<String, Any>>) {
        // "check" is read back through toBoolean on its string form; with two checked images of
        // 300 and 200, the post is 500.
        selectedSize.postValue(images.filter { it["check"].toString().toBoolean() }.sumOf { it["size"].toString().toLong() })
    }

    fun updateSelectState(images: List<Map<String, Any>>) {
        // An empty list posts false, since any finds nothing unchecked.
        selectAllState.postValue(images.any { !it["check"].toString().toBoolean() })
    }

    /** Opens PhotoCleanActivity; the chosen paths wait in AppPrefs' pending keys. */
    fun startClean(context: Context, params: MutableMap<String, Any>) {
        // Shares its name with startClean(size) and is told apart by its parameters; this one only
        // starts the screen.
        context.startActivity(Intent(context, PhotoCleanActivity::class.java).putExtra("request", params as Serializable))
    }
}
