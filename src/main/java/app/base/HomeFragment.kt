/*
 * Runs the home screen: it wires the tool tiles, back handling and ad slots, and reacts to
 * connectivity events and storage-permission requests. restoreState logs the launch event, builds
 * the export dialog and empties the noise_dir working folder. onContentReady then attaches the
 * click handlers and gives that dialog its listener, so restoreState must run first. Ad switches
 * are read from shared preferences and count as on when a key is missing. Network events arrive on
 * the main thread through EventBus, which usesEventBus turns on.
 */
package app.base

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.edit
import androidx.fragment.app.activityViewModels
import app.ads.base.BaseAdFragment
import app.core.AnalyticsEvent
import app.core.AnalyticsLogger
import app.core.PermissionRequester
import app.nativead2.NativeAdListener
import app.view.ViewUtils
import app.databinding.HomeBinding
import event.NetworkStateEvent
import java.io.File
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.screens.ExportConfirmFragment
import ui.screens.MessageDialogFragment
import home.HomeViewModel

class HomeFragment : BaseHiltFragment<HomeBinding>() {
    var hasShownAd = false

    override fun getNativeAdUnitId(): String = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"

    override fun getBannerContainer(): ViewGroup = binding.includeBannerBottomApp.root

    override fun getNativeAdHolder(): NativeAdListener = binding.bigNativeAdView


    private val viewModel: HomeViewModel by activityViewModels()

    lateinit var dialogPermission: ExportConfirmFragment

    override fun createBinding(): HomeBinding = HomeBinding.inflate(layoutInflater)

    override fun usesEventBus(): Boolean = true

    override fun isBannerEnabled(): Boolean {
        // A missing key counts as enabled, so the banner shows until the preference is set to
        // false.
        return sharedPref.sharedPref.getBoolean("banner_inapp_on_off", true)
    }

    override fun isNativeAdEnabled(): Boolean {
        // The same preference value is passed to the native ad view before it is returned, so the
        // view and the caller see the same switch.
        binding.bigNativeAdView.setShouldShowAd(sharedPref.sharedPref.getBoolean("native_home_on_off", true))
        return sharedPref.sharedPref.getBoolean("native_home_on_off", true)
    }

    override fun onResume() {
        super.onResume()
        // This only shows the ad views; when ads are not allowed, their visibility is left as it
        // was.
        if (sharedPref.isAdAllowed) {
            ViewUtils.show(binding.includeBannerBottomApp.root)
            ViewUtils.show(binding.bigNativeAdView)
        }
    }

    override fun setupContent() {
    }

    override fun onContentReady() {
        // The callback is tied to viewLifecycleOwner, so it goes away with the view; back finishes
        // the whole activity instead of popping fragments.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finish()
            }
        })

        ViewUtils.onClick(binding.llExtract, ClickLambda(this, 4))

        ViewUtils.onClick(binding.llDenoise, ClickLambda(this, 3))

        ViewUtils.onClick(binding.llReduce, ClickLambda(this, 4))

        ViewUtils.onClick(binding.llSplit, ClickLambda(this, 2))

        ViewUtils.onClick(binding.llSettings, ClickLambda(this, 1))
        ViewUtils.onClick(binding.llPremium, ClickLambda(this, 5))

        ViewUtils.onClick(binding.ivArrowBack) {
            activity?.finish()
        }

        binding.bigNativeAdView.setOnCollapseListener {

        }

        // dialogPermission is lateinit and assigned in restoreState; if this line runs first, it
        // throws UninitializedPropertyAccessException.
        dialogPermission.listener = ExportConfirmListener(this)


    }

    override fun restoreState(savedInstanceState: Bundle?) {
        // The default of true makes an absent key mean first launch. Writing false means HOME_VIEW
        // is logged once, and every later visit logs HOME_VIEW_RO.
        if (sharedPref.sharedPref.getBoolean("isFirstLaunch", true)) {
            sharedPref.sharedPref.edit {
                putBoolean("isFirstLaunch", false)
            }
            AnalyticsLogger.logEvent(AnalyticsEvent.HOME_VIEW)

        } else {
            AnalyticsLogger.logEvent(AnalyticsEvent.HOME_VIEW_RO)
        }
        dialogPermission = ExportConfirmFragment()
        // clear what earlier sessions left in the working folder
        val noiseDir = File(requireContext().filesDir, "noise_dir")
        // Only the folder's contents are removed, not the folder itself. runCatching keeps one
        // failed delete from stopping the rest, and a null listFiles result skips the loop.
        if (noiseDir.exists()) {
            noiseDir.listFiles()?.forEach { file ->
                runCatching {
                    if (file.isDirectory) {
                        file.deleteRecursively()
                    } else {
                        file.delete()
                    }
                }
            }
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NetworkStateEvent) {
        val context = activity
        if (context != null) {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // A missing network, or one that is neither connected nor connecting, shows the
            // message dialog; with no attached activity the event is ignored.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting) {
                ViewUtils.showDialog(this, MessageDialogFragment())
                return
            }
        }
    }

    fun requestStoragePermissions(baseAdFragment: BaseAdFragment<*>) {
        // The flag starts false and is handed to the result handler as a shared mutable value.
        val isHandled = Ref.BooleanRef()
        // Without an attached activity nothing is requested, and the permission list keeps its
        // earlier value.
        val context = activity ?: return
        // API 33 and up ask for the granular video and audio read permissions; older versions ask
        // for legacy external storage read and write.
        PermissionRequester.permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayListOf(
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO
            )
        } else {
            arrayListOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

        }

        // The result handler opens the screen after an ad, or shows the permission dialog.
        PermissionRequester.requestPermissions(context, TaskLambda(isHandled, this, baseAdFragment, 0))
    }
}
