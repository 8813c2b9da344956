/*
 * Binds a language list row. inflate creates the item_language tree against the given parent
 * without attaching it, then passes the two text views found under the root to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dalravik.noisereduser.removenoise.manipulation.R;

/** Binding of layout item_language: a language's name and its name in that language. */
public final class ItemLanguageBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvName;
    public final TextView tvLocalName;

    public ItemLanguageBinding(LinearLayout rootView, TextView tvName, TextView tvLocalName) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvLocalName = tvLocalName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_language, parent, false);
        // findViewById's generic return is inferred as TextView from the parameter types, so a
        // view of another type under either id fails here with ClassCastException.
        return new ItemLanguageBinding(root, root.findViewById(R.id.tvName), root.findViewById(R.id.tvLocalName));
    }
}
