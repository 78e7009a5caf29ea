// Stand-in for com.google.android.gms.internal.ads.zzdw (Google Mobile Ads SDK internal, not served): the log helper of the SDK's media
// player; zze logs a warning.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzdw {
    public static void zze(String tag, String message) {
        Log.w(tag, message);
    }
}
