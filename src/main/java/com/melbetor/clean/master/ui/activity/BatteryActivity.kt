/*
 * Drives the battery saver screen from a status string. setupViews logs entry events, records the
 * feature in CleanApp's shared state and observes batteryProgress from SpecialViewModel.
 * onResumeRequest stamps the start time and stores the value returned by startBatterySequence in
 * job. Each observed status updates the tip text, and "end" logs completion, opens the result
 * screen if the activity is resumed, and finishes it.
 */
package com.melbetor.clean.master.ui.activity

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.melbetor.clean.master.application.CleanApp
import com.melbetor.clean.master.base.BaseActivity
import com.melbetor.clean.master.databinding.ActivityBatteryBinding
import com.melbetor.clean.master.ui.viewmodel.SpecialViewModel
import unnamed.AppPrefs
import unnamed.EventLogger
import unnamed.nowMillis

class BatteryActivity : BaseActivity<ActivityBatteryBinding>(ActivityBatteryBinding::inflate) {

    // Shared ViewModel for battery saver functions
    val viewModel by lazy {
        ViewModelProvider(this)[SpecialViewModel::class.java]
    }

    override fun setupViews() {
        EventLogger.launchMapEvent("function_start")
        CleanApp.currentTag = "battery"
        // Removes this feature's key from the shared list; if it is already gone, nothing changes.
        CleanApp.featureList.remove("battery")
        binding.header.tvTitle.text = "Battery Saver"
        // When params has no source entry, the event carries the text "null", since toString on a
        // null value returns it.
        EventLogger.launchMapEvent(
            "enter_core_all",
            mutableMapOf("class" to params["source"].toString()),
            true
        )
        EventLogger.launchMapEvent(
            "enter_core_three",
            mutableMapOf("class" to params["source"].toString()),
            true
        )

        // Observe scanning/cooling status
        viewModel.batteryProgress.observe(this) { status ->
            onStatusChanged(status)
        }

        // Back button click 
        binding.header.iconBack.setOnClickListener {
            onBackClicked(it)
        }
    }

    override fun onResumeRequest() {
        AppPrefs.activityFunctionTime = nowMillis()
        job = viewModel.startBatterySequence()
    }

    /**
     * Update texts accordingly
     */
    private fun onStatusChanged(status: String?) {
        // Only "start", "middle" and "end" are handled; null or any other string leaves the screen
        // unchanged.
        when (status) {
            "start" -> {
                binding.tvTips.text = "Scanning for battery-hungry apps."
            }

            "middle" -> {
                binding.tvTips.text = "Cooling down…"
            }

            "end" -> {
                EventLogger.launchMapEvent("cp_done_three", isUpload = true)
                EventLogger.launchMapEvent("function_complete")
                // The result screen opens only in the RESUMED state, but finish runs either way,
                // so a status that arrives while the user is away just closes the activity.
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    params["title"] = "Battery Saver"
                    params["content"] = "Battery Optimization Completed"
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
