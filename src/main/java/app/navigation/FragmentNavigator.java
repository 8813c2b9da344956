package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dalravik.noisereduser.removenoise.manipulation.R;

import kotlin.jvm.functions.Function1;

/** Opens screens over the main screen's fragment container and goes back from them. */
public final class FragmentNavigator {
    private FragmentNavigator() {
    }

    /** The activity's fragment manager, or null when the fragment has no activity. */
    public static FragmentManager findFragmentManager(Fragment fragment) {
        return fragment.getActivity() != null ? fragment.requireActivity().getSupportFragmentManager() : null;
    }

    public static String buildTag(String action, String name) {
        return action + "_" + name;
    }

    /** Runs block in one transaction, faded when animate is set. */
    public static void runTransaction(FragmentManager fragmentManager, boolean animate, String tag, boolean allowStateLoss, Function1 block) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (animate) {
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);
        }
        block.invoke(transaction);
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    /** Adds next over the screen, on the back stack under its class name. */
    public static void addFragment(Fragment host, Fragment next) {
        FragmentManager fragmentManager = findFragmentManager(host);
        if (fragmentManager == null) {
            return;
        }
        String name = next.getClass().getName();
        runTransaction(fragmentManager, true, buildTag("add", name), true, transaction -> {
            ((FragmentTransaction) transaction).add(R.id.fragmentContainer, next, name).addToBackStack(name);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Closes the top screen of the back stack; while another screen covers this one, once it shows again. */
    public static void navigateBack(Fragment fragment) {
        FragmentManager fragmentManager = findFragmentManager(fragment);
        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() >= 1) {
            if (fragmentManager.isStateSaved()) {
                fragment.requireActivity().getLifecycle().addObserver(new DefaultLifecycleObserver() {
                    @Override
                    public void onStart(LifecycleOwner owner) {
                        owner.getLifecycle().removeObserver(this);
                        fragmentManager.popBackStack();
                    }
                });
                return;
            }
            fragmentManager.popBackStack();
        }
    }
}
