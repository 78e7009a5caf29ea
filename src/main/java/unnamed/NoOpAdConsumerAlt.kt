package unnamed

/**
 * Callback that ignores the slot, for callers that need no result.
 */
internal object NoOpAdConsumerAlt : Function1<AdSlot, Unit> {
    override fun invoke(ad: AdSlot) {
    }
}
