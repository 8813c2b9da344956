package app.noisefilter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.noise.model.NoisePreview;

import app.coroutines.w_2;

import androidx.lifecycle.U_2;

import java.io.File;

/**
 * Attaches the file to the preview before launching, so the callback receives the preview with
 * that file already set.
 */
public final class FileSelectTask implements a_2 {
   public final l_2 callback;
   public final File file;
   public final NoisePreview noiseSetting;
   public final NoiseViewModel viewModel;

   public FileSelectTask(NoisePreview noiseSetting, File file, NoiseViewModel viewModel, l_2 callback) {
      this.noiseSetting = noiseSetting;
      this.file = file;
      this.viewModel = viewModel;
      this.callback = callback;
   }

   @Override
   public final Object a() {
      this.noiseSetting.file = this.file;
      w_2.k(U_2.f(this.viewModel), null, new TrackCoroutine(this.callback, this.noiseSetting, null, 1), 3);
      return kotlin.Unit.INSTANCE;
   }
}
