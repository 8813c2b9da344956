package anim;

import android.view.View;

/** The editor's content appearing once its track is loaded: a short fade in. */
public final class ViewAnimator {
    public void apply(View view) {
        view.setAlpha(0.0f);
        view.animate().alpha(1.0f).setDuration(300L).start();
    }
}
