package app.network

import adflags.AdFlags
import adlog.AdLog
import adservices.AdsRuntime
import adutil.IntentLauncher
import adutil.LogWriter
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.provider.MediaStore
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.webkit.CookieManager
import video.VideoItem
import app.result.LeveledLogger
import callbacks.Callback
import com.google.android.gms.internal.ads.Bn
import com.google.android.gms.internal.ads.Ng
import com.google.android.gms.internal.ads.Ug
import com.google.android.gms.internal.ads.o8_2
import com.google.android.gms.internal.ads.sp
import com.google.android.gms.internal.ads.w9
import com.google.android.gms.internal.play_billing.r1_2
import extractor.NoOpTrackWriter
import extractor.OutputProvider
import extractor.SeekTable
import extractor.TrackWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import launch.LaunchIntentData
import launch.LaunchListener
import launch.LaunchResultListener
import logging.LogStore
import mapping.ResultMapper
import options.JsonReaderOptions
import org.json.JSONObject
import profile.InstallDiagnostics
import requests.AdRequestParams
import settings.Config
import settings.ConfigFlags
import settings.ConfigParser
import sqlite.OpenHelper
import sqlite.OpenHelperFactory
import sqliteframework.FrameworkOpenHelper
import stacktrace.StackTraceTrimmer
import time.TimeProvider

open class AppHelper : InstallDiagnostics, LogStore, ResultMapper, ConfigParser, TimeProvider, OpenHelperFactory,
    StackTraceTrimmer, OutputProvider, Callback {

    companion object {

        @JvmStatic
        fun createConfig(id: AppHelper): Config {
            val logger = LeveledLogger(8, 3)
            val options = ConfigFlags(true, false, false)
            // The expiry is one hour after creation. 3600 * 1000 = 3,600,000 ms fits in an Int
            // before it is added to the Long.
            val expiry: Long = System.currentTimeMillis() + 3600 * 1000 // 1h
            return Config(expiry, logger, options, 10.0, 1.2, 60)
        }

        @JvmStatic
        fun formatStackTraceElement(element: StackTraceElement): String {
            val builder = StringBuilder()
            builder.append(element.className)
            builder.append(".")
            builder.append(element.methodName)
            if (element.isNativeMethod) {
                builder.append("(Native Method)")
            } else if (!element.fileName.isNullOrEmpty()) {
                builder.append("(")
                builder.append(element.fileName)
                // A negative line number means it is unknown, so only the file is printed, as in
                // "a.B.run(B.kt)". With a line number it becomes "a.B.run(B.kt:12)".
                if (element.lineNumber >= 0) {
                    builder.append(":")
                    builder.append(element.lineNumber)
                }
                builder.append(")")
            } else {
                builder.append("(Unknown Source)")
            }
            return builder.toString()
        }

        @JvmStatic
        fun getCookieManager(): CookieManager? {
            val runtime = AdsRuntime.instance
            val myUid = Process.myUid()
            // system uids get no cookie manager
            if (myUid != 0 && myUid != 1000) {
                try {
                    return CookieManager.getInstance()
                } catch (e: Throwable) {
                    AdLog.error("Failed to obtain CookieManager.", e)
                    runtime.exceptionReporter.report("ApiLevelUtil.getCookieManager", e)
                    return null
                }
            }
            return null
        }

        @JvmStatic
        fun startIntent(
            context: Context,
            intent: Intent,
            launchListener: LaunchListener?,
            resultListener: LaunchResultListener?,
            useUriHandler: Boolean,
            bn: Bn?,
            label: String?,
            extras: Bundle?
        ): Boolean {
            if (useUriHandler) {
                val data = intent.data
                var result: Int
                try {
                    result = AdsRuntime.instance.intentLauncher.openUri(context, data, extras)
                    // onLaunched runs only when openUri did not throw.
                    launchListener?.onLaunched()
                } catch (e: ActivityNotFoundException) {
                    AdLog.warn(e.message)
                    result = 6
                }
                resultListener?.onLaunchResult(result)
                // Only an openUri result of 5 counts as success. A missing handler is reported to
                // resultListener as 6.
                return result == 5
            }
            try {
                val uriString = intent.toURI()
                LogWriter.verbose("Launching an intent: $uriString")
                if (AdFlags.instance.store.get(w9.qe) as Boolean) {
                    IntentLauncher.startActivityWithSignals(context, intent, bn, label)
                } else {
                    IntentLauncher.startActivity(context, intent)
                }
                launchListener?.onLaunched()
                resultListener?.onLaunchFinished(true)
                return true
            } catch (e: ActivityNotFoundException) {
                AdLog.warn(e.message)
                resultListener?.onLaunchFinished(false)
                return false
            }
        }

        @JvmStatic
        fun openLauncherOverlay(
            context: Context,
            data: LaunchIntentData?,
            launchListener: LaunchListener?,
            resultListener: LaunchResultListener?,
            bn: Bn?,
            label: String?
        ): Boolean {
            var flags = 0
            // This returns false before any listener is told, as does a missing URL below.
            if (data == null) {
                AdLog.warn("No intent data for launcher overlay.")
                return false
            }
            w9.a(context)
            val dataIntent = data.intent
            if (dataIntent != null) {
                // An intent carried in data wins, and the url, package, component and flag fields
                // are then ignored.
                return startIntent(context, dataIntent, launchListener, resultListener, data.useUriHandler, bn, label, data.extras)
            }
            val intent = Intent()
            val url = data.url
            if (TextUtils.isEmpty(url)) {
                AdLog.warn("Open GMSG did not contain a URL.")
                return false
            }
            val mimeType = data.mimeType
            if (!TextUtils.isEmpty(mimeType)) {
                // setData clears the type and setType clears the data, so both are set in one call
                // when a MIME type is present.
                intent.setDataAndType(Uri.parse(url), mimeType)
            } else {
                intent.data = Uri.parse(url)
            }
            intent.action = "android.intent.action.VIEW"
            val packageName = data.packageName
            if (!TextUtils.isEmpty(packageName)) {
                intent.setPackage(packageName)
            }
            val componentName = data.componentName
            if (!TextUtils.isEmpty(componentName)) {
                // The name is split at the first slash only, so "pkg/pkg.Cls" gives package "pkg"
                // and class "pkg.Cls". A name without a slash fails the whole launch.
                val parts = componentName.split("/", limit = 2)
                if (parts.size < 2) {
                    AdLog.warn("Could not parse component name from open GMSG: $componentName")
                    return false
                }
                intent.setClassName(parts[0], parts[1])
            }
            val intentFlags = data.intentFlags
            if (!TextUtils.isEmpty(intentFlags)) {
                try {
                    // Only decimal values parse. A value that fails to parse leaves flags at 0,
                    // which adds nothing.
                    flags = Integer.parseInt(intentFlags)
                } catch (e: NumberFormatException) {
                    AdLog.warn("Could not parse intent flags.")
                }
                intent.addFlags(flags)
            }
            val adFlags = AdFlags.instance
            // When the first flag is set, the second is not read.
            if (adFlags.store.get(w9.n5) as Boolean) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("android.support.customtabs.extra.user_opt_out", true)
            } else if (adFlags.store.get(w9.m5) as Boolean) {
                IntentLauncher.addCustomTabsExtras(context, intent)
            }
            return startIntent(context, intent, launchListener, resultListener, data.useUriHandler, bn, label, data.extras)
        }
    }

    override fun endTracks() {}

    override fun track(id: Int, type: Int): TrackWriter {
        return NoOpTrackWriter()
    }

    override fun closeLogFile() {}

    override fun apply(value: Any?): Any? {
        // value must be an r1_2, otherwise the cast throws ClassCastException.
        return (value as r1_2).b()
    }

    override fun getLogAsString(): String? {
        return null
    }

    override fun getLogAsBytes(): ByteArray? {
        return null
    }

    /**
     * Each params field is cast to the type the helper takes, so a field of another type throws.
     */
    override fun create(params: AdRequestParams): OpenHelper {
        return FrameworkOpenHelper(
            params.context as Context?,
            params.name as String?,
            params.options as JsonReaderOptions?,
            params.mode
        )
    }

    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    override fun deleteLogFile() {}

    // keeps the first and the last 512 frames of long traces
    override fun trimStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement?> {
        if (elements.size <= 1024) {
            // Traces of up to 1024 frames come back as the same array, not a copy.
            return elements as Array<StackTraceElement?>
        }
        val trimmed = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(elements, 0, trimmed, 0, 512)
        // Long traces keep their first 512 and last 512 frames, so all 1024 slots are filled. For
        // 1500 frames that is frames 0..511 and 988..1499.
        System.arraycopy(elements, elements.size - 512, trimmed, 512, 512)
        return trimmed
    }

    override fun writeToLog(timestamp: Long, message: String?) {}

    open suspend fun readVideoItem(cursor: Cursor): VideoItem? {
        val dataColumn = cursor.getColumnIndexOrThrow("_data")
        val idColumn = cursor.getColumnIndexOrThrow("_id")
        val nameColumn = cursor.getColumnIndexOrThrow("_display_name")
        val durationColumn = cursor.getColumnIndexOrThrow("duration")
        val dateAddedColumn = cursor.getColumnIndexOrThrow("date_added")
        val id = cursor.getLong(idColumn)
        // Rows with no path or name are dropped before any file is opened.
        val path = cursor.getString(dataColumn) ?: return null
        val name = cursor.getString(nameColumn) ?: return null
        // MediaStore keeps date_added in seconds since the epoch.
        val dateAdded = cursor.getInt(dateAddedColumn)
        var duration = cursor.getInt(durationColumn)
        if (duration == 0) {
            // the media store has no duration yet, so it is read from the file
            duration = withContext(Dispatchers.IO) {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(path)
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toIntOrNull() ?: 0
                } catch (e: Exception) {
                    0
                } finally {
                    // The release sits in finally so the retriever is freed on failure too.
                    retriever.release()
                }
            }
        }
        // A duration that is still 0 after the file read, including when the read failed, drops
        // the row.
        if (duration != 0) {
            val uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
            // only files with an extension are listed
            val match = Regex("(\\..+)$").find(path, 0)
            if (match != null && match.groupValues[1].isNotEmpty()) {
                return VideoItem(id, uri, path, name, duration, dateAdded)
            }
        }
        return null
    }

    override fun parse(timeProvider: AppHelper, json: JSONObject): Config {
        return createConfig(timeProvider)
    }

    override fun onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onResultReceived(code: Int, data: Any?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6 to 8 are logged as errors with data as the Throwable, so data must be a
        // Throwable or null there. Other codes go to debug, and unknown ones log an empty message.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
            return
        }
        Log.e("ProfileInstaller", message, data as Throwable?)
    }

    override fun seekMap(seekMap: SeekTable) {}

    open fun createAdResponse(
        requesterNtvFlowTelemetry: Ng,
        parallelRequestTelemetry: o8_2,
        installationFailure: Boolean,
        adUnits: sp,
    ): Ug {
        return Ug(
            requesterNtvFlowTelemetry,
            parallelRequestTelemetry,
            installationFailure,
            adUnits
        )
    }

    open fun getNetworkSubtype(
        ctx: Context,
        tm: TelephonyManager,
    ): Int {
        return 3
    }

    open fun pauseTimers(context: Context) {}

    open fun isPermission(androidContext: Context): Boolean {
        return false
    }

    open fun ptn(activity: Activity): Intent {
        val intent = Intent()
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        // The app_package and app_uid extras name this app for the notification settings screen.
        intent.putExtra("app_package", activity.packageName)
        intent.putExtra("app_uid", activity.applicationInfo.uid)
        return intent
    }

    open fun intialState(activity: Activity) {}

    open fun mode(am: AudioManager): Int {
        return 0
    }

    open fun getNetworkType2(context: Context): Int {
        // When targeting Android 11 or later, reading networkType needs READ_PHONE_STATE and
        // throws SecurityException without it.
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return tm.networkType
    }
}
