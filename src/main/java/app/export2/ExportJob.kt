package app.export2

import app.core.AnalyticsLogger
import android.net.Uri
import android.os.Build
import androidx.lifecycle.Lifecycle
import com.dalravik.noisereduser.removenoise.manipulation.service.ExportService
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.audio.model.Audio
import app.core.NoiseDirectories
import app.export.DataExport
import app.view.ViewUtils
import noise.NoiseType
import noise.NoiseLevel
import noise.NoisePreview
import com.arthenica.ffmpegkit.ReturnCode
import app.noisefilter.NoiseViewModel
import app.noisefilter.TrackLoadTask as OriginalPreview
import app.noisefilter.FileSelectTask as ProcessedPreview

/**
 * Processes the audio of [request] into [file] and then saves either the audio
 * or, when the request carries a video, the video with the processed audio.
 */
fun exportAudioTask(
    request: DataExport,
    service: ExportService,
    file: File,
): suspend CoroutineScope.() -> Unit = task@{
    val video = request.video
    val settings = request.audio
    AnalyticsLogger.logEvent("noise_type", settings.noiseTypeEnum.name)
    // An earlier run's session must not stand for this one when nothing runs below.
    service.noiseProcessor.session = null
    when (settings.noiseTypeEnum) {
        NoiseType.FrequenciesFilter -> {
            // The whole track is processed, from 0 to its duration.
            service.noiseProcessor.applyFrequencyFilter(
                settings.audio,
                settings.highPassValue!!,
                settings.lowPassValue!!,
                0f,
                settings.audio.duration.toFloat(),
                file,
            )
        }
        else -> {
            val level = settings.noiseValue
            if (level != null) {
                service.noiseProcessor.removeNoise(
                    settings.audio,
                    settings.noiseTypeEnum.toString(),
                    level.toInt(),
                    0f,
                    settings.audio.duration.toFloat(),
                    file,
                )
            }
        }
    }

    // Success is judged from this export's session, so this read must come after the processing
    // call above; with no processing there is none, and the export fails.
    val session = service.noiseProcessor.session
    if (video == null) {
        // Audio only: finish the export on the main thread
        withContext(Dispatchers.Main) {
            if (!ReturnCode.isSuccess(session?.returnCode)) {
                AnalyticsLogger.logEvent("fail_export", "null")
                service.exportTasks[request.getFileName()]?.value = null
                ExportService.isExporting = false
            } else {
                // On API 30 and up, the saved name comes from NoiseDirectories.getOutputFile rather
                // than the processed file's name.
                val name = if (Build.VERSION.SDK_INT >= 30) {
                    NoiseDirectories.getOutputFile(service, settings.audio.name, NoiseType.valueOf(settings.noiseTypeEnum.name)).name
                } else {
                    file.name
                }
                service.saveAudio(request, name, file)
                ExportService.isExporting = false
            }
        }
        return@task
    }

    if (!ReturnCode.isSuccess(session?.returnCode)) {
        service.onExportFailed(request)
        return@task
    }

    // Duration and timeAdded come from the source video, not from the processed audio.
    val uri = Uri.fromFile(file)
    val audioFile = Audio(
        settings.audio.id,
        uri,
        file.absolutePath,
        file.name,
        video.duration,
        video.timeAdded,
    )
    val videoFile = service.mergeVideo(audioFile, settings.noiseTypeEnum, video)

    val videoSession = service.videoExecutor.session
    if (!ReturnCode.isSuccess(videoSession?.returnCode)) {
        service.onExportFailed(request)
    } else if (videoFile == null) {
        service.onExportFailed(request)
    } else {
        // Turns "clip.mp3" into "clip.mp4". Every ".mp3" in the name is replaced, and a name
        // without one keeps its extension.
        val name = file.name.replace(".mp3", ".mp4")
        service.saveVideo(name, videoFile) { service.onExportFinished(request, it) }
        // The merged video is deleted as soon as saveVideo returns.
        videoFile.delete()
        ExportService.isExporting = false
    }
}

/**
 * Runs [block] in its own child scope while holding [mutex].
 */
fun lockedBlock(
    mutex: Mutex,
    block: suspend CoroutineScope.() -> Unit,
): suspend CoroutineScope.() -> Unit = {
    mutex.withLock {
        // coroutineScope keeps the mutex held until every child coroutine launched by block has
        // finished, not just until block returns.
        coroutineScope { block() }
    }
}

/**
 * Switches to the immediate main dispatcher and runs [block] in the calling scope
 * depending on the state of [lifecycle].
 */
fun lifecycleBlock(
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit,
): suspend CoroutineScope.() -> Unit = {
    val outerScope = this
    withContext(Dispatchers.Main.immediate) {
        if (lifecycle.currentState.isAtLeast(state)) {
            // The lifecycle state is checked once, on the immediate main dispatcher. block is
            // launched in the caller's scope, so it runs in that scope's context and is not
            // cancelled if the lifecycle later drops below state.
            outerScope.launch { block() }
        }
    }
}

/**
 * Renders a preview of the selected noise filter into the app's "noise_dir"
 * folder and hands the result back to the view model.
 */
fun noisePreviewTask(
    options: NoisePreview,
    viewModel: NoiseViewModel,
    onResult: (NoisePreview) -> Unit,
): suspend CoroutineScope.() -> Unit = task@{
    val noiseType = viewModel.noiseType
    val processor = viewModel.extractor
    // ORIGINAL mode returns before any file is created or any time is read.
    if (options.level == NoiseLevel.ORIGINAL) {
        NoiseViewModel.runOnMain(viewModel, OriginalPreview(viewModel, onResult, options))
        return@task
    }
    val audio = viewModel.track ?: return@task

    val dir = File(ViewUtils.appContext().filesDir, "noise_dir")
    dir.mkdirs()
    val currentTimeMillis = System.currentTimeMillis()
    // For example, a time of 1234 and "song.wav" give "1234.wav". A path with no extension gives
    // "1234.".
    val fileName = "$currentTimeMillis." + File(audio.url).extension
    val output = File(dir, fileName)
    // Both times must be set, or the !! throws.
    options.start = viewModel.previewStart.value as Float
    options.end = viewModel.previewEnd.value as Float

    // An earlier preview's session must not stand for this one when nothing runs below.
    processor.session = null
    if (noiseType.value != NoiseType.FrequenciesFilter) {
        val level = viewModel.levelValue.value as Int?
        // A null or zero level starts no noise removal, and the original preview is used.
        if (level != null && level != 0) {
            processor.removeNoise(
                audio,
                noiseType.value.toString(),
                level,
                options.start,
                options.end,
                output,
            )
        }
    } else {
        // The high-pass cut is the band's low end and the low-pass cut its high end, as in the export.
        processor.applyFrequencyFilter(
            audio,
            viewModel.lowFrequency.value as Int,
            viewModel.highFrequency.value as Int,
            options.start,
            options.end,
            output,
        )
    }

    val session = processor.session
    if (ReturnCode.isSuccess(session?.returnCode)) {
        NoiseViewModel.runOnMain(viewModel, ProcessedPreview(options, output, viewModel, onResult))
    } else {
        NoiseViewModel.runOnMain(viewModel, OriginalPreview(options, viewModel, onResult))
    }
}
