/*
 * Forwards an Integer into the view model's combinedState; both kind values run the same code.
 */
package app.noisefilter;

import kotlin.jvm.functions.Function1;

public final class ValueSetter implements Function1 {
   public final int kind;
   public final NoiseViewModel viewModel;

   public ValueSetter(NoiseViewModel noiseViewModel, int kind) {
      this.kind = kind;
      this.viewModel = noiseViewModel;
   }

   @Override
   public final Object invoke(Object obj) {
      switch (this.kind) {
         case 0:
            // postValue allows calls from any thread; an argument that is not an Integer throws
            // ClassCastException.
            this.viewModel.combinedState.postValue((Integer)obj);
            break;
         default:
            this.viewModel.combinedState.postValue((Integer)obj);
      }

      return kotlin.Unit.INSTANCE;
   }
}
