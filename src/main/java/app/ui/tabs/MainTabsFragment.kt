/*
 * Hosts a five-tab audio library screen. restoreState builds the search bar, the tab fragments and
 * their titles, hands the fragments to a ViewPager2 adapter and links the pager to a TabLayout;
 * setupContent then wires the toolbar actions and the selection observer, and it uses toolbar,
 * which only restoreState assigns. arrayTabFragment and tabTitles are matched by position. Ad
 * behaviour reaches the base class through overridden hooks that read on/off flags from shared
 * preferences, and onResume reloads the native ad when a shared flag asks for it.
 */
package app.ui.tabs

import android.util.TypedValue

import adapter.ViewPagerAdapter
import ads.AdRepoState
import android.os.Bundle
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.audio.library.AlbumFragment
import app.audio.library.ArtistFragment
import app.audio.library.AudioFilesFragment
import app.audio.library.AudioFoldersFragment
import app.audio.library.PlaybackFragment
import app.livedata.SearchBar
import app.nativead2.NativeAdListener
import com.dalravik.noisereduser.removenoise.manipulation.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.MainTabsBinding
import events.HomeReturnEvent
import org.greenrobot.eventbus.EventBus
import app.base.BaseHiltFragment
import app.navigation.FragmentNavigator
import app.ui2.SettingsFragment
import home.HomeViewModel
import app.dispatch.LambdaDispatcher
import app.dispatch.LiveDataObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainTabsFragment : BaseHiltFragment<MainTabsBinding>() {
    lateinit var toolbar: SearchBar
    lateinit var tabTitles: ArrayList<String>
    lateinit var arrayTabFragment: ArrayList<Fragment>
    lateinit var viewPagerAdapter: ViewPagerAdapter

    private val viewModel by activityViewModels<HomeViewModel>()

    override fun onResume() {
        super.onResume()
        // The flag is cleared before reloading, so later resumes skip the reload until something
        // sets the flag again.
        if (AdRepoState.needsReload) {
            AdRepoState.needsReload = false
            reloadNativeAd()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeReturn(event: HomeReturnEvent) {
        // The export's home control closes the library too. After the first HomeReturnEvent, this
        // fragment gets no further events.
        FragmentNavigator.navigateBack(this)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Returning true marks this fragment as taking part in event bus delivery, which onHomeReturn
     * needs.
     */
    override fun usesEventBus(): Boolean = true

    override fun createBinding(): MainTabsBinding = MainTabsBinding.inflate(layoutInflater)

    override fun getNativeAdUnitId(): String = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"

    override fun getBannerContainer(): ViewGroup = binding.includeLoadView.root

    override fun getNativeAdHolder(): NativeAdListener {
        return binding.bigNativeAdView
    }

    override fun isBannerEnabled(): Boolean {
        return sharedPref.sharedPref.getBoolean("banner_inapp_on_off", true)
    }

    override fun isNativeAdEnabled(): Boolean {
        // The same preference is read twice: once to tell the ad view whether to show, and once as
        // the return value. Both reads default to true when the key is absent.
        binding.bigNativeAdView.shouldShowAd = sharedPref.sharedPref.getBoolean("native_collap_inapp_on_off", true)
        return sharedPref.sharedPref.getBoolean("native_collap_inapp_on_off", true)
    }

    override fun onContentReady() {
    }

    override fun setupContent() {

        // Bind action/text
        toolbar.bindBackAction(requireActivity(), viewLifecycleOwner) { FragmentNavigator.navigateBack(this) }

        toolbar.binding.firstIcon.setOnClickListener {
            FragmentNavigator.addFragment(this, SettingsFragment())
        }

        // Collapse logic
        binding.bigNativeAdView.setOnCollapseListener { }

        // A row tapped in a tab opens that audio in the noise editor, once per tap.
        viewModel.audioSelection.observe(viewLifecycleOwner) { audio ->
            if (audio != null) {
                // Clearing the value before dispatch means the observer's next call, including a
                // redelivery when the view is recreated, takes the null branch and does nothing.
                viewModel.audioSelection.value = null
                LiveDataObserver.observe(audio, LambdaDispatcher(21, this, audio))
            }
        }
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        toolbar = SearchBar(requireContext())
        toolbar.binding = binding.searchBar2

        SearchBar.updateSearchBar(toolbar, getString(R.string.search), 78)

        // This order must match tabTitles, because the mediator labels the page at position n with
        // tabTitles[n].
        arrayTabFragment = arrayListOf<Fragment>(
            PlaybackFragment(),
            AlbumFragment(),
            ArtistFragment(),
            AudioFilesFragment(),
            AudioFoldersFragment(),
        )

        tabTitles = arrayListOf(
            getString(R.string.playlist),
            getString(R.string.album),
            getString(R.string.artistWith),
            getString(R.string.audios),
            getString(R.string.folders),
        )

        // The adapter gets childFragmentManager and the view lifecycle, so the pages are owned by
        // this fragment and follow its view.
        viewPagerAdapter = ViewPagerAdapter(
            childFragmentManager, viewLifecycleOwner.lifecycle,
            arrayTabFragment
        )

        binding.viewPager2MainFragment.adapter = viewPagerAdapter

        // ViewPager and TabLayout connection
        val viewPager = binding.viewPager2MainFragment
        val tabLayout: TabLayout = binding.tablayout

        TabLayoutMediator(
            tabLayout,
            viewPager,
        ) { tab, position ->
            tab.text = tabTitles[position]

            tab.tabLabelVisibility = TabLayout.TAB_LABEL_VISIBILITY_LABELED
        }.attach()

        // This runs after attach(), so tabCount already covers the five tabs. The first child of
        // the TabLayout is used as the container of the tab views. Each tab gets 3dp start and end
        // margins, a 6dp top margin and no bottom margin, converted to pixels for the screen
        // density; at density 2.0 that gives 6px sides and a 12px top.
        repeat(binding.tablayout.tabCount) {
            val tabs = binding.tablayout.getChildAt(0) as ViewGroup
            val tab = tabs.getChildAt(it)
            val params = tab.layoutParams as MarginLayoutParams
            params.setMargins(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, requireContext().resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, requireContext().resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, requireContext().resources.displayMetrics).toInt(),
                0
            )
            // Changing the params in place does not relayout the tab by itself, so a layout pass
            // is requested.
            tab.requestLayout()
        }
    }
}
