/*
 * Runs the CPU cooler screen. setupViews logs entry events, marks the feature in CleanApp and
 * observes cpuProgress, and onResumeRequest stamps the start time and keeps the value from
 * startCpuSequence in job. Each observed status sets the tip text and CPU icon, and "end" logs
 * completion, opens the result screen when the activity is resumed, and finishes it.
 */
package com.melbetor.clean.master.ui.activity

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.melbetor.clean.master.R
import com.melbetor.clean.master.application.CleanApp
import com.melbetor.clean.master.base.BaseActivity
import com.melbetor.clean.master.databinding.ActivityCpuBinding
import com.melbetor.clean.master.ui.viewmodel.SpecialViewModel
import unnamed.AppPrefs
import unnamed.EventLogger
import unnamed.nowMillis

class CpuActivity : BaseActivity<ActivityCpuBinding>(ActivityCpuBinding::inflate) {

    // Shared ViewModel
    val viewModel by lazy {
        ViewModelProvider(this)[SpecialViewModel::class.java]
    }

    override fun setupViews() {
        EventLogger.launchMapEvent("function_start")
        CleanApp.currentTag = "cpu"
        // Removes this feature's key from the shared list; nothing changes if it is already gone.
        CleanApp.featureList.remove("cpu")
        binding.header.tvTitle.text = "CPU Cooler"
        // Without a source entry the event carries "null", the text toString gives for a null
        // value.
        EventLogger.launchMapEvent("enter_core_all", mutableMapOf("class" to params["source"].toString()), true)
        EventLogger.launchMapEvent("enter_core_four", mutableMapOf("class" to params["source"].toString()), true)

        // Observe scanning/cooling phase
        viewModel.cpuProgress.observe(this) { status ->
            onStatusChanged(status)
        }

        // Back button click 
        binding.header.iconBack.setOnClickListener {
            onBackClicked(it)
        }
    }

    override fun onResumeRequest() {
        AppPrefs.activityFunctionTime = nowMillis()
        // Replaces whatever job held with the value startCpuSequence returns.
        job = viewModel.startCpuSequence()
    }

    /**
     * Update texts and icons accordingly
     */
    private fun onStatusChanged(status: String?) {
        // Unhandled values, including null, leave the text and icon as they are.
        when (status) {
            "start" -> {
                binding.tvTips.text = "Scanning..."
                binding.iconCpu.setImageResource(R.mipmap.cpu_start_cpu)
            }

            "middle" -> {
                binding.tvTips.text = "Cooling down…"
                binding.iconCpu.setImageResource(R.mipmap.cpu_end_cpu)
            }

            "end" -> {
                EventLogger.launchMapEvent("cp_done_four", isUpload = true)
                EventLogger.launchMapEvent("function_complete")
                // The result screen needs the RESUMED state, but finish always runs here, so a
                // late "end" just closes the activity.
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    params["title"] = "CPU Cooler"
                    params["content"] = "CPU Cool Down Completed"
                    viewModel.showResult(context, params)
                }
                finish()
            }
        }
    }

    /**
     * Back action
     */
    private fun onBackClicked(view: View) {
        onBackPressed()
    }
}
