// Stand-in for com.google.android.gms.internal.ads.zzgp (Google Mobile Ads SDK internal, not served): the player control that
// AudioFocusManager reports to (implemented by unnamed.vo2).
package com.google.android.gms.internal.ads;

public interface zzgp {
}
