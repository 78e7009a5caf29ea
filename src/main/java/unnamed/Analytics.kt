package unnamed

/**
 * Event logging as the photo screens call it; [firebase] is the upload flag of
 * [EventLogger.launchMapEvent].
 */
object Analytics {
    fun launchMapEvent(name: String, map: Map<String, Any>? = null, firebase: Boolean = true) =
        EventLogger.launchMapEvent(name, map, firebase)
}
