/*
 * Holds the home fragment's views under two sets of names. The constructor takes ten views or
 * nested bindings, then fills a second group of fields that point at the same objects. Code may
 * use either name for a view, and both names see the same state.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dalravik.noisereduser.removenoise.common.component.ads.native_ad.BigNativeAdView2;

import androidx.viewbinding.ViewBinding;

import binding.IncludeBinding;

/** Binding of layout fragment_home. */
public final class FragmentHomeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final IncludeBinding includeBinding;
    public final BigNativeAdView2 bigNativeAdView;
    public final AppCompatImageView imgBtnAg;
    public final ImageView imgTo;
    public final IncludeEmptyBinding includeEmptyBinding;
    public final LinearLayout linlAg;
    public final RecyclerView rvc2;
    public final RecyclerView rvc;
    public final TextView tvv;
    public final View IncludeBinding;
    public final View imgArrow;
    public final View imgBack;
    public final LinearLayout includeBanner;
    public final View includeEmpty;
    public final View layoutCategory;
    public final RecyclerView rvCategory;
    public final RecyclerView rvVideo;
    public final TextView tvCategory;

    /**
     * includeBinding and includeEmptyBinding are dereferenced here, so passing null for either one
     * throws NullPointerException before the binding exists.
     */
    public FragmentHomeBinding(ConstraintLayout rootView, IncludeBinding includeBinding, BigNativeAdView2 bigNativeAdView, AppCompatImageView imgBtnAg, ImageView imgTo, IncludeEmptyBinding includeEmptyBinding, LinearLayout linlAg, RecyclerView rvc2, RecyclerView rvc, TextView tvv) {
        this.rootView = rootView;
        this.includeBinding = includeBinding;
        this.bigNativeAdView = bigNativeAdView;
        this.imgBtnAg = imgBtnAg;
        this.imgTo = imgTo;
        this.includeEmptyBinding = includeEmptyBinding;
        this.linlAg = linlAg;
        this.rvc2 = rvc2;
        this.rvc = rvc;
        this.tvv = tvv;
        // The field IncludeBinding and the field includeBanner both hold
        // includeBinding.rootLayout. This field has the same name as the imported type, so where
        // Java reads IncludeBinding as an expression inside this class, it means this field.
        this.IncludeBinding = includeBinding.rootLayout;
        // imgArrow, imgBack, layoutCategory, rvCategory, rvVideo and tvCategory are aliases of
        // imgTo, imgBtnAg, linlAg, rvc2, rvc and tvv, in that order.
        this.imgArrow = imgTo;
        this.imgBack = imgBtnAg;
        this.includeBanner = includeBinding.rootLayout;
        // includeEmpty is the nested empty-state binding's root LinearLayout, typed here as a
        // plain View.
        this.includeEmpty = includeEmptyBinding.root;
        this.layoutCategory = linlAg;
        this.rvCategory = rvc2;
        this.rvVideo = rvc;
        this.tvCategory = tvv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
