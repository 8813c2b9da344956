// Stand-in for Google Mobile Ads (an ad service that cannot run here).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    public ResponseInfo getResponseInfo() {
        return null;
    }

    /**
     * The stand-in's answer to every load, delivered on the main thread as the SDK does; the load
     * (its format and unit) and its no fill are written to the log.
     */
    static void noFill(String format, String adUnitId, java.util.function.Consumer<LoadAdError> callback) {
        Log.d("Ads", "load " + format + " " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.d("Ads", "no fill " + format + " " + adUnitId);
            callback.accept(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"));
        });
    }
}
