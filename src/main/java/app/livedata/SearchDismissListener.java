package app.livedata;

import android.view.View;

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
                // The static instance is read once. dismiss() is called only when isAdded() is
                // true. The static is then cleared, so another click does nothing.
                AudioDetailFragment audioDetailFragment = AudioDetailFragment.instance;
                if (audioDetailFragment != null) {
                    if (audioDetailFragment.isAdded()) {
                        audioDetailFragment.dismiss();
                    }
                    AudioDetailFragment.instance = null;
                    break;
                }
                break;
        }
    }
}
