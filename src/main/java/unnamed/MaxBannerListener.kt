/*
 * Waits for a MAX banner view to load and resumes a suspended caller with the view itself, or with
 * the error's code and message. Display and click callbacks log an event or bump the AppPrefs
 * click counter, and the remaining callbacks do nothing.
 */
package unnamed

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MaxBannerListener(
    private val adView: MaxAdView,
    private val continuation: CancellableContinuation<AdLoadResult>,
    private val adUnitId: String
) : MaxAdViewAdListener {
    override fun onAdLoaded(ad: MaxAd?) {
        // Auto refresh stops once the first ad arrives, so the view keeps that ad instead of
        // loading new ones.
        adView.stopAutoRefresh()
        if (continuation.isActive) {
            // The result carries the adView rather than the MaxAd, so the caller gets the view it
            // will attach.
            continuation.resume(AdLoadResult(adUnitId, true, 0, "", adView))
        }
    }

    override fun onAdDisplayed(ad: MaxAd?) {
        mutableMapOf(
            "class" to "n1"
        ).also {
            // Each display logs the same cll_imss_all event as the Google listener.
            EventLogger.launchMapEvent("cll_imss_all", map = it, isUpload = true)
        }
    }

    override fun onAdHidden(ad: MaxAd?) {
    }

    override fun onAdClicked(ad: MaxAd?) {
        AppPrefs.apply {
            newCurrentClick = newCurrentClick + 1
        }
    }

    override fun onAdLoadFailed(failedAdUnitId: String?, error: MaxError?) {
        // A null error falls back to code -1 and a fixed message.
        val code = error?.code ?: -1
        val message = error?.message ?: "Max Mecs request failed"
        // failedAdUnitId is ignored; the result always reports the unit id this listener was built
        // with.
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

    override fun onAdExpanded(ad: MaxAd?) {
    }

    override fun onAdCollapsed(ad: MaxAd?) {
    }

}
