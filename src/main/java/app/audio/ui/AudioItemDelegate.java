/*
 * Adapter delegate that binds VideoItem entries to item_media rows. bind sizes the thumbnail from
 * the screen width stored in AdPreferences and loads the item's uri into it with Glide. It also
 * attaches a click callback carrying the item to the row root, formats the duration text and wires
 * the more button to a popup listener that gets this adapter and the item. createBinding inflates
 * the layout and looks up the three child views the binding needs. It throws as soon as one is
 * absent, so bind can rely on every view being present.
 */
package app.audio.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import adapter.BaseBindingAdapter;
import app.prefs.AdPreferences;
import app.databinding.ItemMediaBinding;
import app.view.ViewUtils;
import app.ui.CallbackFunction;
import app.format.TimeFormat;
import video.VideoItem;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import com.dalravik.noisereduser.removenoise.manipulation.R;

public final class AudioItemDelegate extends BaseBindingAdapter {
    /**
     * Public and not set by the constructor, so it stays null until assigned from outside.
     */
    public MediaCreationFragment callback;
    public final Context context;
    public final AdPreferences shared;

    public AudioItemDelegate(Context context, AdPreferences shared) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(shared, "shared");
        this.context = context;
        this.shared = shared;
    }

    @Override
    public final void bind(androidx.viewbinding.ViewBinding viewBinding, Object obj, int position, Context context) {
        ItemMediaBinding binding = (ItemMediaBinding) viewBinding;
        VideoItem data = (VideoItem) obj;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(data, "data");
        // Thumbnails are sized to a third of the screen width.
        int thumbnailHeight = this.shared.sharedPref.getInt("screen_width", 0) / 3;
        AppCompatImageView thumbnail = binding.thumbnail;
        // This is integer division on the stored value. A width of 1080 gives 360 and 1000 gives
        // 333, while a missing "screen_width" key gives 0.
        thumbnail.getLayoutParams().height = thumbnailHeight;
        // Glide is tied to the context passed into bind, not the context field used for inflation.
        com.bumptech.glide.Glide.with(context).load(data.uri).into(thumbnail);
        ConstraintLayout root = binding.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ViewUtils.onClick(root, new CallbackFunction(14, data));
        binding.durationText.setText(TimeFormat.formatDuration(data.duration));
        // The listener gets this adapter together with the item, so the popup can act on that
        // row's data.
        binding.moreButton.setOnClickListener(new PopupClickListener(context, this, data, 1));
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(ViewGroup viewGroup) {
        // Inflated with no parent and attachToRoot false. The row's layout params are applied when
        // the list attaches it.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_media, null, false);
        // i always holds the id currently being looked up, so the exception names the first view
        // that is missing. If thumbnail is absent, for example, the message names R.id.thumbnail.
        int i = R.id.moreButton;
        AppCompatImageView moreButton = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.moreButton);
        if (moreButton != null) {
            i = R.id.thumbnail;
            AppCompatImageView thumbnail = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.thumbnail);
            if (thumbnail != null) {
                i = R.id.durationText;
                TextView durationText = (TextView) ViewBindings.findChildViewById(view, R.id.durationText);
                if (durationText != null) {
                    return new ItemMediaBinding((ConstraintLayout) view, moreButton, thumbnail, durationText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
