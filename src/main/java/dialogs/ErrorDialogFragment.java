/*
 * Builds its binding by inflating dialog_error with no parent and finding the message text and OK
 * button by id. Of the three hooks it overrides, only onContentReady does work, and that hook
 * wires the button to dismiss.
 */
package dialogs;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.base.BindingDialogFragment;

import com.dalravik.noisereduser.removenoise.manipulation.R;

import databinding.ErrorDialogBinding;

/**
 * Tells the user the purchase failed; OK closes it.
 */
public final class ErrorDialogFragment extends BindingDialogFragment<ErrorDialogBinding> {
    @Override
    public final Object createBinding() {
        // The null parent means the root's layout params come from no container.
        View view = getLayoutInflater().inflate(R.layout.dialog_error, (ViewGroup) null, false);
        // If either id is missing, findViewById yields null and the binding holds a null field,
        // which onContentReady would then dereference.
        return new ErrorDialogBinding((ConstraintLayout) view, (TextView) view.findViewById(R.id.messageText),
                (TextView) view.findViewById(R.id.buttonOk));
    }

    @Override
    public final void restoreState(Bundle bundle) {
    }

    @Override
    public final void setupContent() {
    }

    /**
     * getBinding is cast to ErrorDialogBinding, so this hook needs createBinding to have run
     * first.
     */
    @Override
    public final void onContentReady() {
        ((ErrorDialogBinding) getBinding()).buttonOk.setOnClickListener(v -> dismiss());
    }
}
