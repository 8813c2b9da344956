/*
 * Configures a title bar held in a FullScreenNativeBinding. updateSearchBar sets the title, shows
 * or hides two icons and the search view from mask bits, always hides the extra view and restyles
 * the search text field. bindBackAction sends both the back button and, when an owner is given,
 * system back presses to one action. binding is unset at construction, so it must be assigned
 * before either method runs.
 */
package app.livedata;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.EditText;


import com.dalravik.noisereduser.removenoise.manipulation.R;
import app.callback.ActionCallback;
import app.click.ActionRelay;
import app.databinding.FullScreenNativeBinding;
import app.view.ViewUtils;


import androidx.lifecycle.LifecycleOwner;

public final class SearchBar {
    /**
     * Each method reads this field afresh on every use and throws through
     * throwUninitializedPropertyAccessException whenever it is still null.
     */
    public FullScreenNativeBinding binding;
    public final Context context;

    public SearchBar(Context context) {
        this.context = context;
    }

    /**
     * Bit 8 shows the first icon, bit 16 shows the second, and bit 64 hides the search view; other
     * bits are ignored. For example, mask 72 (64 + 8) shows the first icon, hides the second and
     * hides search, while mask 0 hides both icons and shows search.
     */
    public static void updateSearchBar(SearchBar searchBar, String title, int mask) {
        boolean showFirstIcon = (mask & 8) != 0;
        boolean showSecondIcon = (mask & 16) != 0;
        boolean showSearch = (mask & 64) == 0;
        Context context = searchBar.context;
        FullScreenNativeBinding titleBinding = searchBar.binding;
        if (titleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        titleBinding.titleText.setText(title);
        if (!showFirstIcon) {
            FullScreenNativeBinding iconBinding = searchBar.binding;
            if (iconBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewUtils.hide(iconBinding.firstIcon);
        } else {
            FullScreenNativeBinding iconBinding = searchBar.binding;
            if (iconBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewUtils.show(iconBinding.firstIcon);
        }
        if (!showSecondIcon) {
            FullScreenNativeBinding iconBinding = searchBar.binding;
            if (iconBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewUtils.hide(iconBinding.secondIcon);
        } else {
            FullScreenNativeBinding iconBinding = searchBar.binding;
            if (iconBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewUtils.show(iconBinding.secondIcon);
        }
        FullScreenNativeBinding extraBinding = searchBar.binding;
        if (extraBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The extra view is hidden on every call, whatever the mask says.
        ViewUtils.hide(extraBinding.extraView);
        FullScreenNativeBinding searchBinding = searchBar.binding;
        if (searchBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The inner text field is looked up by R.id.search_src_text. If it is absent, all three
        // styling steps are skipped and no error is raised.
        EditText editText = (EditText) searchBinding.searchView.findViewById(R.id.search_src_text);
        if (editText != null) {
            editText.setTextColor(context.getColor(R.color.color_504c4c));
        }
        if (editText != null) {
            editText.setHintTextColor(context.getColor(R.color.color_504c4c));
        }
        if (editText != null) {
            // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being
            // scaled a second time.
            editText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._17ssp));
        }
        // Search visibility is applied last, after its text field has been styled.
        if (!showSearch) {
            FullScreenNativeBinding visibilityBinding = searchBar.binding;
            if (visibilityBinding != null) {
                ViewUtils.hide(visibilityBinding.searchView);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        FullScreenNativeBinding visibilityBinding = searchBar.binding;
        if (visibilityBinding != null) {
            ViewUtils.show(visibilityBinding.searchView);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * The back button gets an ActionRelay built from this and action. The back-press callback is
     * added only when owner is non-null, and it is bound to owner's lifecycle through host's
     * OnBackPressedDispatcher.
     */
    public final void bindBackAction(androidx.activity.ComponentActivity host, LifecycleOwner owner, kotlin.jvm.functions.Function0 action) {
        FullScreenNativeBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.backButton.setOnClickListener(new ActionRelay(2, this, action));
        if (owner != null) {
            host.getOnBackPressedDispatcher().addCallback(owner, new ActionCallback(1, action));
        }
    }
}
