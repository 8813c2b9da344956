/*
 * Dialog with fixed texts and one OK button routed to MultiClickListener with this fragment.
 * shouldCancelOnTouchOutside reports the cancelable field, which is always true. createBinding
 * requires five views to exist in the layout and keeps only the root and buttonOk.
 */
package ui.screens;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.base.BindingDialogFragment;
import app.databinding.MessageDialogBinding;
import app.dispatch.MultiClickListener;
import com.dalravik.noisereduser.removenoise.manipulation.R;

public final class MessageDialogFragment extends BindingDialogFragment<MessageDialogBinding> {
    public final boolean cancelable;

    public MessageDialogFragment() {
        super();
        this.cancelable = true;
    }

    @Override
    public final Object createBinding() {
        // id is advanced before each lookup, so a missing view throws with its resource name; if
        // tvNoInternetData is the first one absent, for example, that id is reported.
        View view = this.getLayoutInflater().inflate(R.layout.message_dialog, null, false);
        int id = R.id.tvNoInternetWifi;
        if ((TextView) ViewBindings.findChildViewById(view, R.id.tvNoInternetWifi) != null) {
            id = R.id.tvNoInternetData;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvNoInternetData) != null) {
                id = R.id.tvNoInternetRetry;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvNoInternetRetry) != null) {
                    id = R.id.buttonOk;
                    TextView buttonOk = (TextView) ViewBindings.findChildViewById(view, R.id.buttonOk);
                    if (buttonOk != null) {
                        id = R.id.textTitle;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.textTitle) != null) {
                            return new MessageDialogBinding((ConstraintLayout) view, buttonOk);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onContentReady() {
        ((MessageDialogBinding) this.getBinding()).buttonOk.setOnClickListener(new MultiClickListener(15, this));
    }

    @Override
    public final void restoreState(Bundle bundle) {
    }

    @Override
    public final void setupContent() {
    }

    @Override
    public final boolean shouldCancelOnTouchOutside() {
        // Set only in the constructor, so this always returns true.
        return this.cancelable;
    }
}
