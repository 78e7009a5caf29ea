/*
 * Runs the launch screen: it logs cold or hot start events, drives a progress bar from the view
 * model, shows a full-screen ad and then hands off to MainActivity. setupViews reads the "furl"
 * extra into params and wires the progress and ad-state observers. When only the open ad is cached
 * and ads are allowed, setupViews shows it at once; otherwise each AdSlot that stateLiveData emits
 * goes to showSplashAd. loadingAdShown is shared by both ad paths and onResume, and both paths end
 * in the same onClose routing followed by finish.
 */
package com.melbetor.clean.master.ui.activity

import android.animation.ValueAnimator
import android.content.Intent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.melbetor.clean.master.application.CleanApp
import com.melbetor.clean.master.base.BaseActivity
import com.melbetor.clean.master.databinding.ActivityStartupBinding
import com.melbetor.clean.master.ui.viewmodel.StartViewModel
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AdConfig
import unnamed.AdListener2
import unnamed.AdListenerRegistry
import unnamed.AdManager
import unnamed.AdSlot
import unnamed.AppContainer
import unnamed.AppPrefs
import unnamed.CommonUtils
import unnamed.EventLogger
import unnamed.Logger
import unnamed.WeatherRepository
import unnamed.hasFineLocationPermission
import unnamed.nowMillis
import unnamed.secondsSince

/**
 * 启动页
 */
class StartupActivity :
    BaseActivity<ActivityStartupBinding>(ActivityStartupBinding::inflate) {
    /**
     * Set to true when an ad show begins and back to false in onClose; onResume reads it so that a
     * resume while an ad is in progress does not restart the progress animation or the preload
     * calls.
     */
    var loadingAdShown: Boolean = false

    /**
     * Lazy, so the provider is only created on first access, after the activity exists;
     * ViewModelProvider(this) hands back the same instance across configuration changes.
     */
    val viewModel: StartViewModel by lazy {
        ViewModelProvider(this).get(StartViewModel::class.java)
    }

    /**
     * The 0 to 10000 animator is handed to the view model in onResume and paused in onStop; its
     * values reach the bar only through progressLiveData.
     */
    private val progressAnimator = ValueAnimator.ofInt(0, 10000)

    /**
     * Kept in a field so that onDestroy can remove this exact instance; a new lambda passed to
     * removeObserver would not match it.
     */
    private val stateObserver = Observer<AdSlot> { state -> showSplashAd(state) }

    override fun setupViews() {
        CleanApp.currentTag = ""
        AppPrefs.currentEnterType = "enter"

        AdManager.instance.startServicesIfEnabled(this@StartupActivity)

        AppPrefs.refreshDateState()

        // When "furl" is non-empty, params is replaced by a new map holding only url and source
        // "1", so any keys it held before are gone for the rest of this call.
        val url = intent.getStringExtra("furl")
        if (!url.isNullOrEmpty()) {
            // 解析参数
            params = mutableMapOf("url" to url, "source" to "1")
        }
        viewModel.progressLiveData.observe(this) { progress ->
            updateProgress(progress)
        }
        // Unlike the progress observer, this one is not tied to the activity lifecycle.
        // showSplashAd runs for every state emitted, even while the activity is stopped, until
        // onDestroy removes it.
        viewModel.stateLiveData.observeForever(stateObserver)
        // Runs after the furl replacement, so it reads whichever params map is current at this
        // point.
        handleIntentExtras()
        // This scope is not bound to the activity, so the rate-app delay keeps running after
        // finish.
        CoroutineScope(Dispatchers.IO).launch {
            val rateApp = AppContainer.instance.getRateAppOperation()
            rateApp.getDelayProvider().rateAppDialogDelay()
        }
        WeatherRepository.reportEmptyEvent()
        // The immediate path needs all four checks: for example, with an open ad loaded but no
        // splash or result ad cached and ads allowed, the open ad is shown here; if any splash or
        // result ad is cached, only open_ad_is_ready "false" is logged.
        if (CleanApp.splashAd.ad == null && CleanApp.resultAd.ad == null && CleanApp.openAd.ad != null && AdManager.instance.isAdAllowed()) {
            loadingAdShown = true
            // The base for the time_master values sent from onShown and onAdClose below.
            AppPrefs.activitySplashAdmobTime = nowMillis()
            EventLogger.launchMapEvent("all_scenc")
            EventLogger.launchMapEvent(
                "loading_ad_all", mutableMapOf(
                    "class" to AppPrefs.launchFlag,
                ), true
            )
            EventLogger.launchMapEvent(
                "open_ad_is_ready",
                mutableMapOf(
                    "type_master" to "true"
                )
            )
            val adSlot = CleanApp.openAd
            val registry = AdListenerRegistry()
            val listener = object : AdListener2() {
                override fun onComplete() {
                    EventLogger.launchMapEvent("open_ad_show")
                    // The empty string takes the place of "guide_ad" when this is not the first
                    // start.
                    viewModel.preloadAds(
                        this@StartupActivity, "2",
                        CleanApp.openAd.name,
                        if (AppPrefs.isFirstStart) "guide_ad" else "",
                        "result_ad",
                        "click_ad", "back_ad"
                    )
                }

                override fun onShown() {
                    EventLogger.launchMapEvent(
                        "open_ad_show_sucess", mutableMapOf(
                            "time_master" to AppPrefs.activitySplashAdmobTime.secondsSince()
                                .toString(),
                        )
                    )
                    EventLogger.launchMapEvent(
                        "loading_ad_all_occur", mutableMapOf(
                            "class" to AppPrefs.launchFlag,
                            "type_master" to "2"
                        ), true
                    )
                }

                override fun onClose() {
                    // Cleared before routing so that a later onResume runs the animation and
                    // preloads again.
                    loadingAdShown = false
                    // When shouldSkip is true, no activity is started, but the finish below still
                    // runs.
                    if (!AdConfig.SystemCheck.shouldSkip()) {
                        // A first start always sends the fixed scan guide request and ignores
                        // params; otherwise params is forwarded unless its "reboot" value reads as
                        // true, e.g. "true" starts nothing, while a missing key or "false" starts
                        // MainActivity.
                        if (AppPrefs.isFirstStart) {
                            startActivity(
                                Intent(
                                    this@StartupActivity,
                                    MainActivity::class.java
                                ).putExtra(
                                    "request",
                                    mutableMapOf(
                                        "url" to "scan",
                                        "guide" to true,
                                        "delay" to 0
                                    ) as Serializable
                                )
                            )
                        } else if (!AppPrefs.isFirstStart && (!params.containsKey("reboot") || !params["reboot"]
                                .toString().toBoolean())
                        ) {
                            // Writes into the shared params map, so the delay of 0 stays in it
                            // after this call.
                            params["delay"] = 0
                            startActivity(
                                Intent(
                                    this@StartupActivity,
                                    MainActivity::class.java
                                ).putExtra("request", params as Serializable)
                            )
                        }
                    }
                    // Reached on every onClose branch, including when no activity was started.
                    finish()
                }

                override fun onAdClose() {
                    EventLogger.launchMapEvent(
                        "close_loading",
                        mutableMapOf(
                            "time_master" to AppPrefs.activitySplashAdmobTime.secondsSince()
                                .toString()
                        )
                    )
                }
            }
            registry.register(listener)
            // Open-ad path, with "i5" as the identifier, where showSplashAd passes "i1".
            AdManager.instance.showInterstitial(
                this@StartupActivity,
                "i5",
                adSlot,
                listener
            )
        } else {
            // Only logged; the ad then depends on stateLiveData emitting a slot.
            EventLogger.launchMapEvent(
                "open_ad_is_ready",
                mutableMapOf(
                    "type_master" to "false"
                )
            )
        }
    }

    private fun updateProgress(progress: Int) {
        binding.progressBar.progress = progress
    }

    /**
     * Called for each AdSlot from stateLiveData and does nothing while shouldSkip is true. It
     * differs from the open-ad path by also setting currentShowAdmob to "splash", logging
     * loading_scene and loading_is_ready, and sending type_master "1".
     */
    private fun showSplashAd(adSlot: AdSlot) {
        if (!AdConfig.SystemCheck.shouldSkip()) {
            Logger.log("showAdmob --- create:" + System.currentTimeMillis())
            loadingAdShown = true
            AppPrefs.activitySplashAdmobTime = nowMillis()
            AppPrefs.currentShowAdmob = "splash"
            EventLogger.launchMapEvent("all_scenc")
            EventLogger.launchMapEvent(
                "loading_ad_all", mutableMapOf(
                    "class" to AppPrefs.launchFlag,
                ), true
            )
            // activitySplashTime is set in onResume and onNewRequest, so this measures seconds
            // from the latest of those to the arrival of this ad state.
            EventLogger.launchMapEvent(
                "loading_scene",
                mutableMapOf("time_master" to AppPrefs.activitySplashTime.secondsSince().toString())
            )
            EventLogger.launchMapEvent(
                "loading_is_ready",
                mutableMapOf("type_clean" to adSlot.status)
            )

            val registry = AdListenerRegistry()
            val listener = object : AdListener2() {
                override fun onComplete() {
                    EventLogger.launchMapEvent("show_loading")
                    // A "result_ad" slot preloads with "3", any other slot with "2"; unlike the
                    // open-ad path, neither call lists "result_ad".
                    if (adSlot.name == "result_ad") {
                        viewModel.preloadAds(
                            this@StartupActivity, "3", adSlot.name,
                            if (AppPrefs.isFirstStart) "guide_ad" else "",
                            "click_ad", "back_ad"
                        )
                    } else {
                        viewModel.preloadAds(
                            this@StartupActivity, "2", adSlot.name,
                            if (AppPrefs.isFirstStart) "guide_ad" else "",
                            "click_ad", "back_ad"
                        )
                    }
                }

                override fun onShown() {
                    EventLogger.launchMapEvent(
                        "show_success_loading",
                        mutableMapOf(
                            "time_master" to AppPrefs.activitySplashAdmobTime.secondsSince().toString()
                        )
                    )
                    EventLogger.launchMapEvent(
                        "loading_ad_all_occur", mutableMapOf(
                            "class" to AppPrefs.launchFlag,
                            "type_master" to "1"
                        ), true
                    )
                }

                // Same routing as the open-ad onClose: guide request on first start, params unless
                // rebooting, and finish in every case.
                override fun onClose() {
                    loadingAdShown = false
                    if (!AdConfig.SystemCheck.shouldSkip()) {
                        if (AppPrefs.isFirstStart) {
                            startActivity(
                                Intent(
                                    this@StartupActivity,
                                    MainActivity::class.java
                                ).putExtra(
                                    "request",
                                    mutableMapOf(
                                        "url" to "scan",
                                        "guide" to true,
                                        "delay" to 0
                                    ) as Serializable
                                )
                            )
                        } else if (!AppPrefs.isFirstStart && (!params.containsKey("reboot") || !params["reboot"]
                                .toString().toBoolean())
                        ) {
                            params["delay"] = 0
                            startActivity(
                                Intent(
                                    this@StartupActivity,
                                    MainActivity::class.java
                                ).putExtra("request", params as Serializable)
                            )
                        }
                    }
                    finish()
                }

                override fun onAdClose() {
                    // 广告关闭的处理逻辑
                    EventLogger.launchMapEvent(
                        "close_loading",
                        mutableMapOf(
                            "time_master" to AppPrefs.activitySplashAdmobTime.secondsSince().toString()
                        )
                    )
                }
            }
            registry.register(listener)
            AdManager.instance.showInterstitial(
                this@StartupActivity, "i1", adSlot, listener
            )
        }
    }

    /**
     * Restarts the timer that loading_scene measures from and reads params again for a new
     * request.
     */
    override fun onNewRequest() {
        super.onNewRequest()
        AppPrefs.activitySplashTime = nowMillis()
        handleIntentExtras()
    }

    override fun onResume() {
        super.onResume()
        Logger.log("showAdmob --- onResume:" + System.currentTimeMillis())
        // Reset on every resume, so loading_scene measures from the most recent resume.
        AppPrefs.activitySplashTime = nowMillis()
        if (!loadingAdShown) {
            EventLogger.launchMapEvent("loading_show")
            viewModel.startAnimation(progressAnimator)
            // "splash_ad" is only asked for when no open ad is cached, and "guide_ad" only on the
            // first start.
            viewModel.preloadAds(
                this@StartupActivity, "1", "open_ad",
                if (CleanApp.openAd.ad == null) "splash_ad" else "",
                "result_ad",
                if (AppPrefs.isFirstStart) "guide_ad" else "",
                "click_ad", "native_ad", "back_ad"
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // The first onStart in a process counts as cold. hasStarted is set at the end, so every
        // later onStart in the same process counts as hot.
        if (!CleanApp.hasStarted) {
            AppPrefs.launchFlag = "1"
            // A cold start marks the app as not opened from outside; the hot branch below sets the
            // opposite and records source "out".
            AppPrefs.isAppOutType = false
            EventLogger.setUserProperty("access_way", "false")
            EventLogger.setUserProperty("sort", "cold")
            EventLogger.launchMapEvent(
                "initiation_cold",
                isUpload = true
            )
            // The extra cold-start event is only sent when an IP value has been stored.
            if (AppPrefs.newUserCurrentIp.isNotEmpty()) {
                EventLogger.launchMapEvent(
                    "initiation_cold_ip",
                    isUpload = true
                )
            }
        } else if (CleanApp.hasStarted) {
            AppPrefs.launchFlag = "2"
            AppPrefs.currentSource = "out"
            AppPrefs.isAppOutType = true
            EventLogger.setUserProperty("access_way", "true")
            EventLogger.setUserProperty("sort", "hot")
            EventLogger.launchMapEvent(
                "initiation_hot",
                isUpload = true
            )
        }
        // Logged on every onStart, cold or hot, before hasStarted is set.
        EventLogger.launchMapEvent("start_all", isUpload = true)
        CleanApp.hasStarted = true

    }

    override fun onStop() {
        super.onStop()
        // Paused rather than cancelled, so the animator keeps the value it had reached.
        if (progressAnimator.isRunning) {
            progressAnimator.pause()
        }
    }

    override fun onDestroy() {
        // Needed because the observer was registered with observeForever and would otherwise
        // outlive this activity.
        viewModel.stateLiveData.removeObserver(stateObserver)
        super.onDestroy()
    }

    /**
     * Turns notification and shortcut extras in params into stored values and events, then handles
     * a pending location check. Called from setupViews and from onNewRequest.
     */
    private fun handleIntentExtras() {
        if (params.containsKey("currentSize")) {
            if (params["currentSize"].toString().isNotEmpty()) {
                // The value has to be a decimal number string: "1024" stores 1024L, and any other
                // non-empty text, including the "null" produced by a null value, makes toLong
                // throw.
                AppPrefs.notifyLastStorageSize = params["currentSize"].toString().toLong()
                AppPrefs.notifyStorageIndex = ","
            }
        }
        if (params.containsKey("eventFb")) {
            // eventFb holds event names mapped to their parameter maps. The day's click event uses
            // the counter before it is raised: with newNotifyClick at 0 it logs "today_click_0",
            // and the counter becomes 1.
            if (params["eventFb"] is MutableMap<*, *>) {
                AppPrefs.lastNotifyClickTime = nowMillis()
                EventLogger.launchMapEvent(
                    "today_click_" + AppPrefs.newNotifyClick,
                    mutableMapOf("class" to AppPrefs.newNotifyShow.toString()), false
                )
                AppPrefs.newNotifyClick += 1
                for ((key, value) in params["eventFb"] as MutableMap<String, Any>) {
                    EventLogger.launchMapEvent(key, value as MutableMap<String, Any>, true)
                }
                // VERSION_CODES.R is Android 11, so API 30 and later logs "click_11_notification"
                // and older releases log "click_10_notification", both carrying the release
                // string.
                EventLogger.launchMapEvent(
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                        "click_11_notification"
                    } else {
                        "click_10_notification"
                    },
                    mutableMapOf("class" to android.os.Build.VERSION.RELEASE)
                )
                // The manufacturer name is appended to the event name, and the event is not
                // uploaded.
                EventLogger.launchMapEvent("click_notification_${android.os.Build.MANUFACTURER}", isUpload = false)
            }
        }

        if (params.containsKey("clickResident")) {
            if (params["clickResident"] is MutableMap<*, *>) {
                // Same event-name-to-parameter-map layout as eventFb, forwarded with upload set to
                // true, but with no counters or timestamps touched.
                for ((key, value) in params["clickResident"] as MutableMap<String, Any>) {
                    EventLogger.launchMapEvent(key, value as MutableMap<String, Any>, true)
                }
            }
        }
        if (AppPrefs.isNewCurrentLocation) {
            // Cleared before the permission check, so each time the flag is set it yields exactly
            // one location_access event.
            AppPrefs.isNewCurrentLocation = false
            val isGranted = this@StartupActivity.hasFineLocationPermission()
            if (isGranted) {
                EventLogger.launchMapEvent("location_access_true", isUpload = true)
                CommonUtils.updateLocation(this@StartupActivity)
            } else if (!isGranted) {
                EventLogger.launchMapEvent("location_access_false", isUpload = true)
            }
        }
    }

}
