/*
 * Binder receiver for Custom Tabs callbacks that decodes each incoming transaction by code, reads
 * the arguments in a fixed order and hands them to the ReceiverCallback. Most codes are posted as
 * tasks to the main-thread Handler and return at once. Code 7 instead calls handleCommand
 * synchronously and sends its Bundle back in the reply. CustomTabsClient creates one stub per
 * session and registers it with the service.
 */
package customtabs;

import aidl.TabsCallbackInterface;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import dispatch.IntBundleTask;

import posting.IntPairTask;

import runners.BundleRunnable;

public final class CustomTabsCallbackStub extends Binder implements TabsCallbackInterface {
    /**
     * Bound to the main looper, so every posted task runs on the main thread rather than on the
     * binder thread that received the call.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ReceiverCallback callback;

    public CustomTabsCallbackStub(ReceiverCallback receiverCallback) {
        this.callback = receiverCallback;
        // Registering the descriptor lets queryLocalInterface in the same process return this
        // object directly instead of a proxy.
        attachInterface(this, TabsCallbackInterface.DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = TabsCallbackInterface.DESCRIPTOR;
        // Codes 1 to 16777215 are the IBinder user transaction range; for these the caller's
        // interface token must match the descriptor, or enforceInterface throws.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }
        // Interface query transaction
        if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
        }
        boolean flag = false;
        Handler handler = this.handler;
        ReceiverCallback callback = this.callback;
        // Each case reads its arguments in the order the caller wrote them; reading them in
        // another order or skipping one would misread the rest of the parcel.
        switch (code) {
            case 2:
                {
                    int readInt = data.readInt();
                    Bundle bundle = (Bundle) com.bumptech.glide.d_2.a(data, Bundle.CREATOR);
                    if (callback == null) {
                        break;
                    }
                    handler.post(new IntBundleTask(this, readInt, bundle, 4));
                    return true;
                }
            case 3:
                {
                    String s = data.readString();
                    Bundle bundle = (Bundle) com.bumptech.glide.d_2.a(data, Bundle.CREATOR);
                    if (callback == null) {
                        break;
                    }
                    handler.post(new StringBundleTask(this, s, bundle, 0));
                    return true;
                }
            case 4:
                {
                    Bundle bundle = (Bundle) com.bumptech.glide.d_2.a(data, Bundle.CREATOR);
                    if (callback != null) {
                        handler.post(new BundleRunnable(this, bundle, 25, false));
                    }
                    // Codes 4 and 5 send an empty success reply even when no callback is set,
                    // while the other posting cases write no reply.
                    reply.writeNoException();
                    return true;
                }
            case 5:
                {
                    String s = data.readString();
                    Bundle bundle = (Bundle) com.bumptech.glide.d_2.a(data, Bundle.CREATOR);
                    if (callback != null) {
                        handler.post(new StringBundleTask(this, s, bundle, 1));
                    }
                    reply.writeNoException();
                    return true;
                }
            case 6:
                {
                    int readInt = data.readInt();
                    Uri uri = (Uri) com.bumptech.glide.d_2.a(data, Uri.CREATOR);
                    // The boolean travels as an int, and any non-zero value means true.
                    if (data.readInt() != 0) {
                        flag = true;
                    }
                    Bundle bundle = (Bundle) com.bumptech.glide.d_2.a(data, Bundle.CREATOR);
                    if (callback == null) {
                        break;
                    }
                    handler.post(new UriResultTask(this, readInt, uri, flag, bundle));
                    return true;
                }
            case 7:
                {
                    String s = data.readString();
                    Bundle bundle = (Bundle) com.bumptech.glide.d_2.a(data, Bundle.CREATOR);
                    Bundle result;
                    if (callback == null) {
                        result = null;
                    } else {
                        // Runs on the binder thread, not the main thread, because its result must
                        // be written into this reply.
                        result = callback.handleCommand(s, bundle);
                    }
                    reply.writeNoException();
                    // Marker int 1 precedes a written Bundle, and 0 means no result.
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, 1);
                        return true;
                    }
                    reply.writeInt(0);
                    return true;
                }
            case 8:
                {
                    int readInt = data.readInt();
                    int readInt1 = data.readInt();
                    Bundle bundle = (Bundle) com.bumptech.glide.d_2.a(data, Bundle.CREATOR);
                    if (callback == null) {
                        break;
                    }
                    handler.post(new IntPairTask(this, readInt, readInt1, bundle));
                    return true;
                }
            case 9:
                {
                    Bundle bundle = (Bundle) com.bumptech.glide.d_2.a(data, Bundle.CREATOR);
                    if (callback == null) {
                        break;
                    }
                    handler.post(new BundleTask(this, bundle, 1));
                    return true;
                }
            case 10:
                {
                    int readInt = data.readInt();
                    int readInt1 = data.readInt();
                    int readInt2 = data.readInt();
                    int readInt3 = data.readInt();
                    int readInt4 = data.readInt();
                    Bundle bundle = (Bundle) com.bumptech.glide.d_2.a(data, Bundle.CREATOR);
                    if (callback == null) {
                        break;
                    }
                    handler.post(new BundleTask(this, readInt, readInt1, readInt2, readInt3, readInt4, bundle));
                    return true;
                }
            case 11:
                {
                    Bundle bundle = (Bundle) com.bumptech.glide.d_2.a(data, Bundle.CREATOR);
                    if (callback == null) {
                        break;
                    }
                    handler.post(new BundleTask(this, bundle, 3));
                    return true;
                }
            case 12:
                {
                    Bundle bundle = (Bundle) com.bumptech.glide.d_2.a(data, Bundle.CREATOR);
                    if (callback == null) {
                        break;
                    }
                    handler.post(new BundleTask(this, bundle, 0));
                    return true;
                }
            default:
                // Unknown codes fall back to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
        }
        // Reached only when a posting case found no callback: the arguments were still read and
        // the call still counts as handled.
        return true;
    }
}
