/*
 * Tries a slot's configured ad sources in list order until one loads, then stores the filled ad on
 * the AdSlot along with its id, expiry time and status. For each config, it starts a side job
 * running adFillNullLogJob and logs request and fill events keyed by the slot name. It then calls
 * the AdManager loader that matches the config's "name" and records the attempt. The slot's status
 * field is the shared outcome: it starts as "timeout", becomes "nofill" after any failed attempt,
 * and becomes "true" on success, which also ends the loop.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

suspend fun loadAdsCoroutine(slot: AdSlot, adConfigs: List<Map<String, Any>>, phase: String, activity: FragmentActivity) {
    Logger.log("${slot.name}开始请求广告")
    EventLogger.launchMapEvent("request_ad_all", isUpload = true)
    val attemptRecords = mutableListOf<AdRecord>()
    // Stays "timeout" when the list is empty or every entry lacks an id, because only a real load
    // attempt changes it.
    slot.status = "timeout"

    // Numbers real attempts in order and rises only after a failure, so skipped entries take no
    // number; a failure followed by a success gives indices 1 and 2.
    var adIndex = 1
    for (config in adConfigs) {
        // A missing "id" key yields an empty id, which is skipped.
        val adId = config["id"]?.toString() ?: ""
        val adType = config["name"].toString()
        val startTime = TimeUtils.now()
        if (adId.isEmpty()) {
            Logger.log("${slot.name}没有配置广告ID信息，广告名称$adType")
            continue
        }

        // Started before the request and cancelled once a result returns, or once the caller ends.
        val timeoutJob = CoroutineScope(Dispatchers.IO).launch { adFillNullLogJob(slot, phase) }
        // The handler is registered on the calling job once per config, so ending that job cancels
        // every side job started in this loop.
        currentCoroutineContext().job.invokeOnCompletion { timeoutJob.cancel() }

        when(slot.name) {
            "result_ad" -> EventLogger.launchMapEvent("result_ad_request", mutableMapOf("type_master" to phase))
            "open_ad" -> EventLogger.launchMapEvent("loading_openad_request", mutableMapOf("type_master" to phase))
            "splash_ad" -> EventLogger.launchMapEvent("loading_ad_request", mutableMapOf("type_master" to phase))
        }
        // Unlisted types yield a failed result with code -1 and no ad, so they count as a no-fill
        // and the loop moves on to the next config.
        val result = when (adType) {
            "ad_int" -> AdManager.loadInterstitialAd(activity, adId)
            "ad_nat" -> AdManager.loadNativeAd(activity, adId)
            "ad_open" -> AdManager.loadAppOpenAd(activity, adId)
            "max_int" -> AdManager.loadMaxInterstitialAd(activity, adId)
            "max_nat" -> AdManager.loadMaxNativeAd(activity, adId, slot.name)
            "max_rec" -> AdManager.loadMaxBannerAd(activity, adId)
            else -> AdLoadResult(adId, false, -1, "当前还不支持改种类型广告:$adType", null)
        }

        // A success flag without an ad object is still treated as a failure.
        val isSuccess = result.isSuccess && result.ad != null
        // In the attempt record, 1 marks a fill and 2 marks a failure.
        val loadState = if(isSuccess) 1 else 2
        // Unlisted ad types add no record, and "max_rec" is recorded with the format "native".
        when(adType) {
            "ad_int" -> attemptRecords.add(AdRecord(adId, slot.name, "admob", "admob", TimeUtils.now() - startTime, "interstitial", adIndex, loadState))
            "ad_nat" -> attemptRecords.add(AdRecord(adId, slot.name,"admob", "admob", TimeUtils.now() - startTime, "native", adIndex, loadState))
            "ad_open" -> attemptRecords.add(AdRecord(adId, slot.name,"admob", "admob", TimeUtils.now() - startTime, "open", adIndex, loadState))
            "max_int" -> attemptRecords.add(AdRecord(adId, slot.name,"max", "applovin", TimeUtils.now() - startTime, "interstitial", adIndex, loadState))
            "max_nat", "max_rec" -> attemptRecords.add(AdRecord(adId, slot.name, "max", "applovin", TimeUtils.now() - startTime, "native", adIndex, loadState))
        }
        // Cancelled on both outcomes before the slot is updated, so the side job stops once this
        // attempt has a result.
        timeoutJob.cancel()
        if (isSuccess) {
            Logger.log("${slot.name} 请求成功，广告ID $adId,广告类型 $adType")
            slot.status = "true"
            slot.ad = result.ad
            slot.adId = result.adId
            // App-open ads expire 60 * 235 = 14100 seconds from now; every other type adds
            // AppPrefs.adConfigCache to the current seconds.
            when (adType) {
                "ad_open" -> slot.expireTime = TimeUtils.nowSeconds() + 60 * 235
                else -> slot.expireTime = TimeUtils.nowSeconds() + AppPrefs.adConfigCache
            }
            when(slot.name) {
                "result_ad" -> EventLogger.launchMapEvent("result_ad_fill_true", mutableMapOf("type_master" to phase,   "time_master" to TimeUtils.elapsedSeconds(startTime).toString()))
                "open_ad" -> EventLogger.launchMapEvent("loading_openad_fill_true", mutableMapOf("type_master" to phase, "time_master" to TimeUtils.elapsedSeconds(startTime).toString()))
                "splash_ad" -> EventLogger.launchMapEvent("loading_ad_fill_true", mutableMapOf("type_master" to phase,   "time_master" to TimeUtils.elapsedSeconds(startTime).toString()))
            }
            // The first config that fills wins, and later configs are never requested.
            break
        } else {
            // Overwritten on each failure; if a later attempt fills, the status becomes "true".
            slot.status = "nofill"
            when(slot.name) {
                "result_ad" -> EventLogger.launchMapEvent("result_ad_fill_false", mutableMapOf("type_master" to phase, "time_master" to TimeUtils.elapsedSeconds(startTime).toString(),"sort_error_master" to "errCode:" + result.errorCode + ",errMsg:" + result.errorMessage))
                "open_ad" -> EventLogger.launchMapEvent("loading_openad_fill_false", mutableMapOf("type_master" to phase, "time_master" to TimeUtils.elapsedSeconds(startTime).toString(),"sort_error_master" to "errCode:" + result.errorCode + ",errMsg:" + result.errorMessage))
                "splash_ad" -> EventLogger.launchMapEvent("loading_ad_fill_false", mutableMapOf("type_master" to phase, "time_master" to TimeUtils.elapsedSeconds(startTime).toString(),"sort_error_master" to "errCode:" + result.errorCode + ",errMsg:" + result.errorMessage))
            }
            Logger.log(slot.name + " 广告请求失败，广告ID $adId" + ", 失败code ${result.errorCode}, 失败描述 ${result.errorMessage}")
            adIndex++
        }
    }
    // Logged whether the loop ended on a success, ran out of configs, or had nothing to try.
    Logger.log(slot.name + " 广告请求结束")
}
