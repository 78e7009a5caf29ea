/*
 * Waits 10 s, then logs a timeout for one ad slot and sends a fill-null event named after the
 * slot.
 */
package unnamed

import kotlinx.coroutines.delay

/**
 * Runs beside one ad request and is cancelled when the request answers. A request still
 * unanswered after the 10 s the splash screen waits for its ad is logged as not filled in time.
 */
suspend fun adFillNullLogJob(slot: AdSlot, phase: String) {
    // delay is cancellable, so cancelling the job within the 10 s ends it here and nothing is
    // logged.
    delay(10000)
    Logger.log("${slot.name} 广告请求超时")
    // Slot names not listed get only the log line; phase goes into every event as "type_master".
    when (slot.name) {
        "result_ad" -> EventLogger.launchMapEvent("result_ad_fill_null", mutableMapOf("type_master" to phase))
        "open_ad" -> EventLogger.launchMapEvent("loading_openad_fill_null", mutableMapOf("type_master" to phase))
        "splash_ad" -> EventLogger.launchMapEvent("loading_ad_fill_null", mutableMapOf("type_master" to phase))
    }
}
