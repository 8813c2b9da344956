/*
 * Holds one shared instance whose getAdSetting returns the int from IM.a() directly, with nothing
 * cached.
 */
package app.adsconfig;

import com.google.android.gms.internal.ads.IM;

public final class AdSettingProvider {

    public static final AdSettingProvider INSTANCE = new AdSettingProvider();

    public final int getAdSetting() {
        return IM.a();
    }
}
