// Stand-in for com.google.android.gms.internal.ads.zzdns (Google Mobile Ads SDK internal, not served): a module instance the ads graph is
// built from; zza gives a new zzdtn.
package com.google.android.gms.internal.ads;

public final class zzdns {
    public zzdtn zza() {
        return new zzdtn();
    }
}
