// Stand-in for the Google Mobile Ads SDK's minified ji2 (not served): the audio focus listener of its
// media player; hands each focus change to AudioFocusManager on the given handler.
package unnamed;

import android.media.AudioManager;
import android.os.Handler;

public final class ji2 implements AudioManager.OnAudioFocusChangeListener {
    private final AudioFocusManager manager;
    private final Handler handler;

    public ji2(AudioFocusManager manager, Handler handler) {
        this.manager = manager;
        this.handler = handler;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        handler.post(() -> AudioFocusManager.onFocusChange(manager, focusChange));
    }
}
