package unnamed

/**
 * What a screen hears of one ad show from AdManager.showInterstitial / showAdInFrame.
 */
abstract class AdListener2 {
    /**
     * A held ad was handed to its show (in showInterstitial also when that show failed at once,
     * after onClose); runs without waiting for the ad to close. In showInterstitial a slot with
     * no ad gets only onClose; in showAdInFrame it gets this.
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
