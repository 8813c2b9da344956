package config;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Actions that capture nothing, picked by kind. Kind 12 is the progress dialog's timeout action of
 * the saved-media lists: the list's own load closes the dialog, so the timeout does nothing more.
 */
public final class DialogConfigurer implements Function0 {
    public final int kind;

    public DialogConfigurer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
