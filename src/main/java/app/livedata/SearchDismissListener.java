package app.livedata;

import android.view.View;

import app.dispatch.ListenerOwner;
import ui.screens.AudioDetailFragment;

public final class SearchDismissListener implements View.OnClickListener {
    public final int kind;

    public SearchDismissListener() {
        this.kind = 1;
    }

    private final void handleDismiss(View view) {
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                break;
            default:
                // The static instance is read once. dismiss() is called only when L() is
                // true. The static is then cleared, so another click does nothing.
                AudioDetailFragment audioDetailFragment = AudioDetailFragment.instance;
                if (audioDetailFragment != null) {
                    if (audioDetailFragment.L()) {
                        audioDetailFragment.dismiss();
                    }
                    AudioDetailFragment.instance = null;
                    break;
                }
                break;
        }
    }

    /**
     * The owner argument is not kept, and clicks on kind 0 do nothing.
     */
    public SearchDismissListener(ListenerOwner owner) {
        this.kind = 0;
    }
}
