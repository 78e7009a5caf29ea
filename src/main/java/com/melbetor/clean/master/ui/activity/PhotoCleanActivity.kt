/*
 * Shows photo cleaning progress: it deletes the paths left pending in AppPrefs and displays each
 * cleanSize value with a smaller unit suffix. When cleanStatus reaches "end", it logs an event,
 * shows the result screen only if resumed, and finishes either way. The clean job is started from
 * onResumeRequest with targetSize and kept in job.
 */
package com.melbetor.clean.master.ui.activity

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.melbetor.clean.master.application.CleanApp
import com.melbetor.clean.master.base.BaseActivity
import com.melbetor.clean.master.databinding.ActivityCleanBinding
import com.melbetor.clean.master.ui.viewmodel.CleanViewModel
import unnamed.AppPrefs
import unnamed.EventLogger
import unnamed.formatFileSize

class PhotoCleanActivity : BaseActivity<ActivityCleanBinding>(ActivityCleanBinding::inflate) {
    private val viewModel by lazy { ViewModelProvider(this)[CleanViewModel::class.java] }

    /**
     * Must be set in setupViews before onResumeRequest passes it to startClean.
     */
    private var targetSize = 0L

    private fun onBackClicked() {
        onBackPressed()
    }

    private fun onSizeChanged(size: Long) {
        showSize(size)
    }

    private fun onStatusChanged(status: String?) {
        if (status == "end") {
            EventLogger.launchMapEvent("cp_done_six", isUpload = true)
            // The result screen is opened only while in the foreground. Finishing happens
            // regardless.
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                params["title"] = "Photos Clean"
                params["content"] = "Photos Clean Completed"
                viewModel.showResult(context, params)
            }
            finish()
        }
    }


    override fun setupViews() {
        CleanApp.currentTag = "photo"
        binding.header.tvTitle.text = "Photos Clean"
        binding.header.iconBack.setOnClickListener {
            onBackClicked()
        }
        binding.tvTips.text = "Cleaning extra photos..."
        viewModel.cleanSize.observe(this) { onSizeChanged(it) }
        viewModel.cleanStatus.observe(this) { onStatusChanged(it) }
        // A "size" of 3072 from the images screen gives 3072. Without the key, a random value from
        // 20,971,520 to 52,428,800 bytes is used.
        targetSize = if (params.containsKey("size")) {
            params["size"].toString().toLong()
        } else {
            ((20L * 1024 * 1024)..(50L * 1024 * 1024)).random()
        }

        // Paths come from AppPrefs.setPendingKeys on the images screen. An empty list skips
        // deletion.
        if (AppPrefs.getPendingKeys().isNotEmpty()) {
            viewModel.deleteFiles(AppPrefs.getPendingKeys())
        }
    }

    override fun onResumeRequest() {
        job = viewModel.startClean(targetSize)
    }

    /**
     * The formatted text must be at least two characters long. For "12.5 MB", the last two
     * characters "MB" are drawn at 14dp.
     */
    private fun showSize(size: Long) {
        val result = size.formatFileSize()

        val spannableString = SpannableString(result)
        spannableString.setSpan(
            AbsoluteSizeSpan(14, true),
            spannableString.length - 2,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvSize.text = spannableString
    }
}
