// Stands in for Google Mobile Ads' com.google.android.gms.ads.ResponseInfo: a stand-in ad has no
// mediation adapter.
package com.google.android.gms.ads;

import androidx.annotation.Nullable;

public class ResponseInfo {
    @Nullable
    public String getMediationAdapterClassName() {
        return null;
    }
}
