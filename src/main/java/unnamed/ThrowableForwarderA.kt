package unnamed

/**
 * Completion handler that passes the slot to the callback, ignoring the cause.
 */
class ThrowableForwarderA(
    private val action: (AdSlot) -> Unit,
    private val slot: AdSlot
) : (Throwable?) -> Unit {
    /**
     * Calls action whether the job completed, failed or was cancelled.
     */
    override fun invoke(throwable: Throwable?) {
        action(slot)
    }
}
