/*
 * Bridges a Google ads AdListener to a suspended coroutine. A load failure resumes the waiting
 * continuation with a failed AdLoadResult, while clicks and impressions only bump an AppPrefs
 * counter or log an event. This listener never resumes on a successful load.
 */
package unnamed

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class AdEventListener(
    private val continuation: CancellableContinuation<AdLoadResult>,
    private val adUnitId: String
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        AppPrefs.apply {
            // Each click adds one to the click count stored in AppPrefs.
            newCurrentClick = newCurrentClick + 1
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        // The isActive check stops an already resumed continuation from being resumed again, which
        // would throw.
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

    override fun onAdImpression() {
        mutableMapOf(
            "class" to "n1"
        ).also {
            // Every impression logs cll_imss_all with class n1 and asks for upload.
            EventLogger.launchMapEvent("cll_imss_all", map = it, isUpload = true)
        }
    }
}
