/*
 * Holds one MainActivity reference, set once at construction and never changed.
 */
package app.ui.handlers;

import com.dalravik.noisereduser.removenoise.manipulation.feature.MainActivity;

public final class ActivityHolder {
   public final MainActivity activity;

   public ActivityHolder(MainActivity mainActivity) {
      activity = mainActivity;
   }
}
