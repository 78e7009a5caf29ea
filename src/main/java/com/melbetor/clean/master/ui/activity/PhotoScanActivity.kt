/*
 * Runs the photo scan and routes by its result. It logs two entry events tagged with the "source"
 * param, observes the view model status and calls scanPhotos. The job from runScanJob is started
 * in onResumeRequest. Status "list" opens PhotosActivity and "empty" opens EmptyActivity, each
 * only while resumed, and this screen finishes either way. Other statuses are ignored.
 */
package com.melbetor.clean.master.ui.activity

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.melbetor.clean.master.application.CleanApp
import com.melbetor.clean.master.base.BaseActivity
import com.melbetor.clean.master.databinding.ActivityPhoneScanBinding
import com.melbetor.clean.master.ui.viewmodel.CleanViewModel
import unnamed.EventLogger

class PhotoScanActivity : BaseActivity<ActivityPhoneScanBinding>(ActivityPhoneScanBinding::inflate) {
    private val viewModel by lazy { ViewModelProvider(this)[CleanViewModel::class.java] }

    private fun onBackClicked() {
        onBackPressed()
    }

    private fun onStatusChanged(status: String?) {
        // Finishing without navigating when not resumed means the next screen is skipped if the
        // scan ends in the background.
        if (status == "list") {
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                startActivity(Intent(context, PhotosActivity::class.java))
            }
            finish()
        } else if (status == "empty") {
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                startActivity(Intent(context, EmptyActivity::class.java))
            }
            finish()
        }
    }


    override fun setupViews() {
        CleanApp.currentTag = "photo"
        binding.header.tvTitle.text = "Photos Clean"
        // A missing "source" is logged as the string "null".
        EventLogger.launchMapEvent("enter_core_all", mutableMapOf("class" to params["source"].toString()), true)
        EventLogger.launchMapEvent("enter_core_six", mutableMapOf("class" to params["source"].toString()), true)
        binding.header.iconBack.setOnClickListener {
            onBackClicked()
        }
        viewModel.status().observe(this) { onStatusChanged(it) }
        viewModel.scanPhotos()
    }

    override fun onResumeRequest() {
        job = viewModel.runScanJob()
    }
}
