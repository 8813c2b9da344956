/*
 * A View.OnClickListener that runs its Function0 on every click. kind and owner are kept as given,
 * and onClick passes neither to the action.
 */
package app.click;

import android.view.View;

import kotlin.jvm.functions.Function0;

/** Runs the owner's action on a click. */
public final class ActionRelay implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Function0 action;

    public ActionRelay(int kind, Object owner, Function0 action) {
        this.kind = kind;
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        action.invoke();
    }
}
