package app.export2

import app.core.AnalyticsLogger
import android.net.Uri
import android.os.Build
import android.support.v4.media.session.b_2
import androidx.lifecycle.Lifecycle
import com.dalravik.noisereduser.removenoise.manipulation.service.ExportService
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import model.AudioFile
import noise.NoiseType
import noise.PreviewMode
import noise.PreviewOptions
import org.json.JSONObject
import provider.ContextProvider
import remote.RemoteConfigFetcher
import request.ExportRequest
import com.arthenica.ffmpegkit.ReturnCode
import app.noisefilter.NoiseViewModel
import viewmodel.OriginalPreview
import viewmodel.ProcessedPreview

/**
 * Processes the audio of [request] into [file] and then saves either the audio
 * or, when the request carries a video, the video with the processed audio.
 */
fun exportAudioTask(
    request: ExportRequest,
    service: ExportService,
    file: File,
): suspend CoroutineScope.() -> Unit = task@{
    val video = request.video
    val settings = request.settings
    AnalyticsLogger.logEvent("noise_type", settings.noiseType.name)
    when (settings.noiseType) {
        NoiseType.FrequenciesFilter -> {
            // The whole track is processed, from 0 to its duration.
            service.noiseProcessor.applyFrequencyFilter(
                settings.audio,
                settings.highFrequency!!,
                settings.lowFrequency!!,
                0f,
                settings.audio.duration,
                file,
            )
        }
        else -> {
            val level = settings.level
            if (level != null) {
                service.noiseProcessor.removeNoise(
                    settings.audio,
                    settings.noiseType.toString(),
                    level.toInt(),
                    0f,
                    settings.audio.duration,
                    file,
                )
            }
        }
    }

    // Success is judged from the processor's last session, so this read must come after the
    // processing call above.
    val session = service.noiseProcessor.lastSession
    if (video == null) {
        // Audio only: finish the export on the main thread
        withContext(Dispatchers.Main) {
            if (!ReturnCode.isSuccess(session?.returnCode)) {
                AnalyticsLogger.logEvent("fail_export", "null")
                service.exportStates[request.id]?.value = null
                ExportService.isExporting = false
            } else {
                // On API 30 and up, the saved name comes from b_2.l rather than the processed
                // file's name.
                val name = if (Build.VERSION.SDK_INT >= 30) {
                    b_2.l(service, settings.audio.title, NoiseType.valueOf(settings.noiseType.name)).name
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

    // Size and dateAdded come from the source video, not from the processed audio.
    val uri = Uri.fromFile(file)
    val audioFile = AudioFile(
        settings.audio.id,
        uri,
        file.absolutePath,
        file.name,
        video.size,
        video.dateAdded,
    )
    val videoFile = service.mergeVideo(audioFile, settings.noiseType, video)

    val videoSession = service.videoExecutor.lastSession
    if (!ReturnCode.isSuccess(videoSession?.returnCode)) {
        service.onExportFailed(request)
    } else if (videoFile == null) {
        service.onExportFailed(request)
    } else {
        // Turns "clip.mp3" into "clip.mp4". Every ".mp3" in the name is replaced, and a name
        // without one keeps its extension.
        val name = file.name.replace(".mp3", ".mp4")
        service.saveVideo(name, videoFile) { service.onExportFinished(request) }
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
 * Fetches a JSON document with a GET request and reports it to [onSuccess],
 * or any error message to [onFailure].
 */
fun fetchConfigTask(
    fetcher: RemoteConfigFetcher,
    headers: Map<String, String>,
    onSuccess: suspend (JSONObject) -> Unit,
    onFailure: suspend (String) -> Unit,
): suspend CoroutineScope.() -> Unit = {
    try {
        val connection = fetcher.requestUrl().openConnection() as HttpsURLConnection
        connection.requestMethod = "GET"
        connection.setRequestProperty("Accept", "application/json")
        for ((key, value) in headers) {
            connection.setRequestProperty(key, value)
        }
        val responseCode = connection.responseCode
        // Only 200 counts as success; any other code, including other 2xx codes, goes to
        // onFailure.
        if (responseCode == 200) {
            val inputStream = connection.inputStream
            val reader = BufferedReader(InputStreamReader(inputStream))
            val builder = StringBuilder()
            while (true) {
                // readLine drops line breaks, so the lines are joined with no separator.
                val line = reader.readLine() ?: break
                builder.append(line)
            }
            reader.close()
            inputStream.close()
            onSuccess(JSONObject(builder.toString()))
        } else {
            onFailure("Bad response code: $responseCode")
        }
    } catch (e: Exception) {
        // Falls back to toString when the exception has no message.
        onFailure(e.message ?: e.toString())
    }
}

/**
 * Renders a preview of the selected noise filter into the app's "noise_dir"
 * folder and hands the result back to the view model.
 */
fun noisePreviewTask(
    options: PreviewOptions,
    viewModel: NoiseViewModel,
    onResult: (String?) -> Unit,
): suspend CoroutineScope.() -> Unit = task@{
    val noiseType = viewModel.noiseType
    val processor = viewModel.processor
    // ORIGINAL mode returns before any file is created or any time is read.
    if (options.mode == PreviewMode.ORIGINAL) {
        viewModel.runOnMain(OriginalPreview(viewModel, onResult, options))
        return@task
    }
    if (viewModel.audio == null) {
        return@task
    }

    val dir = File(ContextProvider.get().filesDir, "noise_dir")
    dir.mkdirs()
    val currentTimeMillis = System.currentTimeMillis()
    // For example, a time of 1234 and "song.wav" give "1234.wav". A path with no extension gives
    // "1234.".
    val fileName = "$currentTimeMillis." + File(viewModel.audio!!.path).extension
    val output = File(dir, fileName)
    // Both times must be set, or the !! throws.
    options.startTime = viewModel.startTime.value!!
    options.endTime = viewModel.endTime.value!!

    if (noiseType.value != NoiseType.FrequenciesFilter) {
        val level = viewModel.level.value
        // A null or zero level starts no noise removal.
        if (level != null && level != 0) {
            processor.removeNoise(
                viewModel.audio!!,
                noiseType.value.toString(),
                level,
                options.startTime,
                options.endTime,
                output,
            )
        }
    } else {
        processor.applyFrequencyFilter(
            viewModel.audio!!,
            viewModel.highFrequency.value!!,
            viewModel.lowFrequency.value!!,
            options.startTime,
            options.endTime,
            output,
        )
    }

    val session = processor.lastSession
    if (ReturnCode.isSuccess(session?.returnCode)) {
        viewModel.runOnMain(ProcessedPreview(options, output, viewModel, onResult))
    } else {
        viewModel.runOnMain(OriginalPreview(options, viewModel, onResult))
    }
}
