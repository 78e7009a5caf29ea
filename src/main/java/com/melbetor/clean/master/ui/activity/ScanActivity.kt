/*
 * Runs the junk scan screen: it displays the running total size from the view model and, when the
 * view model emits a destination, opens the select or guide screen and closes itself. A guide
 * launch hides the back icon and ignores back presses. A normal launch tags the app as "clean",
 * removes "scan" from featureList and logs entry events with the source param. startScan runs from
 * setupViews, and prepareScan runs from onResumeRequest, with its job stored in the base class's
 * job field.
 */
package com.melbetor.clean.master.ui.activity

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.melbetor.clean.master.application.CleanApp
import com.melbetor.clean.master.base.BaseActivity
import com.melbetor.clean.master.databinding.ActivityScanBinding
import com.melbetor.clean.master.ui.viewmodel.CleanViewModel
import unnamed.EventLogger
import unnamed.formatFileSize

class ScanActivity : BaseActivity<ActivityScanBinding>(ActivityScanBinding::inflate) {
    val viewModel: CleanViewModel by lazy {
        ViewModelProvider(this)[CleanViewModel::class.java]
    }

    /**
     * Passed to prepareScan on each resume request and checked in onBackPressed to block leaving
     * during the guide.
     */
    var guideMode = false

    override fun setupViews() {
        binding.header.tvTitle.text = "Junk Clean"
        if (params.containsKey("guide") && params["guide"].toString().toBoolean()) {
            binding.header.iconBack.visibility = View.INVISIBLE
            CleanApp.currentTag = "guide"
            guideMode = true
            EventLogger.launchMapEvent("first_guide1", isUpload = true)
        } else {
            CleanApp.currentTag = "clean"
            CleanApp.featureList.remove("scan")
            binding.header.iconBack.visibility = View.VISIBLE
            guideMode = false
            EventLogger.launchMapEvent("enter_core_all", mutableMapOf("class" to params["source"].toString()), true)
            EventLogger.launchMapEvent("enter_core_one", mutableMapOf("class" to params["source"].toString()), true)
        }
        binding.header.iconBack.setOnClickListener { onBackPressed() }
        viewModel.totalSize().observe(this) { size ->
            showTotalSize(size)
        }
        viewModel.navigation().observe(this) { destination ->
            when (destination) {
                "select" -> {
                    // The next screen opens only while this one is resumed, but finish runs in any
                    // state. If the scan ends while the app is in the background, this screen
                    // closes without opening the next one.
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        startActivity(Intent(context, SelectActivity::class.java))
                    }
                    finish()
                }

                "guide" -> {
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        startActivity(Intent(context, GuideActivity::class.java))
                    }
                    finish()
                }
            }
        }
        viewModel.startScan(this@ScanActivity.context)
    }

    override fun onResumeRequest() {
        job = viewModel.prepareScan(guideMode)
    }

    /**
     * The header back icon also routes here, so in guide mode neither the icon nor the system back
     * leaves the scan.
     */
    override fun onBackPressed() {
        if (!guideMode) {
            super.onBackPressed()
        }
    }

    /**
     * Shrinks the last two characters of the formatted size to 14 dp. For example, with the text
     * "12.3 MB" of length 7, the span covers indices 5 to 7, which is "MB".
     */
    fun showTotalSize(size: Long) {
        val spannableString = SpannableString(size.formatFileSize())
        spannableString.setSpan(
            AbsoluteSizeSpan(14, true),
            spannableString.length - 2,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.sizeText.text = spannableString
    }
}
