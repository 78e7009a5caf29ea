// Stand-in for com.google.android.gms.internal.ads.zzdqq (Google Mobile Ads SDK internal, not served): a module instance the ads graph is built from; provides nothing the graph reads.
package com.google.android.gms.internal.ads;

public final class zzdqq {
}
