// Stand-in for Google Mobile Ads (an ad service that cannot run here).
package com.google.android.gms.ads;

public interface MediaContent {
    boolean hasVideoContent();
}
