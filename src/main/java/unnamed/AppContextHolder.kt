/*
 * @JvmField and @JvmStatic let Java read batteryState and call getContext as plain statics;
 * batteryState stays null until assigned.
 */
package unnamed

import android.content.Context
import com.melbetor.clean.master.application.CleanApp

/**
 * Static access for Java code to the app's context and to the last battery state BatteryReceiver saw.
 */
object AppContextHolder {
    @JvmField
    var batteryState: BatteryState? = null

    @JvmStatic
    fun getContext(): Context {
        return CleanApp.instance
    }
}
