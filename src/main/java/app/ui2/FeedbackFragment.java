/*
 * Builds and runs a feedback screen with a tvBack view, a feedback text field and an ad area.
 * createBinding looks up each required child in turn and throws naming the first one it cannot
 * find. The toolbar field is filled by the base class's injection when the fragment attaches.
 * onContentReady and restoreState both read it and throw if it is still null. restoreState gives
 * the toolbar the ad area and the feedback title, and onContentReady wires back handling through
 * the toolbar and a click listener on tvBack.
 */
package app.ui2;

import androidx.viewbinding.ViewBindings;

import app.databinding.FragmentFeedbackBinding;
import app.databinding.FullScreenNativeBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.base.ActionLambda;
import app.dispatch.MultiClickListener;
import app.livedata.SearchBar;
import com.dalravik.noisereduser.removenoise.manipulation.R;

public final class FeedbackFragment extends HiltFragmentBase<FragmentFeedbackBinding> {
    public SearchBar toolbar;

    @Override
    public final Object createBinding() {
        // Inflate the layout
        View rootView = this.getLayoutInflater().inflate(R.layout.fragment_feedback, null, false);
        // id always holds the id being looked up, so after a failed lookup it names the missing
        // view.
        int id = R.id.tvBack;
        AppCompatTextView tvBack = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvBack != null) {
            id = R.id.edtFeedback;
            AppCompatEditText edittext = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (edittext != null) {
                id = R.id.adBinding;
                View layoutBanner = ViewBindings.findChildViewById(rootView, id);
                if (layoutBanner != null) {
                    // The ad container gets its own nested binding, which restoreState later reads
                    // back as layoutBanner.
                    FullScreenNativeBinding bannerBinding = FullScreenNativeBinding.bind(layoutBanner);
                    // Return the binding object
                    return new FragmentFeedbackBinding((LinearLayout) rootView, tvBack, edittext, bannerBinding);
                }
            }
        }
        // If any required view is missing, throw an error
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if tvBack and edtFeedback are found but adBinding is not, id is R.id.adBinding
        // and the message carries that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void setupContent() {
        // No specific content setup needed
    }

    @Override
    public final void onContentReady() {
        SearchBar searchBar = this.toolbar;
        if (searchBar != null) {
            // Back handling is registered with the host activity and the view lifecycle owner;
            // tvBack gets a MultiClickListener created with id 9 and this fragment.
            searchBar.bindBackAction(this.requireActivity(), this.getViewLifecycleOwner(), new ActionLambda(8, this));
            this.getBinding().tvBack.setOnClickListener(new MultiClickListener(9, this));
        } else {
            // Reached only if injection never set toolbar; the Kotlin intrinsic always throws, so
            // throw null never executes.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
    }

    @Override
    public final void restoreState(Bundle savedInstanceState) {
        if (this.toolbar != null) {
            SearchBar toolbar = this.toolbar;
            String title = this.getString(R.string.feedback_title);
            int flags = 70;

            // The toolbar takes the ad area from this fragment's binding before updateSearchBar
            // applies the feedback title and flags.
            toolbar.binding = this.getBinding().layoutBanner;
            SearchBar.updateSearchBar(toolbar, title, flags);
        } else {
            // Same rule as onContentReady: a null toolbar here means injection has not run.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
    }
}
