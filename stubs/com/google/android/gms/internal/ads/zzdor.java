// Stand-in for com.google.android.gms.internal.ads.zzdor (Google Mobile Ads SDK internal, not served): the accessors of an ads graph
// (AppComponent).
package com.google.android.gms.internal.ads;

public abstract class zzdor {
    public abstract zzdol zza();

    public abstract zzdcy zzb();

    public abstract zzdds zzc();

    public abstract zzddz zzd();

    public abstract zzdeh zze();

    public abstract zzdkp zzf();

    public abstract zzdsh zzg();

    public abstract zzelx zzh();

    public abstract zzemd zzi();

    public abstract zzdsy zzj();

    public abstract zzdtj zzk();

    public abstract zzdts zzl();
}
