/*
 * Gives AppLovin MAX ad events the same handling FullScreenAdListener gives Google ads. A display
 * logs cll_imss_all and increments AppPrefs.newCurrentShow, and a click increments
 * newCurrentClick. Hiding calls onAdClose then onClose, while a display failure calls onClose
 * alone.
 */
package unnamed

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError

class MaxAdListenerImpl(private val adClass: String, private val listener: AdListener2) :
    MaxAdListener {
    /**
     * Load results are not handled here, so this listener acts only once an ad is displayed.
     */
    override fun onAdLoaded(ad: MaxAd?) {
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
    }

    override fun onAdDisplayed(ad: MaxAd?) {
        EventLogger.launchMapEvent(
            "cll_imss_all",
            mutableMapOf(
                "class" to adClass
            ), true
        )
        AppPrefs.newCurrentShow = AppPrefs.newCurrentShow + 1
        listener.onShown()
    }

    override fun onAdHidden(ad: MaxAd?) {
        listener.onAdClose()
        listener.onClose()
    }

    override fun onAdClicked(ad: MaxAd?) {
        AppPrefs.newCurrentClick = AppPrefs.newCurrentClick + 1
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        listener.onClose()
    }
}
