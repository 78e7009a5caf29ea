/*
 * A suspending pass-through; referrerCheckJob reaches it only when prefs hold no referrer.
 */
package unnamed

import android.content.Context

/**
 * Suspends until AdManager returns the install referrer as a string.
 */
suspend fun installReferrerCoroutine(context: Context): String {
    return AdManager.fetchInstallReferrer(context)
}
