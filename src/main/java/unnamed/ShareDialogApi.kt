package unnamed

import com.facebook.CallbackManager
import com.facebook.FacebookCallback as ResultCallback

/**
 * Generic over the content type shown and the result type given to callbacks.
 */
interface ShareDialogApi<CONTENT, RESULT> {
    fun show(content: CONTENT)
    fun canShow(content: CONTENT): Boolean
    fun registerCallback(callbackManager: CallbackManager, callback: ResultCallback<RESULT>)
    fun registerCallbackWithCode(
        callbackManager: CallbackManager,
        callback: ResultCallback<RESULT>,
        requestCode: Int
    )
}
