package adholder;

import app.nativead2.NativeAdLoader;
import app.placement.AdPosition;

/** The native ad of one position as a screen shows it: the loader, the position and the ad in use. */
public final class NativeAdHolder {
    public final NativeAdLoader loader;
    public final AdPosition position;
    public Object nativeAd;

    public NativeAdHolder(NativeAdLoader loader, AdPosition position) {
        this.loader = loader;
        this.position = position;
    }
}
