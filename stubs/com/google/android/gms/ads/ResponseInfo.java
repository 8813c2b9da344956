// Stand-in for Google Mobile Ads (an ad service that cannot run here).
package com.google.android.gms.ads;

public class ResponseInfo {
    public String getResponseId() {
        return null;
    }

    public String getMediationAdapterClassName() {
        return null;
    }
}
