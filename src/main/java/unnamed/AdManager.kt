/*
 * Coordinates ad loading and display across AdMob and AppLovin MAX, along with remote
 * configuration, revenue reporting and the startup of background services. Each load method wraps
 * an SDK's callback-based load in suspendCancellableCoroutine and hands the continuation to a
 * listener class that resumes it with an AdLoadResult. The request methods decide whether to load
 * by checking the slot's cache, any in-flight job, the show/click quotas and the configured IDs,
 * then store the launched Job on the AdSlot. The show methods take the cached ad out of the slot
 * before displaying it. Paid-event callbacks feed reportImpression and trackAdRevenue, which keep
 * running revenue totals in AppPrefs; initRemoteConfig writes the limits that isAdAllowed reads.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.android.installreferrer.api.InstallReferrerClient
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.applovin.sdk.AppLovinSdkUtils
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.melbetor.clean.master.R
import com.melbetor.clean.master.system.ResidentService
import com.melbetor.clean.master.system.WeatherService
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object AdManager {
    /**
     * Returns the object itself, so AdManager.instance and AdManager refer to the same singleton.
     */
    val instance: AdManager get() = this

    fun startServicesIfEnabled(context: Context) {
        // Services start only when NotifyHelper.isUserCategoryA() is true, and they start on a new
        // plain thread rather than the caller's thread.
        if (NotifyHelper.isUserCategoryA()) {
            Thread { startResidentServices(context) }.start()
        }
    }

    private fun startResidentServices(context: Context) {
        try {
            // The start method depends on the API level. On 31 and above, startForegroundService
            // is used only when AdConfig.SystemCheck.shouldSkip() is false. On 26–30 it is used
            // unconditionally. Below 26, or on 31+ when shouldSkip() is true, control falls to
            // plain startService.
            if (Build.VERSION.SDK_INT >= 31 && !AdConfig.SystemCheck.shouldSkip()) {
                context.startForegroundService(Intent(context, ResidentService::class.java))
                context.startForegroundService(Intent(context, WeatherService::class.java))
            } else if (Build.VERSION.SDK_INT < 31 && Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(Intent(context, ResidentService::class.java))
                context.startForegroundService(Intent(context, WeatherService::class.java))
            } else {
                context.startService(Intent(context, ResidentService::class.java))
                context.startService(Intent(context, WeatherService::class.java))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun loadInterstitialAd(activity: FragmentActivity, id: String): AdLoadResult =
        suspendCancellableCoroutine { cont ->
            val request = AdRequest.Builder().build()
            // Suspends until InterstitialLoadListener resumes the continuation with the outcome;
            // the request carries no extra targeting.
            InterstitialAd.load(
                activity,
                id,
                request,
                InterstitialLoadListener(cont, id)
            )
        }

    suspend fun loadNativeAd(activity: FragmentActivity, id: String): AdLoadResult =
        suspendCancellableCoroutine { cont ->
            AdLoader.Builder(activity, id)
                .forNativeAd(NativeAdLoadListener(cont, id))
                .withAdListener(AdEventListener(cont, id))
                .build()
                .loadAd(AdRequest.Builder().build())
        }

    suspend fun loadAppOpenAd(context: Context, id: String): AdLoadResult =
        suspendCancellableCoroutine { cont ->
            AppOpenAd.load(
                context,
                id,
                AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                AppOpenLoadListener(cont, id)
            )
        }

    suspend fun loadMaxInterstitialAd(activity: FragmentActivity, id: String): AdLoadResult =
        suspendCancellableCoroutine { cont ->
            val interstitial = MaxInterstitialAd(id, activity)
            // The listener is given the interstitial object itself along with the continuation,
            // and it is attached before loadAd so load callbacks reach it.
            interstitial.setListener(MaxInterstitialListener(cont, id, interstitial))
            interstitial.loadAd()
        }

    suspend fun loadMaxBannerAd(activity: FragmentActivity, id: String): AdLoadResult =
        suspendCancellableCoroutine { cont ->
            val banner = MaxAdView(id, MaxAdFormat.MREC, activity)
            banner.setListener(MaxBannerListener(banner, cont, id))
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = AppLovinSdkUtils.dpToPx(activity, 250)
            banner.layoutParams = FrameLayout.LayoutParams(width, height)
            banner.loadAd()
        }

    suspend fun loadMaxNativeAd(
        activity: FragmentActivity,
        id: String,
        name: String
    ): AdLoadResult = suspendCancellableCoroutine { cont ->
        val binder = MaxNativeAdViewBinder.Builder(R.layout.native_max)
            .setTitleTextViewId(R.id.tv_title)
            .setBodyTextViewId(R.id.tv_tips)
            .setIconImageViewId(R.id.icon_app)
            .setCallToActionButtonId(R.id.btn_install)
            .setMediaContentViewGroupId(R.id.container)
            .build()
        val loader = MaxNativeAdLoader(id, activity)
        loader.setNativeAdListener(MaxNativeListener(cont, id))
        // name is used only to label revenue reports from this loader.
        loader.setRevenueListener(AdRevenueListener(id, name))
        // The ad is rendered into a fresh MaxNativeAdView built from the binder above.
        loader.loadAd(MaxNativeAdView(binder, activity))
    }

    /**
     * Each call creates a new Main-thread scope that is not tied to any lifecycle, so the returned
     * Job is the only way to cancel the work. location defaults to "1"; the show paths pass "3" or
     * "4".
     */
    fun launchAdLoadForContext(
        context: Context,
        name: String,
        location: String = "1",
        block: (AdSlot) -> Unit
    ): Job = CoroutineScope(Dispatchers.Main).launch {
        openAdCoroutine(name, context, location, block)
    }

    private fun onAppLovinInitialized(configuration: AppLovinSdkConfiguration) {
    }

    fun initRemoteConfig() {
        try {
            val remoteConfig = Firebase.remoteConfig
            // RemoteConfigInitializer receives the settings builder and configures it inside the
            // builder block.
            val settings = remoteConfigSettings {
                RemoteConfigInitializer(this)
            }

            remoteConfig.setConfigSettingsAsync(settings)
            // applyRemoteConfig runs on completion whether or not the fetch succeeded, so
            // previously activated or default values are applied on failure.
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener { applyRemoteConfig(remoteConfig, it) }
        } catch (e: Exception) {
            // Only exceptions thrown while setting up the fetch are caught here; errors inside the
            // completion listener are outside this try.
            e.printStackTrace()
        }
    }

    /**
     * Reads four keys and stores each value only when it is a non-empty string that parses into a
     * non-empty JSON object. basic_conf is the exception: it is passed through without parsing
     * here. The task parameter is not read.
     */
    private fun applyRemoteConfig(
        remoteConfig: FirebaseRemoteConfig,
        task: Task<Boolean>
    ) {
        val localNew = remoteConfig["admob_conf_new"].asString()
        if (localNew.isNotEmpty()) {
            val adConfigNew = CommonUtils.toJsonObject(localNew)
            if (adConfigNew.length() != 0) {
                AppPrefs.adLocalConfigNew = localNew
                if (!adConfigNew.isNull("cache")) {
                    AppPrefs.adConfigCache = adConfigNew.getInt("cache")
                }
                if (!adConfigNew.isNull("reveal")) {
                    AppPrefs.adConfigShow = adConfigNew.getInt("reveal")
                }
                if (!adConfigNew.isNull("click")) {
                    AppPrefs.adConfigClick = adConfigNew.getInt("click")
                }
            }
        }
        // The old config is applied after the new one, so its cache, reveal and click values
        // overwrite the new config's when both define them. For example, if the new config has
        // reveal=5 and the old has reveal=3, adConfigShow ends as 3.
        val localOld = remoteConfig["admob_conf_old"].asString()
        if (localOld.isNotEmpty()) {
            val adConfigOld = CommonUtils.toJsonObject(localOld)
            if (adConfigOld.length() != 0) {
                AppPrefs.adLocalConfigOld = localOld
                if (!adConfigOld.isNull("cache")) {
                    AppPrefs.adConfigCache = adConfigOld.getInt("cache")
                }
                if (!adConfigOld.isNull("reveal")) {
                    AppPrefs.adConfigShow = adConfigOld.getInt("reveal")
                }
                if (!adConfigOld.isNull("click")) {
                    AppPrefs.adConfigClick = adConfigOld.getInt("click")
                }
            }
        }
        val localBasic = remoteConfig["basic_conf"].asString()
        if (localBasic.isNotEmpty()) {
            AppPrefs.applyLocalBasicConfig(localBasic)
        }
        // The LTV JSON is only checked for being non-empty and is stored raw; it is parsed
        // elsewhere, if at all.
        val localLtv = remoteConfig["basic_ltv"].asString()
        if (localLtv.isNotEmpty()) {
            val ltvConfig = CommonUtils.toJsonObject(localLtv)
            if (ltvConfig.length() != 0) {
                AppPrefs.googleRevenueLtv = localLtv
            }
        }
    }

    private fun onMobileAdsInitialized(status: InitializationStatus) {
    }

    /**
     * Fills a NativeAdView from the ad. Two modes are chosen by AppPrefs.isConfigClickArea. When
     * it is false, the headline, body and icon are written into the views but never registered as
     * ad asset views, and the media view is made non-clickable, so the registered call-to-action
     * is the only clickable asset. When it is true, all three are registered. In both modes
     * tv_tips carries the headline and tv_title carries the body.
     */
    private fun bindNativeAd(nativeAd: NativeAd, adView: NativeAdView) {
        adView.callToActionView = adView.findViewById(R.id.btn_install)
        // A missing call-to-action hides the button with INVISIBLE, so the layout keeps its space.
        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }
        if (!AppPrefs.isConfigClickArea) {
            val iconView = adView.findViewById<ImageView>(R.id.icon_app)
            val titleView = adView.findViewById<TextView>(R.id.tv_title)
            val bodyView = adView.findViewById<TextView>(R.id.tv_tips)
            bodyView.text = nativeAd.headline
            if (nativeAd.body == null) {
                titleView.visibility = View.INVISIBLE
            } else {
                titleView.visibility = View.VISIBLE
                titleView.text = nativeAd.body
            }
            // A missing icon uses GONE, so the icon's space collapses, unlike the body, which only
            // becomes INVISIBLE.
            if (nativeAd.icon == null) {
                iconView.visibility = View.GONE
            } else {
                val icon = nativeAd.icon
                val iconDrawable = icon?.drawable
                // If an icon exists but has no drawable, the view is still shown with whatever
                // image it already had.
                if (iconDrawable != null) {
                    iconView.setImageDrawable(iconDrawable)
                }
                iconView.visibility = View.VISIBLE
            }
        } else {
            adView.headlineView = adView.findViewById(R.id.tv_tips)
            adView.bodyView = adView.findViewById(R.id.tv_title)
            adView.iconView = adView.findViewById(R.id.icon_app)
            (adView.headlineView as TextView).text = nativeAd.headline
            if (nativeAd.body == null) {
                adView.bodyView?.visibility = View.INVISIBLE
            } else {
                adView.bodyView?.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd.body
            }
            if (nativeAd.icon == null) {
                adView.iconView?.visibility = View.GONE
            } else {
                val icon = nativeAd.icon
                val iconDrawable = icon?.drawable
                if (iconDrawable != null) {
                    (adView.iconView as ImageView).setImageDrawable(iconDrawable)
                }
                adView.iconView?.visibility = View.VISIBLE
            }
        }
        adView.mediaView = adView.findViewById(R.id.container)
        val mediaContent = nativeAd.mediaContent
        if (mediaContent != null) {
            adView.mediaView?.setMediaContent(mediaContent)
            adView.mediaView?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            if (!AppPrefs.isConfigClickArea) {
                adView.mediaView?.isClickable = false
                adView.mediaView?.isEnabled = false
            }
            val videoController = mediaContent.videoController
            // Lifecycle callbacks are attached only when the media actually contains video.
            if (videoController != null && videoController.hasVideoContent()) {
                videoController.setVideoLifecycleCallbacks(VideoLifecycleListener())
            }
        }
        // setNativeAd comes last, after every asset view has been assigned, so the SDK registers
        // the final set of views.
        adView.setNativeAd(nativeAd)
    }

    fun initializeAds(context: Context) {
        // Both SDKs initialize asynchronously with empty completion callbacks. The mediation
        // provider is set to "max" before AppLovin initializes.
        MobileAds.initialize(context) { onMobileAdsInitialized(it) }
        AppLovinSdk.getInstance(context).mediationProvider = "max"
        AppLovinSdk.initializeSdk(context) { onAppLovinInitialized(it) }
        initInBackground(context)
    }

    private fun initInBackground(context: Context) {
        // The referrer check runs on the IO dispatcher so that initialization does not wait for
        // it.
        CoroutineScope(Dispatchers.IO).launch {
            referrerCheckJob(context)
        }
    }

    fun requestAdForActivity(
        activity: FragmentActivity,
        adSlot: AdSlot,
        showClass: String = "1"
    ): Job? {
        Logger.log("${adSlot.name}广告请求检查")
        // An expired ad is dropped first so that it does not block a fresh request. For example,
        // with expireTime 100 and a current time of 150, ad is cleared and the request continues.
        if (adSlot.expireTime < TimeUtils.systemTimeSeconds) {
            adSlot.ad = null
        }
        if (adSlot.ad != null) {
            Logger.log("${adSlot.name}当前存在缓存，取消本次请求")
            return null
        }

        // While a previous load is still active, that same Job is returned instead of starting a
        // second load, so callers can join it.
        val currentJob = adSlot.job
        if (currentJob != null && currentJob.isActive) {
            Logger.log("${adSlot.name}上次请求还未结束，取消本次请求")
            return currentJob
        }
        if (!isAdAllowed()) return null
        val adConfigs = adSlot.adConfigs
        if (adConfigs.isEmpty()) {
            Logger.log("${adSlot.name}没有配置广告ID信息，取消本次请求")
            return null
        }

        // The Job is stored on the slot so later calls see it as in flight until it finishes.
        val job = CoroutineScope(Dispatchers.Main).launch {
            loadAdsCoroutine(adSlot, adConfigs, showClass, activity)
        }
        adSlot.job = job
        return job
    }

    fun requestAdForContext(
        context: Context,
        adSlot: AdSlot,
        showClass: String = "1"
    ): Job? {
        Logger.log("${adSlot.name}广告请求检查")
        // Same checks as requestAdForActivity, but the load runs with a Context through
        // AdRequestCoroutine.
        if (adSlot.expireTime < TimeUtils.systemTimeSeconds) {
            adSlot.ad = null
        }
        if (adSlot.ad != null) {
            Logger.log("${adSlot.name}当前存在缓存，取消本次请求")
            return null
        }

        val currentJob = adSlot.job
        if (currentJob != null && currentJob.isActive) {
            Logger.log("${adSlot.name}上次请求还未结束，取消本次请求")
            return currentJob
        }
        if (!isAdAllowed()) return null
        val adConfigs = adSlot.adConfigs
        if (adConfigs.isEmpty()) {
            Logger.log("${adSlot.name}没有配置广告ID信息，取消本次请求")
            return null
        }

        val job = CoroutineScope(Dispatchers.Main).launch {
            AdRequestCoroutine(adSlot, adConfigs, showClass, context).request()
        }
        adSlot.job = job
        return job
    }

    fun launchAdLoadForActivity(
        activity: FragmentActivity,
        name: String,
        location: String = "1",
        block: (AdSlot) -> Unit
    ): Job = CoroutineScope(Dispatchers.Main).launch {
        // AdLoadCoroutine is constructed and then invoked as a function; it receives the Activity
        // rather than a Context.
        AdLoadCoroutine(name, activity, location, block)()
    }

    suspend fun fetchInstallReferrer(context: Context): String =
        suspendCancellableCoroutine { cont ->
            val client = InstallReferrerClient.newBuilder(context).build()
            // The listener receives the client as well as the continuation, and it resumes with
            // the referrer string.
            client.startConnection(InstallReferrerListener(client, cont))
        }

    fun showInterstitial(
        activity: FragmentActivity,
        place: String,
        slot: AdSlot?,
        listener: AdListener2
    ) {
        // A null slot, or a spent show or click quota, goes straight to onClose without attempting
        // a load.
        val isAllowed = slot != null && isAdAllowed()
        if (isAllowed) {
            if (slot?.ad != null) {
                val ad = slot.ad
                val adId = slot.adId
                // The slot is emptied before showing, so each ad is shown at most once and a new
                // request for the slot can start immediately.
                slot.ad = null
                slot.job = null
                slot.adId = ""
                Logger.log("${slot.name} show ad")
                EventLogger.launchMapEvent("call_ad_all", mutableMapOf("class" to place), true)
                if (ad is InterstitialAd) {
                    ad.setFullScreenContentCallback(FullScreenAdListener(place, listener))
                    // adId was captured before the slot's adId was cleared, so revenue reports still
                    // carry the ID of the ad shown.
                    ad.setOnPaidEventListener(OnPaidEventListener {
                        // Revenue reports use adId as it was captured before the slot's adId was
                        // cleared.
                        onInterstitialPaidEvent(ad, adId, slot, it)
                    })
                    try {
                        ad.show(activity)
                    } catch (e: Exception) {
                        listener.onClose()
                    }
                } else if (ad is AppOpenAd) {
                    ad.fullScreenContentCallback = FullScreenAdListener(place, listener)
                    ad.onPaidEventListener = OnPaidEventListener {
                        onAppOpenPaidEvent(ad, adId, slot, it)
                    }
                    try {
                        ad.show(activity)
                    } catch (e: Exception) {
                        listener.onClose()
                    }
                } else if (ad is MaxInterstitialAd) {
                    ad.setListener(MaxAdListenerImpl(place, listener))
                    ad.setRevenueListener {
                        onMaxInterstitialRevenue(adId, slot, it)
                    }

                    try {
                        // A MAX interstitial that has stopped being ready since it was cached is
                        // not shown; the caller gets onClose instead.
                        if (ad.isReady) {
                            ad.showAd()
                        } else {
                            listener.onClose()
                        }
                    } catch (e: Exception) {
                        listener.onClose()
                    }
                } else {
                    listener.onClose()
                }
                // onComplete runs after every show attempt, including ones that already called
                // onClose. It fires as soon as show returns, not when the ad is dismissed.
                listener.onComplete()
            } else {
                // With no cached ad, a background load starts for the same slot, tagged "4" for
                // result_ad and "3" otherwise, and the caller is told the ad closed.
                if (slot?.name == "result_ad") {
                    launchAdLoadForActivity(activity, slot!!.name, "4") { }
                } else {
                    launchAdLoadForActivity(activity, slot?.name.toString(), "3") { }
                }
                listener.onClose()
            }
        } else {
            listener.onClose()
        }
    }

    private fun onInterstitialPaidEvent(ad: InterstitialAd, adId: String, adSlot: AdSlot, adValue: AdValue) {
        // The AdMob interstitial revenue is sent both to the analytics pipeline and to the server
        // report, with the value in micros.
        reportImpression(
            adValue.valueMicros,
            adValue.precisionType,
            ad.responseInfo.mediationAdapterClassName.toString(),
            "intersitial"
        )
        WeatherRepository.reportAdShow(
            AdShowInfo(
                adId,
                adSlot.name,
                "admob",
                "admob",
                adValue.valueMicros,
                "${adValue.precisionType}",
                "intersitial",
                "${MobileAds.getVersion()}"
            )
        )
    }

    private fun onMaxInterstitialRevenue(
        adId: String,
        adSlot: AdSlot,
        maxAd: MaxAd
    ) {
        // MAX revenue arrives in dollars and is scaled to micros to match the AdMob reports; for
        // example, 0.0025 becomes 2500. It is not passed to reportImpression, so it does not count
        // toward the local revenue totals.
        WeatherRepository.reportAdShow(
            AdShowInfo(
                adId,
                adSlot.name,
                "max",
                "applovin",
                (maxAd.revenue * 1000000).toLong(),
                "UNKNOWN",
                "intersitial",
                "${AppLovinSdk.VERSION}"
            )
        )
    }

    private fun onAppOpenPaidEvent(ad: AppOpenAd, adId: String, adSlot: AdSlot, adValue: AdValue) {
        reportImpression(
            adValue.valueMicros,
            adValue.precisionType,
            ad.responseInfo.mediationAdapterClassName.toString(),
            "open"
        )
        WeatherRepository.reportAdShow(
            AdShowInfo(
                adId,
                adSlot.name,
                "admob",
                "admob",
                adValue.valueMicros,
                "${adValue.precisionType}",
                "open",
                "${MobileAds.getVersion()}"
            )
        )
    }

    private fun reportImpression(
        valueMicros: Long,
        precisionType: Int,
        adNetwork: String,
        adFormat: String
    ) {
        AppPrefs.refreshLocaleState()
        // Converts micros to dollars; for example, 2500 micros becomes 0.0025.
        val valueUsd = valueMicros / 1e6
        trackAdRevenue(valueUsd)
        val bundle = Bundle()
        bundle.putDouble("value", valueUsd)
        bundle.putString("currency", "USD")
        bundle.putString("precisionType", precisionType.toString())
        bundle.putString("adNetwork", adNetwork)
        bundle.putString("adFormat", adFormat)
        EventLogger.launchBundleEvent("Ad_Impression_Revenue", bundle)
    }

    /**
     * 86400000 ms is 24 hours. The result is also true when the stored install time lies in the
     * future.
     */
    fun isInstallWithinOneDay(): Boolean =
        TimeUtils.systemTimeMs - CommonUtils.firstInstallTime <= 86400000

    /**
     * Per-impression revenue accumulates until it reaches 0.01, then a single event carries the
     * whole sum and the accumulator resets. For example, a stored 0.007 plus 0.004 gives 0.011,
     * which is logged and reset to 0.0.
     */
    private fun trackAdRevenue(revenue: Double) {
        val currentImpressionRevenue = AppPrefs.currentImpressionRevenue + revenue
        if (currentImpressionRevenue >= 0.01) {
            val bundle = Bundle()
            bundle.putDouble("value", currentImpressionRevenue)
            bundle.putString("currency", "USD")
            EventLogger.launchBundleEvent("Total_Ads_Revenue_001", bundle)
            AppPrefs.currentImpressionRevenue = 0.0
        } else {
            AppPrefs.currentImpressionRevenue = currentImpressionRevenue
        }
        val lastRevenue = AppPrefs.currentTotalRevenue
        // The lifetime total is never reset here. Its values before and after this impression
        // decide which milestones were crossed.
        val totalRevenue = AppPrefs.currentTotalRevenue + revenue
        AppPrefs.currentTotalRevenue = totalRevenue
        reportAdLtvMilestones(lastRevenue, totalRevenue)
    }

    // Logs an event for every LTV threshold crossed by the latest revenue.
    private fun reportAdLtvMilestones(prevRevenue: Double, currentRevenue: Double) {
        val milestones = AppPrefs.randomAdPrices
        milestones.forEachIndexed { index, price ->
            val priceValue = price.toDouble()
            // A threshold fires only on the impression that moves the total from below it to at or
            // above it. One large revenue can cross several thresholds and log each of them. For
            // example, with prices [0.1, 0.2], prev 0.05 and current 0.25, both thresholds fire.
            if (prevRevenue < priceValue && currentRevenue >= priceValue) {
                Logger.logVerbose("${milestones.size}--$index $prevRevenue $currentRevenue ${price.toDouble()} -is march")
                // Every index from 4 upward maps to the Top10Percent event name.
                val name = when (index) {
                    0 -> "AdLTV_OneDay_Top50Percent"
                    1 -> "AdLTV_OneDay_Top40Percent"
                    2 -> "AdLTV_OneDay_Top30Percent"
                    3 -> "AdLTV_OneDay_Top20Percent"
                    else -> "AdLTV_OneDay_Top10Percent"
                }
                val bundle = Bundle()
                bundle.putDouble("value", priceValue)
                bundle.putString("currency", "USD")
                EventLogger.launchBundleEvent(name, bundle)
            }
        }
    }

    private fun onNativePaidEvent(ad: NativeAd, adId: String, adSlot: AdSlot, adValue: AdValue) {
        reportImpression(
            adValue.valueMicros,
            adValue.precisionType,
            ad.responseInfo?.mediationAdapterClassName.toString(),
            "native"
        )
        WeatherRepository.reportAdShow(
            AdShowInfo(
                adId,
                adSlot.name,
                "admob",
                "admob",
                adValue.valueMicros,
                "${adValue.precisionType}",
                "native",
                "${MobileAds.getVersion()}"
            )
        )
    }

    /**
     * MAX banner revenue is reported with format "native", in the same micros scaling as the MAX
     * interstitial.
     */
    private fun onMaxBannerRevenue(adId: String, adSlot: AdSlot, maxAd: MaxAd) {
        WeatherRepository.reportAdShow(
            AdShowInfo(
                adId,
                adSlot.name,
                "max",
                "applovin",
                (maxAd.revenue * 1000000).toLong(),
                "UNKNOWN",
                "native",
                "${AppLovinSdk.VERSION}"
            )
        )
    }

    fun showAdInFrame(
        activity: FragmentActivity,
        place: String,
        style: Int,
        slot: AdSlot?,
        adFrame: FrameLayout,
        listener: AdListener2
    ) {
        // The Activity counts as alive only if it is not destroyed, not finishing and not being
        // recreated for a configuration change.
        val isAllowed = slot != null && isAdAllowed()
        val isActivityAlive =
            !activity.isDestroyed && !activity.isFinishing && !activity.isChangingConfigurations
        Logger.log("show $isActivityAlive $isAllowed")
        if (isAllowed) {
            // When ads are allowed but there is nothing to show or the Activity is going away, the
            // listener gets only onComplete, not onClose, unlike in showInterstitial.
            if (slot == null || slot.ad == null || !isActivityAlive) {
                Logger.log("show failed ad")
                listener.onComplete()
            } else {
                EventLogger.launchMapEvent("call_ad_all", mutableMapOf("class" to place), true)
                val ad = slot.ad
                val adId = slot.adId
                slot.ad = null
                slot.job = null
                slot.adId = ""
                Logger.log("${slot.name} show ad")
                if (ad is NativeAd) {
                    ad.setOnPaidEventListener(OnPaidEventListener {
                        onNativePaidEvent(ad, adId, slot, it)
                    })
                    // Each display inflates a fresh native_admob layout. Style 2 selects the white
                    // background; any other value selects the result background.
                    val adRoot =
                        LinearLayout.inflate(activity, R.layout.native_admob, null) as NativeAdView
                    bindNativeAd(ad, adRoot)
                    adFrame.removeAllViews()
                    if (style == 2) {
                        adRoot.setBackgroundResource(R.drawable.background_ad_6radius_white)
                    } else {
                        adRoot.setBackgroundResource(R.drawable.background_ad_6radius_result)
                    }
                    adFrame.addView(adRoot)
                    listener.onShown()
                } else if (ad is MaxAdView) {
                    ad.setRevenueListener {
                        onMaxBannerRevenue(adId, slot, it)
                    }
                    adFrame.removeAllViews()
                    // A MAX view may still be attached to an earlier container. It is detached
                    // first because a View can have only one parent, and addView would otherwise
                    // throw.
                    val parentRoot = ad.getParent()
                    if (parentRoot is ViewGroup) {
                        parentRoot.removeView(ad)
                    }
                    if (style == 2) {
                        ad.setBackgroundResource(R.drawable.background_ad_6radius_white)
                    } else {
                        ad.setBackgroundResource(R.drawable.background_ad_6radius_result)
                    }
                    adFrame.addView(ad)
                    listener.onShown()
                } else if (ad is MaxNativeAdView) {
                    adFrame.removeAllViews()
                    val parentRoot = ad.getParent()
                    if (parentRoot is ViewGroup) {
                        parentRoot.removeView(ad)
                    }
                    if (style == 2) {
                        ad.setBackgroundResource(R.drawable.background_ad_6radius_white)
                    } else {
                        ad.setBackgroundResource(R.drawable.background_ad_6radius_result)
                    }
                    adFrame.addView(ad)
                    listener.onShown()
                }
                // onComplete still runs when the cached object is of an unrecognised type, even
                // though nothing was added to the frame.
                listener.onComplete()
            }
        } else {
            listener.onClose()
        }
    }

    fun fetchReferrerIfMissing() {
        // Requests IP information only when no current IP has been stored yet; GeoInfoHandler
        // handles the response.
        if (AppPrefs.newUserCurrentIp.isEmpty()) {
            WeatherRepository.fetchIpInfo(GeoInfoHandler)
        }
    }

    fun pickAbVariant(): String {
        // A plan of "AB" is resolved once at random: values 0–49 of nextInt(100) give "A" and
        // values 50–99 give "B". Saving it back into userPlan means later calls keep the same
        // letter.
        val plan = if (AppPrefs.userPlan == "AB") {
            val random = Random()
            if (random.nextInt(100) < 50) "A" else "B"
        } else {
            AppPrefs.userPlan
        }
        AppPrefs.admobUserPlan = plan
        AppPrefs.userPlan = plan
        return plan
    }

    fun isAdAllowed(): Boolean {
        // Both configured limits must strictly exceed the current counters. For example, with
        // reveal=5 and 5 shows already counted, the result is false.
        val allowed =
            AppPrefs.adConfigShow > AppPrefs.newCurrentShow && AppPrefs.adConfigClick > AppPrefs.newCurrentClick
        Logger.log("检查是否可以展示或者请求：$allowed")
        return allowed
    }

    // Maps the install referrer to a source code; 0 when no known marker matches.
    fun classifyReferrer(referrerString: String): Int {
        var referrer = 0
        // The matches ignore case. "fb4a" is checked first and wins over every other marker, so a
        // referrer containing both fb4a and gclid yields 1. The URL-encoded "not%20set" is tested
        // before the plain "not set".
        if (!referrerString.contains("fb4a", true)) {
            if (referrerString.contains("gclid", true)) {
                referrer = 2
            } else if (referrerString.contains("not%20set", true)) {
                referrer = 3
            } else if (referrerString.contains("not set", true)) {
                referrer = 4
            } else if (referrerString.contains("youtubeads", true)) {
                referrer = 5
            }
        } else {
            referrer = 1
        }
        return referrer
    }
}
