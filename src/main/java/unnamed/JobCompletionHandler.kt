/*
 * Runs the callback with the stored slot when a job ends, whether it completed, failed or was
 * cancelled.
 */
package unnamed

internal class JobCompletionHandler(private val callback: (AdSlot) -> Unit, private val slot: AdSlot) :
    (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        callback.invoke(slot)
    }

}
