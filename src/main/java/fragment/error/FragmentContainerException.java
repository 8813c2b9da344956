package fragment.error;

import android.view.ViewGroup;

import n0.v_2;

public final class FragmentContainerException extends FragmentException {
    public final ViewGroup container;

    public FragmentContainerException(v_2 fragment, ViewGroup container, int type) {
        // type 1 reports a container that is not a FragmentContainerView; any other value reports
        // use of the fragment tag.
        super(fragment, type == 1 ? "Attempting to add fragment " + fragment + " to container " + container + " which is not a FragmentContainerView" : "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container);
        this.container = container;
    }
}
