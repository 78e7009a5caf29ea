/*
 * Adapts the Google interstitial load callback to a suspended caller. It resumes the continuation
 * once, either with the loaded InterstitialAd or with the failure's code and message. It returns
 * the same AdLoadResult shape as the other load listeners.
 */
package unnamed

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class InterstitialLoadListener(
    private val continuation: CancellableContinuation<AdLoadResult>,
    private val adUnitId: String
) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        super.onAdLoaded(interstitialAd)
        // Guards against a second resume, which would throw on a finished continuation.
        if (continuation.isActive) {
            continuation.resume(AdLoadResult(adUnitId, true, 0, "", interstitialAd))
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        // A failed result carries null as its ad, so callers must check the success flag before
        // using the last field.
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
