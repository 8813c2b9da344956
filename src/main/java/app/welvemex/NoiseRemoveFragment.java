/*
 * Dialog for setting the level of a noise-reduction type. It builds its views by hand and watches
 * the noise type in a NoiseViewModel taken from the host activity. Each delivered type reshapes
 * the bars through NoiseStateListener. NoiseSeekBarListener keeps the value texts in step as the
 * bars move, and NoiseControlClickListener writes the levels back and notifies the host. host is
 * cast from the context at attach, and unitLabel is shared by all listeners as the suffix for
 * shown numbers.
 */
package app.welvemex;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import databinding.NoiseEditBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.base.BindingDialogFragment;
import app.dispatch.LiveDataObserver;
import app.noisefilter.NoiseViewModel;

import noise.NoiseType;

import galtalia.PreviewRequest;

import app.view.ViewUtils;
import com.dalravik.noisereduser.removenoise.manipulation.R;



public final class NoiseRemoveFragment extends BindingDialogFragment<NoiseEditBinding> {
    /**
     * Set in onAttach only when the context is a PreviewRequest. Otherwise it stays null, and the
     * Apply and info handlers then only dismiss.
     */
    public PreviewRequest host;
    /**
     * Holds the last type delivered by the view-model observer and is null until the first
     * delivery. Apply compares it to pick which view-model fields to write.
     */
    public NoiseType noiseType;
    /**
     * Starts empty, so numbers show bare until the noise-type observer copies noiseLabel from the
     * view model.
     */
    public String unitLabel = "";
    /**
     * Lookups 0, 1 and 2 return the activity's store, creation extras and factory. This
     * NoiseViewModel is therefore the activity's instance, the same one any other fragment of that
     * activity receives, and it is not owned by this dialog.
     */
    public final kotlin.Lazy viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(NoiseViewModel.class), new ViewModelLookup(this, 0), new ViewModelLookup(this, 1), new ViewModelLookup(this, 2));

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A failed cast is caught here and host stays null. The dialog still opens and works, but
        // Apply and info reach no host.
        try {
            this.host = (PreviewRequest) (Object) context;
        } catch (Exception unused) {
            // the host context does not take preview callbacks
        }
    }

    @Override
    public final Object createBinding() {
        // The layout is inflated without a parent, then each required child is looked up in order.
        // viewId always holds the id being looked for, so the thrown message names the first view
        // that is missing.
        View viewInflate = getLayoutInflater().inflate(R.layout.noise_edit, null, false);
        int viewId = 2131362024;
        // This child is only checked for presence and is not kept in the binding. The title text
        // further down is treated the same way.
        if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, 2131362024)) != null) {
            viewId = 2131362025;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, 2131362025);
            if (constraintLayout != null) {
                viewId = 2131362221;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131362221);
                if (imageView != null) {
                    viewId = 2131362479;
                    SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(viewInflate, 2131362479);
                    if (seekBar != null) {
                        viewId = R.id.seekBar2;
                        SeekBar seekBar2 = (SeekBar) ViewBindings.findChildViewById(viewInflate, R.id.seekBar2);
                        if (seekBar2 != null) {
                            viewId = R.id.textView;
                            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.textView);
                            if (textView != null) {
                                viewId = R.id.textView2;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.textView2);
                                if (textView2 != null) {
                                    viewId = R.id.textView3;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.textView3);
                                    if (textView3 != null) {
                                        viewId = R.id.buttonOk;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.buttonOk);
                                        if (textView4 != null) {
                                            viewId = R.id.textTitle;
                                            if (((TextView) ViewBindings.findChildViewById(viewInflate, R.id.textTitle)) != null) {
                                                viewId = R.id.textView5;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.textView5);
                                                if (textView5 != null) {
                                                    viewId = R.id.textView6;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.textView6);
                                                    if (textView6 != null) {
                                                        // The arguments must follow NoiseEditBinding's
                                                        // constructor order, with the inflated root, which
                                                        // must be a ConstraintLayout, coming first.
                                                        return new NoiseEditBinding((ConstraintLayout) viewInflate, constraintLayout, imageView, seekBar, seekBar2, textView, textView2, textView3, textView4, textView5, textView6);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns viewId into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(viewId)));
    }

    @Override
    public final void setupContent() {
    }

    @Override
    public final void onContentReady() {
        ((NoiseEditBinding) getBinding()).levelSeekBar.setOnSeekBarChangeListener(new NoiseSeekBarListener(this, 0));
        ((NoiseEditBinding) getBinding()).secondLevelSeekBar.setOnSeekBarChangeListener(new NoiseSeekBarListener(this, 1));
        // infoButton goes through ViewUtils.onClick with a Function1 listener, while the other
        // buttons take plain OnClickListeners.
        ViewUtils.onClick(((NoiseEditBinding) getBinding()).infoButton, new NoiseStateListener(this, 1));
        ((NoiseEditBinding) getBinding()).cancelButton.setOnClickListener(new NoiseControlClickListener(this, 0));
        ((NoiseEditBinding) getBinding()).applyButton.setOnClickListener(new NoiseControlClickListener(this, 1));
    }

    @Override
    public final void restoreState(Bundle bundle) {
        // Observing with this fragment as lifecycle owner delivers the current type once the
        // fragment is active, and again on every change. That delivery fills in the labels, ranges
        // and starting progress, so until a value exists the dialog keeps its layout defaults.
        getViewModel().noiseType.observe(this, new LiveDataObserver(new NoiseStateListener(this, 0), 1));
    }

    public final NoiseViewModel getViewModel() {
        // The first call creates or fetches the activity-scoped model, so the fragment must
        // already be attached.
        return (NoiseViewModel) this.viewModel.getValue();
    }
}
