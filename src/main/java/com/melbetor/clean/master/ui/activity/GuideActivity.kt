/*
 * Ends the first-start guide. setupViews shows the total that JunkScanner found, marks the first
 * start as done and logs the step. The tap in onCleanClick builds a clean request from the
 * scanner's items, opens CleanActivity with it and closes this screen.
 */
package com.melbetor.clean.master.ui.activity

import android.content.Intent
import com.melbetor.clean.master.application.CleanApp
import com.melbetor.clean.master.base.BaseActivity
import com.melbetor.clean.master.databinding.ActivityGuideBinding
import unnamed.AppPrefs
import unnamed.EventLogger
import unnamed.JunkScanner
import unnamed.formatFileSize
import unnamed.nowSeconds
import java.io.Serializable

/**
 * First-start step between the guide scan and the clean: shows what the scan found and cleans all
 * of it on the user's tap. Back is ignored, as in the rest of the guide.
 */
class GuideActivity : BaseActivity<ActivityGuideBinding>(ActivityGuideBinding::inflate) {

    override fun setupViews() {
        CleanApp.currentTag = "guide"
        // Cleared here, when the screen shows, not on the tap.
        AppPrefs.isFirstStart = false
        EventLogger.launchMapEvent("first_guide2", isUpload = true)
        binding.tvSize.text = JunkScanner.totalSize.formatFileSize()
        binding.tvAction.setOnClickListener { onCleanClick() }
    }

    private fun onCleanClick() {
        EventLogger.launchMapEvent("first_guide3", isUpload = true)
        // The memory entry has no path, so only files and folders are handed on; cleaning it
        // resets the memory-clean time, as SelectActivity does.
        AppPrefs.resetCleanMemory(nowSeconds())
        // Each item's "path" becomes a string and empty ones are dropped; toMutableList yields an
        // ArrayList, which can travel inside the Serializable request.
        val files = JunkScanner.items.map { it["path"].toString() }.filter { it.isNotEmpty() }.toMutableList()
        // "size" is JunkScanner's whole total, the same figure shown in tvSize, not a sum over the
        // files list.
        val request = mutableMapOf<String, Any>(
            "url" to "clean",
            "guide" to true,
            "files" to files,
            "size" to JunkScanner.totalSize
        )
        startActivity(Intent(this, CleanActivity::class.java).putExtra("request", request as Serializable))
        // Finishing takes the guide off the back stack, so back from the clean does not land here.
        finish()
    }

    override fun onBackPressed() {
    }
}
