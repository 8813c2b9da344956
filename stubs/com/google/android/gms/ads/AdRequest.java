// Stand-in for Google Mobile Ads (an ad service that cannot run here): every load ends in no fill.
package com.google.android.gms.ads;

/** An ad request; the stand-in's loads all end in no fill. */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    public static class Builder {
        public Builder addKeyword(String keyword) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
