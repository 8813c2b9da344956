package q;

import aidl.TabsServiceInterface;
import aidl.TabsServiceProxy;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;

import customtabs.CustomTabsCallbackStub;
import customtabs.ReceiverCallback;

import java.util.ArrayList;
import java.util.Iterator;

import session.TabSession;

public final class i_2 {
    public final ComponentName b;
    public final TabsServiceInterface a;

    public i_2(TabsServiceInterface a, ComponentName b) {
        this.a = a;
        this.b = b;
    }

    /**
     * Returns the default VIEW handler's package if that package also hosts the Custom Tabs
     * service, otherwise null. No other browser is checked.
     */
    public static String a(Context context) {
        PackageManager packageManager = context.getPackageManager();
        ArrayList arrayList = new ArrayList();
        // Null when no handler is visible. The candidate list then stays empty and the method
        // returns null.
        ResolveInfo resolveActivity = packageManager.resolveActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://")), 0);
        if (resolveActivity != null) {
            String str = resolveActivity.activityInfo.packageName;
            // The list starts empty, so it ends up holding only the default handler.
            ArrayList arrayList2 = new ArrayList(arrayList.size() + 1);
            arrayList2.add(str);
            arrayList = arrayList2;
        }
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String str2 = (String) it.next();
            intent.setPackage(str2);
            if (packageManager.resolveService(intent, 0) != null) {
                return str2;
            }
        }
        // The warning is logged only from SDK 30, where package visibility can hide the service.
        if (Build.VERSION.SDK_INT >= 30) {
            Log.w("CustomTabsClient", "Unable to find any Custom Tabs packages, you may need to add a <queries> element to your manifest. See the docs for CustomTabsClient#getPackageName.");
        }
        return null;
    }

    /**
     * Returns null when the service refuses the callback or the remote call fails. Each session
     * gets its own new lock object.
     */
    public final TabSession b(ReceiverCallback receiverCallback) {
        TabsServiceInterface service = this.a;
        CustomTabsCallbackStub customTabsCallbackStub = new CustomTabsCallbackStub(receiverCallback);
        try {
            if (!((TabsServiceProxy) service).attachCallback(customTabsCallbackStub)) {
                return null;
            }
            TabSession session = new TabSession();
            session.lock = new Object();
            session.service = service;
            session.callback = customTabsCallbackStub;
            session.componentName = this.b;
            return session;
        } catch (RemoteException e) {
            return null;
        }
    }
}
