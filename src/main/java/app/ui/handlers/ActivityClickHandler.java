package app.ui.handlers;

import app.adshow.AudioPlayer;
import app.audio.model.Audio;

import android.view.View;

import com.dalravik.noisereduser.removenoise.manipulation.feature.MainActivity;
import com.dalravik.noisereduser.removenoise.manipulation.service.PlayerService;

/**
 * kind 0 toggles the player, or the player service when no list's player has the sheet. Any
 * other value pushes the current audio into the view model. Each action is skipped when its field
 * is still null.
 */
public final class ActivityClickHandler implements View.OnClickListener {
   public final int kind;

   public final MainActivity activity;

   public ActivityClickHandler(MainActivity mainActivity, int kind) {
      this.kind = kind;
      activity = mainActivity;
   }

   @Override
   public final void onClick(View view) {
      switch(kind) {
         case 0:
            AudioPlayer player = activity.myPlayer;
            if (player != null) {
               player.togglePlay();
            } else if (PlayerService.instance != null) {
               activity.startService(activity.playerIntent("action_toggle_play"));
            }
            return;
         default:
            Audio audio = activity.currentAudio;
            if (audio != null) {
               activity.getViewModel().audioSelection.setValue(audio);
            }
      }
   }
}
