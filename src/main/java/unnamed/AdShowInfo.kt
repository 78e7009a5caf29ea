package unnamed

/**
 * One paid ad show as reported to the backend: the ad and slot, the mediation platform and ad
 * network, the revenue in micros with its precision, the ad format and the SDK version.
 */
class AdShowInfo(
    val adId: String,
    val slotName: String,
    val platform: String,
    val source: String,
    val valueMicros: Long,
    val precision: String,
    val format: String,
    val sdkVersion: String
)
