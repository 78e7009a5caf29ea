/*
 * Declares a share dialog contract over content and result types: check or show content, and
 * register result callbacks, with or without a request code.
 */
package unnamed

import com.facebook.CallbackManager
import com.facebook.FacebookCallback

interface ShareDialogApi<CONTENT, RESULT> {
    fun show(content: CONTENT)
    fun canShow(content: CONTENT): Boolean
    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<RESULT>)
    fun registerCallbackWithCode(
        callbackManager: CallbackManager,
        callback: FacebookCallback<RESULT>,
        requestCode: Int
    )
}
