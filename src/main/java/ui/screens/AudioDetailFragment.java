/*
 * Dialog screen that shows one Audio's title and formatted duration, with a close button. The
 * Audio comes from the fragment arguments under "argument_audio" and must be present. restoreState
 * writes it into the bound views and then launches MediaTaskCoroutine on the IO dispatcher.
 * viewModelFactory is filled by HiltBaseFragment's inject when the fragment attaches.
 */
package ui.screens;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;


import app.audio.model.Audio;
import app.databinding.AudioDetailBinding;
import app.livedata.SearchDismissListener;
import app.media.AudioStore;
import app.nativead.MediaTaskCoroutine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalravik.noisereduser.removenoise.manipulation.R;

public final class AudioDetailFragment extends HiltBaseFragment<AudioDetailBinding> {
    public static AudioDetailFragment instance = null;
    public Audio audio;
    public AudioStore viewModelFactory;

    @Override
    public final Object createBinding() {
        // Inflated without a parent. Each required child is looked up in order, and id is set
        // before each lookup so the exception below names the first missing one; a layout without
        // textSize, for example, reports R.id.textSize.
        View view = this.getLayoutInflater().inflate(R.layout.audio_detail, null, false);
        int id = R.id.buttonClose;
        TextView buttonClose = (TextView) ViewBindings.findChildViewById(view, R.id.buttonClose);
        if (buttonClose != null) {
            id = R.id.textSize;
            TextView textSize = (TextView) ViewBindings.findChildViewById(view, R.id.textSize);
            if (textSize != null) {
                id = R.id.textDuration;
                TextView textDuration = (TextView) ViewBindings.findChildViewById(view, R.id.textDuration);
                if (textDuration != null) {
                    id = R.id.textTitle;
                    TextView textTitle = (TextView) ViewBindings.findChildViewById(view, R.id.textTitle);
                    if (textTitle != null) {
                        return new AudioDetailBinding((ConstraintLayout) view, buttonClose, textSize, textDuration, textTitle);
                    }
                }
            }
        }
        // Reached only when a lookup failed, and id still holds that view's id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onContentReady() {
        ((AudioDetailBinding) this.getBinding()).buttonClose.setOnClickListener(new SearchDismissListener());
    }

    @Override
    public final void restoreState(Bundle bundle) {
        Bundle arguments = getArguments();
        Audio audio;
        if (arguments != null) {
            audio = (Audio) arguments.getParcelable("argument_audio");
        }
        else {
            audio = null;
        }

        // A missing arguments bundle or a missing "argument_audio" entry throws here, so the rest
        // of the method can assume an Audio.
        Intrinsics.checkNotNull(audio);
        this.audio = audio;
        TextView titleView = ((AudioDetailBinding) this.getBinding()).textTitle;
        Audio current = this.audio;
        // Lateinit-style guard: a null field throws UninitializedPropertyAccessException, so the
        // throw null after it is never reached.
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("audio");
            throw null;
        }
        titleView.setText(getString(R.string.audio_title_format, current.name));
        TextView durationView = ((AudioDetailBinding) this.getBinding()).textDuration;
        current = this.audio;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("audio");
            throw null;
        }

        // duration is in milliseconds and is split with division and modulo. Hours wrap at 24, so
        // whole days are dropped.
        int duration = current.duration;
        int seconds = duration / 1000 % 60;
        int minutes = duration / 60000 % 60;
        int hours = duration / 3600000 % 24;
        // Hours are shown only when non-zero. For 3,725,000 ms: seconds 3725 % 60 = 5, minutes 62
        // % 60 = 2, hours 1, giving "01:02:05". For 125,000 ms the result is "02:05".
        durationView.setText(getString(R.string.duration_format, hours != 0
                ? String.format("%02d:%02d:%02d", hours, minutes, seconds)
                : String.format("%02d:%02d", minutes, seconds)));
        // Runs on a new IO-dispatcher scope that this class does not keep, so nothing here cancels
        // it when the fragment goes away.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MediaTaskCoroutine(this, null, 4));
    }

    @Override
    public final void setupContent() {
    }
}
