/*
 * Runs the phone boost screen. setupViews logs entry events, marks the feature in CleanApp and
 * observes delayedResult, and onResumeRequest stamps the start time and keeps the value from
 * startDelayedCompletion in job. Only the "end" status matters here: it logs completion, shows the
 * result screen if the activity is resumed, and finishes the activity.
 */
package com.melbetor.clean.master.ui.activity

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.melbetor.clean.master.application.CleanApp
import com.melbetor.clean.master.base.BaseActivity
import com.melbetor.clean.master.databinding.ActivityBoosterBinding
import com.melbetor.clean.master.ui.viewmodel.SpecialViewModel
import unnamed.AppPrefs
import unnamed.EventLogger
import unnamed.nowMillis

class BoosterActivity : BaseActivity<ActivityBoosterBinding>(ActivityBoosterBinding::inflate) {

    // Shared ViewModel
    val viewModel by lazy {
        ViewModelProvider(this)[SpecialViewModel::class.java]
    }

    override fun setupViews() {
        EventLogger.launchMapEvent("function_start")
        CleanApp.currentTag = "booster"
        // Removes this feature's key from the shared list; nothing changes if it is absent.
        CleanApp.featureList.remove("booster")
        // A missing source entry is logged as the text "null", because toString on null returns
        // it.
        EventLogger.launchMapEvent("enter_core_all", mutableMapOf("class" to params["source"].toString()), true)
        EventLogger.launchMapEvent("enter_core_two", mutableMapOf("class" to params["source"].toString()), true)
        binding.header.tvTitle.text = "Phone Boost"
        
        // Observe completion status
        viewModel.delayedResult.observe(this) { status ->
            onStatusChanged(status)
        }

        // Back button click
        binding.header.iconBack.setOnClickListener {
            onBackClicked(it)
        }
    }

    override fun onResumeRequest() {
        AppPrefs.activityFunctionTime = nowMillis()
        job = viewModel.startDelayedCompletion()
    }

    /**
     * Handles the end of the boost
     */
    private fun onStatusChanged(status: String?) {
        if (status == "end") {
            EventLogger.launchMapEvent("cp_done_two", isUpload = true)
            EventLogger.launchMapEvent("function_complete")
            // showResult is skipped unless the activity is RESUMED, yet finish still runs, so an
            // "end" that arrives in the background closes the screen without a result.
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                params["title"] = "Phone Boost"
                params["content"] = "Accelerate Completed"
                viewModel.showResult(
                    context,
                    params
                )
            }
            finish()
        }
    }

    /**
     * Back button action
     */
    private fun onBackClicked(view: View) {
        onBackPressed()
    }
}
