// Stand-in for com.google.android.gms.internal.ads.zzdpc (Google Mobile Ads SDK internal, not served): a module instance the ads graph is
// built from; zza gives a new zzdoq.
package com.google.android.gms.internal.ads;

public final class zzdpc {
    public zzdoq zza() {
        return new zzdoq();
    }
}
