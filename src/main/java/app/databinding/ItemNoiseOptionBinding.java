/*
 * Wraps one inflated item_noise_option row so an adapter reaches its icon and title without
 * repeated lookups; inflate finds both children once and the fields then stay fixed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dalravik.noisereduser.removenoise.manipulation.R;

/** Binding of layout item_noise_option: one noise type or level, its icon and title. */
public final class ItemNoiseOptionBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView icon;
    public final TextView title;

    public ItemNoiseOptionBinding(LinearLayout rootView, ImageView icon, TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemNoiseOptionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing false keeps the row out of parent, which still supplies its layout params, so
        // the RecyclerView can attach the row itself; the cast holds only while the layout's root
        // is a LinearLayout.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_noise_option, parent, false);
        return new ItemNoiseOptionBinding(root, root.findViewById(R.id.icon), root.findViewById(R.id.title));
    }
}
