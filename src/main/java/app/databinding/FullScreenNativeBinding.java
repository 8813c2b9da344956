/*
 * Binds the toolbar layout. The inflate methods create the view tree from the layout_toolbar
 * resource and pass it to bind, which casts the root to ConstraintLayout and lets the constructor
 * look up every child by id. All lookups happen once, during construction, so later changes to the
 * tree are not reflected in the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of layout layout_toolbar. */
public final class FullScreenNativeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView titleText;
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;
    public final SearchView searchView;
    public final AppCompatImageView backButton;
    public final View extraView;
    public final AppCompatImageView actionButton;
    public final AppCompatImageView menuIcon;
    public final AppCompatImageView ivHome;
    public final TextView btnConfirm;
    public final AppCompatImageView ivAction;
    public final AppCompatImageView ivActionExtra;
    public final TextView tvTitle;

    /**
     * Each field comes from findViewById under rootView. A missing id leaves that field null, and
     * a view of the wrong type throws ClassCastException.
     */
    public FullScreenNativeBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        // titleText and tvTitle both use the tvTitle id, so they end up as the same TextView.
        this.titleText = (TextView) rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.tvTitle);
        this.firstIcon = (AppCompatImageView) rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.firstIcon);
        this.secondIcon = (AppCompatImageView) rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.secondIcon);
        this.searchView = (SearchView) rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.searchView);
        this.backButton = (AppCompatImageView) rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.backButton);
        this.extraView = rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.extraView);
        // actionButton and ivAction share the ivAction id, and menuIcon below shares firstIcon's
        // id, so each pair refers to a single view.
        this.actionButton = (AppCompatImageView) rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.ivAction);
        this.menuIcon = (AppCompatImageView) rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.firstIcon);
        this.ivHome = (AppCompatImageView) rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.ivHome);
        this.btnConfirm = (TextView) rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.btnConfirm);
        this.ivAction = (AppCompatImageView) rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.ivAction);
        this.ivActionExtra = (AppCompatImageView) rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.ivActionExtra);
        this.tvTitle = (TextView) rootView.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.tvTitle);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FullScreenNativeBinding inflate(android.view.LayoutInflater inflater) {
        // With no parent and no attaching, the tree is inflated on its own, and the caller must
        // add getRoot to a container.
        return inflate(inflater, null, false);
    }

    public static FullScreenNativeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true and parent is non-null, LayoutInflater returns the parent
        // rather than the new view, and bind casts whatever it receives to ConstraintLayout.
        return bind(inflater.inflate(com.dalravik.noisereduser.removenoise.manipulation.R.layout.layout_toolbar, parent, attachToParent));
    }

    public static FullScreenNativeBinding bind(android.view.View view) {
        return new FullScreenNativeBinding((ConstraintLayout) view);
    }
}
