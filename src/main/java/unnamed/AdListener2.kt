package unnamed

/**
 * What a screen hears of one ad show from AdManager.showInterstitial / showAdInFrame.
 */
abstract class AdListener2 {
    /**
     * The show was started, or could not be: runs after the show call without waiting for the ad
     * to close.
     */
    abstract fun onComplete()

    /**
     * The ad is on screen.
     */
    abstract fun onShown()

    /**
     * The full-screen ad was dismissed.
     */
    abstract fun onAdClose()

    /**
     * The screen goes on: the ad was dismissed or failed to show, or there was none to show.
     */
    abstract fun onClose()
}
