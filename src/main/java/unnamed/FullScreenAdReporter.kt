package unnamed

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * 全屏广告回调处理
 */
class FullScreenAdReporter(private val adClass: String, private val listener: AdListener2) :
    FullScreenContentCallback() {
    /**
     * A failed show ends in onClose just like a dismissal, so the listener gets onClose either
     * way.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        listener.onClose()
    }

    override fun onAdShowedFullScreenContent() {
        // 广告展示
        EventLogger.launchMapEvent(
            "cll_imss_all",
            mutableMapOf(
                "class" to adClass
            ), true
        )
        // The show count is raised before onShown is called.
        AppPrefs.newCurrentShow = AppPrefs.newCurrentShow + 1
        listener.onShown()
    }

    override fun onAdDismissedFullScreenContent() {
        listener.onAdClose()
        listener.onClose()
    }

    override fun onAdClicked() {
        // 广告被点击
        AppPrefs.newCurrentClick = AppPrefs.newCurrentClick + 1
    }
}
