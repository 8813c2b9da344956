/*
 * Stores a chosen file on a NoisePreview, then hands that preview to a callback through a
 * TrackCoroutine in mode 1, launched on the view model's scope.
 */
package app.noisefilter;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import noise.NoisePreview;


import androidx.lifecycle.ViewModelKt;

import java.io.File;

public final class FileSelectTask implements Function0 {
   public final Function1 callback;
   public final File file;
   public final NoisePreview noiseSetting;
   public final NoiseViewModel viewModel;

   public FileSelectTask(NoisePreview noiseSetting, File file, NoiseViewModel viewModel, Function1 callback) {
      this.noiseSetting = noiseSetting;
      this.file = file;
      this.viewModel = viewModel;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      // The file is assigned synchronously before the launch, so the callback receives the preview
      // with its file already set; Unit is returned as Function0 requires.
      this.noiseSetting.file = this.file;
      BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrackCoroutine(this.callback, this.noiseSetting, null, 1));
      return kotlin.Unit.INSTANCE;
   }
}
