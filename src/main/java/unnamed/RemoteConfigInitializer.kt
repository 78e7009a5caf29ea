/*
 * A function value that sets the Firebase Remote Config minimum fetch interval to 3600 seconds, so
 * fetches within an hour are served from cached values.
 */
package unnamed

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object RemoteConfigInitializer : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    private fun configure(builder: FirebaseRemoteConfigSettings.Builder) {
        builder.setMinimumFetchIntervalInSeconds(3600L)
    }

    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        configure(builder)
    }

}
