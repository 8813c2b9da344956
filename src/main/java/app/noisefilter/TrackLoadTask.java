/*
 * A Function0 that changes some view model or preview state and then delivers the preview to a
 * callback through a TrackCoroutine on the view model scope. The constructor chooses the mode:
 * taking the view model first gives mode 0, which resets the level to 0, and taking the preview
 * first gives mode 1, which clears the preview's file.
 */
package app.noisefilter;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import noise.NoisePreview;


import androidx.lifecycle.ViewModelKt;

public final class TrackLoadTask implements Function0 {
   public final Function1 callback;
   public final int mode;
   public final NoisePreview noiseSetting;
   public final NoiseViewModel viewModel;

   public TrackLoadTask(NoisePreview noiseSetting, NoiseViewModel viewModel, Function1 callback) {
      this.mode = 1;
      this.noiseSetting = noiseSetting;
      this.viewModel = viewModel;
      this.callback = callback;
   }

   public TrackLoadTask(NoiseViewModel viewModel, Function1 callback, NoisePreview noiseSetting) {
      this.mode = 0;
      this.viewModel = viewModel;
      this.callback = callback;
      this.noiseSetting = noiseSetting;
   }

   @Override
   public final Object invoke() {
      NoisePreview noiseSetting;
      // Mode 0 launches TrackCoroutine mode 0 and any other mode launches mode 2; each change is
      // made before the launch, so the callback runs after it.
      switch (this.mode) {
         case 0:
            NoiseViewModel noiseViewModel = this.viewModel;
            noiseViewModel.levelValue.setValue(0);
            BuildersKt.launch(ViewModelKt.getViewModelScope(noiseViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrackCoroutine(this.callback, this.noiseSetting, null, 0));
            break;
         default:
            noiseSetting = this.noiseSetting;
            noiseSetting.file = null;
            BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrackCoroutine(this.callback, noiseSetting, null, 2));
      }

      return kotlin.Unit.INSTANCE;
   }
}
