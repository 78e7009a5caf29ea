/*
 * Picks an ad slot from CleanApp by the key string, asks AdManager to request an ad for it in the
 * given activity and phase, and hands the slot to the callback once the returned job completes, or
 * at once when no job comes back. The back, guide and click keys run only when
 * NotifyHelper.isUserCategoryA() is true. When that check is false, or the key matches no branch,
 * nothing is requested and the callback is never called.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.melbetor.clean.master.application.CleanApp

class AdLoadCoroutine(
    private val key: String,
    private val activity: FragmentActivity,
    private val phase: String,
    private val callback: (AdSlot) -> Unit
) {
    /**
     * Calling the instance starts one request, and the callback receives the slot object itself
     * rather than a separate result value.
     */
    operator fun invoke() {
        when (key) {
            "result_ad" -> {
                val slot = CleanApp.resultAd
                val job = AdManager.requestAdForActivity(
                    activity,
                    slot,
                    phase
                )
                // When requestAdForActivity returns null, the callback runs immediately on the
                // calling thread instead of waiting for a job to complete.
                job?.invokeOnCompletion(JobCompletionHandler(callback, slot)) ?: callback(slot)
            }

            "back_ad" -> {
                // Unlike result, splash, open and native, this branch is gated, so callers must
                // not count on being called back for back_ad.
                if (NotifyHelper.isUserCategoryA()) {
                    val slot = CleanApp.backAd
                    val job = AdManager.requestAdForActivity(activity, slot, phase)
                    job?.invokeOnCompletion(JobCompletionHandler(callback, slot))
                        ?: callback(slot)
                }
            }

            "guide_ad" -> {
                if (NotifyHelper.isUserCategoryA()) {
                    val slot = CleanApp.guideAd
                    val job = AdManager.requestAdForActivity(activity, slot, phase)
                    job?.invokeOnCompletion(JobCompletionHandler(callback, slot))
                        ?: callback(slot)
                }
            }

            "click_ad" -> {
                if (NotifyHelper.isUserCategoryA()) {
                    val slot = CleanApp.clickAd
                    val job = AdManager.requestAdForActivity(activity, slot, phase)
                    job?.invokeOnCompletion(JobCompletionHandler(callback, slot))
                        ?: callback(slot)
                }
            }

            "splash_ad" -> {
                val slot = CleanApp.splashAd
                val job = AdManager.requestAdForActivity(
                    activity,
                    slot,
                    phase
                )
                job?.invokeOnCompletion(JobCompletionHandler(callback, slot)) ?: callback(slot)
            }

            "open_ad" -> {
                val slot = CleanApp.openAd
                val job = AdManager.requestAdForActivity(
                    activity,
                    slot,
                    phase
                )
                job?.invokeOnCompletion(JobCompletionHandler(callback, slot)) ?: callback(slot)
            }

            "native_ad" -> {
                val slot = CleanApp.nativeAd
                val job = AdManager.requestAdForActivity(
                    activity,
                    slot,
                    phase
                )
                job?.invokeOnCompletion(JobCompletionHandler(callback, slot)) ?: callback(slot)
            }
        }
    }
}
