/*
 * Wraps android.util.Log under one tag. log, l, debug, write and logPath all write at debug level,
 * info writes at info level, e at error and logVerbose at verbose. The members differ only in log
 * level and, for logPath, a "path: " prefix.
 */
package unnamed

import android.util.Log

/**
 * The app's debug log, written under one tag.
 */
object Logger {
    private const val TAG = "CleanMaster"

    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun l(message: String) {
        Log.d(TAG, message)
    }

    fun debug(message: String) {
        Log.d(TAG, message)
    }

    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun e(message: String) {
        Log.e(TAG, message)
    }

    fun logVerbose(message: String) {
        Log.v(TAG, message)
    }

    /** Lines of the HTTP log. */
    fun write(message: String) {
        Log.d(TAG, message)
    }

    fun logPath(path: String) {
        Log.d(TAG, "path: $path")
    }
}
