package app.noisefilter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.noise.model.NoisePreview;

import app.coroutines.w_2;

import androidx.lifecycle.U_2;

/**
 * Mode 0 resets the level to 0 before launching. Mode 1 clears the preview's file first, so the
 * callback receives the preview with no file.
 */
public final class TrackLoadTask implements a_2 {
   public final l_2 callback;
   public final int mode;
   public final NoisePreview noiseSetting;
   public final NoiseViewModel viewModel;

   public TrackLoadTask(NoisePreview noiseSetting, NoiseViewModel viewModel, l_2 callback) {
      this.mode = 1;
      this.noiseSetting = noiseSetting;
      this.viewModel = viewModel;
      this.callback = callback;
   }

   public TrackLoadTask(NoiseViewModel viewModel, l_2 callback, NoisePreview noiseSetting) {
      this.mode = 0;
      this.viewModel = viewModel;
      this.callback = callback;
      this.noiseSetting = noiseSetting;
   }

   @Override
   public final Object a() {
      NoisePreview noiseSetting;
      switch (this.mode) {
         case 0:
            NoiseViewModel noiseViewModel = this.viewModel;
            noiseViewModel.levelValue.setValue(0);
            // The coroutine's mode matches this task's mode.
            w_2.k(U_2.f(noiseViewModel), null, new TrackCoroutine(this.callback, this.noiseSetting, null, 0), 3);
            break;
         default:
            noiseSetting = this.noiseSetting;
            noiseSetting.file = null;
            w_2.k(U_2.f(this.viewModel), null, new TrackCoroutine(this.callback, noiseSetting, null, 2), 3);
      }

      return kotlin.Unit.INSTANCE;
   }
}
