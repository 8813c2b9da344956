/*
 * Full-screen confirmation dialog that holds one media item for deletion. restoreState reads the
 * item from the remove_item argument that MediaCreationFragment places there. createBinding
 * inflates the layout and checks its required views, and onContentReady wires cancel and yes to
 * DeleteItemListener codes 0 and 1. That listener reads the audio and video stores and the
 * activity-scoped view models when yes is pressed.
 */
package app.audio.ui;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.media.AudioStore;
import app.media.VideoStore;
import binding.RemoveItemBinding;
import com.dalravik.noisereduser.removenoise.R;
import home.HomeViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import media.MediaViewModel;

public final class RemoveItemDialogFragment extends HiltBaseDialogFragment<RemoveItemBinding> {

    /**
     * Both view models resolve against the hosting activity's ViewModelStore through
     * ViewModelStoreProvider, so the reload after a deletion reaches the activity-scoped
     * instances.
     */
    public final kotlin.Lazy creationViewModelLazy;
    public final kotlin.Lazy mediaViewModelLazy;

    /**
     * Read by DeleteItemListener and not assigned in this class; pressing yes while the store it
     * needs is null throws an uninitialized-property exception.
     */
    public AudioStore localAudioProvider;
    public VideoStore localVideoProvider;
    /**
     * Set only by restoreState.
     */
    public Parcelable removeItem;

    public RemoveItemDialogFragment() {
        this.creationViewModelLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class),
                new ViewModelStoreProvider(this, 0), new ViewModelStoreProvider(this, 1),
                new ViewModelStoreProvider(this, 2));

        this.mediaViewModelLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MediaViewModel.class),
                new ViewModelStoreProvider(this, 3), new ViewModelStoreProvider(this, 4),
                new ViewModelStoreProvider(this, 5));
    }

    @Override
    public final void setupContent() {
    }

    @Override
    public final Object createBinding() {
        int missingId = R.id.btnCancel;
        View root = getLayoutInflater().inflate(R.layout.remove_item, null, false);

        TextView cancelButton = (TextView) ViewBindings.findChildViewById(root, R.id.btnCancel);

        if (cancelButton != null) {

            missingId = R.id.btnYes;
            TextView yesButton = (TextView) ViewBindings.findChildViewById(root, R.id.btnYes);

            if (yesButton != null) {

                missingId = R.id.tvNote;
                // tvNote is only checked for presence; it is not kept in the binding.
                if (((TextView) ViewBindings.findChildViewById(root, R.id.tvNote)) != null) {
                    return new RemoveItemBinding((LinearLayout) root, cancelButton, yesButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Each button gets its own listener instance; code 0 on cancel only dismisses, and code 1 on
     * yes deletes.
     */
    @Override
    public final void onContentReady() {
        ((RemoveItemBinding) getBinding()).btnCancel.setOnClickListener(new DeleteItemListener(this, 0));
        ((RemoveItemBinding) getBinding()).btnYes.setOnClickListener(new DeleteItemListener(this, 1));
    }

    @Override
    public final void restoreState(Bundle bundle) {

        Parcelable item;

        Bundle arguments = getArguments();

        if (arguments != null) {
            item = arguments.getParcelable("remove_item");

        } else {
            item = null;
        }

        // A missing arguments bundle or remove_item entry fails here with a NullPointerException,
        // not later in the listener.
        Intrinsics.checkNotNull(item);
        this.removeItem = item;
    }

    @Override
    public final boolean isFullScreen() {
        return true;
    }
}
