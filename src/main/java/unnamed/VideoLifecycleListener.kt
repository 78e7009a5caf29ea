/*
 * Subclasses Google's video lifecycle callbacks without overriding any of them, so every event
 * keeps the base behavior.
 */
package unnamed

import com.google.android.gms.ads.VideoController

class VideoLifecycleListener(
) : VideoController.VideoLifecycleCallbacks()
