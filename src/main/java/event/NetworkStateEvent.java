package event;

/** Posted on EventBus whenever the network comes or goes. */
public final class NetworkStateEvent {
    public final boolean connected;

    public NetworkStateEvent(boolean connected) {
        this.connected = connected;
    }
}
