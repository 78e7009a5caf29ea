/*
 * For the open_ad type, requests the app's open ad slot and makes sure the callback runs with that
 * slot once the request ends. Any other type does nothing.
 */
package unnamed

import android.content.Context
import com.melbetor.clean.master.application.CleanApp

suspend fun openAdCoroutine(
    adType: String,
    context: Context,
    phase: String,
    callback: (AdSlot) -> Unit
) {
    when (adType) {
        "open_ad" -> {
            val adSlot: AdSlot = CleanApp.openAd
            val job = AdManager
                .requestAdForContext(context, adSlot, phase)
            // With no job, the callback runs at once; otherwise JobCompletionHandler runs it when
            // the job completes, including on cancellation or failure.
            if (job == null || job.invokeOnCompletion(JobCompletionHandler(callback, adSlot)) == null) {
                callback.invoke(adSlot)
            }
        }
    }
}
