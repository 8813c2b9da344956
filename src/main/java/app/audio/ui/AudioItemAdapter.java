/*
 * Binds Audio items into list rows. createBinding inflates the audio_item layout and checks that
 * each required child view exists, then bind fills a row with the item's title and a formatted
 * duration and attaches click handlers. Row taps and play-area taps go to ItemClickAction with two
 * different kind codes. The menu button opens a PopupClickListener popup, whose actions reach the
 * host screen through the listener field.
 */
package app.audio.ui;

import androidx.viewbinding.ViewBindings;

import adapter.BaseBindingAdapter;

import databinding.AudioItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.audio.model.Audio;
import app.click.ItemClickAction;
import com.dalravik.noisereduser.removenoise.manipulation.R;

public final class AudioItemAdapter extends BaseBindingAdapter {

    /**
     * Host fragment that popup actions call back into; when it is null, those actions only dismiss
     * the popup.
     */
    public MediaCreationFragment listener;

    /**
     * Context used to inflate rows and build popups; bind's own context parameter is not used for
     * either.
     */
    public final Context context;

    public AudioItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final void bind(androidx.viewbinding.ViewBinding viewBinding, Object obj, int position, Context context) {
        AudioItemBinding audioItemBinding = (AudioItemBinding) viewBinding;
        Audio audio = (Audio) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audioItemBinding, "binding");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audio, "data");
        audioItemBinding.titleText.setText(audio.name);
        TextView textView = audioItemBinding.durationText;
        int duration = audio.duration;
        // Duration is in milliseconds: 3,725,000 gives 5 s, 2 min and 1 h, so "01:02:05", while
        // 125,000 gives "02:05". Hours wrap at 24, so 25 hours shows as 01.
        int seconds = (duration / 1000) % 60;
        int minutes = (duration / 60000) % 60;
        int hours = (duration / 3600000) % 24;
        final String format;
        if (hours == 0) {
            format = String.format("%02d:%02d", new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)});

        } else {
            format = String.format("%02d:%02d:%02d", new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)});
        }
        textView.setText(format);
        // Play area and whole row get distinct ItemClickAction kinds (10 and 11), each carrying
        // this adapter and the item.
        audioItemBinding.playArea.setOnClickListener(new ItemClickAction(10, this, audio));
        audioItemBinding.rootView.setOnClickListener(new ItemClickAction(11, this, audio));
        audioItemBinding.menuButton.setOnClickListener(new PopupClickListener(context, this, audio, 0));
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.audio_item, viewGroup, false);

        // missingId always holds the ID being looked up, so the exception names the first view
        // that is absent.
        int missingId = 2131361952;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131361952);
        if (frameLayout != null) {
            missingId = 2131362245;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362245);
            if (imageView != null) {
                missingId = R.id.textDuration;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.textDuration);
                if (textView != null) {
                    missingId = R.id.textTitle;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.textTitle);
                    if (textView2 != null) {
                        return new AudioItemBinding((ConstraintLayout) inflate, frameLayout, textView, textView2);
                    }
                }
            }
        }


        // Reached when any lookup returns null; the message carries the resource name of that ID.
        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId));
        throw new NullPointerException(concat);
    }
}
