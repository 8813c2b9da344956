/*
 * Full-screen dialog for renaming an Audio passed in the "audio" argument. restoreState loads that
 * Audio and picks the starting name. The name is the saved "new_name" if there is one, otherwise
 * the Audio's name with its last extension stripped, and the chosen name is written into the input
 * field. onContentReady attaches a text watcher to the input and click listeners to the cancel and
 * confirm buttons, each given this fragment. The HomeViewModel is taken from the hosting
 * activity's store, so it is the instance the activity and its other fragments share.
 */
package app.audio.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.base.BindingDialogFragment;
import app.audio.model.Audio;
import home.HomeViewModel;
import app.databinding.DialogRenameBinding;
import app.text.TextChangeWatcher;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import com.dalravik.noisereduser.removenoise.manipulation.R;

public final class RenameFragment extends BindingDialogFragment<DialogRenameBinding> {
    /**
     * Filled by restoreState. Reading it before that goes through the uninitialized-property
     * failure used in restoreState.
     */
    public Audio audio;
    /**
     * The three sources use indexes 0, 1 and 2, one for each branch of ViewModelSource.invoke();
     * changing an index changes which value each slot receives.
     */
    public final kotlin.Lazy viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new ViewModelSource(this, 0), new ViewModelSource(this, 1), new ViewModelSource(this, 2));
    /**
     * An empty string means no name has been chosen yet. It is not saved and is replaced by the
     * default in restoreState.
     */
    public String newName = "";

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Only a non-empty name is saved. An empty one is left out so restoreState falls back to
        // the file's base name.
        if (this.newName.length() > 0) {
            bundle.putString("new_name", this.newName);
        }
    }

    @Override
    public final Object createBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_rename, null, false);
        // i follows the id being looked up, so the exception names the first missing view.
        int i = R.id.cancelButton;
        TextView cancelButton = (TextView) ViewBindings.findChildViewById(view, R.id.cancelButton);
        if (cancelButton != null) {
            i = R.id.confirmButton;
            TextView confirmButton = (TextView) ViewBindings.findChildViewById(view, R.id.confirmButton);
            if (confirmButton != null) {
                i = R.id.nameInput;
                EditText nameInput = (EditText) ViewBindings.findChildViewById(view, R.id.nameInput);
                if (nameInput != null) {
                    i = R.id.textTitle;
                    // textTitle is only checked for presence. It is not passed to the binding.
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.textTitle)) != null) {
                        return new DialogRenameBinding((LinearLayout) view, cancelButton, confirmButton, nameInput);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final boolean isFullScreen() {
        return true;
    }

    /**
     * Each button listener gets this fragment plus an index, 0 for cancel and 1 for confirm, which
     * selects the listener's behaviour.
     */
    @Override
    public final void onContentReady() {
        ((DialogRenameBinding) getBinding()).nameInput.addTextChangedListener(new TextChangeWatcher(1, this));
        ((DialogRenameBinding) getBinding()).cancelButton.setOnClickListener(new RenameClickListener(this, 0));
        ((DialogRenameBinding) getBinding()).confirmButton.setOnClickListener(new RenameClickListener(this, 1));
    }

    @Override
    public final void restoreState(Bundle bundle) {
        Audio argument;
        Bundle args = getArguments();
        // With no arguments or no "audio" entry, argument stays null and checkNotNull throws. The
        // dialog cannot open without an Audio.
        if (args != null) {
            argument = (Audio) args.getParcelable("audio");
        } else {
            argument = null;
        }
        Intrinsics.checkNotNull(argument);
        this.audio = argument;
        if (bundle != null) {
            // The saved name is read only when a state bundle exists. If the key is missing, the
            // "" default triggers the fallback below.
            this.newName = String.valueOf(bundle.getString("new_name", ""));
        }
        if (this.newName.length() == 0) {
            Audio current = this.audio;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("audio");
                throw null;
            }
            // Default to the file name without its extension.
            String baseName = current.name;
            Intrinsics.checkNotNullParameter(baseName, "name");
            // lastIndexOf removes only the final extension, so "track.v2.mp3" becomes "track.v2".
            // A name with no dot is kept whole, and ".mp3" becomes an empty string.
            if (baseName.contains(".")) {
                String withoutExtension = baseName.substring(0, baseName.lastIndexOf("."));
                Intrinsics.checkNotNullExpressionValue(withoutExtension, "substring(...)");
                baseName = withoutExtension;
            }
            this.newName = baseName;
        }
        ((DialogRenameBinding) getBinding()).nameInput.setText(this.newName);
    }

    /**
     * Intentionally empty. Listeners are attached in onContentReady and fields are filled in
     * restoreState.
     */
    @Override
    public final void setupContent() {
    }
}
