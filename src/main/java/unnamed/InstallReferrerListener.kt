/*
 * Bridges the Play Install Referrer callback API to a suspended caller by resuming the held
 * continuation at most once. On a successful setup it stores the referrer, the four click and
 * install-begin timestamps and the install version in AppPrefs before resuming. Every path,
 * whether setup finished or the service disconnected, then ends the connection.
 */
package unnamed

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes continuation with the install referrer, or with "" on any other setup result, when
 * reading the details fails or when the service disconnects first.
 */
internal class InstallReferrerListener(
    private val referrerClient: InstallReferrerClient,
    private val continuation: CancellableContinuation<String>
) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                try {
                    val details: ReferrerDetails = referrerClient.getInstallReferrer()
                    // A null referrer is stored and returned as "", the same value the failure
                    // paths resume with, so callers cannot tell a missing referrer from an error.
                    val referrer = details.getInstallReferrer() ?: ""

                    // 保存到本地
                    AppPrefs.installReferrer = referrer
                    AppPrefs.referrerClickTimestampSeconds = details.getReferrerClickTimestampSeconds()
                    AppPrefs.installBeginTimestampSeconds = details.getInstallBeginTimestampSeconds()
                    AppPrefs.referrerClickTimestampServerSeconds = details.getReferrerClickTimestampServerSeconds()
                    AppPrefs.installBeginTimestampServerSeconds = details.getInstallBeginTimestampServerSeconds()
                    AppPrefs.installVersion = details.getInstallVersion() ?: ""

                    // The isActive check skips a continuation that was cancelled or already
                    // resumed from onInstallReferrerServiceDisconnected, since a second resume
                    // would throw IllegalStateException.
                    if (continuation.isActive) continuation.resume(referrer)
                } catch (e: Exception) {
                    // An exception partway through leaves the AppPrefs values written before it in
                    // place.
                    if (continuation.isActive) continuation.resume("")
                }
            }

            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                if (continuation.isActive) continuation.resume("")
            }

            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                if (continuation.isActive) continuation.resume("")
            }

            else -> if (continuation.isActive) continuation.resume("")
        }
        // The connection ends after every setup result, and any exception from closing it is only
        // printed.
        try {
            referrerClient.endConnection()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The connection is closed here, and a caller still waiting gets "".
     */
    override fun onInstallReferrerServiceDisconnected() {
        if (continuation.isActive) continuation.resume("")
        try {
            referrerClient.endConnection()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
