package app.callback;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function0;

/** Runs the screen's back action when the system back is pressed. */
public final class ActionCallback extends OnBackPressedCallback {
    public final int kind;
    public final Function0 action;

    public ActionCallback(int kind, Function0 action) {
        super(true);
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void handleOnBackPressed() {
        action.invoke();
    }
}
