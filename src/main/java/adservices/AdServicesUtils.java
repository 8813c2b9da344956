/*
 * Static helpers around platform ad-services and broadcast calls: create a GetTopicsRequest
 * builder and set a fixed ads SDK name on it, turn on identity sharing in BroadcastOptions, and
 * send a broadcast with a null receiver permission plus an options bundle. Both setters return the
 * platform setter's result, so calls can be chained.
 */
package adservices;

import android.adservices.topics.GetTopicsRequest;
import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class AdServicesUtils {

    public static GetTopicsRequest.Builder newTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    public static GetTopicsRequest.Builder withAdsSdkName(GetTopicsRequest.Builder builder) {
        return builder.setAdsSdkName("com.google.android.gms.ads");
    }

    public static BroadcastOptions withShareIdentityEnabled(BroadcastOptions options) {
        return options.setShareIdentityEnabled(true);
    }

    public static void sendBroadcast(Context context, Intent intent, Bundle broadcastOptions) {
        context.sendBroadcast(intent, /* receiverPermission= */ null, broadcastOptions);
    }
}
