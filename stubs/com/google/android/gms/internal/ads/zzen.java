// Stand-in for com.google.android.gms.internal.ads.zzen (Google Mobile Ads SDK internal, not served): the util of the SDK's media player;
// zza is the device's API level.
package com.google.android.gms.internal.ads;

import android.os.Build;

public final class zzen {
    public static final int zza = Build.VERSION.SDK_INT;
}
