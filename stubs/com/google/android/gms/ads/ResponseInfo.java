// Stands in for Google Mobile Ads' com.google.android.gms.ads.ResponseInfo: a stand-in ad has no
// mediation adapter.
package com.google.android.gms.ads;

public class ResponseInfo {
    public String getMediationAdapterClassName() {
        return null;
    }
}
