/*
 * Collects listeners in the order they are added; adding the same listener twice keeps both
 * entries.
 */
package unnamed

/**
 * Holds the listeners of one ad show.
 */
class AdListenerRegistry {
    private val listeners = mutableListOf<AdListener2>()

    fun register(listener: AdListener2) {
        listeners.add(listener)
    }
}
