/*
 * Shares the file at filePath from the video screen when clicked. Kinds 0 to 3 each build a send
 * intent aimed at one fixed app package and open it through the share chooser helper, while any
 * other kind shares the file through the general share helper with no target package. The path is
 * wrapped in a new File on each click.
 */
package app.ui.handlers;

import app.view.ViewUtils;

import android.view.View;

import com.dalravik.noisereduser.removenoise.manipulation.feature.WatchVideoActivity;

import java.io.File;

public final class VideoShareListener implements View.OnClickListener {
   
   public final int kind;

   public final WatchVideoActivity activity;

   public final String filePath;

   public VideoShareListener(WatchVideoActivity watchVideoActivity, String filePath, int kind) {
      this.kind = kind;
      activity = watchVideoActivity;
      this.filePath = filePath;
   }

   @Override
   public final void onClick(View v) {
      int kind = this.kind;
      String filePath = this.filePath;
      WatchVideoActivity activity = this.activity;
      switch(kind) {
         case 0: {
            int defaultIndex = WatchVideoActivity.defaultIndex;
            // The package string passed to createSendIntent picks the receiving app; kinds 1 to 3
            // differ only in that string.
            ViewUtils.startShareChooser(activity, ViewUtils.createSendIntent(activity, new File(filePath), "com.facebook.katana"));
            return;
         }
         case 1: {
            int defaultIndex = WatchVideoActivity.defaultIndex;
            ViewUtils.startShareChooser(activity, ViewUtils.createSendIntent(activity, new File(filePath), "com.instagram.android"));
            return;
         }
         case 2: {
            int defaultIndex = WatchVideoActivity.defaultIndex;
            ViewUtils.startShareChooser(activity, ViewUtils.createSendIntent(activity, new File(filePath), "com.twitter.android"));
            return;
         }
         case 3: {
            int defaultIndex = WatchVideoActivity.defaultIndex;
            ViewUtils.startShareChooser(activity, ViewUtils.createSendIntent(activity, new File(filePath), "com.google.android.youtube"));
            return;
         }
         default: {
            int defaultIndex = WatchVideoActivity.defaultIndex;
            // Any kind other than 0 to 3 uses the generic share path with no target package.
            ViewUtils.shareFile(activity, new File(filePath));
         }
      }
   }
}
