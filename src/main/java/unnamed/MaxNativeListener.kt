/*
 * Handles a MAX native ad load for a suspended caller, resuming it with the rendered
 * MaxNativeAdView or with an error result. Depending on an AppPrefs flag, it first makes the body,
 * title, media and icon views non-clickable. Clicks raise the stored click count.
 */
package unnamed

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MaxNativeListener(
    private val continuation: CancellableContinuation<AdLoadResult>,
    private val adUnitId: String
) : MaxNativeAdListener() {
    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd?) {
        // When isConfigClickArea is false, these four subviews are disabled and made
        // non-clickable, so clicks only register on the rest of the view.
        if (!AppPrefs.isConfigClickArea) {
            nativeAdView?.bodyTextView?.setEnabled(false)
            nativeAdView?.bodyTextView?.setClickable(false)
            nativeAdView?.titleTextView?.setEnabled(false)
            nativeAdView?.titleTextView?.setClickable(false)
            nativeAdView?.mediaContentViewGroup?.setEnabled(false)
            nativeAdView?.mediaContentViewGroup?.setClickable(false)
            nativeAdView?.iconImageView?.setEnabled(false)
            nativeAdView?.iconImageView?.setClickable(false)
        }
        // This resumes without an isActive check, so each continuation must get exactly one load
        // callback; a null view still yields a success result.
        continuation.resume(AdLoadResult(adUnitId, true, 0, "", nativeAdView))

    }

    override fun onNativeAdClicked(ad: MaxAd) {
        AppPrefs.apply {
            newCurrentClick = newCurrentClick + 1
        }
    }

    override fun onNativeAdLoadFailed(failedAdUnitId: String?, error: MaxError?) {
        val code = error?.code ?: -1
        // A null error falls back to code -1 and a fixed message.
        val message = error?.message ?: "Max Mecs request failed"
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
