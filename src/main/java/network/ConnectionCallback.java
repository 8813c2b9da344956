package network;

import android.net.ConnectivityManager;
import android.net.Network;

import event.NetworkStateEvent;

import org.greenrobot.eventbus.EventBus;

/** Watches the network for the whole process and tells the screens through EventBus. */
public final class ConnectionCallback extends ConnectivityManager.NetworkCallback {
    @Override
    public void onAvailable(Network network) {
        EventBus.getDefault().post(new NetworkStateEvent(true));
    }

    @Override
    public void onLost(Network network) {
        EventBus.getDefault().post(new NetworkStateEvent(false));
    }
}
