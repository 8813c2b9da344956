/*
 * Copies the rename dialog's input text into the fragment's newName after every edit, so the
 * fragment can read the current name at any time.
 */
package app.text;

import android.text.Editable;
import android.text.TextWatcher;

import app.audio.ui.RenameFragment;

/** Keeps the rename dialog's new name in step with its input field. */
public final class TextChangeWatcher implements TextWatcher {
    public final int kind;
    public final RenameFragment fragment;

    public TextChangeWatcher(int kind, RenameFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        // Each edit overwrites newName with the whole current text, not the change alone, so
        // clearing the field leaves an empty string.
        fragment.newName = text.toString();
    }
}
