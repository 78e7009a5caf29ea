/*
 * Groups ad checks; SystemCheck.shouldSkip simply negates ActivityTracker.isForeground, so it is
 * true whenever no tracked activity is started.
 */
package unnamed

object AdConfig {
    object SystemCheck {
        /**
         * True while none of the app's screens is started, that is while the app is in the
         * background: no ad is shown and no screen opened then, and on API 31+ no foreground
         * service may be started.
         */
        fun shouldSkip(): Boolean = !ActivityTracker.isForeground()
    }
}
