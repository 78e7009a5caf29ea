/*
 * Scans device storage for removable files and images and keeps the results in shared mutable
 * state. startScan resets totalSize and items, then runs three concurrent jobs: a walk of external
 * storage and the data directory for temp, log, apk and cache entries, a lookup of each package's
 * cache folder, and one memory entry. Every finding goes through addItem, which adds to totalSize
 * and posts the new total to sizeLiveData. runScan separately clears and refills screenshots and
 * photos with their byte totals, splitting Screenshots folders from all other top-level folders.
 * deleteFiles removes paths, which may be joined by "@@", recursively.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A singleton, so every caller shares one set of lists and totals, and results stay until the next
 * scan resets them.
 */
object JunkScanner {
    /**
     * Reset only by startScan and grown only by addItem, so it covers the junk entries in items.
     */
    var totalSize:Long = 0L
    /**
     * shotsSize and photosSize are reset by runScan and grown by addToCategory in step with
     * screenshots and photos.
     */
    var shotsSize:Long = 0L
    var photosSize:Long = 0L
    /**
     * Each entry holds name, path (String), size (Long) and type; app cache entries also carry
     * isApp = true.
     */
    var items:MutableList<MutableMap<String,Any?>> = mutableListOf()
    /**
     * Entries in screenshots and photos hold url (a File, not a String) and size (Long).
     */
    var screenshots:MutableList<MutableMap<String,Any?>> = mutableListOf()
    var photos:MutableList<MutableMap<String,Any?>> = mutableListOf()
    /**
     * Set to 0 on the main thread when startScan begins, then posted with the running total after
     * every addItem.
     */
    val sizeLiveData = MutableLiveData<Long>()
    private val pathLiveData = MutableLiveData<String>()

    /**
     * Recursively counts image files under path; a missing path or one that is not a directory
     * counts 0.
     */
    private fun countImages(path: String): Int {
        val files = File(path)
        var total = 0
        if (files.exists() && files.isDirectory) {
            if (files.listFiles() != null) {
                val filesList = files.listFiles()
                if (filesList != null) {
                    for (file in filesList) {
                        if (file.exists()) {
                            if (file.isFile) {
                                val fileName = file.name
                                // Hidden names are skipped, and the extension test is a
                                // case-insensitive substring match anywhere in the name, so
                                // "a.JPG.bak" counts but ".cover.jpg" does not.
                                if (!fileName.startsWith(".") &&
                                    (fileName.contains(".jpg", true)
                                            || fileName.contains(".jpeg", true)
                                            || fileName.contains(".png", true)
                                            || fileName.contains(".gif", true)
                                            || fileName.contains(".bmp", true))
                                ) {
                                    total += 1
                                }
                            } else {
                                // Every subdirectory is descended into, hidden ones included; only
                                // hidden files are skipped.
                                total += countImages(file.absolutePath)
                            }
                        }
                    }
                }
            }
        }
        return total
    }

    /**
     * Sums images under the public DCIM and Pictures directories; Screenshots folders inside them
     * are included.
     */
    fun countPublicImages(): Int {
        var total = 0
        try {
            val dcimPath =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    .absolutePath
            val picturesPath =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    .absolutePath
            total += countImages(dcimPath)
            total += countImages(picturesPath)
        } catch (e: Exception) {
            // An exception returns whatever had been counted before it was thrown.
            e.printStackTrace()
        }
        return total
    }

    /**
     * An unreadable or non-directory f gives null from listFiles and so a size of 0; unreadable
     * subfolders add 0 the same way.
     */
    private fun getFolderSize(f: File): Long {
        var size = 0L
        val files = f.listFiles()
        if (files != null) {
            for (i in files.indices) {
                size += if (files[i].isDirectory) {
                    getFolderSize(files[i])
                } else {
                    getFileSize(files[i])
                }
            }
        }
        return size
    }

    /**
     * Reports the size of a freshly opened stream's channel. It is 0 when the file is missing or
     * when opening or reading throws.
     */
    private fun getFileSize(f: File): Long {
        var size = 0L
        if (f.exists()) {
            val fis: FileInputStream
            try {
                fis = FileInputStream(f)
                // use closes the stream even when size() throws.
                size = fis.use { it.channel.size() }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return size
    }

    /**
     * Picks the recursive sum for directories and the single-file size otherwise.
     */
    private fun getSize(file: File): Long {
        return if (file.isDirectory) {
            getFolderSize(file)
        } else {
            getFileSize(file)
        }
    }

    /**
     * Adds each image under path to screenshots or photos through addToCategory. Unlike
     * countImages, hidden files such as ".thumb.jpg" are included, so the two can give different
     * counts for one folder.
     */
    private fun collectImages(path: String?, isScreenshot: Boolean) {
        val files = File(path)
        if (files.exists() && files.isDirectory) {
            if (files.listFiles() != null) {
                val filesList = files.listFiles()
                if (filesList != null) {
                    for (file in filesList) {
                        if (file.exists()) {
                            if (file.isFile) {
                                val fileName = file.name
                                if (fileName.contains(".jpg", true) || fileName.contains(".jpeg", true) || fileName.contains(
                                        ".png",
                                        true
                                    )
                                    || fileName.contains(".gif", true) || fileName.contains(
                                        ".bmp",
                                        true
                                    )
                                ) {
                                    // Stored as a File object, not a path string.
                                    val url = file.absoluteFile
                                    val size = getFileSize(file)
                                    val map: MutableMap<String, Any?> = mutableMapOf()
                                    map["url"] = url
                                    map["size"] = size
                                    if (isScreenshot) {
                                        addToCategory("shots", map)
                                    } else if (!isScreenshot) {
                                        addToCategory("photos", map)
                                    }
                                }
                            } else {
                                collectImages(file.absolutePath, isScreenshot)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds the size to the matching running total and the map to its list; a type other than
     * "shots" or "photos" is ignored.
     */
    private fun addToCategory(type: String, itemMap: MutableMap<String, Any?>) {
        if (type == "shots") {
            if (itemMap.containsKey("size")) {
                // The Long goes through toString and toLong; a map whose size is not numeric would
                // throw NumberFormatException here.
                shotsSize += itemMap["size"].toString().toLong()
            }
            try {
                screenshots.add(itemMap)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (type == "photos") {
            if (itemMap.containsKey("size")) {
                photosSize += itemMap["size"].toString().toLong()
            }
            try {
                photos.add(itemMap)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Synchronized on JunkScanner because the three startScan jobs call it at the same time and
     * all update totalSize and items.
     */
    @Synchronized
    private fun addItem(itemMap: MutableMap<String, Any?>) {
        if (itemMap.containsKey("size")) {
            totalSize += itemMap["size"].toString().toLong()
        }
        // postValue is used because callers run on IO threads; rapid posts may reach observers
        // merged, with only the latest total delivered.
        sizeLiveData.postValue(totalSize)
        try {
            items.add(itemMap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * coroutineScope returns only after both child jobs finish, so callers can read screenshots
     * and photos once runScan returns.
     */
    suspend fun runScan() {
        coroutineScope {
            // Cleared before the jobs start so a rerun does not add the same images twice.
            photos.clear()
            screenshots.clear()
            photosSize = 0L
            shotsSize = 0L

            val screenshotsJob = async(Dispatchers.IO) {
                // Both fixed Screenshots folders are read; a missing one adds nothing because
                // collectImages checks that it exists.
                val list = listOf(
                    Environment.getExternalStorageDirectory().absolutePath + "/" +
                            Environment.DIRECTORY_DCIM + "/Screenshots",
                    Environment.getExternalStorageDirectory().absolutePath + "/" +
                            Environment.DIRECTORY_PICTURES + "/Screenshots")
                for (path in list) {
                    collectImages(path, true)
                }
            }
            // started concurrently; not awaited here
            screenshotsJob.onAwait

            // Scans each top-level directory of external storage except the public DCIM and
            // Pictures directories. Images there are collected only from their Screenshots
            // subfolders, by `screenshotsJob`.
            val photosJob = async(Dispatchers.IO) {
                try {
                    val path = Environment.getExternalStorageDirectory().absolutePath
                    val file = File(path)
                    val paths: MutableList<String> = mutableListOf()
                    if (file.exists() && file.isDirectory) {
                        val filesList = file.listFiles()
                        if (filesList != null) {
                            for (file in filesList) {
                                // Only directories pass, so images lying directly in the storage
                                // root are never collected; DCIM and Pictures are matched by exact
                                // absolute path.
                                if (file.isDirectory && file.absolutePath !=
                                    Environment.getExternalStoragePublicDirectory(
                                        Environment.DIRECTORY_DCIM)
                                        .absolutePath && file.absolutePath !=
                                    Environment.getExternalStoragePublicDirectory(
                                        Environment.DIRECTORY_PICTURES)
                                        .absolutePath) {
                                    paths.add(file.absolutePath)
                                }
                            }
                        }
                    }
                    for (path1 in paths) {
                        collectImages(path1, false)
                    }
                } catch (e: Exception) {
                    // One exception here ends the loop, so folders after the failing one are not
                    // scanned.
                    Logger.log(e.message + " this is message")
                    e.printStackTrace()
                }
            }
            photosJob.onAwait
        }
    }

    /**
     * Deletes a file, or a directory after all of its contents; exceptions are printed, not
     * thrown.
     */
    private fun deleteFileRecursively(file: File) {
        try {
            if (file.exists()) {
                if (file.isFile) {
                    file.delete()
                } else if (file.isDirectory) {
                    val list = file.listFiles()
                    if (list != null) {
                        if (list.isNotEmpty()) {
                            for (child in list) {
                                deleteFileRecursively(child)
                            }
                        }
                    }
                }
                // A directory is removed only after its children are gone, since File.delete fails
                // on a non-empty directory.
                file.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun deleteFiles(list: MutableList<String>) {
        for (item in list) {
            if (item.contains("@@")) {
                val items = item.split("@@")
                for (file in items) {
                    if (file.isNotEmpty()) {
                        deleteFileRecursively(File(file))
                    }
                }
            } else {
                deleteFileRecursively(File(item))
            }
        }
    }

    /**
     * Returns the launched Job, which completes only after all three async children finish, so
     * callers can join it before reading items.
     */
    fun startScan(context: Context) = CoroutineScope(Dispatchers.IO).launch {
        totalSize = 0L
        // LiveData.setValue must run on the main thread, hence the switch; items is cleared only
        // after it returns.
        withContext(Dispatchers.Main) {
            sizeLiveData.value = 0L
        }
        items.clear()

        val junkFilesJob = async(Dispatchers.IO) {
            // Scans the external storage root and the "data" folder under the data directory.
            val list = listOf(Environment.getExternalStorageDirectory().absolutePath,
                Environment.getDataDirectory().absolutePath + "/data/")
            for (path in list) {
                scanJunkFiles(path)
            }
        }
        // the three scans run concurrently; none is awaited here
        junkFilesJob.onAwait

        val appCachesJob = async(Dispatchers.IO) {
            scanAppCaches(context)
        }
        appCachesJob.onAwait

        val memoryJob = async(Dispatchers.IO) {
            addMemoryEntry()
        }
        memoryJob.onAwait
    }

    /**
     * Walks path recursively and turns matching files and whole matching directories into items; a
     * null or non-directory path adds nothing.
     */
    fun scanJunkFiles(path: String?) {
        if (path == null) return
        val files = File(path)
        val mainPath = files.absolutePath
        Logger.logPath(mainPath)
        if (files.exists() && files.isDirectory) {
            if (files.listFiles() != null) {
                val filesList = files.listFiles()
                if (filesList != null) {
                    for (file in filesList) {
                        if (file.exists()) {
                            pathLiveData.postValue(file.path)
                            if (file.isFile) {
                                val fileName = file.name
                                // Checks run in order, so "x.tmp.log" is typed temp and
                                // "x.log.apk" is typed log; other files are ignored.
                                if (fileName.contains(".tmp", true) ||
                                    fileName.contains(".temp", true)
                                ) {
                                    addFileEntry(file, "temp")
                                } else if (fileName.contains(".log", true)) {
                                    addFileEntry(file, "log")
                                } else if (fileName.contains(".apk", true)) {
                                    addFileEntry(file, "apk")
                                }
                            } else {
                                // The test is on the full path, not the name, so
                                // ".../Android/data/app/cache" is added whole with its total size
                                // and is not descended into; "cache" is checked before "tmp".
                                if (file.path.contains("cache", true)) {
                                    addFileEntry(file, "cache")
                                } else if (file.path.contains("tmp", true)) {
                                    addFileEntry(file, "temp")
                                } else {
                                    scanJunkFiles(file.absolutePath)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun addFileEntry(file: File, fileType: String) {
        // The stored path is the Uri's path part rather than the raw File path.
        val fileUri = Uri.parse("file://" + file.absoluteFile)
        val fileSize = getSize(file)
        val itemMap: MutableMap<String, Any?> = mutableMapOf()
        itemMap["name"] = file.name
        itemMap["path"] = fileUri.path.toString()
        itemMap["size"] = fileSize
        itemMap["type"] = fileType
        addItem(itemMap)
    }

    /**
     * Counts `AppPrefs.currentMemorySize` into `totalSize` as an entry with an empty path.
     */
    private fun addMemoryEntry() {
        val itemMap: MutableMap<String, Any?> = mutableMapOf("name" to "memory", "type" to "mem",
            "size" to AppPrefs.currentMemorySize, "path" to "")
        addItem(itemMap)
    }

    /**
     * Adds nothing when getAncestorDirectory returns null.
     */
    private fun scanAppCaches(context: Context) {
        val list = CommonUtils.getInstalledApps(context)
        val mainCacheDir = CommonUtils.getAncestorDirectory(
            context.externalCacheDir?.absolutePath)
        if (mainCacheDir != null) {
            val cachePath = mainCacheDir.absolutePath
            scanPackageCaches(cachePath, list)
        }
    }

    /**
     * For each package, looks for "<path>/<package>/cache" and adds one app_cache entry sized by
     * its full contents if it exists.
     */
    private fun scanPackageCaches(path: String, packageList: List<Map<String, Any?>>) {
        for (itemMap in packageList) {
            Logger.log("${itemMap["package"]} -------package")
            // A map with no package key gives "null", so the folder looked for is
            // "<path>/null/cache".
            val packageName = itemMap["package"].toString()
            val cacheDir = File("$path/$packageName/cache")
            pathLiveData.postValue(cacheDir.path)
            if (cacheDir.exists()) {
                val cacheSize = getSize(cacheDir)
                val cacheDirUri = Uri.parse("file://" + cacheDir.absolutePath)
                val cacheItem: MutableMap<String, Any?> = mutableMapOf()
                cacheItem["name"] = itemMap["name"].toString()
                cacheItem["path"] = cacheDirUri.path.toString()
                cacheItem["size"] = cacheSize
                cacheItem["type"] = "app_cache"
                // Marks the entry as an app cache; junk entries from scanJunkFiles have no isApp
                // key.
                cacheItem["isApp"] = true
                addItem(cacheItem)
            }
        }
    }
}
