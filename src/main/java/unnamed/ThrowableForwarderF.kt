package unnamed

/**
 * Completion handler that passes the slot to the callback, ignoring the cause.
 */
class ThrowableForwarderF(
    private val action: (AdSlot) -> Unit,
    private val slot: AdSlot
) : (Throwable?) -> Unit {
    /**
     * Runs action for every completion; a null cause means normal finish.
     */
    override fun invoke(throwable: Throwable?) {
        action(slot)
    }
}
