// Stand-in for com.google.android.gms.internal.ads.zzdos (Google Mobile Ads SDK internal, not served): the accessors of an ads graph
// (AdsComponent).
package com.google.android.gms.internal.ads;

public abstract class zzdos {
    public abstract zzdol zza();

    public abstract zzdcy zzb();

    public abstract zzdds zzc();

    public abstract zzddz zzd();

    public abstract zzdeh zze();

    public abstract zzdkp zzf();

    public abstract zzelx zzh();

    public abstract zzemd zzi();
}
