/*
 * Holds the views of the premium screen's layout, each passed in once through the constructor and
 * kept in a final field; getRoot returns the ConstraintLayout that contains them.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of layout activity_premium. */
public final class PremiumBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView ivBack;
    public final AppCompatTextView ivText;
    public final LinearLayoutCompat includeFree3d;
    public final TextView includeFree3dTv2;
    public final LinearLayoutCompat includePremium3d;
    public final LinearLayout layoutLeft;
    public final LinearLayout layoutRight;
    public final AppCompatImageView imgMethodMain;
    public final LinearLayout layoutBilling;
    public final LinearLayout layoutError;
    public final FrameLayout lineExtra;
    public final FrameLayout layoutMain;
    public final LinearLayout llSub;
    public final LinearLayout llTerm;
    public final RelativeLayout rlGroupTrial;
    /**
     * Typed as plain View, so only View methods are available without a cast; the same holds for
     * textView17.
     */
    public final View textView14;
    public final View textView17;
    public final TextView tvPriceText;
    public final TextView tvPriceWeek;
    public final TextView tvText;
    public final TextView tvTextMostPopular;
    public final AppCompatTextView tvWeekPrice;
    public final AppCompatTextView tvWeekPriceLine;
    public final AppCompatTextView tvWeekPriceY;
    public final TextView tvFriendMonthly;
    public final TextView tvFriendWeek;
    public final AppCompatTextView view6;

    /**
     * The views are stored exactly as given, with no null checks. Parameters follow the field
     * order, and many neighbours share a type (TextView, AppCompatTextView, LinearLayout), so
     * passing two of them in the wrong order still compiles but wires the wrong view.
     */
    public PremiumBinding(ConstraintLayout rootView, AppCompatImageView ivBack, AppCompatTextView ivText, LinearLayoutCompat includeFree3d, TextView includeFree3dTv2, LinearLayoutCompat includePremium3d, LinearLayout layoutLeft, LinearLayout layoutRight, AppCompatImageView imgMethodMain, LinearLayout layoutBilling, LinearLayout layoutError, FrameLayout lineExtra, FrameLayout layoutMain, LinearLayout llSub, LinearLayout llTerm, RelativeLayout rlGroupTrial, View textView14, View textView17, TextView tvPriceText, TextView tvPriceWeek, TextView tvText, TextView tvTextMostPopular, AppCompatTextView tvWeekPrice, AppCompatTextView tvWeekPriceLine, AppCompatTextView tvWeekPriceY, TextView tvFriendMonthly, TextView tvFriendWeek, AppCompatTextView view6) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivText = ivText;
        this.includeFree3d = includeFree3d;
        this.includeFree3dTv2 = includeFree3dTv2;
        this.includePremium3d = includePremium3d;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.imgMethodMain = imgMethodMain;
        this.layoutBilling = layoutBilling;
        this.layoutError = layoutError;
        this.lineExtra = lineExtra;
        this.layoutMain = layoutMain;
        this.llSub = llSub;
        this.llTerm = llTerm;
        this.rlGroupTrial = rlGroupTrial;
        this.textView14 = textView14;
        this.textView17 = textView17;
        this.tvPriceText = tvPriceText;
        this.tvPriceWeek = tvPriceWeek;
        this.tvText = tvText;
        this.tvTextMostPopular = tvTextMostPopular;
        this.tvWeekPrice = tvWeekPrice;
        this.tvWeekPriceLine = tvWeekPriceLine;
        this.tvWeekPriceY = tvWeekPriceY;
        this.tvFriendMonthly = tvFriendMonthly;
        this.tvFriendWeek = tvFriendWeek;
        this.view6 = view6;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
