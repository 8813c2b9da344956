/*
 * Inflates dialog_success the same way the error dialog does. It keeps a reference to the hosting
 * activity when that activity implements PremiumDialogListener. The OK button's clicks go to a
 * MultiClickListener built with kind 8 and this fragment.
 */
package dialogs;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.base.BindingDialogFragment;
import app.dispatch.MultiClickListener;

import com.dalravik.noisereduser.removenoise.manipulation.R;

import databinding.SuccessDialogBinding;

/**
 * Tells the user the purchase went through; OK closes the premium screen.
 */
public final class SuccessDialogFragment extends BindingDialogFragment<SuccessDialogBinding> {
    /**
     * Stays null unless restoreState finds a listening activity, so code reading it must allow
     * null.
     */
    public PremiumDialogListener listener;

    @Override
    public final Object createBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_success, (ViewGroup) null, false);
        return new SuccessDialogBinding((ConstraintLayout) view, (TextView) view.findViewById(R.id.messageText),
                (TextView) view.findViewById(R.id.buttonOk));
    }

    @Override
    public final void restoreState(Bundle bundle) {
        // The instanceof test avoids a ClassCastException when the dialog sits on an activity that
        // does not implement the interface. requireActivity throws if the fragment is not
        // attached.
        if (requireActivity() instanceof PremiumDialogListener) {
            this.listener = (PremiumDialogListener) requireActivity();
        }
    }

    @Override
    public final void setupContent() {
    }

    /**
     * The fragment itself is passed in, so the click handler can reach it, including its listener
     * field.
     */
    @Override
    public final void onContentReady() {
        ((SuccessDialogBinding) getBinding()).buttonOk.setOnClickListener(new MultiClickListener(8, this));
    }
}
