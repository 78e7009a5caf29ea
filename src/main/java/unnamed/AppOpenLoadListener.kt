/*
 * Turns the app open ad load callback into a single result for a suspended caller. Success resumes
 * the continuation with the loaded AppOpenAd, and failure resumes it with the SDK error code and
 * message and no ad. Both paths check isActive first, so only the first outcome is delivered.
 */
package unnamed

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class AppOpenLoadListener(
    private val continuation: CancellableContinuation<AdLoadResult>,
    private val adUnitId: String
) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(openAd: AppOpenAd) {
        super.onAdLoaded(openAd)
        if (continuation.isActive) {
            // Success uses code 0 and an empty message, and the ad itself goes in the last field.
            continuation.resume(AdLoadResult(adUnitId, true, 0, "", openAd))
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        if (continuation.isActive) {
            continuation.resume(
                AdLoadResult(
                    adUnitId,
                    false,
                    loadAdError.code,
                    loadAdError.message,
                    null
                )
            )
        }
    }
}
