// Stand-in for com.google.android.gms.internal.ads.zzdsy (Google Mobile Ads SDK internal, not served): a value built from session values
// and a lazy provider; keeps none of them.
package com.google.android.gms.internal.ads;

public final class zzdsy {
    public zzdsy(zzdpb zza, zzdoq zzb, zzdtn zzc, zzgxv<?> zzd) {
    }
}
