package app.nativead;

import a8.E_2;

import androidx.lifecycle.ViewModelStoreOwner;

import app.datastore.G_2;

import app.dispatch.ViewModelStoreProvider;
import app.home.OwnerLookup;
import app.welvemex.EditViewModelLookup;
import settings.SettingsOwnerLookup;
import tabs.TabOwnerLookup;

import java.io.File;

/**
 * A no-argument supplier whose behaviour depends on selector. target must have the type the chosen
 * case casts it to, or a ClassCastException follows. Selectors above 9 all take the last case.
 */
public final class SwitchSupplierLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final Object target;

    public SwitchSupplierLambda(int selector, Object target) { super(0); this.selector = selector; this.target = target; }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return ((NativeAdFragment) target);
            // target is another supplier here, and its result is cast to ViewModelStoreOwner.
            case 1: return (ViewModelStoreOwner) ((SwitchSupplierLambda) target).a();
            case 2: return (ViewModelStoreOwner) ((ViewModelStoreProvider) target).a();
            // The path is removed from G_2.d while G_2.e is held, so the removal cannot interleave
            // with other code locking the same object.
            case 3: { Object lockObj = G_2.e; File file = (File) target;
                      synchronized (lockObj) {
                          String absolutePath = file.getAbsolutePath();
                          G_2.d.remove(absolutePath); } return kotlin.Unit.INSTANCE; }
            case 4: ((E_2) target).d(); return kotlin.Unit.INSTANCE;
            case 5: { ViewModelFactoryLambda lookup = (ViewModelFactoryLambda) target; File file = (File) lookup.a();
                      // Only a preferences_pb file is accepted, and it is returned as its absolute
                      // file. Any other extension throws IllegalStateException naming the file.
                      String extension = M7.i_2.r(file);
                      if (extension.equals("preferences_pb")) { File absoluteFile = file.getAbsoluteFile();
                          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(absoluteFile, "file.absoluteFile"); return absoluteFile; }
                      StringBuilder sb = new StringBuilder("File extension for file: ");
                      sb.append(file);
                      sb.append(" does not match required extension for Preferences file: ");
                      sb.append("preferences_pb");
                      String msg = sb.toString();
                      throw new IllegalStateException(msg.toString()); }
            case 6: return (ViewModelStoreOwner) ((OwnerLookup) target).a();
            case 7: return (ViewModelStoreOwner) ((OwnerLookup) target).a();
            case 8: return (ViewModelStoreOwner) ((EditViewModelLookup) target).a();
            case 9: return (ViewModelStoreOwner) ((SettingsOwnerLookup) target).a();
            default: return (ViewModelStoreOwner) ((TabOwnerLookup) target).a();
        }
    }
}
