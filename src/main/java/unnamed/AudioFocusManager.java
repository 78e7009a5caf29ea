/*
 * Tracks whether a player holds audio focus and turns system focus changes into a volume
 * multiplier and playback notifications. The constructor gets the system AudioManager and builds
 * the ji2 listener from this manager and the handler. The static onFocusChange maps each
 * focus-change code onto setFocusState and notifyPlaybackChange. focusState 0 means no focus is
 * held, and only state 3 lowers volumeMultiplier, to 0.2. Both callbacks reach the player through
 * playerControl cast to vo2, so after release nulls it the focus bookkeeping still runs but no
 * callback is made.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.zzdw;
import com.google.android.gms.internal.ads.zzen;
import com.google.android.gms.internal.ads.zzgp;

import java.util.Objects;

public final class AudioFocusManager {

    public final AudioManager audioManager;
    public final ji2 focusListener;
    @Nullable
    public zzgp playerControl;
    public int focusState;
    public float volumeMultiplier = 1.0f;

    public AudioFocusManager(Context context, Handler handler, zzgp audioFocusListener) {
        AudioManager systemService = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        Objects.requireNonNull(systemService);
        this.audioManager = systemService;
        this.playerControl = audioFocusListener;
        this.focusListener = new ji2(this, handler);
        this.focusState = 0;
    }

    public final void release() {
        // Cleared before abandonFocus so the state change made there does not call back into the
        // player.
        playerControl = null;
        abandonFocus();
    }

    public final float getVolumeMultiplier() {
        return volumeMultiplier;
    }

    /**
     * Always gives up any held focus; the result is 1 when playWhenReady is set and -1 otherwise,
     * and playbackState is not read.
     */
    public final int resolveCommand(boolean playWhenReady, int playbackState) {
        abandonFocus();
        return playWhenReady ? 1 : -1;
    }

    public final void abandonFocus() {
        // State 0 means nothing is held, so repeated calls are cheap no-ops.
        if (focusState == 0) {
            return;
        }
        // The system abandonAudioFocus call is made only when zzen.zza is below 26; the state is
        // reset to 0 either way.
        if (zzen.zza < 26) {
            audioManager.abandonAudioFocus(focusListener);
        }
        setFocusState(0);
    }

    public final void notifyPlaybackChange(int change) {
        zzgp wrapper = playerControl;
        if (wrapper != null) {
            vo2 listener = (vo2) wrapper;
            boolean active = listener.b.zzq();
            gp2.p(listener.b, active, change, gp2.Z(active, change));
        }
    }

    /**
     * Calls the player only when the multiplier actually changes: going from 1 to 3 changes 1.0 to
     * 0.2 and calls gp2.m, while going from 1 to 2 keeps 1.0 and makes no call.
     */
    public final void setFocusState(int state) {
        if (focusState == state) {
            return;
        }
        focusState = state;
        float newMultiplier;
        // State 3 ducks the volume.
        if (state == 3) {
            newMultiplier = 0.2f;
        } else {
            newMultiplier = 1.0f;
        }
        if (volumeMultiplier == newMultiplier) {
            return;
        }
        volumeMultiplier = newMultiplier;
        zzgp wrapper = playerControl;
        if (wrapper != null) {
            gp2.m(((vo2) wrapper).b);
        }
    }

    /**
     * A transient loss that allows ducking keeps playing at reduced volume (state 3); a plain
     * transient loss notifies 0 and moves to state 2; a permanent loss notifies -1 and releases
     * focus; a gain restores state 1 before notifying 1 so the volume is back to full first.
     */
    public static void onFocusChange(AudioFocusManager manager, int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                manager.setFocusState(3);
                return;
            } else {
                manager.notifyPlaybackChange(0);
                manager.setFocusState(2);
                return;
            }
        }
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            manager.notifyPlaybackChange(-1);
            manager.abandonFocus();
        } else if (focusChange != AudioManager.AUDIOFOCUS_GAIN) {
            zzdw.zze("AudioFocusManager", "Unknown focus change type: " + focusChange);
        } else {
            manager.setFocusState(1);
            manager.notifyPlaybackChange(1);
        }
    }
}
