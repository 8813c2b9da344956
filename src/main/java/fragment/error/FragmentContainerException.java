/*
 * Reports a fragment being placed into an unsuitable container and keeps that container on the
 * exception.
 */
package fragment.error;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class FragmentContainerException extends FragmentException {
    public final ViewGroup container;

    /**
     * Type 1 gives the message about a container that is not a FragmentContainerView; any other
     * type gives the <fragment> tag message.
     */
    public FragmentContainerException(Fragment fragment, ViewGroup container, int type) {
        super(fragment, type == 1 ? "Attempting to add fragment " + fragment + " to container " + container + " which is not a FragmentContainerView" : "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container);
        this.container = container;
    }
}
