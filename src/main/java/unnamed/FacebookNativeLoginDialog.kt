package unnamed

import android.content.Context
import android.os.Bundle

import com.facebook.internal.PlatformServiceClient
import com.facebook.login.LoginClient

/**
 * Built from a login request; only its application id and nonce reach the base.
 */
class FacebookNativeLoginDialog(context: Context, request: LoginClient.Request) :
    PlatformServiceClient(
        context,
        65536,
        65537,
        20121101,
        request.applicationId,
        request.nonce
    ) {
    override fun populateRequestBundle(data: Bundle) {
    }
}
