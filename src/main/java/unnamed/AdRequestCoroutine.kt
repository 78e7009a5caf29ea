/*
 * Walks the ad configs in order, trying to load an ad for the slot from each entry until one
 * succeeds, and writes the outcome into the slot's status, ad, adId and expireTime fields. Only
 * entries named "ad_open" are loaded, through AdManager.loadAppOpenAd. Any other name yields a
 * failed AdLoadResult built locally. Each ad_open attempt is recorded in a local history list. For
 * the open_ad slot, request, fill and no-fill events go to EventLogger tagged with typeMaster.
 * request suspends, so attempts run one after another inside the caller's coroutine.
 */
package unnamed

import android.content.Context

internal class AdRequestCoroutine(
    private val slot: AdSlot,
    private val adConfigs: List<Map<String, Any?>>,
    private val typeMaster: String,
    private val context: Context
) {
    suspend fun request() {
        Logger.log("${slot.name}开始请求广告")
        val historyList = mutableListOf<AdRecord>()
        // Status stays "timeout" when no entry has an id, a failed load sets "nofill" and a
        // success sets "true", so the final value reflects the last attempt made.
        slot.status = "timeout"

        // 1-based index of the current request attempt
        var attempt = 1

        for (config in adConfigs) {
            // A missing id, like one stored as an empty string, is skipped.
            val adId = config["id"]?.toString() ?: ""
            // toString on a missing name gives "null", which simply falls into the
            // unsupported-type branch below.
            val adName = config["name"].toString()
            val startTime = nowSeconds()

            if (adId.isEmpty()) {
                Logger.log("${slot.name}没有配置广告ID信息，广告名称$adName")
            } else {
                if (slot.name == "open_ad") {
                    EventLogger.launchMapEvent(
                        "loading_openad_request",
                        mutableMapOf("type_master" to typeMaster)
                    )
                }

                // 广告加载
                val loadResult =
                    if (adName == "ad_open") {
                        AdManager.loadAppOpenAd(context, adId)
                    } else {
                        AdLoadResult(
                            adId,
                            false,
                            -1,
                            "当前还不支持改种类型广告:$adName",
                            null
                        )
                    }

                // Success needs both the flag and a non-null ad; a result flagged successful but
                // carrying no ad counts as a no-fill.
                val isLoaded = loadResult.isSuccess && loadResult.ad != null
                // 1 marks a loaded attempt and 2 a failed one in the history record.
                val loadState = if (isLoaded) 1 else 2

                if (adName == "ad_open") {
                    historyList.add(
                        AdRecord(
                            adId,
                            slot.name,
                            "admob",
                            "admob",
                            nowSeconds() - startTime,
                            "open",
                            attempt,
                            loadState
                        )
                    )
                }

                if (isLoaded) {
                    Logger.log("${slot.name} 请求成功，广告ID $adId,广告类型 $adName")
                    slot.status = "true"
                    slot.ad = loadResult.ad
                    slot.adId = loadResult.adId
                    // The ad expires 14100 s (235 minutes) after loading, as an app-open ad does
                    // in loadAdsCoroutine.
                    slot.expireTime = nowSeconds() + 14100

                    if (slot.name == "open_ad") {
                        EventLogger.launchMapEvent(
                            "loading_openad_fill_true",
                            mutableMapOf(
                                "type_master" to typeMaster,
                                "time_master" to elapsedSince(startTime).toString()
                            )
                        )
                    }
                    // Stopping here leaves later configs untried, so list order is priority order.
                    break
                } else {
                    slot.status = "nofill"

                    if (slot.name == "open_ad") {
                        EventLogger.launchMapEvent(
                            "loading_openad_fill_false",
                            mutableMapOf(
                                "type_master" to typeMaster,
                                "time_master" to elapsedSince(startTime).toString(),
                                "sort_error_master" to "errCode:${loadResult.errorCode},errMsg:${loadResult.errorMessage}"
                            )
                        )
                    }

                    Logger.log(
                        "${slot.name} 广告请求失败，广告ID $adId, 失败code ${loadResult.errorCode}, 失败描述 ${loadResult.errorMessage}"
                    )
                    // Only failures of entries with an id advance the counter, so with configs [no
                    // id, fail, success] the success is recorded as attempt 2.
                    attempt++
                }
            }
        }
        Logger.log("${slot.name} 广告请求结束")
    }
}
