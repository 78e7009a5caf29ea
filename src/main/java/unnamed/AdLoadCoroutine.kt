package unnamed

import androidx.fragment.app.FragmentActivity
import com.melbetor.clean.master.application.CleanApp

/**
 * Requests the ad slot picked by key for the activity, then hands that slot to callback once the
 * request job completes, or at once when no job is returned.
 */
class AdLoadCoroutine(
    private val key: String,
    private val activity: FragmentActivity,
    private val adName: String,
    private val callback: (AdSlot) -> Unit
) {
    operator fun invoke() {
        // An unrecognised key requests nothing and never calls callback.
        when (key) {
            "result_ad" -> {
                val adResult = CleanApp.resultAd
                val job = AdManager.requestAdForActivity(
                    activity,
                    adResult,
                    adName
                )
                // With a job, callback runs from its completion handler whether the job succeeds,
                // fails or is cancelled. A null job means callback runs right away.
                job?.invokeOnCompletion(JobCompletionHandler(callback, adResult)) ?: callback(adResult)
            }

            "back_ad" -> {
                // Back, guide and click ads are requested only for category A users. For anyone
                // else callback is never called.
                if (NotifyHelper.isUserCategoryA()) {
                    val adResult = CleanApp.backAd
                    val job = AdManager.requestAdForActivity(activity, adResult, adName)
                    job?.invokeOnCompletion(JobCompletionHandler(callback, adResult))
                        ?: callback(adResult)
                }
            }

            "guide_ad" -> {
                if (NotifyHelper.isUserCategoryA()) {
                    val adResult = CleanApp.guideAd
                    val job = AdManager.requestAdForActivity(activity, adResult, adName)
                    job?.invokeOnCompletion(JobCompletionHandler(callback, adResult))
                        ?: callback(adResult)
                }
            }

            "click_ad" -> {
                if (NotifyHelper.isUserCategoryA()) {
                    val adResult = CleanApp.clickAd
                    val job = AdManager.requestAdForActivity(activity, adResult, adName)
                    job?.invokeOnCompletion(JobCompletionHandler(callback, adResult))
                        ?: callback(adResult)
                }
            }

            "splash_ad" -> {
                val adResult = CleanApp.splashAd
                val job = AdManager.requestAdForActivity(
                    activity,
                    adResult,
                    adName
                )
                job?.invokeOnCompletion(JobCompletionHandler(callback, adResult)) ?: callback(adResult)
            }

            "open_ad" -> {
                val adResult = CleanApp.openAd
                val job = AdManager.requestAdForActivity(
                    activity,
                    adResult,
                    adName
                )
                job?.invokeOnCompletion(JobCompletionHandler(callback, adResult)) ?: callback(adResult)
            }

            "native_ad" -> {
                val adResult = CleanApp.nativeAd
                val job = AdManager.requestAdForActivity(
                    activity,
                    adResult,
                    adName
                )
                job?.invokeOnCompletion(JobCompletionHandler(callback, adResult)) ?: callback(adResult)
            }
        }
    }
}
