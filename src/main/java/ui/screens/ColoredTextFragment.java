/*
 * Dialog that shows a description whose trailing part is drawn in the highlight color, with an OK
 * button handled by MultiClickListener. restoreState joins two string resources and colors only
 * the second. cancelable is fixed at true and is what shouldCancelOnTouchOutside reports.
 */
package ui.screens;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import app.ads.base.BindingDialogFragment;
import app.databinding.ColoredTextBinding;
import app.dispatch.MultiClickListener;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.dalravik.noisereduser.removenoise.manipulation.R;

public final class ColoredTextFragment extends BindingDialogFragment<ColoredTextBinding> {
    public final boolean cancelable;

    public ColoredTextFragment() {
        super();
        this.cancelable = true;
    }

    @Override
    public final Object createBinding() {
        // textTitle must exist in the layout but is not kept in the binding. id follows the
        // current lookup so the exception names the first missing view.
        View view = this.getLayoutInflater().inflate(R.layout.colored_text, null, false);
        int id = R.id.textDescription;
        TextView textDescription = (TextView) ViewBindings.findChildViewById(view, R.id.textDescription);
        if (textDescription != null) {
            id = R.id.buttonOk;
            TextView buttonOk = (TextView) ViewBindings.findChildViewById(view, R.id.buttonOk);
            if (buttonOk != null) {
                id = R.id.textTitle;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.textTitle) != null) {
                    return new ColoredTextBinding((ConstraintLayout) view, textDescription, buttonOk);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onContentReady() {
        ((ColoredTextBinding) this.getBinding()).buttonOk.setOnClickListener(new MultiClickListener(17, this));
    }

    @Override
    public final void restoreState(Bundle bundle) {
        String string = getString(R.string.colored_text_body);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String coloredPart = getString(R.string.colored_text_highlight);
        Intrinsics.checkNotNullExpressionValue(coloredPart, "getString(...)");
        String text = string.concat(coloredPart);
        SpannableString spannableString = new SpannableString(text);
        // With no attached activity no color span is added, and the text is shown plain.
        Context context = this.getActivity();
        if(context != null) {
            // The span runs from the end of the body to the end of the joined text, so only the
            // highlight is colored. A body of length 6 and a highlight of length 5 give offsets 6
            // to 11.
            spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.highlight)), string.length(), string.concat(coloredPart).length(), 34);
        }

        ((ColoredTextBinding) this.getBinding()).textDescription.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    @Override
    public final void setupContent() {
    }

    @Override
    public final boolean shouldCancelOnTouchOutside() {
        return this.cancelable;
    }
}
