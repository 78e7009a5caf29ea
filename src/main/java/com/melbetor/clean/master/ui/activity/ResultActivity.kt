/*
 * Runs the results screen that follows a cleaning feature or the guide flow. It logs entry and
 * per-feature analytics, shows an interstitial ad on entry, and lists follow-up items from the
 * view model. On each resume it tries to place a native ad in a frame. setupViews reads the launch
 * params and sets guideMode, which both ad listeners and showNativeAd reuse to pick their event
 * names and classes. The native ad attempt runs as a background coroutine that waits for the
 * shared native ad's loading job and then switches to the main thread only if the activity is
 * still resumed. Attempts stop once nativeAdShown is set.
 */
package com.melbetor.clean.master.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.melbetor.clean.master.adapter.ResultAdapter
import com.melbetor.clean.master.application.CleanApp
import com.melbetor.clean.master.base.BaseActivity
import com.melbetor.clean.master.databinding.ActivityResultBinding
import com.melbetor.clean.master.ui.viewmodel.ResultViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdListener2
import unnamed.AdListenerRegistry
import unnamed.AdManager
import unnamed.AppPrefs
import unnamed.EventLogger
import unnamed.ItemClickListener
import unnamed.Logger
import unnamed.nowMillis
import unnamed.secondsSince

class ResultActivity : BaseActivity<ActivityResultBinding>(ActivityResultBinding::inflate) {
    val viewModel: ResultViewModel by lazy {
        ViewModelProvider(this).get(ResultViewModel::class.java)
    }

    /**
     * Chosen once in setupViews. When true, every ad event goes to the "guiding_ad_all" family,
     * with class 1 for the interstitial and class 2 for the native ad, instead of the per-feature
     * classes.
     */
    var guideMode = false

    // Set once the native ad has been shown, so later resumes don't request it again.
    var nativeAdShown = false
    /**
     * Holds the latest native ad attempt so the next onResume can cancel it before starting
     * another, which keeps at most one attempt waiting.
     */
    var nativeAdJob: Job? = null

    override fun setupViews() {
        EventLogger.launchMapEvent("result_page_show")
        // Reports whole seconds elapsed since the splash and main screen timestamps stored in
        // AppPrefs, and then the status of the shared result ad before it is shown.
        EventLogger.launchMapEvent("result_scene", mutableMapOf(
            "time1_master" to AppPrefs.activitySplashTime.secondsSince().toString(),
            "time2_master" to AppPrefs.activityMainTime.secondsSince().toString(),
        ))
        EventLogger.launchMapEvent("result_is_ready", mutableMapOf("type_master" to CleanApp.resultAd.status))
        // The flag is parsed with toBoolean, so only the text "true", ignoring case, turns on
        // guide mode; any other value or a missing key takes the feature branch.
        if (params.containsKey("guide") && params["guide"].toString().toBoolean()) {
            CleanApp.currentTag = "guide"
            guideMode = true
            EventLogger.launchMapEvent("first_guide5", isUpload = true)
            EventLogger.launchMapEvent("guiding_ad_all", mutableMapOf("class" to "1"), true)
        } else {
            guideMode = false
            // Maps each feature to a class code: clean to 1, booster to 2, battery to 3, cpu to 4
            // and photoClean to 6. The same mapping is repeated in onShown and in showNativeAd. An
            // unlisted url, including a missing key that toString turns into "null", logs nothing.
            when (params["url"].toString()) {
                "clean" -> {
                    EventLogger.launchMapEvent("rs_show_one", isUpload = true)
                    EventLogger.launchMapEvent("f_finish_all", mutableMapOf("class" to "1"), true)
                }

                "booster" -> {
                    EventLogger.launchMapEvent("rs_show_two", isUpload = true)
                    EventLogger.launchMapEvent("f_finish_all", mutableMapOf("class" to "2"), true)
                }

                "battery" -> {
                    EventLogger.launchMapEvent("rs_show_three", isUpload = true)
                    EventLogger.launchMapEvent("f_finish_all", mutableMapOf("class" to "3"), true)
                }

                "cpu" -> {
                    EventLogger.launchMapEvent("rs_show_four", isUpload = true)
                    EventLogger.launchMapEvent("f_finish_all", mutableMapOf("class" to "4"), true)
                }

                "photoClean" -> {
                    EventLogger.launchMapEvent("rs_show_six", isUpload = true)
                    EventLogger.launchMapEvent("f_finish_all", mutableMapOf("class" to "6"), true)
                }
            }
        }
        binding.header.tvTitle.text = params["title"].toString()
        binding.resultText.text = params["content"].toString()
        binding.header.iconBack.setOnClickListener { onBackPressed() }
        EventLogger.launchMapEvent("all_scenc")
        // Marks the result placement as current and stamps the request start; onShown and
        // onAdClose report whole seconds elapsed since this stamp.
        AppPrefs.currentShowAdmob = "result"
        AppPrefs.activityResultAdmobTime = nowMillis()
        val resultAd = CleanApp.resultAd
        val listenerRegistry = AdListenerRegistry()
        val adListener = object : AdListener2() {
            override fun onComplete() {
                EventLogger.launchMapEvent("show_result")
                // Once this interstitial completes, asks the view model to preload under the
                // "result_ad" key.
                viewModel.preloadAds(this@ResultActivity, "3", "result_ad")
            }

            override fun onShown() {
                EventLogger.launchMapEvent("show_success_result", mutableMapOf("time_master" to AppPrefs.activityResultAdmobTime.secondsSince().toString()))
                if (guideMode) {
                    EventLogger.launchMapEvent("guiding_ad_all_occur", mutableMapOf("class" to "1"), true)
                } else {
                    when (params["url"].toString()) {
                        "clean" -> {
                            EventLogger.launchMapEvent("f_finish_occur", mutableMapOf("class" to "1"), true)
                        }

                        "booster" -> {
                            EventLogger.launchMapEvent("f_finish_occur", mutableMapOf("class" to "2"), true)
                        }

                        "battery" -> {
                            EventLogger.launchMapEvent("f_finish_occur", mutableMapOf("class" to "3"), true)
                        }

                        "cpu" -> {
                            EventLogger.launchMapEvent("f_finish_occur", mutableMapOf("class" to "4"), true)
                        }

                        "photoClean" -> {
                            EventLogger.launchMapEvent("f_finish_occur", mutableMapOf("class" to "6"), true)
                        }
                    }
                }
            }

            override fun onAdClose() {
                EventLogger.launchMapEvent("close_result", mutableMapOf("time_master" to AppPrefs.activityResultAdmobTime.secondsSince().toString()))
            }

            override fun onClose() {}
        }
        listenerRegistry.register(adListener)
        AdManager.showInterstitial(
            this@ResultActivity,
            "i2",
            resultAd,
            adListener,
        )
        // Every emission builds a new adapter and click listener. The listener captures that
        // emission's list, so a clicked position always indexes the list currently on screen.
        viewModel.results.observe(this) { list ->
            val resultAdapter = ResultAdapter(list)
            binding.recyclerView.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                adapter = resultAdapter
            }
            resultAdapter.setListener(object : ItemClickListener {
                override fun onItemClick(position: Int) {
                    val map = list[position]
                    // Marks the chosen entry with source "2" before navigation. The map is changed
                    // in place, so the list held by the view model sees the same value.
                    map["source"] = "2"
                    viewModel.navigateTo(this@ResultActivity.context, map)
                    // Closes this screen after starting the chosen feature, so back does not
                    // return to these results.
                    finish()
                }
            })
        }
        // Called after the observer is attached, so the loaded list reaches the adapter through
        // the observer above.
        viewModel.loadResults(params["url"].toString())
    }

    override fun onResume() {
        super.onResume()
        AppPrefs.activityResultTime = nowMillis()
        // Preloads the native ad on every resume, even once it has been shown, so the shared
        // native ad has a load in progress for the next screen.
        viewModel.preloadAds(this, "3", "native_ad")
        // nativeAdShown becomes true only when the native ad succeeds, so until then each resume
        // starts another wait-and-show attempt.
        if (!nativeAdShown) {
            // This scope is not tied to the activity, so the state is checked again after the
            // wait, and the attempt of an earlier resume is cancelled.
            nativeAdJob?.cancel()
            nativeAdJob = CoroutineScope(Dispatchers.IO).launch {
                Logger.log("结果原生展示 ---检查")
                // Waits 200 ms, then suspends until the shared native ad's loading job finishes;
                // if there is no job, it proceeds at once.
                delay(200)
                // Wait until the native ad has finished loading.
                CleanApp.nativeAd.job?.join()
                // The activity may have paused or finished during the wait, so the ad is only
                // shown if the screen is still resumed.
                if (this@ResultActivity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    withContext(Dispatchers.Main) {
                        showNativeAd()
                    }
                }
            }
        }
    }

    /**
     * Called on the main thread from the onResume coroutine because it fills binding.frameAd. It
     * logs the request under the guide class 2 or the feature class from the url, then shows the
     * shared native ad inside the frame.
     */
    fun showNativeAd() {
        Logger.log("结果原生展示 ---展示")
        if (guideMode) {
            EventLogger.launchMapEvent("guiding_ad_all", mutableMapOf("class" to "2"), true)
        } else {
            when (params["url"].toString()) {
                "clean" -> {
                    EventLogger.launchMapEvent("e_ad_all", mutableMapOf("class" to "1"), true)
                }

                "booster" -> {
                    EventLogger.launchMapEvent("e_ad_all", mutableMapOf("class" to "2"), true)
                }

                "battery" -> {
                    EventLogger.launchMapEvent("e_ad_all", mutableMapOf("class" to "3"), true)
                }

                "cpu" -> {
                    EventLogger.launchMapEvent("e_ad_all", mutableMapOf("class" to "4"), true)
                }

                "photoClean" -> {
                    EventLogger.launchMapEvent("e_ad_all", mutableMapOf("class" to "6"), true)
                }
            }
        }
        EventLogger.launchMapEvent("all_scenc")
        val nativeAd = CleanApp.nativeAd
        val frameAd = binding.frameAd
        val listenerRegistry = AdListenerRegistry()
        val adListener = object : AdListener2() {
            override fun onComplete() {
                // After the native ad completes, requests another native preload through the view
                // model.
                viewModel.preloadAds(this@ResultActivity, "2", "native_ad")
            }

            override fun onShown() {
                // Set only on a successful show; onResume skips new attempts from then on, while
                // failed attempts leave it false so the next resume retries.
                nativeAdShown = true
                if (guideMode) {
                    EventLogger.launchMapEvent("guiding_ad_all_occur", mutableMapOf("class" to "2"), true)
                } else {
                    when (params["url"].toString()) {
                        "clean" -> {
                            EventLogger.launchMapEvent("e_ad_occur", mutableMapOf("class" to "1"), true)
                        }

                        "booster" -> {
                            EventLogger.launchMapEvent("e_ad_occur", mutableMapOf("class" to "2"), true)
                        }

                        "battery" -> {
                            EventLogger.launchMapEvent("e_ad_occur", mutableMapOf("class" to "3"), true)
                        }

                        "cpu" -> {
                            EventLogger.launchMapEvent("e_ad_occur", mutableMapOf("class" to "4"), true)
                        }

                        "photoClean" -> {
                            EventLogger.launchMapEvent("e_ad_occur", mutableMapOf("class" to "6"), true)
                        }
                    }
                }
            }

            override fun onAdClose() {}

            override fun onClose() {}
        }
        listenerRegistry.register(adListener)
        AdManager.showAdInFrame(
            this@ResultActivity,
            "n1",
            1,
            nativeAd,
            frameAd,
            adListener,
        )
    }
}
