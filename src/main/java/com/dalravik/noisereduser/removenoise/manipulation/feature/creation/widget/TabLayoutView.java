/*
 * A horizontal row of text tabs where exactly one tab is styled as selected and the others as
 * normal. Colors and backgrounds come from the view's styled attributes, with defaults. setItems
 * builds one TextView per title, adds it to a lazily obtained LinearLayout and to tabViews, and
 * then selects the first tab. setSelectedItem restyles the old and new tabs and reports the new
 * index to the listener, and each tab's click handler calls it with that tab's index.
 */
package com.dalravik.noisereduser.removenoise.manipulation.feature.creation.widget;

import kotlin.LazyKt;

import app.view.ViewUtils;

import app.base.ActionLambda;

import kotlin.Lazy;

import com.dalravik.noisereduser.removenoise.manipulation.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;



import ui.TabSelectionListener;
import android.view.Gravity;

public final class TabLayoutView extends FrameLayout {
    public static final int STABILITY = 0;
    /**
     * Resolved on the first getLnParent call, which happens in setItems.
     */
    public final Lazy parentLayout;
    public final Drawable selectedBackground;
    public final Drawable normalBackground;
    public TabSelectionListener listener;
    /**
     * A tab's position in this list is its index, and selectedItem indexes into it.
     */
    public final ArrayList tabViews;
    public final int spacing;
    public int normalTextColor;
    public int selectedTextColor;
    public int selectedItem;

    public TabLayoutView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The defaults are opaque gray and white as ARGB ints; the styled values read below
        // override them when set.
        this.normalTextColor = -7829368;
        this.selectedTextColor = -1;
        // Lazily supplies the LinearLayout that holds the tabs
        ActionLambda action = new ActionLambda(17, this);
        this.parentLayout = LazyKt.lazy(action);
        this.tabViews = new ArrayList<>();
        this.spacing = getResources().getDimensionPixelSize(R.dimen.tab_spacing);
        // The indices 0 to 3 are positions in the TabLayoutView styleable array. The drawables are
        // null when the attribute is unset.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.TabLayoutView);
        try {
            this.normalTextColor = obtainStyledAttributes.getColor(0, -7829368);
            this.selectedTextColor = obtainStyledAttributes.getColor(2, -1);
            this.selectedBackground = obtainStyledAttributes.getDrawable(1);
            this.normalBackground = obtainStyledAttributes.getDrawable(3);
        } finally {
            // recycle runs in finally so the TypedArray is returned even if reading an attribute
            // throws.
            obtainStyledAttributes.recycle();
        }
    }

    private final LinearLayout getLnParent() {
        return (LinearLayout) this.parentLayout.getValue();
    }

    /**
     * Tabs are appended, so calling this twice adds duplicate tabs. An empty titles array leaves
     * tabViews empty, and the setSelectedItem(0) call at the end then throws
     * IndexOutOfBoundsException.
     */
    public final void setItems(String[] titles, TabSelectionListener tabSelectionListener) {
        this.listener = tabSelectionListener;
        int length = titles.length;
        for (int i = 0; i < length; i++) {
            String title = titles[i];
            TextView textView = new TextView(getContext());
            // Zero width with weight 1 splits the row equally among all tabs.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            int spacing = this.spacing;
            // The vertical margin is twice the horizontal one; with a spacing of 8 px that is 8 px
            // left and right and 16 px top and bottom.
            int verticalMargin = spacing * 2;
            layoutParams.setMargins(spacing, verticalMargin, spacing, verticalMargin);
            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER);
            textView.setText(title);
            textView.setPadding(spacing, spacing, spacing, spacing);
            // The lambda captures this per-iteration copy, so each tab selects its own index.
            final int index = i;
            ViewUtils.onClick(textView, view -> {
                setSelectedItem(index);
                return kotlin.Unit.INSTANCE;
            });
            textView.setTextSize(18.0f);
            textView.setBackground(this.normalBackground);
            textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL));
            textView.setTextColor(this.normalTextColor);
            getLnParent().addView(textView);
            this.tabViews.add(textView);
        }
        // Selecting the first tab here also notifies the listener straight away.
        setSelectedItem(0);
    }

    public final int getSelectedItem() {
        return this.selectedItem;
    }

    public final void setSelectedItem(int index) {
        ArrayList arrayList = this.tabViews;
        // The previous tab is reset first, so reselecting the current index still ends with that
        // tab in the selected style.
        TextView textView = (TextView) arrayList.get(this.selectedItem);
        textView.setBackground(this.normalBackground);
        textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL));
        textView.setTextColor(this.normalTextColor);
        TextView textView2 = (TextView) arrayList.get(index);
        textView2.setBackground(this.selectedBackground);
        textView2.setTypeface(Typeface.create(textView2.getTypeface(), Typeface.BOLD));
        textView2.setTextColor(this.selectedTextColor);
        this.selectedItem = index;
        TabSelectionListener tabSelectionListener = this.listener;
        // The listener is told even when the same tab is selected again.
        if (tabSelectionListener != null) {
            tabSelectionListener.onTabSelected(index);
        }
    }
}
