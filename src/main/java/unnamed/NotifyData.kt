/*
 * Only notifyId is fixed at construction; every other field starts empty or zero and is set
 * afterwards.
 */
package unnamed

/**
 * What NotifyHelper.postNotification shows: [type] picks the layout and popup, [request] is handed
 * to StartupActivity when the notification or its popup is tapped.
 */
class NotifyData(val notifyId: Int) {
    var type: Int = 0
    var title: String = ""
    var content: CharSequence = ""
    var action: String = ""
    var icon: Int = 0
    var event: String = ""
    var request: MutableMap<String, Any> = mutableMapOf()
}
