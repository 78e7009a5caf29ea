/*
 * Resumes a suspended caller with a loaded Google NativeAd. There is no failure callback, so this
 * listener on its own never resumes on a failed load.
 */
package unnamed

import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class NativeAdLoadListener(
    private val continuation: CancellableContinuation<AdLoadResult>,
    private val adUnitId: String
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        if (continuation.isActive) {

            continuation.resume(AdLoadResult(adUnitId, true, 0, "", nativeAd))
        }
    }
}
