/*
 * Declares a single deprecated Facebook dialog feature that reports a fixed like-dialog action
 * string and the minimum version stored with its constant.
 */
package unnamed

import com.facebook.internal.DialogFeature

@Deprecated(message = "LikeDialogFeature is deprecated")
enum class LikeDialogFeature private constructor(private val minVersion: Int) : DialogFeature {
    LIKE_DIALOG(20140701);

    override fun getAction(): String {
        return "com.facebook.platform.action.request.LIKE_DIALOG"
    }

    override fun getMinVersion(): Int {
        return minVersion
    }
}
