// Stand-in for the Google Mobile Ads SDK's minified vo2 (not served): the player control its media
// player gives AudioFocusManager; b is that player.
package unnamed;

import com.google.android.gms.internal.ads.zzgp;

public final class vo2 implements zzgp {
    public final gp2 b;

    public vo2(gp2 b) {
        this.b = b;
    }
}
