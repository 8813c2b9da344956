/*
 * Runs one of many behaviours from a single callback object: each instance holds a kind code, a
 * target and a payload, and invoke(argument) picks a branch by the kind, casts those three values
 * and acts on export, ad, permission, fragment and noise-preview screens. A call site builds an
 * instance with the values it already knows and hands it to code that expects a (Any?) -> Unit.
 * That code later passes the argument, which is mostly a Boolean result, an Int position or
 * request code, an AdView or a FragmentTransaction. Branch 9 builds a new dispatcher of kind 12
 * and registers it with LiveDataObserver, so one branch's work finishes in another. Any kind with
 * no branch of its own, such as 7, 20 or 24, runs the final else branch, which expects an
 * AudioFoldersFragment target.
 */
package app.dispatch

import app.view.ViewUtils

import app.core.AnalyticsLogger
import app.audio.model.Audio
import app.audio.model.AudioRemoveNoise
import app.ads.base.BaseAdActivity
import ui.screens.ConfirmDialogFragment
import noise.edit.EditNoiseObserver
import app.export.DataExport
import app.export.ExportedData
import app.ui2.FeedbackFragment
import app.home.HomeFragment
import app.audio.library.AudioFilesFragment
import app.audio.library.AudioFoldersFragment
import app.audio.library.PlaybackFragment
import noise.NoiseLevel
import noise.NoiseLevelOption
import noise.NoiseOption
import noise.NoisePreview
import noise.NoiseType
import app.welvemex.NoiseRemoveFragment
import app.base.HomeFragment as PermissionFragment
import galtalia.PreviewRequest
import galtalia.RemoveNoiseObserver
import app.ui.tabs.MainTabsFragment
import video.VideoFolder
import video.VideoItem
import video.VideoSelectExtra
import app.adapters.VideoItemFragment
import app.adapters.VideoViewHolderFragment
import app.export2.exportAudioTask
import app.coroutines.AudioFileCoroutine
import adapter.FilterController
import adapter.NoiseLevelAdapter

import com.dalravik.noisereduser.removenoise.manipulation.R
import com.dalravik.noisereduser.removenoise.manipulation.feature.MainActivity
import com.dalravik.noisereduser.removenoise.manipulation.feature.WatchVideoActivity
import com.dalravik.noisereduser.removenoise.manipulation.feature.control_video.remove_noise.RemoveGaltaLiaActivity
import com.dalravik.noisereduser.removenoise.manipulation.feature.controlmusic.editmusic.remove_noise.ui.EditNoiseMusicActivity
import com.dalravik.noisereduser.removenoise.manipulation.feature.export.ExportActivity
import com.dalravik.noisereduser.removenoise.manipulation.feature.onboarding.SplashActivity
import com.dalravik.noisereduser.removenoise.manipulation.service.ExportService

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import app.core.NoiseDirectories
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.FragmentTransaction

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.io.File

/**
 * One callback class shared by many call sites; [kind] selects which behaviour runs,
 * [target] and [payload] are the values captured for that behaviour.
 */
class LambdaDispatcher(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : (Any?) -> Unit {

    /**
     * Three values arrive by different routes: target and payload are fixed when the dispatcher is
     * built, and argument is passed by whoever calls it. Several branches never read argument.
     */
    override fun invoke(argument: Any?) {
        // Each branch casts target, payload and argument to the types its call site passes, and a
        // mismatch throws ClassCastException.
        when (kind) {
            // Kind 0 reads no argument. It opens WatchVideoActivity from the export screen and
            // passes the exported video under the same extra key that kind 15 uses.
            0 -> {
                val exportActivity = target as ExportActivity
                val exportedData = payload as ExportedData
                val editVideoIntent =
                    Intent(exportActivity, WatchVideoActivity::class.java).apply {
                        // setFlags replaces every flag already on the intent, so NEW_TASK ends up
                        // as the only flag set.
                        setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtra(
                            "KEY_VIDEO_SELECT_EDIT", exportedData.video
                        )
                    }
                exportActivity.startActivity(editVideoIntent)
            }

            // Kind 1 treats the argument as a request code. Code 2 shows the fragment's permission
            // dialog, code 3 opens the system details page for this app, and any other code does
            // nothing.
            1 -> {
                val permissionFragment = target as PermissionFragment
                val requireContext = payload as FragmentActivity
                val requestCode = argument as Int
                when (requestCode) {
                    2 -> {
                        ViewUtils.showDialog(permissionFragment, permissionFragment.dialogPermission)
                    }

                    3 -> {
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // The resulting "package:<packageName>" URI tells
                        // ACTION_APPLICATION_DETAILS_SETTINGS which app's page to open.
                        val uri = Uri.fromParts("package", requireContext.packageName, null)
                        intent.setData(uri)
                        // The settings screen is started from the FragmentActivity passed as
                        // payload, not from the fragment.
                        requireContext.startActivity(intent)
                    }
                }
            }

            // Kind 2 shows the splash banner only while the "banner_splash_on_off" preference is
            // true, and true is also the default when the key is missing. When the preference is
            // false, the ads root layout in the binding is hidden and the AdView is never
            // attached. The payload layout is left untouched in that case.
            2 -> {
                val splashActivity = target as SplashActivity
                val frameLayout = payload as LinearLayout
                val adView = argument as AdView
                if (!splashActivity.sharedPref.sharedPref.getBoolean("banner_splash_on_off", true)) {
                    ViewUtils.hide((splashActivity.binding.adsSplash.rootLayout as LinearLayout))
                } else {
                    // The banner is made as wide as the screen in pixels and as tall as its
                    // content. For example, a display 1080 px wide gives the banner a 1080 px
                    // width with WRAP_CONTENT height.
                    adView.layoutParams = ViewGroup.LayoutParams(
                        splashActivity.resources.displayMetrics.widthPixels,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    frameLayout.visibility = View.VISIBLE
                    // Clearing the container first means a repeated call does not stack banners.
                    // It also detaches the AdView if it is already a child here, because adding a
                    // view that still has a parent throws IllegalStateException.
                    frameLayout.removeAllViews()
                    frameLayout.addView(adView)
                }
            }

            // Kind 3 follows the same show path as kind 2 but works for any BaseAdActivity and has
            // no preference check, so the banner is always attached.
            3 -> {
                val baseAdActivity = target as BaseAdActivity<*>
                val adContainerView = payload as ViewGroup
                val adView = argument as AdView
                adView.layoutParams = ViewGroup.LayoutParams(
                    baseAdActivity.resources.displayMetrics.widthPixels,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                adContainerView.visibility = View.VISIBLE
                adContainerView.removeAllViews()
                adContainerView.addView(adView)
            }

            // Kind 4 only adds the fragment to the caller's open transaction, under the tag given
            // as payload in R.id.parent. Committing the transaction is left to the caller.
            4 -> {
                val permissionFragment = target as PermissionFragment
                val simpleName = payload as String
                val fragment = argument as FragmentTransaction
                // Nothing is added when the fragment is added or has a host, and the transaction is then
                // left as it was. Unlike case 5, this add is not put on the back stack.
                if (permissionFragment.isAdded || permissionFragment.host != null) return
                fragment.add(R.id.parent, permissionFragment, simpleName)
            }

            // Kind 5 adds the feedback fragment and records a back stack entry named after the
            // same tag. Going back, or popping that name, removes the fragment again.
            5 -> {
                val feedbackFragment = target as FeedbackFragment
                val simpleName = payload as String
                val fragment = argument as FragmentTransaction
                // Nothing is added when the fragment is added or has a host, so the back stack entry is
                // also skipped.
                if (feedbackFragment.isAdded || feedbackFragment.host != null) return
                fragment.add(R.id.parent, feedbackFragment, simpleName)
                    .addToBackStack(simpleName)
            }

            // Kind 6 starts an export once the argument reports whether the source exists. True
            // picks an output file and launches the export job, and false logs a failure and
            // clears the pending task.
            6 -> {
                val exportData = target as DataExport
                val exportService = payload as ExportService
                val exists = argument as Boolean
                if (exists) {
                    // The flag is a companion value on ExportService and is set before the job is
                    // launched. This branch never resets it, not even on the false path.
                    ExportService.isExporting = true
                    // On API 30 and above, or when a video is exported, the output goes to
                    // filesDir under a millisecond timestamp name such as "<millis>.mp3".
                    // Otherwise NoiseDirectories.getOutputFile builds the file from the audio name and noise type.
                    val file = if (Build.VERSION.SDK_INT >= 30 || exportData.video != null) {
                        File(
                            exportService.filesDir,
                            "${System.currentTimeMillis()}.mp3"
                        )
                    } else {
                        NoiseDirectories.getOutputFile(
                            exportService,
                            exportData.audio.audio.name,
                            exportData.audio.noiseTypeEnum
                        )
                    }
                    // The full output path is logged so that the event records which of the two
                    // naming schemes was used.
                    AnalyticsLogger.logEvent(
                        "create_name_file_output", file.absolutePath
                    )
                    // exportAudioTask supplies the coroutine body. It runs on Dispatchers.IO in a
                    // new scope that is not kept anywhere, so the Job stored in exportJob is the
                    // reference this code leaves for cancelling the export.
                    exportService.exportJob = CoroutineScope(Dispatchers.IO).launch(block = exportAudioTask(exportData, exportService, file))
                } else {
                    AnalyticsLogger.logEvent("fail_export", "file_not_found")
                    // The task map is keyed by exportData.getFileName(). If that key is missing,
                    // the safe call leaves the map unchanged.
                    exportService.exportTasks[exportData.getFileName()]?.value = null
                }
            }

            // Kind 8 reads the argument as a Boolean. True sends the captured preview to the view
            // model together with a RemoveNoiseObserver of kind 3, and false only asks the
            // progress helper, when one exists, to check its elapsed time.
            8 -> {
                val removeGaltaLiaActivity = target as RemoveGaltaLiaActivity
                val noisePreview = payload as NoisePreview
                val exists = argument as Boolean
                if (exists) {
                    removeGaltaLiaActivity.noiseViewModel.processPreview(
                        noisePreview,
                        RemoveNoiseObserver(removeGaltaLiaActivity, 3)
                    )
                } else {
                    removeGaltaLiaActivity.progressDialogHelper?.checkElapsedTime()
                }
            }

            // Kind 9 fills the video noise screen once its audio is ready. The payload is an
            // optional Bundle and the argument an optional Audio. The audio is written to
            // selectedVideo.data before the null check, so a null result also clears that field.
            9 -> {
                val removeGaltaLiaActivity = target as RemoveGaltaLiaActivity
                @Suppress("UNCHECKED_CAST")
                val lazy = removeGaltaLiaActivity.noiseOptions as Lazy<ArrayList<NoiseOption>>
                val bundle = payload as Bundle?
                val audio = argument as Audio?
                removeGaltaLiaActivity.selectedVideo?.data = audio
                // With no audio, loading still completes: the model is built, contentLoaded is
                // set, and the progress dialog, if any, is shown.
                if (audio == null) {
                    removeGaltaLiaActivity.progressDialogHelper?.dismissDialog()
                    removeGaltaLiaActivity.contentLoaded = true
                    removeGaltaLiaActivity.progressDialog?.let {
                        ViewUtils.showDialog(
                            removeGaltaLiaActivity,
                            it
                        )
                    }
                } else {
                    // Case 12 receives the extraction result for this audio. True sets the track;
                    // false marks content loaded and shows the progress dialog.
                    LiveDataObserver.observe(
                        audio,
                        LambdaDispatcher(
                            12,
                            removeGaltaLiaActivity,
                            payload = audio
                        )
                    )
                    // Eight options are built in a fixed order with NoiseType.Original first. The
                    // default selection further down relies on index 0 being Original.
                    val elements = arrayOf(
                        NoiseOption(
                            NoiseType.Original,
                            removeGaltaLiaActivity.getString(R.string.original_noise),
                            R.drawable.recorder,
                            null,
                            50
                        ),
                        NoiseOption(
                            NoiseType.RecordNoise,
                            removeGaltaLiaActivity.getString(R.string.noise),
                            R.drawable.recorder,
                            "dB",
                            18
                        ),
                        NoiseOption(
                            NoiseType.TVRadioNoise,
                            removeGaltaLiaActivity.getString(R.string.tv_radio_noise_title),
                            R.drawable.ic_tv_radio_noise,
                            "dB",
                            18
                        ),
                        NoiseOption(
                            NoiseType.TurntableMotor,
                            removeGaltaLiaActivity.getString(R.string.turntable_motor_title),
                            R.drawable.ic_turntable,
                            "dB",
                            18
                        ),
                        NoiseOption(
                            NoiseType.ExplosionsGunfireNoise,
                            removeGaltaLiaActivity.getString(R.string.explosion_gunfire_title),
                            R.drawable.ic_gunfire,
                            null,
                            50
                        ),
                        NoiseOption(
                            NoiseType.RecordedTooLoud,
                            removeGaltaLiaActivity.getString(R.string.recorded_too_loud_title),
                            R.drawable.ic_loudspeaker,
                            null,
                            50
                        ),
                        NoiseOption(
                            NoiseType.AirConditionerNoise,
                            removeGaltaLiaActivity.getString(R.string.air_conditioner_noise_title),
                            R.drawable.ic_air_conditioner,
                            null,
                            50
                        ),
                        NoiseOption(
                            NoiseType.FrequenciesFilter,
                            removeGaltaLiaActivity.getString(R.string.frequency_filter_title),
                            R.drawable.ic_frequency,
                            "Hz",
                            18
                        )
                    )
                    // addAll appends to whatever the list already holds. The list is not cleared
                    // here, so if this branch runs a second time on the same activity, a second
                    // set of eight options is added.
                    lazy.value.addAll(arrayListOf(*elements))
                    // The filter adapter is given RemoveNoiseObserver callbacks of kinds 4 and 5.
                    // It is attached to firstList before the options are submitted, so the list is
                    // shown through the new adapter.
                    removeGaltaLiaActivity.previewAdapter = FilterController(
                        removeGaltaLiaActivity,
                        RemoveNoiseObserver(removeGaltaLiaActivity, 4),
                        RemoveNoiseObserver(removeGaltaLiaActivity, 5)
                    )
                    removeGaltaLiaActivity.binding.firstList.adapter =
                        removeGaltaLiaActivity.previewAdapter
                    removeGaltaLiaActivity.previewAdapter?.submitList(lazy.value)
                    // Six intensity levels are listed, and only STANDARD passes true as its third
                    // argument. The level adapter receives RemoveNoiseObserver kind 6 as its
                    // callback.
                    val levels = arrayOf(
                        NoiseLevelOption(
                            R.drawable.btn_excellent_preview,
                            NoiseLevel.STANDARD,
                            true,
                            removeGaltaLiaActivity.getString(R.string.standard)
                        ),
                        NoiseLevelOption(
                            R.drawable.btn_very_light,
                            NoiseLevel.VERY_LIGHT,
                            false,
                            removeGaltaLiaActivity.getString(R.string.very_light)
                        ),
                        NoiseLevelOption(
                            R.drawable.btn_light_level, NoiseLevel.LIGHT,
                            false,
                            removeGaltaLiaActivity.getString(R.string.light)
                        ),
                        NoiseLevelOption(
                            R.drawable.btn_strong, NoiseLevel.STRONG,
                            false,
                            removeGaltaLiaActivity.getString(R.string.strong)
                        ),
                        NoiseLevelOption(
                            R.drawable.btn_very_strong,
                            NoiseLevel.VERY_STRONG,
                            false,
                            removeGaltaLiaActivity.getString(R.string.very_strong)
                        ),
                        NoiseLevelOption(
                            R.drawable.btn_custom,
                            NoiseLevel.CUSTOM,
                            false,
                            removeGaltaLiaActivity.getString(R.string.custom)
                        )
                    )

                    removeGaltaLiaActivity.levelAdapter =
                        NoiseLevelAdapter(RemoveNoiseObserver(removeGaltaLiaActivity, 6))
                    removeGaltaLiaActivity.binding.secondList.adapter =
                        removeGaltaLiaActivity.levelAdapter
                    removeGaltaLiaActivity.levelAdapter?.submitList(arrayListOf(*levels))
                    // The seek bar and banner views are updated only if the view model already
                    // holds a track when this runs. For example, a duration of 30000 shows the
                    // marquee and frame layout, and 29999.5 hides them.
                    removeGaltaLiaActivity.noiseViewModel.track?.let {
                        removeGaltaLiaActivity.binding.previewSeekbar.setAudio(it)
                        val track = removeGaltaLiaActivity.noiseViewModel.track
                        if (track != null && track.duration >= 30000f) {
                            ViewUtils.show(removeGaltaLiaActivity.binding.marqueeView)
                            ViewUtils.show(removeGaltaLiaActivity.binding.frameLayout)
                        } else {
                            ViewUtils.hide(removeGaltaLiaActivity.binding.marqueeView)
                            ViewUtils.hide(removeGaltaLiaActivity.binding.frameLayout)
                        }
                    }
                    // The comparison with null holds when bundle is null or holds no
                    // "key_audio_noise_removed"; then the default selection below is made.
                    if (bundle?.let {
                            // The Bundle may carry an AudioRemoveNoise under
                            // "key_audio_noise_removed". When it is present, its noise type
                            // chooses the option, and the whole request is kept for later.
                            val noiseRemove = it.getParcelable<AudioRemoveNoise>(
                                "key_audio_noise_removed"
                            )
                            // Returning null from the let block sends control to the default
                            // selection of option 0, which is the same path as a missing Bundle.
                            if (noiseRemove == null) return@let null
                            // Storing the request lets kind 10 apply its intensity once the
                            // matching noise option is selected.
                            removeGaltaLiaActivity.pendingNoiseRequest = noiseRemove
                            // For example, a request of type TurntableMotor selects the fourth
                            // option. A type with no matching option falls back to first(), which
                            // is Original, and the list cannot be empty here because it was just
                            // filled.
                            removeGaltaLiaActivity.noiseViewModel.selectNoiseType(
                                lazy.value.find { option -> option.type == noiseRemove.noiseTypeEnum }
                                    ?: lazy.value.first()
                            )
                            true
                        } == null) {
                        removeGaltaLiaActivity.noiseViewModel.selectNoiseType(lazy.value[0])
                    }
                }
            }

            // Kind 10 runs when a noise option is chosen on the video screen. It scrolls the list
            // to the argument position, and for every type except Original it sets the level
            // adapter's selection. Original leaves the level selection as it was.
            10 -> {
                val removeGaltaLiaActivity = target as RemoveGaltaLiaActivity
                val noiseType = payload as NoiseType
                val position = argument as Int
                removeGaltaLiaActivity.binding.firstList.smoothScrollToPosition(position)
                if (noiseType != NoiseType.Original) {
                    val level = removeGaltaLiaActivity.pendingNoiseRequest?.intensity
                    // A stored intensity is used once and then cleared. For example, a pending
                    // intensity of "STRONG" selects that level, and the next non-Original choice,
                    // finding null, selects position 0.
                    if (!level.isNullOrEmpty()) {
                        removeGaltaLiaActivity.levelAdapter?.selectLevel(
                            removeGaltaLiaActivity.pendingNoiseRequest!!.intensity!!
                        )
                        removeGaltaLiaActivity.pendingNoiseRequest?.intensity = null
                    } else {
                        removeGaltaLiaActivity.levelAdapter?.selectPosition(0)
                    }
                }
            }

            // Kind 11 applies a chosen intensity level on the video screen. The payload is the
            // level name, and valueOf throws IllegalArgumentException for a name NoiseLevel does
            // not define, while the !! throws when the name is null.
            11 -> {
                val removeGaltaLiaActivity = target as RemoveGaltaLiaActivity
                val noiseLevel = payload as String?
                val exists = argument as Boolean
                if (exists) {
                    val level = NoiseLevel.valueOf(noiseLevel!!)
                    // Both the audio player and the video player are paused before the level
                    // changes. If selectLevel returns null, nothing further happens after the
                    // pause.
                    removeGaltaLiaActivity.mediaPlayer.pause()
                    removeGaltaLiaActivity.binding.videoPlayer.pausePlayback()
                    val data = removeGaltaLiaActivity.noiseViewModel.selectLevel(level)
                    if (data != null) {
                        when (level) {
                            NoiseLevel.CUSTOM -> {
                                val noiseRemoveSelectFragment = NoiseRemoveFragment()
                                ViewUtils.showDialog(
                                    removeGaltaLiaActivity,
                                    noiseRemoveSelectFragment
                                )
                                // The preview callback is attached after the fragment is shown. The last argument is 0
                                // here and 1 in case 18.
                                noiseRemoveSelectFragment.host =
                                    PreviewRequest(removeGaltaLiaActivity, data, 0)
                            }

                            else -> {
                                Log.d("dss", "filePreview-" + data.file)
                                if (data.file != null) {
                                    // A preview file that already exists for the same range is
                                    // reused through applyPreviewNoise, unless the player reports
                                    // an error. An error, a different range or a missing file all
                                    // fall back to onNoiseSelected.
                                    if (removeGaltaLiaActivity.noiseViewModel.isSameRange(
                                            data
                                        )
                                    ) {
                                        val player = removeGaltaLiaActivity.mediaPlayer
                                        if (player.hasError) {
                                            removeGaltaLiaActivity.onNoiseSelected(data)
                                        } else {
                                            removeGaltaLiaActivity.applyPreviewNoise(data)
                                        }
                                    } else {
                                        removeGaltaLiaActivity.onNoiseSelected(data)
                                    }
                                } else {
                                    removeGaltaLiaActivity.onNoiseSelected(data)
                                }
                            }
                        }
                    }
                } else {
                    // A false argument only shows the progress dialog, and only when the activity
                    // holds one.
                    removeGaltaLiaActivity.progressDialog?.let {
                        ViewUtils.showDialog(
                            removeGaltaLiaActivity,
                            it
                        )
                    }
                }
            }

            // Kind 12 is the follow-up that branch 9 registers. The audio comes from the payload
            // captured at registration, not from the argument, which is only the Boolean result.
            12 -> {
                val removeGaltaLiaActivity = target as RemoveGaltaLiaActivity
                val audio = payload as Audio
                val exists = argument as Boolean
                if (exists) {
                    removeGaltaLiaActivity.noiseViewModel.setTrack(
                        audio
                    )
                } else {
                    removeGaltaLiaActivity.contentLoaded = true
                    removeGaltaLiaActivity.progressDialog?.let {
                        ViewUtils.showDialog(
                            removeGaltaLiaActivity,
                            it
                        )
                    }
                }
            }

            // Kinds 13 and 14 ignore the argument and pass the captured item or folder to the
            // fragment's onItemClick. When no callback is set, the safe call does nothing.
            13 -> {
                val videoViewHolderFragment = target as VideoViewHolderFragment
                val videoItem = payload as VideoItem
                videoViewHolderFragment.onItemClick?.invoke(videoItem)
            }

            14 -> {
                val videoItemFragment = target as VideoItemFragment
                val videoFolder = payload as VideoFolder
                videoItemFragment.onItemClick?.invoke(videoFolder)
            }

            // Kind 15 requires a MainActivity host, because the cast throws for any other
            // activity. True collapses its bottom sheet and opens RemoveGaltaLiaActivity with a
            // VideoSelectExtra that has no audio and holds the video item. False shows a
            // ConfirmDialogFragment.
            15 -> {
                val homeFragment = target as HomeFragment
                val videoItem = payload as VideoItem
                val exists = argument as Boolean
                if (exists) {
                    val homeActivity = homeFragment.requireActivity() as MainActivity
                    homeActivity.collapseBottomSheet()
                    homeFragment.startActivity(
                        Intent(
                            homeFragment.requireContext(),
                            RemoveGaltaLiaActivity::class.java
                        ).apply {
                            putExtra(
                                "KEY_VIDEO_SELECT_EDIT", VideoSelectExtra(
                                    null,
                                    videoItem
                                )
                            )
                        })
                } else {
                    ViewUtils.showDialog(homeFragment, ConfirmDialogFragment())
                }
            }

            // Kind 16 does for the music editor what kind 10 does for the video screen. It uses
            // noiseRemovedResult as the one-shot intensity and strengthAdapter as the level list.
            16 -> {
                val editNoiseMusicActivity = target as EditNoiseMusicActivity
                val noiseType = payload as NoiseType
                val position = argument as Int
                editNoiseMusicActivity.binding.optionNoise.smoothScrollToPosition(position)
                if (noiseType != NoiseType.Original) {
                    val level = editNoiseMusicActivity.noiseRemovedResult?.intensity
                    if (!level.isNullOrEmpty()) {
                        editNoiseMusicActivity.strengthAdapter?.selectLevel(
                            editNoiseMusicActivity.noiseRemovedResult!!.intensity!!
                        )
                        editNoiseMusicActivity.noiseRemovedResult?.intensity = null
                    } else {
                        editNoiseMusicActivity.strengthAdapter?.selectPosition(0)
                    }
                }
            }

            // Kind 17 follows kind 8 on the music editor and passes an EditNoiseObserver of kind
            // 10 as the preview callback.
            17 -> {
                val editNoiseMusicActivity = target as EditNoiseMusicActivity
                val noisePreview = payload as NoisePreview
                val exists = argument as Boolean
                if (exists) {
                    editNoiseMusicActivity.getEditViewModel().processPreview(
                        noisePreview,
                        EditNoiseObserver(editNoiseMusicActivity, 10)
                    )
                } else {
                    editNoiseMusicActivity.progressDialogHelper?.checkElapsedTime()
                }
            }

            // Kind 18 follows kind 11 on the music editor with three differences. Only myPlayer is
            // paused, the custom dialog receives 1 as the last PreviewRequest argument, and a
            // reusable preview file is played by setting the player's source to the file path
            // instead of calling an activity method.
            18 -> {
                val editNoiseMusicActivity = target as EditNoiseMusicActivity
                val noiseLevel = payload as String?
                val exists = argument as Boolean
                if (exists) {
                    val level = NoiseLevel.valueOf(noiseLevel!!)
                    editNoiseMusicActivity.myPlayer.pause()
                    val data = editNoiseMusicActivity.getEditViewModel().selectLevel(level)
                    if (data != null) {
                        when (level) {
                            NoiseLevel.CUSTOM -> {
                                val noiseRemoveSelectFragment = NoiseRemoveFragment()
                                ViewUtils.showDialog(
                                    editNoiseMusicActivity,
                                    noiseRemoveSelectFragment
                                )
                                noiseRemoveSelectFragment.host =
                                    PreviewRequest(editNoiseMusicActivity, data, 1)
                            }

                            else -> {
                                Log.d("dss", "filePreview-" + data.file)
                                if (data.file != null) {
                                    if (editNoiseMusicActivity.getEditViewModel().isSameRange(
                                            data
                                        )
                                    ) {
                                        val player2 = editNoiseMusicActivity.myPlayer
                                        if (player2.hasError) {
                                            editNoiseMusicActivity.applyPreview(data)
                                        } else {
                                            // data.file is read a second time through let instead
                                            // of relying on the null check above, so a null at
                                            // this point skips setSource.
                                            data.file?.let { player2.setSource(it.absolutePath) }
                                        }
                                    } else {
                                        editNoiseMusicActivity.applyPreview(data)
                                    }
                                } else {
                                    editNoiseMusicActivity.applyPreview(data)
                                }
                            }
                        }
                    }
                } else {
                    editNoiseMusicActivity.progressDialog?.let {
                        ViewUtils.showDialog(
                            editNoiseMusicActivity,
                            it
                        )
                    }
                }
            }

            // Kind 19 mirrors kind 12 for the music editor: true sets the audio as the editor's
            // track, and false marks content loaded and shows the progress dialog.
            19 -> {
                val editNoiseMusicActivity = target as EditNoiseMusicActivity
                val audio = payload as Audio
                val exists = argument as Boolean
                if (exists) {
                    editNoiseMusicActivity.getEditViewModel().setTrack(
                        audio
                    )
                } else {
                    editNoiseMusicActivity.contentLoaded = true
                    editNoiseMusicActivity.progressDialog?.let {
                        ViewUtils.showDialog(
                            editNoiseMusicActivity,
                            it
                        )
                    }
                }
            }

            // Kind 21 follows kind 15 for audio. The edit intent comes from
            // ViewUtils.createEditIntent, and the host must be a MainActivity.
            21 -> {
                val mainTabsFragment = target as MainTabsFragment
                val audio = payload as Audio
                val exists = argument as Boolean
                if (exists) {
                    val mainActivity = mainTabsFragment.requireActivity() as MainActivity
                    mainActivity.collapseBottomSheet()
                    mainTabsFragment.startActivity(
                        ViewUtils.createEditIntent(
                            mainTabsFragment.requireActivity() as MainActivity,
                            audio
                        )
                    )
                } else {
                    ViewUtils.showDialog(mainTabsFragment, ConfirmDialogFragment())
                }
            }

            // Kind 22 takes one of two paths. True stores the audio as the selected one in the
            // host's view model, which must be a home.HomeViewModel, and loads its URL into the
            // player. False shows a confirmation dialog, clears the list selection and collapses
            // the bottom sheet.
            22 -> {
                val playbackFragment = target as PlaybackFragment
                val audio = payload as Audio
                val exists = argument as Boolean
                if (exists) {
                    val homeViewModel = playbackFragment.audioViewModel.value as home.HomeViewModel
                    homeViewModel.selectedAudio = audio
                    playbackFragment.myPlayer.setSource(audio.url)
                } else {
                    ViewUtils.showDialog(playbackFragment, ConfirmDialogFragment())
                    val audioAdapter = playbackFragment.audioAdapter
                    // The old index is read before it is reset, because notifyItemChanged must
                    // redraw the row that was selected. For example, selectedIndex 4 becomes -1,
                    // and row 4 is then redrawn as unselected.
                    val index = audioAdapter.selectedIndex
                    audioAdapter.selectedIndex = -1
                    audioAdapter.selectionChanged = false
                    audioAdapter.notifyItemChanged(index)
                    val mainActivity = playbackFragment.requireActivity() as MainActivity
                    mainActivity.collapseBottomSheet()
                }
            }

            // Kind 23 passes the captured path to an AudioFileCoroutine with code 23 when the
            // argument is true. It runs in a new Main-dispatcher scope whose Job is not stored.
            // False resets the file adapter's selection the same way kind 22 does.
            23 -> {
                val audioFilesFragment = target as AudioFilesFragment
                val path = payload as String
                val exists = argument as Boolean
                if (exists) {
                    CoroutineScope(Dispatchers.Main).launch {
                        AudioFileCoroutine(audioFilesFragment, path, null, 23).invoke(this)
                    }
                } else {
                    ViewUtils.showDialog(audioFilesFragment, ConfirmDialogFragment())
                    val audioFileAdapter = audioFilesFragment.fileAdapter
                    val index2 = audioFileAdapter.selectedIndex
                    audioFileAdapter.selectedIndex = -1
                    audioFileAdapter.selectionChanged = false
                    audioFileAdapter.notifyItemChanged(index2)
                    val mainActivity = audioFilesFragment.requireActivity() as MainActivity
                    mainActivity.collapseBottomSheet()
                }
            }

            else -> {
                // The else branch mirrors kind 22 for AudioFoldersFragment, except that
                // audioAdapter may be null, and then the selection reset is skipped while the
                // dialog and the sheet collapse still happen.
                val audioFoldersFragment = target as AudioFoldersFragment
                val audio = payload as Audio
                val exists = argument as Boolean
                if (exists) {
                    val homeViewModel = audioFoldersFragment.audioViewModel.value as home.HomeViewModel
                    homeViewModel.selectedAudio = audio
                    audioFoldersFragment.myPlayer.setSource(audio.url)
                } else {
                    ViewUtils.showDialog(audioFoldersFragment, ConfirmDialogFragment())
                    audioFoldersFragment.audioAdapter?.let { audioAdapter ->
                        val index = audioAdapter.selectedIndex
                        audioAdapter.selectedIndex = -1
                        audioAdapter.selectionChanged = false
                        audioAdapter.notifyItemChanged(index)
                    }
                    val mainActivity = audioFoldersFragment.requireActivity() as MainActivity
                    mainActivity.collapseBottomSheet()
                }
            }
        }
    }
}
