/*
 * Runs one FFmpeg command line through FFmpegKit on the calling thread and reports failed runs to
 * analytics. execute installs a ProgressCallback that posts percentages to resultLiveData and
 * splits the command string into arguments. It then runs the session synchronously and keeps it in
 * session so subclasses can read its return code. Unless the run succeeded or was cancelled, the
 * command and messages are logged under getName and any pending analytics keys are flushed; the
 * statistics callback is removed at the end.
 */
package app.noise.ffmpeg;

import app.core.AnalyticsLogger;

import kotlin.jvm.internal.Intrinsics;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegSession;

import com.arthenica.ffmpegkit.ReturnCode;

import app.network.TaskWrapper;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class FfmpegExecutor {
    public FFmpegSession session;
    public final MutableLiveData resultLiveData = new MutableLiveData();
    public final String name = "FFMPEGExecutor";
    public final String[] messages = {"","","","","",""};

    /**
     * Subclasses override this; the value tags logcat output and analytics event names.
     */
    public String getName() {
        return name;
    }

    public final void execute(String command, float duration) {
        Intrinsics.checkNotNullParameter(command, "command");

        try {
            // The statistics callback is global to FFmpegKitConfig, so it stays in place only
            // until the next execute replaces it or the end of this one clears it.
            FFmpegKitConfig.enableStatisticsCallback(new ProgressCallback(this, duration));
        } catch (Exception e) {
            // Only a missing file cancels FFmpeg, anything else is passed on
            if (!(e instanceof FileNotFoundException)) {
                throw e;
            }
            FFmpegKit.cancel();
        }

        // Split the command into arguments, honouring single and double quotes
        ArrayList<String> arguments = new ArrayList<>();
        StringBuilder currentArg = new StringBuilder();
        boolean inQuotes = false;
        boolean inSingleQuotes = false;

        // Spaces outside quotes end an argument, and runs of spaces make no empty ones; a quote of
        // the other kind inside quotes is kept as text. For example, -i "a b.mp3" -vn out.mp3
        // gives -i, a b.mp3, -vn, out.mp3.
        for (int i = 0; i < command.length(); i++) {
            Character prevChar = i > 0 ? command.charAt(i - 1) : null;
            char currentChar = command.charAt(i);

            if (currentChar == ' ' && !inQuotes && !inSingleQuotes) {
                if (currentArg.length() > 0) {
                    arguments.add(currentArg.toString());
                    currentArg = new StringBuilder();
                }
            } else if (currentChar == '\'' && (prevChar == null || prevChar != '\\')) {
                if (inSingleQuotes) {
                    inSingleQuotes = false;
                } else if (!inQuotes) {
                    inSingleQuotes = true;
                } else {
                    currentArg.append(currentChar);
                }
            } else if (currentChar == '"' && (prevChar == null || prevChar != '\\')) {
                if (inQuotes) {
                    inQuotes = false;
                } else if (!inSingleQuotes) {
                    inQuotes = true;
                } else {
                    currentArg.append(currentChar);
                }
            } else {
                currentArg.append(currentChar);
            }
        }

        // Adds the last argument, which no trailing space ended.
        if (currentArg.length() > 0) {
            arguments.add(currentArg.toString());
        }

        String[] array = new String[arguments.size()];
        arguments.toArray(array);

        FFmpegSession executed = FFmpegSession.create(array);
        // Runs synchronously; the session's return code is set once this returns.
        FFmpegKitConfig.ffmpegExecute(executed);
        this.session = executed;

        FFmpegKitConfig.enableLogCallback(new TaskWrapper(21, this));
        StringBuilder builder = new StringBuilder();
        int index = 0;
        for (String message : messages) {
            builder.append("message " + index + ": " + message + "\n");
            index++;
        }
        String string = builder.toString();
        FFmpegSession session = this.session;
        ReturnCode returnCode = session != null ? session.getReturnCode() : null;

        // A null return code counts as failure here, since isSuccess(null) is false.
        if (!ReturnCode.isSuccess(returnCode)) {
            FFmpegSession currentSession = this.session;
            ReturnCode currentCode = currentSession != null ? currentSession.getReturnCode() : null;
            // Cancelled sessions (255) are not reported
            if (currentCode == null || currentCode.getValue() != 255) {
                FirebaseCrashlytics crashlytics = AnalyticsLogger.crashlytics;
                AnalyticsLogger.logEvent("command_of_" + getName() + ":", command);

                if (string.length() > 0) {
                    AnalyticsLogger.logEvent("logCallback _of_" + getName() + ":", string);
                }
                String nameRecord = getName();
                Intrinsics.checkNotNullParameter(nameRecord, "nameRecord");
                HashMap pendingKeys = AnalyticsLogger.pendingKeys;
                // When keys are pending, one exception named after getName is recorded, the keys
                // are written to logcat in sorted order through the TreeMap, and the map and count
                // are reset.
                if (!pendingKeys.isEmpty()) {
                    AnalyticsLogger.crashlytics.recordException(new Exception(nameRecord));
                    for (Iterator iterator = new TreeMap<>(pendingKeys).entrySet().iterator(); iterator.hasNext();) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        String key = (String) entry.getKey();
                        Object value = entry.getValue();
                        Log.d(AnalyticsLogger.class.getSimpleName(), "key " + key + " - value " + value);
                    }
                    pendingKeys.clear();
                    AnalyticsLogger.pendingCount = 0;
                }
            }
        }

        Log.e(getName(), "result ->: " + this.session);
        // Unregistering stops progress posts from reaching this executor's resultLiveData.
        FFmpegKitConfig.enableStatisticsCallback(null);
        Log.d(getName(), "executeResult ->: " + this.session);
    }
}
