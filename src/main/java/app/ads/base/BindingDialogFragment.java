/*
 * Dialog fragment base that inflates through createBinding and runs restoreState, setupContent and
 * onContentReady once the view exists. On each start it styles the dialog window: a transparent
 * background, a size chosen by isFullScreen, and touch-outside cancelling set by
 * shouldCancelOnTouchOutside.
 */
package app.ads.base;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;

import ui.screens.AudioDetailFragment;
import android.graphics.Color;

public abstract class BindingDialogFragment<T extends androidx.viewbinding.ViewBinding> extends DialogFragment implements AdScreen {
    public androidx.viewbinding.ViewBinding binding;

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateView has set the
     * binding.
     */
    public final androidx.viewbinding.ViewBinding getBinding() {
        androidx.viewbinding.ViewBinding current = this.binding;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * True only for AudioDetailFragment instances; other subclasses get full width with wrapped
     * height unless they override this.
     */
    public boolean isFullScreen() {
        return this instanceof AudioDetailFragment;
    }

    /**
     * Defaults to false, so tapping outside does not cancel the dialog.
     */
    public boolean shouldCancelOnTouchOutside() {
        return false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = (androidx.viewbinding.ViewBinding) createBinding();
        return getBinding().getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // Transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Full screen fills both axes, otherwise full width with content height.
        if (isFullScreen()) {
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        } else if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            dialog2.setCanceledOnTouchOutside(shouldCancelOnTouchOutside());
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The hooks run in this fixed order, so setupContent can rely on state already being
        // restored.
        restoreState(savedInstanceState);
        setupContent();
        onContentReady();
    }

    // Shows the dialog only when no fragment with the same tag is already attached.
    @Override
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        if (manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag);
        }
    }
}
