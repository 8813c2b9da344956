/*
 * Runs one of two deferred actions chosen by kind when the Runnable executes: start a foreground
 * service with a notification, or hand a bundle to a callback stub's receiver. Each constructor
 * fixes kind and stores its owner in target and its object in payload, and run() casts both back
 * to the types that constructor took. For kind 1 the two int fields are just passed along as
 * dispatch's first two arguments.
 */
package app.foreground;

import android.app.Notification;
import android.app.Service;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.work.impl.foreground.SystemForegroundService;

import customtabs.CustomTabsCallbackStub;
import customtabs.ReceiverCallback;

public final class ForegroundStarter implements Runnable {
   
   // 0 starts the foreground service, 1 forwards the bundle to the stub's callback
   public final int kind;

   public final Object target;

   public final int notificationId;

   public final Parcelable payload;

   public final int serviceType;

   public ForegroundStarter(SystemForegroundService service, int notificationId, Notification notification, int serviceType) {
      kind = 0;
      target = service;
      this.notificationId = notificationId;
      payload = notification;
      this.serviceType = serviceType;
   }

   public ForegroundStarter(CustomTabsCallbackStub stub, int notificationId, int serviceType, Bundle bundle) {
      kind = 1;
      target = stub;
      this.notificationId = notificationId;
      this.serviceType = serviceType;
      payload = bundle;
   }

   @Override
   public final void run() {
      switch(kind) {
         case 0: {
            Notification notification = (Notification)payload;
            Service service = (SystemForegroundService) target;
            int sdk = Build.VERSION.SDK_INT;
            int notificationId = this.notificationId;
            // The startForeground overload that takes a foreground service type exists only from
            // API 29, so older devices use the two-argument form and serviceType is dropped there.
            if (sdk >= 29) {
               service.startForeground(notificationId, notification, serviceType);
            } else {
               service.startForeground(notificationId, notification);
            }

            return;
         }
         default: {
            // Any kind other than 0 lands here, so target must be a CustomTabsCallbackStub and
            // payload a Bundle or the casts throw ClassCastException.
            ReceiverCallback callback = ((CustomTabsCallbackStub)target).callback;
            Bundle bundle = (Bundle)payload;
            callback.dispatch(notificationId, serviceType, bundle);
            return;
         }
      }
   }
}
