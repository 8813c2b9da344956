package app.audio.ui;

import adapter.BaseBindingAdapter;

import databinding.PopupBinding;

import app.audio.model.Audio;
import app.view.ViewUtils;
import video.VideoItem;

import android.content.Context;
import android.os.Build;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Opens the overflow menu for one list row. Kind 0 is an audio row from AudioItemAdapter; any
 * other kind is a video row from AudioItemDelegate. The adapter and state must match the kind, or
 * the casts throw.
 */
public final class PopupClickListener implements View.OnClickListener {
    public final int kind;
    public final Context context;
    public final BaseBindingAdapter item;
    public final Parcelable state;

    public PopupClickListener(Context context, BaseBindingAdapter adapter, Parcelable parcelable, int kind) {
        this.kind = kind;
        this.context = context;
        this.item = adapter;
        this.state = parcelable;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AudioItemAdapter audioItemAdapter = (AudioItemAdapter) this.item;
                Audio audio = (Audio) this.state;
                Context context = this.context;
                PopupBinding inflate = PopupBinding.inflate(LayoutInflater.from(context));
                TextView textView = inflate.optionOne;
                TextView textView2 = inflate.optionTwo;
                if (Build.VERSION.SDK_INT >= 29) {
                    ViewUtils.hide(textView2);
                }
                else {
                    ViewUtils.show(textView);
                }
                // Popup height in dp converted to pixels. For example, 132 dp at 480 dpi gives 132
                // * 3 = 396 px; at 160 dpi it stays 132.
                int n = (int) ((Build.VERSION.SDK_INT >= 29 ? 132 : 176) * (context.getResources().getDisplayMetrics().densityDpi / 160.0f));
                // Width -2 is WRAP_CONTENT. The last argument makes the popup focusable, so it
                // takes input until dismissed.
                final PopupWindow popupWindow = new PopupWindow(inflate.root, -2, n, true);
                popupWindow.showAsDropDown(view);
                // Options one to four map to PopupActionListener kinds 0 to 3.
                textView.setOnClickListener(new PopupActionListener(audioItemAdapter, audio, popupWindow, 0));
                textView2.setOnClickListener(new PopupActionListener(audioItemAdapter, audio, popupWindow, 1));
                inflate.optionThree.setOnClickListener(new PopupActionListener(audioItemAdapter, audio, popupWindow, 2));
                inflate.optionFour.setOnClickListener(new PopupActionListener(audioItemAdapter, audio, popupWindow, 3));
                break;
            default:
                AudioItemDelegate audioItemDelegate = (AudioItemDelegate) item;
                VideoItem videoItem = (VideoItem) state;
                PopupBinding inflate2 = PopupBinding.inflate(LayoutInflater.from(this.context));
                final TextView textView3 = inflate2.optionOne;
                final TextView textView4 = inflate2.optionTwo;
                if (Build.VERSION.SDK_INT >= 29) {
                    ViewUtils.hide(textView4);
                }
                else {
                    ViewUtils.show(textView3);
                }
                // Not focusable. Outside touches are enabled instead, so tapping elsewhere can
                // close it.
                final PopupWindow popupWindow2 = new PopupWindow(inflate2.root, -2, -2);
                popupWindow2.setOutsideTouchable(true);
                popupWindow2.showAsDropDown(view);
                textView3.setOnClickListener(new VideoPopupActionListener(audioItemDelegate, videoItem, popupWindow2, 0));
                inflate2.optionThree.setOnClickListener(new VideoPopupActionListener(audioItemDelegate, videoItem, popupWindow2, 1));
                // Option two is hidden on every SDK level here, and option four is never used for
                // videos.
                ViewUtils.hide(textView4);
                ViewUtils.hide(inflate2.optionFour);
                break;
        }
    }
}
