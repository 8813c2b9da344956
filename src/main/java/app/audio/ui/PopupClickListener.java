/*
 * Opens the overflow popup for a list row, by kind. Kind 0 builds the audio menu, with four
 * options tied to PopupActionListener kinds 0 to 3. Any other kind builds the video menu, with two
 * options tied to VideoPopupActionListener. The adapter and the item are held in broadly typed
 * fields and cast back in each branch, so they must match the kind. Both menus open below the
 * tapped view.
 */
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
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class PopupClickListener implements View.OnClickListener {
    public final int kind;
    public final Context context;
    /**
     * Holds an AudioItemAdapter for kind 0 and an AudioItemDelegate otherwise; the cast in onClick
     * throws on a mismatch.
     */
    public final BaseBindingAdapter item;
    /**
     * The row's item: an Audio for kind 0, a VideoItem otherwise.
     */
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
                PopupBinding binding = PopupBinding.inflate(LayoutInflater.from(context));
                TextView optionOne = binding.optionOne;
                TextView optionTwo = binding.optionTwo;
                // On API 29 and up the second option, which opens the rename dialog, is hidden.
                if (Build.VERSION.SDK_INT >= 29) {
                    ViewUtils.hide(optionTwo);
                }
                else {
                    ViewUtils.show(optionOne);
                }
                // The height is given in dp and scaled by densityDpi / 160. At 480 dpi, 132 dp
                // becomes 396 px and 176 dp becomes 528 px; the smaller height is used on the API
                // levels where the rename row is hidden.
                int height = (int) ((Build.VERSION.SDK_INT >= 29 ? 132 : 176) * (context.getResources().getDisplayMetrics().densityDpi / 160.0f));
                // The last argument makes the popup focusable, so it takes input until dismissed.
                final PopupWindow popupWindow = new PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, height, true);
                popupWindow.showAsDropDown(view);
                // In order, the options map to delete, rename, share and set ringtone in
                // PopupActionListener.
                optionOne.setOnClickListener(new PopupActionListener(audioItemAdapter, audio, popupWindow, 0));
                optionTwo.setOnClickListener(new PopupActionListener(audioItemAdapter, audio, popupWindow, 1));
                binding.optionThree.setOnClickListener(new PopupActionListener(audioItemAdapter, audio, popupWindow, 2));
                binding.optionFour.setOnClickListener(new PopupActionListener(audioItemAdapter, audio, popupWindow, 3));
                break;
            default:
                AudioItemDelegate audioItemDelegate = (AudioItemDelegate) item;
                VideoItem videoItem = (VideoItem) state;
                PopupBinding videoBinding = PopupBinding.inflate(LayoutInflater.from(this.context));
                final TextView videoOptionOne = videoBinding.optionOne;
                final TextView videoOptionTwo = videoBinding.optionTwo;
                if (Build.VERSION.SDK_INT >= 29) {
                    ViewUtils.hide(videoOptionTwo);
                }
                else {
                    ViewUtils.show(videoOptionOne);
                }
                // Unlike the audio popup, this one is sized to its content and is not created
                // focusable.
                final PopupWindow videoPopup = new PopupWindow(videoBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                videoPopup.setOutsideTouchable(true);
                videoPopup.showAsDropDown(view);
                videoOptionOne.setOnClickListener(new VideoPopupActionListener(audioItemDelegate, videoItem, videoPopup, 0));
                videoBinding.optionThree.setOnClickListener(new VideoPopupActionListener(audioItemDelegate, videoItem, videoPopup, 1));
                // Options two and four are hidden on every API level, so the video menu shows only
                // options one and three.
                ViewUtils.hide(videoOptionTwo);
                ViewUtils.hide(videoBinding.optionFour);
                break;
        }
    }
}
