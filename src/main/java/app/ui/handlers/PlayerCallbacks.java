/*
 * One playback listener serves three screens, with kind choosing the behaviour and target cast to
 * the matching owner inside each callback. Kind 0 drives the video screen: the play button's
 * selected state, the prepare spinner, and a seek bar and time labels kept in whole seconds. Kind
 * 1 restores or syncs the noise-preview range once the player is prepared, and during progress it
 * moves the preview seek bar, keeping playback inside the preview bounds at the ORIGINAL level.
 * Other kinds only report readiness to the preview view model from onPrepared.
 */
package app.ui.handlers;

import app.ads.base.BaseAdActivity;
import app.adshow.AudioPlayer;
import app.audio.model.Audio;
import app.audio.model.AudioRemoveNoise;
import app.databinding.WatchVideoBinding;
import app.dispatch.SeekBarChangeListener;
import app.noisefilter.NoiseViewModel;
import app.welvemex.PreviewPlayerFragment;
import noise.NoisePreview;
import app.playback.PlaybackListener;
import app.view.ViewUtils;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalravik.noisereduser.removenoise.manipulation.feature.WatchVideoActivity;
import com.dalravik.noisereduser.removenoise.manipulation.feature.control_video.remove_noise.RemoveGaltaLiaActivity;
import com.dalravik.noisereduser.removenoise.manipulation.feature.controlmusic.editmusic.remove_noise.ui.widget.NoiseAudioPreviewPreviewSeekbar;


import kotlin.jvm.internal.Intrinsics;

public final class PlayerCallbacks extends PlaybackListener {
   // 0: WatchVideoActivity, 1: RemoveGaltaLiaActivity, otherwise PreviewPlayerFragment
   public final int kind;

   /**
    * Cast only in the branches that use it, so a target whose type does not match kind fails with
    * ClassCastException at the first callback that casts it.
    */
   public final Object target;

   public PlayerCallbacks(int kind, Object object) {
      this.kind = kind;
      target = object;
   }

   @Override
   public void onBuffering() {
      switch(kind) {
         case 0:
            // Buffering clears the playing state and shows the prepare spinner; onPrepared hides
            // the spinner again.
            BaseAdActivity activity = (WatchVideoActivity) target;
            ((WatchVideoBinding) activity.getBinding()).btnPlay.setSelected(false);
            ProgressBar prepare = ((WatchVideoBinding) activity.getBinding()).progressPrepare;
            Intrinsics.checkNotNullExpressionValue(prepare, "progressPrepare");
            ViewUtils.show(prepare);
         default:
      }
   }

   @Override
   public void onPaused() {
      // Only kind 0 reacts; the button's selected state means playing, set false here and true in
      // onPlaying.
      switch(kind) {
         case 0:
            WatchVideoActivity activity = (WatchVideoActivity) target;
            activity.getBinding().btnPlay.setSelected(false);
         default:
      }
   }

   @Override
   public void onPlaying() {
      switch(kind) {
         case 0:
            WatchVideoActivity activity = (WatchVideoActivity) target;
            activity.getBinding().btnPlay.setSelected(true);
         default:
      }
   }

   @Override
   public final void onPrepared() {
      switch(kind) {
         case 0: {
            int defaultIndex = WatchVideoActivity.defaultIndex;
            ((WatchVideoActivity) target).onVideoPrepared();
            // After the spinner is hidden, the seek bar's maximum becomes the duration in whole
            // seconds, the same unit onProgress passes to setProgress, so the thumb and the bar
            // end line up.
            ViewUtils.hide(((WatchVideoActivity) target).getBinding().progressPrepare);
            ((WatchVideoActivity) target).getBinding().seekBar.setMax((int) ((WatchVideoActivity) target).getBinding().videoView.getDuration() / 1000);
            ((WatchVideoActivity) target).getBinding().seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener((WatchVideoActivity) target, 2));
            TextView tvDuration = ((WatchVideoActivity) target).getBinding().tvDuration;
            int duration = (int) ((WatchVideoActivity) target).getBinding().videoView.getDuration();
            // Splits milliseconds into clock fields, e.g. 3,725,000 ms gives 5 s, 2 min, 1 h and
            // shows "01:02:05", while 125,000 ms gives "02:05".
            int seconds = duration / 1000 % 60;
            int minutes = duration / 60000 % 60;
            int hours = duration / 3600000 % 24;
            tvDuration.setText(hours != 0
                  ? String.format("%02d:%02d:%02d", hours, minutes, seconds)
                  : String.format("%02d:%02d", minutes, seconds));
            return;
         }
         case 1: {
            // A pending request with a non-null start means a saved range must be reapplied;
            // without one the preview position is just synced.
            if ((((RemoveGaltaLiaActivity) target).pendingNoiseRequest != null ? ((RemoveGaltaLiaActivity) target).pendingNoiseRequest.start : null) != null) {
               Intrinsics.checkNotNull(((RemoveGaltaLiaActivity) target).pendingNoiseRequest);
               Float start = ((RemoveGaltaLiaActivity) target).pendingNoiseRequest.start;
               Intrinsics.checkNotNull(start);
               // A positive start pushes the saved start and end into the view model's range; a
               // start of zero or below is treated like no saved range.
               if (start > 0.0F) {
                  ((RemoveGaltaLiaActivity) target).getBinding().previewSeekbar.invalidate();
                  NoiseViewModel vm = ((RemoveGaltaLiaActivity) target).getNoiseViewModel();
                  AudioRemoveNoise audioRemoveNoise2 = ((RemoveGaltaLiaActivity) target).pendingNoiseRequest;
                  Intrinsics.checkNotNull(audioRemoveNoise2);
                  Float start2 = audioRemoveNoise2.start;
                  Intrinsics.checkNotNull(start2);
                  float startValue = start2;
                  audioRemoveNoise2 = ((RemoveGaltaLiaActivity) target).pendingNoiseRequest;
                  Intrinsics.checkNotNull(audioRemoveNoise2);
                  Float end = audioRemoveNoise2.end;
                  Intrinsics.checkNotNull(end);
                  vm.setRange(startValue, end);
               } else {
                  RemoveGaltaLiaActivity.syncPreviewPosition((RemoveGaltaLiaActivity) target);
               }

               // Clearing start and end after they are applied makes a later onPrepared take the
               // sync branch instead of reapplying the same range.
               AudioRemoveNoise audioRemoveNoise = ((RemoveGaltaLiaActivity) target).pendingNoiseRequest;
               if (audioRemoveNoise != null) {
                  audioRemoveNoise.start = null;
               }

               if (audioRemoveNoise != null) {
                  audioRemoveNoise.end = null;
               }
            } else {
               RemoveGaltaLiaActivity.syncPreviewPosition((RemoveGaltaLiaActivity) target);
            }
            return;
         }
         // Every kind other than 0 and 1 only tells the preview view model the player is ready.
         default:
            ((PreviewPlayerFragment) target).getPreviewViewModel().onPlayerReady();
      }
   }

   @Override
   public void onProgress(long positionMs) {
      switch(kind) {
         case 0: {
            TextView tvCurrentTime = ((WatchVideoActivity) target).getBinding().tvCurrentTime;
            // E.g. 65,400 ms shows "01:05" and sets the seek bar to 65, matching the seconds-based
            // maximum set in onPrepared.
            int position = (int) positionMs;
            int seconds = position / 1000 % 60;
            int minutes = position / 60000 % 60;
            int hours = position / 3600000 % 24;
            tvCurrentTime.setText(hours != 0
                  ? String.format("%02d:%02d:%02d", hours, minutes, seconds)
                  : String.format("%02d:%02d", minutes, seconds));
            ((WatchVideoActivity) target).getBinding().seekBar.setProgress(position / 1000);
            return;
         }
         case 1:
            // Progress is ignored until the view model has a track, and also when the position
            // passes that track's duration.
            if (!(((RemoveGaltaLiaActivity) target).getNoiseViewModel().track != null)) {
               return;
            }

            Audio track = ((RemoveGaltaLiaActivity) target).getNoiseViewModel().track;
            Intrinsics.checkNotNull(track);
            if (positionMs > track.duration) {
               return;
            }

            NoisePreview previewNoise = ((RemoveGaltaLiaActivity) target).getBinding().videoPlayer.getPreviewNoise();
            // Position is taken relative to the preview's start, e.g. 12,000 minus a start of
            // 2,000 gives 10,000; with no preview the raw position is used.
            int position = (int) positionMs - (previewNoise != null ? (int) previewNoise.start : 0);
            Float minValue = (Float)((RemoveGaltaLiaActivity) target).getNoiseViewModel().previewStart.getValue();
            // A missing bound counts as 0, so if both are unset any nonzero position is out of
            // range.
            int min = minValue != null ? (int) minValue.floatValue() : 0;
            Float maxValue = (Float)((RemoveGaltaLiaActivity) target).getNoiseViewModel().previewEnd.getValue();
            int max = maxValue != null ? (int) maxValue.floatValue() : 0;
            // At the ORIGINAL level playback is held inside [min, max]: with min 1,000, max 5,000
            // and position 6,000, the player pauses, the exo player seeks to 1,000 and the bar
            // shows 1,000.
            if (Intrinsics.areEqual(((RemoveGaltaLiaActivity) target).getNoiseViewModel().levelName.getValue(), "ORIGINAL")) {
               if (position < min || position > max) {
                  AudioPlayer player = ((RemoveGaltaLiaActivity) target).mediaPlayer;
                  // An unset player raises Kotlin's uninitialized-property exception, which always
                  // throws, so the following throw is never reached.
                  if (player == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
                     throw null;
                  }

                  player.pause();
                  ((RemoveGaltaLiaActivity) target).getBinding().videoPlayer.getExoPlayer().seekTo(min);
                  position = min;
               }

               ((RemoveGaltaLiaActivity) target).getBinding().previewSeekbar.setProgress(position);
            } else {
               // Other levels move the seek bar's cursor with the relative position and the
               // preview start, 0 when unset, without clamping.
               NoiseAudioPreviewPreviewSeekbar seekbar = ((RemoveGaltaLiaActivity) target).getBinding().previewSeekbar;
               Float noiseValue = (Float)((RemoveGaltaLiaActivity) target).getNoiseViewModel().previewStart.getValue();
               float cursorValue = noiseValue != null ? noiseValue.floatValue() : 0.0F;
               seekbar.moveCursor(position, cursorValue);
            }

            return;
         // Kinds other than 0 and 1 ignore progress updates.
         default:
      }
   }
}
