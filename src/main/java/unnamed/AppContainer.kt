/*
 * A lazily created single container hands out the same RateAppOperation on every call, which in
 * turn always hands out the same DelayProvider. Its rateAppDialogDelay suspends the calling
 * coroutine for 3000 ms without blocking a thread.
 */
package unnamed

import kotlinx.coroutines.delay

/**
 * Holds the app-wide operations StartupActivity reaches through [instance].
 */
class AppContainer private constructor() {
    private val rateAppOperation = RateAppOperation()

    fun getRateAppOperation() = rateAppOperation

    companion object {
        val instance: AppContainer by lazy { AppContainer() }
    }
}

class RateAppOperation {
    private val delayProvider = DelayProvider()

    fun getDelayProvider() = delayProvider
}

class DelayProvider {
    /** Waits the time the rate-app dialog is held back after start. */
    suspend fun rateAppDialogDelay() {
        delay(RATE_APP_DIALOG_DELAY_MILLIS)
    }

    companion object {
        const val RATE_APP_DIALOG_DELAY_MILLIS = 3000L
    }
}
