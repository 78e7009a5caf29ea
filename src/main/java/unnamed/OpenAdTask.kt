/*
 * Loads the open ad within loadOpenTime hours of first install when lastNotifyClickTime is zero,
 * otherwise within that many hours of lastNotifyClickTime.
 */
package unnamed

import android.content.Context

fun openAdTask(context: Context) {
    if (
        AppPrefs.lastNotifyClickTime == 0L &&
        (nowMillis() - CommonUtils.firstInstallTime) <= (AppPrefs.loadOpenTime * 3600L * 1000)
    ) {
        AdManager.instance.launchAdLoadForContext(context, "open_ad", "3") { }
    } else if ((nowMillis() - AppPrefs.lastNotifyClickTime) <= (AppPrefs.loadOpenTime * 3600L * 1000)) {
        AdManager.instance.launchAdLoadForContext(context, "open_ad", "3") { }
    }
}
