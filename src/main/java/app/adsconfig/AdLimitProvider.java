/*
 * Holds one shared instance whose getAdLimit returns the int from IM.k() directly.
 */
package app.adsconfig;

import com.google.android.gms.internal.ads.IM;

public final class AdLimitProvider {

    public static final AdLimitProvider INSTANCE = new AdLimitProvider();

    public final int getAdLimit() {
        return IM.k();
    }
}
