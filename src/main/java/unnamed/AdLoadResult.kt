package unnamed

/**
 * The answer to one ad load: the ad on a fill, otherwise the network's error code and message.
 */
class AdLoadResult(
    val adId: String,
    val isSuccess: Boolean,
    val errorCode: Int,
    val errorMessage: String,
    val ad: Any?
)
