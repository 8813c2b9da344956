/*
 * Client for a bound Custom Tabs service: getPackageName finds a browser package that offers the
 * service, and newSession registers a CustomTabsCallbackStub with the service and wraps the pieces
 * in a TabSession.
 */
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

public final class CustomTabsClient {
    public final ComponentName componentName;
    public final TabsServiceInterface service;

    public CustomTabsClient(TabsServiceInterface service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }

    public static String getPackageName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        ArrayList candidates = new ArrayList();
        // Only the default handler for a plain http VIEW intent is considered; if none resolves,
        // the candidate list stays empty and the method returns null.
        ResolveInfo resolveActivity = packageManager.resolveActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://")), 0);
        if (resolveActivity != null) {
            String defaultHandler = resolveActivity.activityInfo.packageName;
            ArrayList withDefault = new ArrayList(candidates.size() + 1);
            withDefault.add(defaultHandler);
            candidates = withDefault;
        }
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        Iterator it = candidates.iterator();
        while (it.hasNext()) {
            String packageName = (String) it.next();
            intent.setPackage(packageName);
            // A candidate qualifies only if it also resolves the Custom Tabs service action.
            if (packageManager.resolveService(intent, 0) != null) {
                return packageName;
            }
        }
        // From API 30, package visibility can hide other apps, so the warning points to a manifest
        // queries element.
        if (Build.VERSION.SDK_INT >= 30) {
            Log.w("CustomTabsClient", "Unable to find any Custom Tabs packages, you may need to add a <queries> element to your manifest. See the docs for CustomTabsClient#getPackageName.");
        }
        return null;
    }

    public final TabSession newSession(ReceiverCallback receiverCallback) {
        TabsServiceInterface service = this.service;
        CustomTabsCallbackStub customTabsCallbackStub = new CustomTabsCallbackStub(receiverCallback);
        try {
            // A refused registration and a RemoteException both give null, so callers must handle
            // a missing session.
            if (!((TabsServiceProxy) service).attachCallback(customTabsCallbackStub)) {
                return null;
            }
            TabSession session = new TabSession();
            // Each session gets its own lock object alongside the service, stub and component it
            // talks to.
            session.lock = new Object();
            session.service = service;
            session.callback = customTabsCallbackStub;
            session.componentName = this.componentName;
            return session;
        } catch (RemoteException e) {
            return null;
        }
    }
}
