/*
 * Holds the views of fragment_main_tabs: a TabLayout over a ViewPager2, a large native ad view,
 * and two nested bindings, one for the view at searchBar2 and one for the loading-view include.
 * The inflate overloads all end in the three-argument one, which inflates the layout and passes
 * its root to bind. bind looks every child up by id once and builds each nested binding from its
 * own sub-view.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.dalravik.noisereduser.removenoise.common.component.ads.native_ad.BigNativeAdView2;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

import binding.IncludeBinding;

/** Binding of layout fragment_main_tabs. */
public final class MainTabsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * A nested binding: FullScreenNativeBinding.bind receives the view with id searchBar2, and
     * that view's children are reached through the nested binding's fields.
     */
    public final FullScreenNativeBinding searchBar2;
    public final TabLayout tablayout;
    public final ViewPager2 viewPager2MainFragment;
    public final BigNativeAdView2 bigNativeAdView;
    public final IncludeBinding includeLoadView;

    public MainTabsBinding(ConstraintLayout rootView, FullScreenNativeBinding searchBar2, TabLayout tablayout, ViewPager2 viewPager2MainFragment, BigNativeAdView2 bigNativeAdView, IncludeBinding includeLoadView) {
        this.rootView = rootView;
        this.searchBar2 = searchBar2;
        this.tablayout = tablayout;
        this.viewPager2MainFragment = viewPager2MainFragment;
        this.bigNativeAdView = bigNativeAdView;
        this.includeLoadView = includeLoadView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MainTabsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainTabsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static MainTabsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Every overload lands here; attachToParent decides whether the inflater also adds the new
        // tree to parent.
        return bind(inflater.inflate(com.dalravik.noisereduser.removenoise.manipulation.R.layout.fragment_main_tabs, parent, attachToParent));
    }

    public static MainTabsBinding bind(android.view.View view) {
        // The root is cast to ConstraintLayout, so the layout's top element must be one for bind
        // to succeed.
        return new MainTabsBinding((ConstraintLayout) view,
                FullScreenNativeBinding.bind(view.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.searchBar2)),
                (TabLayout) view.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.tablayout),
                (ViewPager2) view.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.viewPager2MainFragment),
                (BigNativeAdView2) view.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.bigNativeAdView),
                IncludeBinding.bind(view.findViewById(com.dalravik.noisereduser.removenoise.manipulation.R.id.includeLoadView)));
    }
}
