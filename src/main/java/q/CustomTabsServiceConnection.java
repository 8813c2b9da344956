package q;

import aidl.TabsServiceInterface;
import aidl.TabsServiceProxy;
import aidl.TabsServiceStub;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Turns a bound service binder into a CustomTabsClient and passes it to onCustomTabsServiceConnected.
 */
public abstract class CustomTabsServiceConnection implements ServiceConnection {
    public Context context;

    public abstract void onCustomTabsServiceConnected(CustomTabsClient client);

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // context must be set before the service connects; otherwise onCustomTabsServiceConnected is
        // never called.
        if (this.context == null) {
            throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
        }
        int stubState = TabsServiceStub.STATE;
        TabsServiceInterface customTabsService;
        if (iBinder == null) {
            // A null binder still yields a client, whose service is null.
            customTabsService = null;
        } else {
            // A binder in the same process returns its local object, so no proxy is needed.
            IInterface queryLocalInterface = iBinder.queryLocalInterface(TabsServiceInterface.DESCRIPTOR);
            if (queryLocalInterface != null && (queryLocalInterface instanceof TabsServiceInterface)) {
                customTabsService = (TabsServiceInterface) queryLocalInterface;
            } else {
                // Remote binder: wrap it in a proxy
                TabsServiceProxy proxy = new TabsServiceProxy();
                proxy.remote = iBinder;
                customTabsService = proxy;
            }
        }
        onCustomTabsServiceConnected(new CustomTabsClient(customTabsService, componentName));
    }
}
