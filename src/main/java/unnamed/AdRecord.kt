package unnamed

/**
 * One attempt of a slot's waterfall: which id was asked, how long it took, its place in the
 * waterfall and its state (1 filled, 2 failed).
 */
class AdRecord(
    val adId: String,
    val slotName: String,
    val platform: String,
    val source: String,
    val duration: Long,
    val format: String,
    val attempt: Int,
    val state: Int
)
