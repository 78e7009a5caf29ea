/*
 * Reads the system brightness setting through the content resolver of the context that
 * AppContextHolder supplies.
 */
package unnamed;

import android.provider.Settings;

public class DeviceInfoUtils {

    /** The screen brightness setting, 0 where it is not set. */
    public static int getScreenBrightness() {
        return Settings.System.getInt(AppContextHolder.getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
    }
}
