// Stand-in for com.google.android.gms.internal.ads.zzdpb (Google Mobile Ads SDK internal, not served): a value the ads graph hands out; carries nothing here.
package com.google.android.gms.internal.ads;

public final class zzdpb {
}
