/*
 * Drives the ad code under Robolectric against the global slots of CleanApp and the stored prefs.
 * A load is started through AdManager, and the main looper is idled until it ends. A show is then
 * checked through the order of listener calls, the quota counters in AppPrefs, the analytics
 * events and the JSON bodies posted to /ad/show. Each test switches on fills with
 * MobileAds.testFillMicros for AdMob and AppLovinSdk.testFillRevenue for MAX, which also set the
 * revenue. With testFillMicros left null, the AdMob load gets no fill.
 */
package com.melbetor.clean.master

import android.os.Looper
import backend.BackendServer
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.melbetor.clean.master.application.CleanApp
import com.melbetor.clean.master.ui.activity.MainActivity
import com.melbetor.clean.master.ui.activity.StartupActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AdListener2
import unnamed.AdManager
import unnamed.AdSlot
import unnamed.AppPrefs
import unnamed.CommonUtils
import unnamed.nowSeconds
import unnamed.referrerCheckJob

@RunWith(RobolectricTestRunner::class)
class AdFlowTest {
    /**
     * A getter, so every use reaches the shadow of the current main looper, whose idle calls run
     * what the ad code posted.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())
    private lateinit var activity: FragmentActivity
    private val calls = mutableListOf<String>()
    /**
     * Records each callback in the order it arrives, so a test can compare the whole sequence,
     * e.g. complete, shown, adClose, close for a full interstitial.
     */
    private val listener = object : AdListener2() {
        override fun onComplete() { calls.add("complete") }
        override fun onShown() { calls.add("shown") }
        override fun onAdClose() { calls.add("adClose") }
        override fun onClose() { calls.add("close") }
    }

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        reset()
        // reset leaves the analytics events alone, so they are cleared here; otherwise event()
        // could find a value logged by an earlier test.
        Firebase.analytics.events.clear()
    }

    // The slots and prefs outlive a test, so each test starts and ends with them empty.
    @After
    fun reset() {
        // Null turns both fills off again, so a test that sets neither sees no fill.
        MobileAds.testFillMicros = null
        AppLovinSdk.testFillRevenue = null
        FirebaseRemoteConfig.getInstance().serverValues.clear()
        // job is cleared along with ad, so the job checks of a test see only loads that the test
        // itself started.
        for (slot in listOf(CleanApp.splashAd, CleanApp.openAd, CleanApp.resultAd, CleanApp.nativeAd, CleanApp.backAd)) {
            slot.ad = null
            slot.job = null
        }
        AppPrefs.newCurrentShow = 0
        AppPrefs.newCurrentClick = 0
        AppPrefs.installReferrer = ""
        // user_category_b is the starting plan, so back_ad stays unloaded until a test moves the
        // user to category A.
        AppPrefs.currentUserPlan = "user_category_b"
    }

    /**
     * Starts a load the way a screen does, then runs the main looper until nothing is left to do.
     */
    private fun load(name: String, slot: AdSlot) {
        AdManager.launchAdLoadForActivity(activity, name) {}
        looper.idle()
        // Passes when job is null or no longer active, so a load that never started passes too, as
        // back_ad's does for category B.
        assertTrue(slot.job?.isActive != true)
    }

    // Events and backend reports are sent from background threads.
    private fun <T> poll(get: () -> T?): T? {
        // Up to 100 tries, 20 ms apart, for about two seconds in all, before giving up with null.
        repeat(100) {
            get()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /**
     * The value parameter of the first event with that name; null when none arrives within the
     * poll window.
     */
    private fun event(name: String): Double? =
        poll { Firebase.analytics.events.toList().firstOrNull { it.first == name } }?.second?.getDouble("value")

    /**
     * The first /ad/show body containing part, parsed as JSON; the !! fails the test when none
     * arrives in time.
     */
    private fun adShowReport(backend: BackendServer, part: String): JSONObject =
        JSONObject(poll { backend.bodies("POST", "/ad/show").firstOrNull { part in it } }!!)

    /**
     * An AdMob interstitial fills, shows, counts one show, logs its revenue and the one LTV
     * milestone passed, and reports the show to the backend.
     */
    @Test
    fun filledSplashShowsCountsTheShowAndLogsItsRevenue() {
        // 20000 micros is 0.02 in currency units, the value the revenue events are expected to
        // carry.
        MobileAds.testFillMicros = 20000L
        AppPrefs.currentTotalRevenue = 0.0
        // The total starts at 0.0, and the US LTV prices are 0.01 and 0.5, stored in the encoded
        // form CommonUtils.base64Encode produces.
        AppPrefs.googleRevenueLtv = CommonUtils.base64Encode("""{"US":[0.01, 0.5]}""")
        val backend = BackendServer.start()
        val slot = CleanApp.splashAd
        load("splash_ad", slot)
        assertTrue(slot.ad is InterstitialAd)
        assertEquals("true", slot.status)
        // A fill sets the expiry in the future, measured in seconds like nowSeconds.
        assertTrue(slot.expireTime > nowSeconds())

        AdManager.showInterstitial(activity, "i1", slot, listener)
        looper.idle()
        assertEquals(listOf("complete", "shown", "adClose", "close"), calls)
        // The shown ad is taken out of the slot, so the next show needs a new load.
        assertNull(slot.ad)
        // newCurrentShow is the counter that the adConfigShow quota is checked against.
        assertEquals(1, AppPrefs.newCurrentShow)
        // The total goes from 0.0 to 0.02, so both the impression and the running total carry
        // 0.02.
        assertEquals(0.02, event("Ad_Impression_Revenue")!!, 1e-9)
        assertEquals(0.02, event("Total_Ads_Revenue_001")!!, 1e-9)
        // Only the milestone the total crossed is logged.
        assertEquals(0.01, event("AdLTV_OneDay_Top50Percent")!!, 1e-9)
        // 0.02 is above 0.01 but below 0.5, so the event for the next price must be missing.
        assertNull(Firebase.analytics.events.toList().firstOrNull { it.first == "AdLTV_OneDay_Top40Percent" })
        // The revenue is also reported to the backend under the slot.
        assertEquals(20000L, adShowReport(backend, "\"splash_ad\"").getLong("valueMicros"))
    }

    /**
     * Remote values for both ad configs, the plan and the LTV prices are applied to the prefs.
     */
    @Test
    fun remoteConfigReplacesTheQuotaAndTheLtvPrices() {
        val values = FirebaseRemoteConfig.getInstance().serverValues
        // The new config asks for 9 shows and 9 clicks, the old one for 2 and 3 plus a cache of
        // 60, so the asserts can tell which config was applied.
        values["admob_conf_new"] = CommonUtils.base64Encode("""{"reveal":9,"click":9}""")
        values["admob_conf_old"] = CommonUtils.base64Encode("""{"reveal":2,"click":3,"cache":60}""")
        // openPlan c is stored upper case as C; AdSlot lowercases it again to read open_ad_c.
        values["basic_conf"] = CommonUtils.base64Encode("""{"openPlan":"c"}""")
        values["basic_ltv"] = CommonUtils.base64Encode("""{"US":[0.3]}""")
        AdManager.initRemoteConfig()
        // Idling the main looper runs what initRemoteConfig posted before the asserts read the
        // prefs.
        looper.idle()
        // The old config is applied last, so its limits win.
        assertEquals(2, AppPrefs.adConfigShow)
        assertEquals(3, AppPrefs.adConfigClick)
        assertEquals(60, AppPrefs.adConfigCache)
        assertEquals("C", AppPrefs.openTestPlan)
        // The US list of basic_ltv becomes the stored price list unchanged.
        assertEquals(listOf(0.3), AppPrefs.randomAdPrices)
    }

    /**
     * A waterfall holding only a MAX interstitial loads it, shows it and reports its revenue under
     * its ad unit id.
     */
    @Test
    fun maxInterstitialFromTheConfigShowsAndReportsItsRevenue() {
        AppLovinSdk.testFillRevenue = 0.25
        // The waterfall goes into adLocalConfigOld, alongside userPlan A, and names one MAX
        // interstitial entry, max-1.
        AppPrefs.userPlan = "A"
        AppPrefs.adLocalConfigOld = CommonUtils.base64Encode("""{"splash_ad":[{"id":"max-1","name":"max_int"}]}""")
        val slot = CleanApp.splashAd
        load("splash_ad", slot)
        assertTrue(slot.ad is MaxInterstitialAd)

        // The backend starts after the load, so the report found below comes from the show.
        val backend = BackendServer.start()
        AdManager.showInterstitial(activity, "i1", slot, listener)
        looper.idle()
        assertEquals(listOf("complete", "shown", "adClose", "close"), calls)
        assertEquals(1, AppPrefs.newCurrentShow)
        val sent = adShowReport(backend, "max-1")
        // Revenue 0.25 becomes 0.25 × 1,000,000 = 250000 micros.
        assertEquals(250000L, sent.getLong("valueMicros"))
        assertEquals("splash_ad", sent.getString("slotName"))
    }

    /**
     * A MAX native fill is cached as a rendered view whose icon view is bound.
     */
    @Test
    fun maxNativeAdFindsItsIconView() {
        AppLovinSdk.testFillRevenue = 0.25
        AppPrefs.userPlan = "A"
        AppPrefs.adLocalConfigOld = CommonUtils.base64Encode("""{"native_ad":[{"id":"max-2","name":"max_nat"}]}""")
        val slot = CleanApp.nativeAd
        load("native_ad", slot)
        assertNotNull((slot.ad as MaxNativeAdView).iconImageView)
    }

    @Test
    fun noFillLeavesTheSlotEmptyAndTheScreenGoesOn() {
        // No fill is switched on, so this load ends with nofill and an empty slot.
        val slot = CleanApp.resultAd
        load("result_ad", slot)
        assertNull(slot.ad)
        assertEquals("nofill", slot.status)

        // The first load's job is kept to tell it apart from the load the show starts.
        val firstLoad = slot.job
        AdManager.showInterstitial(activity, "i2", slot, listener)
        // With no ad, the show closes at once, before the looper runs, and reports only close.
        assertEquals(listOf("close"), calls)
        // A new load is started for the next show.
        looper.idle()
        // A different job proves that the empty show started a new load.
        assertNotSame(firstLoad, slot.job)
    }

    @Test
    fun usedUpQuotaNeitherRequestsNorShows() {
        MobileAds.testFillMicros = 20000L
        val slot = CleanApp.splashAd
        load("splash_ad", slot)
        // With the show counter at the quota, the request returns null and starts no job.
        AppPrefs.newCurrentShow = AppPrefs.adConfigShow
        // The ad and job are dropped first, so the request is not answered from the cache or by a
        // running load.
        slot.ad = null
        slot.job = null
        assertNull(AdManager.requestAdForActivity(activity, slot))
        assertNull(slot.job)

        // The counter goes back to 0 so the second load can fill the slot.
        AppPrefs.newCurrentShow = 0
        load("splash_ad", slot)
        // With the click quota used up, the show is skipped, reports only close and leaves the
        // loaded ad in the slot.
        AppPrefs.newCurrentClick = AppPrefs.adConfigClick
        AdManager.showInterstitial(activity, "i1", slot, listener)
        looper.idle()
        assertEquals(listOf("close"), calls)
        assertNotNull(slot.ad)
    }

    /**
     * A cached ad answers requests until its expiry passes; after that a request loads a new ad
     * that replaces it.
     */
    @Test
    fun cachedAdIsKeptUntilItExpires() {
        MobileAds.testFillMicros = 20000L
        val slot = CleanApp.splashAd
        load("splash_ad", slot)
        val first = slot.ad
        // A fresh ad in the slot makes the request return null and keep the same ad.
        assertNull(AdManager.requestAdForActivity(activity, slot))
        assertEquals(first, slot.ad)

        // One second past the expiry, the next request returns non-null and its load replaces the
        // ad.
        slot.expireTime = nowSeconds() - 1
        assertNotNull(AdManager.requestAdForActivity(activity, slot))
        looper.idle()
        assertNotNull(slot.ad)
        assertNotSame(first, slot.ad)
    }

    /**
     * A native ad shown in a frame becomes the frame's first child and pays once its impression is
     * recorded.
     */
    @Test
    fun nativeAdShowsInTheFrameAndPays() {
        MobileAds.testFillMicros = 30000L
        val slot = CleanApp.nativeAd
        load("native_ad", slot)
        val frame = FrameLayout(activity)
        AdManager.showAdInFrame(activity, "n1", 1, slot, frame, listener)
        assertTrue(frame.getChildAt(0) is NativeAdView)
        // Native shows report shown and then complete right away, before the looper is idled.
        assertEquals(listOf("shown", "complete"), calls)
        // The view records the impression, which pays.
        looper.idle()
        // 30000 micros gives 0.03.
        assertEquals(0.03, event("Ad_Impression_Revenue")!!, 1e-9)
    }

    /**
     * back_ad loads nothing for category B and fills once the install referrer moves the user to
     * category A.
     */
    @Test
    fun backAdIsLoadedOnlyForUsersFromAnAdReferrer() {
        MobileAds.testFillMicros = 20000L
        // Under user_category_b no back_ad load starts, so job stays null.
        load("back_ad", CleanApp.backAd)
        assertNull(CleanApp.backAd.job)

        // The referrer is saved first, so referrerCheckJob reads it from prefs rather than asking
        // the store; it classifies as nonzero, as the next assert shows.
        AppPrefs.installReferrer = "utm_source=google-play&gclid=abc"
        runBlocking { referrerCheckJob(activity) }
        assertEquals("user_category_a", AppPrefs.currentUserPlan)
        load("back_ad", CleanApp.backAd)
        assertTrue(CleanApp.backAd.ad is InterstitialAd)
    }

    /**
     * An open ad loaded without an activity is shown by the next StartupActivity, which then goes
     * on to MainActivity.
     */
    @Test
    fun openAdLoadedFromContextShowsAtTheNextStart() {
        MobileAds.testFillMicros = 20000L
        // With isFirstStart false, the start shows the cached open ad, counts it in newCurrentShow
        // and goes to MainActivity.
        AppPrefs.isFirstStart = false
        // The load runs on the application context, without an activity.
        AdManager.launchAdLoadForContext(RuntimeEnvironment.getApplication(), "open_ad") {}
        looper.idle()
        assertTrue(CleanApp.openAd.ad is AppOpenAd)
        // The open ad's expiry lies more than 14000 seconds, close to four hours, ahead.
        assertTrue(CleanApp.openAd.expireTime > nowSeconds() + 14000)

        val startup = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        // 100 ms of main looper time is enough for the start to show the cached ad and move on.
        looper.idleFor(Duration.ofMillis(100))
        assertEquals(1, AppPrefs.newCurrentShow)
        assertEquals(MainActivity::class.java.name, shadowOf(startup).nextStartedActivity.component!!.className)
    }
}
