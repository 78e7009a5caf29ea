/*
 * Runs the junk clean screen, either in normal mode or in a guide mode chosen by the guide
 * parameter. setupViews picks the mode, observes cleanSize and cleanStatus from CleanViewModel,
 * sets totalSize and passes any given file list to deleteFiles. onResumeRequest then hands
 * totalSize to startClean and keeps the returned value in job. Size updates are redrawn through
 * showSize, and the "end" status logs completion, shows the result when resumed and finishes the
 * activity. In guide mode the back button is hidden and back presses are ignored.
 */
package com.melbetor.clean.master.ui.activity

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.melbetor.clean.master.application.CleanApp
import com.melbetor.clean.master.base.BaseActivity
import com.melbetor.clean.master.databinding.ActivityCleanBinding
import com.melbetor.clean.master.ui.viewmodel.CleanViewModel
import unnamed.AppPrefs
import unnamed.EventLogger
import unnamed.formatFileSize
import unnamed.nowMillis

class CleanActivity : BaseActivity<ActivityCleanBinding>(ActivityCleanBinding::inflate) {

    // ViewModel provider
    val viewModel by lazy {
        ViewModelProvider(this)[CleanViewModel::class.java]
    }

    /** Size to clean: taken from params, or random between 20 and 50 MB */
    var totalSize: Long = 0L

    /** Guide flow flag (used to prevent back behavior) */
    var guideMode = false

    override fun setupViews() {
        EventLogger.launchMapEvent("function_start")

        // Guide mode needs a guide entry whose text is "true" in any letter case; any other value
        // gives normal mode.
        if (params.containsKey("guide") && params["guide"].toString().toBoolean()) {
            binding.header.iconBack.visibility = View.INVISIBLE
            guideMode = true
            CleanApp.currentTag = "guide"
            EventLogger.launchMapEvent("first_guide4", isUpload = true)
        } else {
            CleanApp.currentTag = "clean"
            binding.header.iconBack.visibility = View.VISIBLE
            // Entry events are logged only when source is exactly "1"; other sources, or none, log
            // nothing here.
            if (params["source"].toString() == "1") {
                EventLogger.launchMapEvent("enter_core_all", mutableMapOf("class" to params["source"].toString()), true)
                EventLogger.launchMapEvent("enter_core_one", mutableMapOf("class" to params["source"].toString()), true)
            }
        }
        binding.header.tvTitle.text = "Junk Clean"
        binding.header.iconBack.setOnClickListener {
            onBackClicked(it)
        }


        // Observe cleaning size and completion status
        viewModel.cleanSize.observe(this) { size ->
            onSizeChanged(size)
        }

        viewModel.cleanStatus.observe(this) { status ->
            onStatusChanged(status)
        }

        // A size entry must be numeric text, or toLong throws; without one, the size is drawn from
        // 20971520 to 52428800 bytes, both ends included.
        totalSize = if (params.containsKey("size")) {
            params["size"].toString().toLong()
        } else {
            (20 * 1024 * 1024L..50 * 1024 * 1024L).random()
        }

        // The files value must be a MutableList of strings, or the cast throws.
        if (params.containsKey("files") && params["files"].toString().isNotEmpty()) {
            val fileList = params["files"] as MutableList<String>
            viewModel.deleteFiles(fileList)
        }
    }

    override fun onResumeRequest() {
        AppPrefs.activityFunctionTime = nowMillis()
        job = viewModel.startClean(totalSize)
    }

    override fun onBackPressed() {
        // This also covers the header button, since onBackClicked calls this method.
        if (!guideMode) {
            super.onBackPressed()
        }
    }

    /**
     * Shows the current size value
     */
    private fun onSizeChanged(size: Long) {
        showSize(size)
    }

    /**
     * Observed complete status results, handling exit conditions or navigating
     */
    private fun onStatusChanged(status: String?) {
        if (status == "end") {
            EventLogger.launchMapEvent("cp_done_one", isUpload = true)
            EventLogger.launchMapEvent("function_complete")
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                params["title"] = "Junk Clean"
                params["content"] = "Clean Completed"
                viewModel.showResult(context, params)
            }
            finish()
        }
    }

    /**
     * User clicked explicitly back button in header
     */
    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    /**
     * Shows the formatted size, with its last two characters in a smaller font
     */
    fun showSize(size: Long) {
        val spannableString = SpannableString(formatFileSize(size))

        // Shrinks the last two characters to 14 dp. The text needs at least two characters; for a
        // seven-character string, the span covers indices 5 and 6.
        spannableString.setSpan(
            AbsoluteSizeSpan(14, true),
            spannableString.length - 2,   // suffix start index
            spannableString.length,       // end
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvSize.text = spannableString
    }
}
