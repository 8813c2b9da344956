package app.ui.handlers;

import kotlin.jvm.functions.Function0;

import com.dalravik.noisereduser.removenoise.manipulation.feature.MainActivity;

public final class ActivityValueProvider implements Function0 {
   public final int kind;

   public final MainActivity activity;

   public ActivityValueProvider(MainActivity mainActivity, int kind) {
      this.kind = kind;
      activity = mainActivity;
   }

   @Override
   public final Object invoke() {
      // Kinds 0 and 1 give the default factory and the view-model store. Every other value, not only
      // 2, gives the default creation extras.
      switch(kind) {
         case 0:
            return activity.getDefaultViewModelProviderFactory();
         case 1:
            return activity.getViewModelStore();
         default:
            return activity.getDefaultViewModelCreationExtras();
      }
   }
}
