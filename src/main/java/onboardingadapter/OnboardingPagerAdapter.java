/*
 * Serves a fixed list of onboarding fragments to a ViewPager2, with one page per list entry in
 * list order.
 */
package onboardingadapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/** The onboarding's pages, content and full-screen ad pages, in order. */
public final class OnboardingPagerAdapter extends FragmentStateAdapter {
    public final List<Fragment> pages;

    public OnboardingPagerAdapter(FragmentActivity activity, List<Fragment> pages) {
        super(activity);
        this.pages = pages;
    }

    @Override
    public Fragment createFragment(int position) {
        // The item count and the fragments both come from the same list, so the pager's positions
        // always match an entry.
        return pages.get(position);
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }
}
