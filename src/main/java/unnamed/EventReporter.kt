package unnamed

/**
 * Event logging as the ad listeners and the geo lookup call it; [report] is the upload flag of
 * [EventLogger.launchMapEvent].
 */
object EventReporter {
    fun launchMapEvent(name: String, map: Map<String, Any>? = null, report: Boolean = true) =
        EventLogger.launchMapEvent(name, map, report)
}
