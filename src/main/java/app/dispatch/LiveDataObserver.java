package app.dispatch;

import app.audio.model.Audio;
import java.io.File;
import video.VideoItem;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Observer that hands each value to its callback; kind only tells the call sites apart.
 */
public final class LiveDataObserver implements Observer {
    public final Function1 callback;
    public final int kind;

    public LiveDataObserver(Function1 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        this.callback.invoke(value);
    }

    /**
     * Tells callback whether the file of media (an Audio, a VideoItem or a path) still exists, so
     * a screen can open it or say that it is gone.
     */
    public static void observe(Object media, Function1 callback) {
        String path = media instanceof String ? (String) media : media instanceof Audio ? ((Audio) media).url : ((VideoItem) media).url;
        callback.invoke(Boolean.valueOf(path != null && new File(path).exists()));
    }
}
