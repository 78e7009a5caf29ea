/*
 * Resumes a suspended caller once a MAX interstitial finishes loading. It passes back the
 * interstitialAd given at construction, or a failed result with the error's code and message. The
 * display, click, hide and display-failure callbacks are empty, so nothing here tracks the ad
 * after it loads.
 */
package unnamed

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MaxInterstitialListener(
    private val continuation: CancellableContinuation<AdLoadResult>,
    private val adUnitId: String,
    private val interstitialAd: MaxInterstitialAd
) : MaxAdListener {
    override fun onAdLoaded(ad: MaxAd?) {
        if (continuation.isActive) {
            // The ad parameter is unused; the result carries the constructor's interstitialAd
            // object.
            continuation.resume(AdLoadResult(adUnitId, true, 0, "", interstitialAd))
        }
    }

    override fun onAdDisplayed(ad: MaxAd?) {
    }

    override fun onAdClicked(ad: MaxAd?) {
    }

    override fun onAdHidden(ad: MaxAd?) {
    }

    override fun onAdLoadFailed(failedAdUnitId: String?, error: MaxError?) {
        val code = error?.code ?: -1
        // A null error becomes code -1 with a fallback message, so every failed result has both
        // fields filled.
        val message = error?.message ?: "Max InterstitialAd request failed"
        if (continuation.isActive) {
            continuation.resume(
                AdLoadResult(
                    adUnitId,
                    false,
                    code,
                    message,
                    null
                )
            )
        }
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
    }

}
