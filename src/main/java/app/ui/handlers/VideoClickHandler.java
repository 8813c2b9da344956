/*
 * Acts as a one-argument click callback for the video screen, receiving the clicked View. Kind 0
 * leaves the screen through onBackPressed; every other kind toggles playback on the binding's
 * video view. Both return Unit.
 */
package app.ui.handlers;

import kotlin.jvm.functions.Function1;

import android.view.View;

import com.dalravik.noisereduser.removenoise.manipulation.feature.WatchVideoActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class VideoClickHandler implements Function1 {
   public final int kind;

   public final WatchVideoActivity activity;

   public VideoClickHandler(WatchVideoActivity watchVideoActivity, int kind) {
      this.kind = kind;
      activity = watchVideoActivity;
   }

   @Override
   public final Object invoke(Object argument) {
      Unit unit = Unit.INSTANCE;
      WatchVideoActivity activity = this.activity;
      View view = (View) argument;
      switch(kind) {
         case 0: {
            int defaultIndex = WatchVideoActivity.defaultIndex;
            // checkNotNullParameter throws if the view argument is null, so no action runs on a
            // null argument.
            Intrinsics.checkNotNullParameter(view, "it");
            activity.onBackPressed();
            return unit;
         }
         default: {
            int defaultIndex = WatchVideoActivity.defaultIndex;
            Intrinsics.checkNotNullParameter(view, "it");
            activity.getBinding().videoView.togglePlay();
            return unit;
         }
      }
   }
}
