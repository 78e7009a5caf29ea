/*
 * The first of trySetResult, trySetError or trySetCancelled to run completes the task, and later
 * calls return false and change nothing. All three are @Synchronized, so checking and setting
 * isComplete is one step and two threads cannot both complete it. A null result or a null error
 * still counts as completion.
 */
package unnamed

/**
 * The task a TaskCompletionSource completes. It completes once, with a result, an error or a
 * cancel; each try method returns false once the task is complete.
 */
class CompletableTask<TResult> {
    var isComplete: Boolean = false
        private set
    var isCanceled: Boolean = false
        private set
    var result: TResult? = null
        private set
    var exception: Exception? = null
        private set

    @Synchronized
    fun trySetResult(result: TResult?): Boolean {
        if (isComplete) {
            return false
        }
        isComplete = true
        this.result = result
        return true
    }

    @Synchronized
    fun trySetError(exception: Exception?): Boolean {
        if (isComplete) {
            return false
        }
        isComplete = true
        this.exception = exception
        return true
    }

    @Synchronized
    fun trySetCancelled(): Boolean {
        if (isComplete) {
            return false
        }
        isComplete = true
        isCanceled = true
        return true
    }
}
