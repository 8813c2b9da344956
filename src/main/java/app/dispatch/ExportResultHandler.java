/*
 * Reacts to three kinds of export values for ExportActivity, chosen by the index given at
 * construction: the finished export record, the service-ready flag and an integer progress value.
 * A finished record fills the done screen for audio or video. With no usable record it shows a
 * confirm dialog that finishes the activity. The ready flag wires the view model's mediators to
 * the export service once and starts the export when none is running. Progress values go straight
 * to the progress bar and percent label.
 */
package app.dispatch;

import kotlin.collections.CollectionsKt;

import app.view.ViewUtils;


import app.adshow.AudioPlayer;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.MediatorLiveData;
import app.audio.model.Audio;
import app.core.AnalyticsLogger;
import app.export.DataExport;
import app.export.ExportedData;
import app.noise.ffmpeg.FfmpegExecutor;
import app.prefs.AdPreferences;
import app.ui2.RateDialogFragment;
import video.VideoItem;
import androidx.lifecycle.MutableLiveData;

import com.dalravik.noisereduser.removenoise.manipulation.feature.export.ExportActivity;
import com.dalravik.noisereduser.removenoise.manipulation.service.ExportService;

import ui.screens.ConfirmDialogFragment;

import java.util.HashMap;

import androidx.fragment.app.FragmentManager;

/**
 * Kotlin one-argument function used as a callback; invoke casts its argument according to index,
 * so each instance must be registered only where that type of value arrives.
 */
public final class ExportResultHandler implements kotlin.jvm.functions.Function1 {
    public final ExportActivity activity;
    /**
     * Selects the branch in invoke: 0 expects ExportedData or null, 1 a non-null Boolean, and any
     * other value a non-null Integer.
     */
    public final int index;

    public ExportResultHandler(ExportActivity exportActivity, int index) {
        this.index = index;
        this.activity = exportActivity;
    }

    @Override
    public final Object invoke(Object value) {
        int index = this.index;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ExportActivity activity = this.activity;
        switch (index) {
            case 0: {
                ExportedData exportedData = (ExportedData) value;
                // A null record and a record with neither audio nor video both end in the same
                // confirm dialog below.
                if (exportedData != null) {
                    VideoItem video = exportedData.video;
                    Audio audio = exportedData.audio;
                    // Audio wins when the record carries both audio and video.
                    if (audio != null) {
                        String url = audio.url;
                        activity.setupClickListeners(url);
                        activity.showExportDone();
                        activity.getBinding().tvName.setText(audio.name);
                        activity.getBinding().tvPath.setText(url);
                        ProgressBar progressBar = activity.getBinding().progressPlayer;
                        // Duration is treated as milliseconds by the split below and is also set
                        // as the player bar's maximum.
                        int duration = audio.duration;
                        progressBar.setMax(duration);
                        TextView textView = activity.getBinding().tvDuration;
                        // Example: 3,725,000 ms gives 5 s, 2 min and 1 h and shows 01:02:05;
                        // 65,000 ms has zero hours and shows 01:05. Hours are taken mod 24, so 25
                        // hours (90,000,000 ms) shows 01:00:00.
                        int seconds = duration / 1000 % 60;
                        int minutes = duration / 60000 % 60;
                        int hours = duration / 3600000 % 24;
                        textView.setText(hours != 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds));
                        AudioPlayer audioPlayer = activity.myPlayer;
                        // myPlayer behaves like a Kotlin lateinit property: if it was never set
                        // this throws, and the throw null after it is never reached.
                        if (audioPlayer == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
                            throw null;
                        }
                        audioPlayer.setSource(url);
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                        // The rate dialog check runs only after an audio or video result, never on
                        // the confirm-dialog path.
                        RateDialogFragment.showIfDue(fragmentManager, new AdPreferences(activity));
                    } else if (video != null) {
                        String videoUrl = video.url;
                        // Tapping the thumbnail runs LambdaDispatcher kind 0 with the export
                        // record.
                        ViewUtils.onClick(activity.getBinding().ivThumbnail, new LambdaDispatcher(0, activity, exportedData));
                        activity.setupClickListeners(videoUrl);
                        activity.showExportDone();
                        app.view.ViewUtils.show(activity.getBinding().ivThumbnail);
                        app.view.ViewUtils.show(activity.getBinding().ivPlay);
                        app.view.ViewUtils.hide(activity.getBinding().layoutAudio);
                        com.bumptech.glide.Glide.with(activity.getBinding().ivThumbnail).load(video.url).into(activity.getBinding().ivThumbnail);
                        activity.getBinding().tvName.setText(video.name);
                        activity.getBinding().tvPath.setText(videoUrl);
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                        RateDialogFragment.showIfDue(fragmentManager, new AdPreferences(activity));
                    } else {
                        // A FinishActivityAction of kind 0 is finished as an ExportActivity by
                        // MultiClickListener case 16, which also dismisses the dialog.
                        ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
                        ViewUtils.showDialog(activity, confirmDialogFragment);
                        // The dialog reads callback only when clicked, so it may be set after the
                        // dialog is shown.
                        confirmDialogFragment.callback = new FinishActivityAction(activity, 0);
                    }
                } else {
                    ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
                    ViewUtils.showDialog(activity, confirmDialogFragment);
                    confirmDialogFragment.callback = new FinishActivityAction(activity, 0);
                }
                return unit;
            }
            case 1: {
                // Unboxing means a null value here would throw; only true does any work, and false
                // returns at once.
                Boolean serviceReady = (Boolean) value;
                if (serviceReady.booleanValue()) {
                    ExportViewModel viewModel = activity.getViewModel();
                    // observersAdded makes the wiring below run once per view model; the flag is
                    // set before wiring, so a later true value skips it even if a source was still
                    // missing.
                    if (!viewModel.observersAdded) {
                        viewModel.observersAdded = true;
                        ExportService exportService = viewModel.exportService;
                        if (exportService != null) {
                            DataExport dataExport = viewModel.getDataExport();
                            // Ensures a progress LiveData exists under the export's file name, so
                            // the progress lookup further down finds an entry for this export.
                            if (exportService.getExportTasks().get(dataExport.getFileName()) == null) {
                                exportService.getExportTasks().put(dataExport.getFileName(), new MutableLiveData());
                            }
                        }
                        MediatorLiveData resultMediator = (MediatorLiveData) viewModel.resultMediator.getValue();
                        ExportService exportService2 = viewModel.exportService;
                        if (exportService2 != null) {
                            FfmpegExecutor ffmpegExecutor = exportService2.taskQueue;
                            if (ffmpegExecutor != null) {
                                // Result updates come from the executor's resultLiveData and reach
                                // ExportUpdateHandler kind 0 through a LiveDataObserver.
                                MutableLiveData resultLiveData = ffmpegExecutor.resultLiveData;
                                if (resultLiveData != null) {
                                    ExportUpdateHandler resultHandler = new ExportUpdateHandler(viewModel, 0);
                                    resultMediator.addSource(resultLiveData, new LiveDataObserver(resultHandler, 1));
                                    // Progress is wired only inside the result branch, so without
                                    // an executor or a result LiveData neither mediator gets a
                                    // source.
                                    MediatorLiveData progressMediator = (MediatorLiveData) viewModel.progressMediator.getValue();
                                    ExportService exportService3 = viewModel.exportService;
                                    if (exportService3 != null) {
                                        HashMap progressMap = exportService3.getExportTasks();
                                        if (progressMap != null) {
                                            MutableLiveData progressLiveData = (MutableLiveData) progressMap.get(viewModel.getDataExport().getFileName());
                                            if (progressLiveData != null) {
                                                ExportUpdateHandler progressHandler = new ExportUpdateHandler(viewModel, 1);
                                                progressMediator.addSource(progressLiveData, new LiveDataObserver(progressHandler, 1));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Starts an export only when the static isExporting flag is clear and this
                    // view model's exportStarted is false.
                    if (!ExportService.isExporting && !activity.getViewModel().exportStarted) {
                        ExportViewModel viewModel2 = activity.getViewModel();
                        ExportService exportService = viewModel2.exportService;
                        if (exportService != null) {
                            DataExport dataExport = viewModel2.getDataExport();
                            AnalyticsLogger.logEvent("start_export", "check file safe");
                            // The session list is replaced with a one-element list holding the
                            // current task queue before observation begins.
                            exportService.ffmpegSessions = CollectionsKt.arrayListOf(new FfmpegExecutor[]{exportService.taskQueue});
                            // Observes the source audio of the export request; LambdaDispatcher
                            // kind 6 receives the export data and the service.
                            LiveDataObserver.observe(dataExport.audio.audio, new LambdaDispatcher(6, dataExport, exportService));
                        }
                    }
                }
                return unit;
            }
            default: {
                // Example: 42 sets the export bar to 42 and the label to 42%; a null value would
                // throw on unboxing.
                Integer progress = (Integer) value;
                activity.getBinding().progressExport.setProgress(progress.intValue());
                activity.getBinding().tvProgress.setText(progress + "%");
                return unit;
            }
        }
    }
}
