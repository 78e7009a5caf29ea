/*
 * Defines one camera-effect dialog feature that reports a fixed minimum version and the action
 * string it is requested under.
 */
package unnamed

import com.facebook.internal.DialogFeature

enum class CameraEffectAction(private val minVersion: Int) : DialogFeature {
    SHARE_CAMERA_EFFECT(20170417);

    override fun getMinVersion(): Int {
        return minVersion
    }

    override fun getAction(): String {
        return "com.facebook.platform.action.request.CAMERA_EFFECT"
    }
}
