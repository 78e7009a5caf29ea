/*
 * Wraps one CompletableTask, exposes it through getTask, and lets the holder complete it with a
 * result, an exception or cancellation. The try methods return whether the inner task accepted the
 * outcome. The plain setters throw IllegalStateException when the task refuses it, as for an
 * already completed task.
 */
package unnamed

open class TaskCompletionSource<TResult> {
    private val innerTask: CompletableTask<TResult> = CompletableTask()

    fun getTask(): CompletableTask<TResult> {
        return innerTask
    }

    fun setResult(result: TResult?) {
        if (!trySetResult(result)) {
            throw IllegalStateException("Cannot set the result of a completed task.")
        }
    }

    fun setException(exception: Exception?) {
        if (!trySetException(exception)) {
            throw IllegalStateException("Cannot set the error on a completed task.")
        }
    }

    fun cancel() {
        if (!trySetCancelled()) {
            throw IllegalStateException("Cannot cancel a completed task.")
        }
    }

    fun trySetResult(result: TResult?): Boolean {
        return innerTask.trySetResult(result)
    }

    fun trySetException(e: Exception?): Boolean {
        return innerTask.trySetError(e)
    }

    fun trySetCancelled(): Boolean {
        return innerTask.trySetCancelled()
    }
}
