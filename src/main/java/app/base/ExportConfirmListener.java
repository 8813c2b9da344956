package app.base;

import androidx.fragment.app.Fragment;

/** Ties the permission dialog to the fragment whose activity asks for the permissions. */
public final class ExportConfirmListener {
    public final Fragment fragment;

    public ExportConfirmListener(Fragment fragment) {
        this.fragment = fragment;
    }
}
