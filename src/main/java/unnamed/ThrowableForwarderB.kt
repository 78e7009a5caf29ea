package unnamed

/**
 * Completion handler that passes the slot to the callback, ignoring the cause.
 */
class ThrowableForwarderB(
    private val action: (AdSlot) -> Unit,
    private val slot: AdSlot
) : (Throwable?) -> Unit {
    /**
     * The cause is ignored, so action cannot tell failure from success.
     */
    override fun invoke(throwable: Throwable?) {
        action(slot)
    }
}
