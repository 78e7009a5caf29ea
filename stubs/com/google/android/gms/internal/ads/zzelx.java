// Stand-in for com.google.android.gms.internal.ads.zzelx (Google Mobile Ads SDK internal, not served): a value built from ten graph values;
// keeps none of them.
package com.google.android.gms.internal.ads;

public final class zzelx {
    public zzelx(zzdcy zza, zzdkl zzb, zzdds zzc, zzdeh zzd, zzdem zze, zzdht zzf, zzdfg zzg, zzdld zzh, zzdhp zzi, zzddn zzj) {
    }
}
