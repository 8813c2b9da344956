package app.network;

import adrepo.NativeAdRepository;
import app.placement.AdPosition;
import backend.HttpResult;
import backend.TransportBackend;
import banner.BannerAdManager;
import app.ads.base.BaseAdActivity;
import binding.SplashBinding;
import builders.MetricsBuilder;
import callback.IntCallback;
import callbacks.TwoArgCallback;
import collections.Lists;
import collections.Maps;
import common.ValueBundle;
import contentapi.PlatformContentBuilder;
import decoder.DecoderCounts;
import encoding.EncodeException;
import events.EventRecord;
import extractor.PositionConverter;
import extractor.StreamInfo;
import functional.ValueFunction;
import functional.ValueSupplier;
import history.RecentMessages;
import holder.ValueHolder;
import inputcontent.ContentInfoImpl;
import insets.InsetsDispatcher;
import insets.InsetsReceiver;
import insetsgraphics.InsetValues;
import json.JsonConfig;
import json.JsonEncoderContext;
import lifecycle.LazyValue;
import listeners.OneArgCallback;
import logs.LogBatch;
import logs.ServerReply;
import mediautil.ListenerEvent;
import mediautil.Logs;
import mediautil.Numbers;
import metadata.MetadataGroup;
import metrics.DropReason;
import metrics.MetricsReport;
import app.nativead.NativeAdViewModel;
import player.MediaDetails;
import player.PlayerCore;
import player.PlayerEventSource;
import player.PlayerListener;
import player.PlayerSnapshot;
import queries.CursorHandler;
import renderer.FrameReleaseHelper;
import stats.PlaybackStats;
import stats.StatsCollector;
import store.EventStore;
import subtitles.SubtitleCues;
import synchronization.GuardedWork;
import tasks.PendingTask;
import tasks.TaskContinuation;
import tasks.TaskImpl;
import tasks.TaskSuccessContinuation;
import transport.TransportInfo;
import tuples.ValuePair;
import app.view.ViewUtils;
import upload.UploadWork;
import videoformat.VideoDimensions;
import viewsupport.ContentBuilder;
import viewsupport.InsetsImpl;
import viewsupport.InsetsListener;
import viewsupport.LegacyContentBuilder;
import viewsupport.ViewSupport;
import viewsupport.WindowInsetsWrapper;

import android.content.ClipData;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.dalravik.noisereduser.removenoise.manipulation.feature.onboarding.SplashActivity;
import com.google.android.gms.internal.measurement.I1_2;
import com.google.android.gms.internal.measurement.z1_2;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * One class serves many callback interfaces; kind picks the branch in the methods that switch on
 * it, and target is cast to whatever type that branch expects, so a kind paired with the wrong
 * target throws ClassCastException.
 */
public final class TaskWrapper
        implements
        TaskContinuation,
        GuardedWork,
        ListenerEvent,
        ValueSupplier,
        InsetsListener,
        PermissionRequestErrorListener,
        PositionConverter,
        ValueFunction,
        TaskSuccessContinuation {

    // Selects which of the shared implementations below runs for this instance.
    public final int kind;
    public final Object target;

    public TaskWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Reads the URL from request.first, the LogBatch from request.second and an optional API key
     * from request.third; a null key just omits the header.
     */
    public HttpResult sendRequest(ValueBundle request) throws IOException {
        TransportBackend backend = (TransportBackend) this.target;
        URL url = (URL) request.first;
        String tag = I1_2.i("CctTransportBackend");
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }

        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed here; a 301, 302 or 307 is returned with its Location URL so
        // the caller decides whether to resend.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) request.third;
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }

        // The request body is written gzip-compressed as JSON.
        try (OutputStream outputStream = connection.getOutputStream();
             OutputStream stream = new GZIPOutputStream(outputStream)) {
            ValueHolder encoder = backend.encoder;
            LogBatch batch = (LogBatch) request.second;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
            JsonConfig config = (JsonConfig) encoder.value;
            JsonEncoderContext context = new JsonEncoderContext(writer, config.objectEncoders, config.valueEncoders,
                    config.fallbackEncoder, config.ignoreNulls);
            context.add(batch);
            context.close();
            // The BufferedWriter is never closed, so this flush is what pushes its buffered JSON
            // into the gzip stream before try-with-resources closes it and writes the trailer.
            context.writer.flush();
        } catch (ConnectException | UnknownHostException e) {
            I1_2.g("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new HttpResult(500, null, 0L);
        } catch (EncodeException | IOException e) {
            I1_2.g("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new HttpResult(400, null, 0L);
        }

        int responseCode = connection.getResponseCode();
        String statusTag = I1_2.i("CctTransportBackend");
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode));
        }

        I1_2.f("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        I1_2.f("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        // Only 200 yields a parsed wait time. Other non-redirect codes come back with no URL and a
        // wait of 0.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new HttpResult(responseCode, null, 0L);
            }
            // The body is gunzipped only when the server's Content-Encoding header is exactly
            // gzip.
            try (InputStream inputStream = connection.getInputStream();
                 InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                         ? new GZIPInputStream(inputStream)
                         : inputStream) {
                long waitMillis = ServerReply.parse(new BufferedReader(new InputStreamReader(stream))).waitMillis;
                return new HttpResult(responseCode, null, waitMillis);
            }
        }

        String location = connection.getHeaderField("Location");
        return new HttpResult(responseCode, new URL(location), 0L);
    }

    @Override
    public Object apply(Object value) {
        return value;
    }

    @Override
    public void accept(Object listener) {
        switch (this.kind) {
            case 11:
                MediaDetails details = (MediaDetails) this.target;
                ((PlayerListener) listener).onMediaDetailsChanged(details);
                break;
            case 12:
                VideoDimensions dimensions = (VideoDimensions) this.target;
                ((PlayerListener) listener).onVideoDimensionsChanged(dimensions);
                break;
            case 13:
                List items = (List) this.target;
                ((PlayerListener) listener).onListChanged(items);
                break;
            case 14:
                SubtitleCues cues = (SubtitleCues) this.target;
                ((PlayerListener) listener).onSubtitleCues(cues);
                break;
            case 15:
                // Reads the owner's media details at the moment each listener is called, not when
                // this wrapper was built.
                PlayerEventSource source = (PlayerEventSource) this.target;
                ((PlayerListener) listener).onMediaDetailsChanged(source.owner.mediaDetails);
                break;
            case 16:
                MetadataGroup metadata = (MetadataGroup) this.target;
                ((PlayerListener) listener).onMetadataGroup(metadata);
                break;
            case 19:
                PlayerSnapshot snapshot = (PlayerSnapshot) this.target;
                ((PlaybackStats) listener).snapshot = snapshot;
                break;
            // Every kind not listed above lands here and adds the decoder counts to the running
            // totals.
            default:
                DecoderCounts counts = (DecoderCounts) this.target;
                PlaybackStats stats = (PlaybackStats) listener;
                stats.droppedBuffers += counts.droppedBuffers;
                stats.skippedBuffers += counts.skippedBuffers;
        }
    }

    @Override
    public long clampPosition(long timeUs) {
        StreamInfo info = (StreamInfo) this.target;
        // Converts microseconds to a sample index; for example, 1,500,000 us at 44,100 Hz gives
        // 66,150, which is then clamped into 0 to totalSamples - 1.
        return Numbers.clamp(timeUs * info.sampleRate / 1000000L, 0L, info.totalSamples - 1L);
    }

    public void pushSample(EventRecord record) {
        String text = record.text;
        RecentMessages recent = (RecentMessages) this.target;
        // Keeps the last six messages, oldest first.
        String[] messages = recent.messages;
        messages[0] = messages[1];
        messages[1] = messages[2];
        messages[2] = messages[3];
        messages[3] = messages[4];
        messages[4] = messages[5];
        messages[5] = text;
    }

    public void setupAds() {
        SplashActivity activity = (SplashActivity) this.target;
        LazyValue viewModelLazy = activity.nativeAdViewModel;
        int initial = SplashActivity.DEFAULT_VALUE;
        // If the activity is already finishing or destroyed, nothing runs, including
        // continueToNextScreen.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            // Every preference read here defaults to true when it is missing, so everything is
            // enabled by default.
            if (activity.getSharedPref().sharedPref.getBoolean("inter_splash_on_off", true)) {
                activity.interstitialSplashManager.load();
            }

            ValuePair[] entries = new ValuePair[6];
            ValuePair language1 = new ValuePair(Lists.of(new String[]{"YOUR_AD_UNIT_ID_1", "YOUR_AD_UNIT_ID_2"}),
                    activity.getSharedPref().sharedPref.getBoolean("native_language_1_on_off", true));
            entries[0] = new ValuePair(AdPosition.LANGUAGE_1, language1);
            ValuePair language2 = new ValuePair(Lists.of(new String[]{"YOUR_AD_UNIT_ID_3", "YOUR_AD_UNIT_ID_4"}),
                    activity.getSharedPref().sharedPref.getBoolean("native_language_2_on_off", true));
            entries[1] = new ValuePair(AdPosition.LANGUAGE_2, language2);
            ValuePair onboarding1 = new ValuePair(Lists.of(new String[]{"YOUR_AD_UNIT_ID_5", "YOUR_AD_UNIT_ID_6"}),
                    activity.getSharedPref().sharedPref.getBoolean("native_onboarding_1_on_off", true));
            entries[2] = new ValuePair(AdPosition.ONBOARDING_1, onboarding1);
            ValuePair onboarding1Click = new ValuePair(Lists.of(new String[]{"YOUR_AD_UNIT_ID_7", "YOUR_AD_UNIT_ID_8"}),
                    activity.getSharedPref().sharedPref.getBoolean("native_onboarding_1_click_on_off", true));
            entries[3] = new ValuePair(AdPosition.ONBOARDING_1_CLICK, onboarding1Click);
            ValuePair full1 = new ValuePair(Lists.of(new String[]{"YOUR_AD_UNIT_ID_9", "YOUR_AD_UNIT_ID_10"}),
                    activity.getSharedPref().sharedPref.getBoolean("native_full_1_on_off", true));
            entries[4] = new ValuePair(AdPosition.NATIVE_FULL_1, full1);
            ValuePair full2 = new ValuePair(Lists.of(new String[]{"YOUR_AD_UNIT_ID_11", "YOUR_AD_UNIT_ID_12"}),
                    activity.getSharedPref().sharedPref.getBoolean("native_full_2_on_off", true));
            entries[5] = new ValuePair(AdPosition.NATIVE_FULL_2, full2);

            // Registers the ad unit ids of every enabled native position.
            for (Map.Entry entry : (Set<Map.Entry>) Maps.ofPairs(entries).entrySet()) {
                AdPosition position = (AdPosition) entry.getKey();
                ValuePair value = (ValuePair) entry.getValue();
                List adIds = (List) value.first;
                // Disabled positions are skipped, leaving any existing repository entries for them
                // untouched; each enabled position restarts at id index 0.
                if ((Boolean) value.second) {
                    NativeAdViewModel viewModel = (NativeAdViewModel) viewModelLazy.getValue();
                    NativeAdRepository repository = viewModel.repository;
                    repository.adUnitIds.put(position, adIds);
                    repository.adIdIndexes.put(position, 0);
                }
            }

            // Language ads are preloaded while the language screen is still pending; onboarding
            // ads are preloaded only after that, on first launch.
            if (activity.getSharedPref().sharedPref.getBoolean("isNeedShowLanguage", true)) {
                ((NativeAdViewModel) viewModelLazy.getValue()).refreshAd(AdPosition.LANGUAGE_1);
                ((NativeAdViewModel) viewModelLazy.getValue()).refreshAd(AdPosition.LANGUAGE_2);
            } else if (activity.getSharedPref().sharedPref.getBoolean("isFirstLaunch", true)) {
                ((NativeAdViewModel) viewModelLazy.getValue()).refreshAd(AdPosition.ONBOARDING_1);
                ((NativeAdViewModel) viewModelLazy.getValue()).refreshAd(AdPosition.ONBOARDING_1_CLICK);
            }

            if (activity.getSharedPref().sharedPref.getBoolean("open_ads_on_off", true)) {
                activity.openAdManager.load();
            }

            // Liveness is checked again before touching the binding for the banner.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (!activity.getSharedPref().sharedPref.getBoolean("banner_splash_on_off", true)) {
                    ViewUtils.hide((LinearLayout) ((SplashBinding) activity.getBinding()).adsSplash.rootLayout);
                } else {
                    LinearLayout container =
                            (LinearLayout) ((SplashBinding) activity.getBinding()).adsSplash.rootLayout;
                    BannerAdManager bannerAdManager = activity.bannerAdManager;
                    android.support.v4.media.session.b_2.t(bannerAdManager, "YOUR_AD_UNIT_ID_13",
                            new TwoArgCallback(2, activity, container), new OneArgCallback(3, container));
                }
            }

            activity.startProgress();
        }
    }

    public boolean commitContent(ValueHolder holder, int flags, Bundle extras) {
        AppCompatEditText editText = (AppCompatEditText) this.target;
        int sdk = Build.VERSION.SDK_INT;
        // Bit 1 of flags asks for read permission first, on API 25 and later; if that request
        // fails, the content is refused and false is returned.
        if (sdk >= 25 && (flags & 1) != 0) {
            try {
                ((ContentInfoImpl) holder.value).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }

            Parcelable contentInfo = (Parcelable) ((ContentInfoImpl) holder.value).unwrap();
            if (extras == null) {
                extras = new Bundle();
            } else {
                // The caller's Bundle is copied rather than modified.
                extras = new Bundle(extras);
            }

            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
        }

        ContentInfoImpl info = (ContentInfoImpl) holder.value;
        ClipData clip = new ClipData(info.getDescription(), new ClipData.Item(info.getContentUri()));

        ContentBuilder builder;
        if (sdk >= 31) {
            builder = new PlatformContentBuilder(clip, 2);
        } else {
            LegacyContentBuilder legacyBuilder = new LegacyContentBuilder();
            builder = legacyBuilder;
            legacyBuilder.clip = clip;
            legacyBuilder.source = 2;
        }

        builder.setLinkUri(info.getLinkUri());
        builder.setExtras(extras);
        // Returns true only when receiveContent hands back no remaining content.
        return ViewSupport.receiveContent(editText, builder.build()) == null;
    }

    public void updateRefreshRate(Display display) {
        FrameReleaseHelper helper = (FrameReleaseHelper) this.target;
        if (display != null) {
            // At 60 Hz this gives 16,666,666 ns per vsync, and the offset is 80% of that,
            // 13,333,332 ns.
            long vsyncDuration = (long) (1.0E9 / (double) display.getRefreshRate());
            helper.vsyncDurationNs = vsyncDuration;
            helper.vsyncOffsetNs = vsyncDuration * 80L / 100L;
        } else {
            Logs.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Without a display, both fields get the same value, which the positive-refresh-rate
            // path above never produces.
            helper.vsyncDurationNs = -9223372036854775807L;
            helper.vsyncOffsetNs = -9223372036854775807L;
        }
    }

    @Override
    public Object get() {
        return ((PlayerCore) this.target).sharedState;
    }

    @Override
    public Object runTask(PendingTask task) {
        switch (this.kind) {
            case 0:
                ((CountDownLatch) this.target).countDown();
                return null;
            case 2:
                return (PendingTask) ((TaskCallable) this.target).call();
            default:
                ((Runnable) this.target).run();
                return z1_2.i(null);
        }
    }

    @Override
    public Object performDbWork() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Collects the dropped-event rows into a report inside a transaction; the report is
            // returned only if the query completes.
            case 6: {
                EventStore store = (EventStore) target;
                int defaultCount = MetricsReport.defaultCount;
                MetricsBuilder builder = new MetricsBuilder();
                builder.timeWindow = null;
                builder.entries = new ArrayList<>();
                builder.storage = null;
                builder.namespace = "";
                HashMap map = new HashMap<>();
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();

                MetricsReport report;
                try {
                    report = (MetricsReport) EventStore.withCursor(
                            database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                                    new String[0]),
                            new CursorHandler(store, map, builder, 4));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return report;
            }
            // Old events are counted per transport and recorded as dropped before being deleted,
            // all in one transaction, so the recorded counts match exactly what the delete
            // removes.
            case 7: {
                EventStore store = (EventStore) target;
                // For example, with a clock time of 10,000 and maxAgeMs of 3,000, events with
                // timestamp_ms below 7,000 are counted and removed.
                long cutoff = store.clock.getTime() - store.config.maxAgeMs;
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();

                int deleted;
                try {
                    String[] args = new String[]{String.valueOf(cutoff)};
                    Cursor cursor = database.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args);

                    try {
                        while (cursor.moveToNext()) {
                            int count = cursor.getInt(0);
                            String transportName = cursor.getString(1);
                            store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName);
                        }
                    } finally {
                        cursor.close();
                    }

                    // The delete reuses the same args and condition as the count query above.
                    deleted = database.delete("events", "timestamp_ms < ?", args);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return deleted;
            }
            // Clearing the dropped counters and stamping the upload time commit together or not at
            // all.
            case 8: {
                EventStore store = (EventStore) ((com.google.android.gms.internal.consent_sdk.c_2) target).i;
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();

                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms="
                            + store.clock.getTime()).execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
            // Every transport returned by the query is scheduled with 1 and false.
            default: {
                UploadWork work = (UploadWork) target;
                for (TransportInfo info : (Iterable<TransportInfo>) ((EventStore) work.store)
                        .runQuery(new StoreFunction(11))) {
                    ((ValueBundle) work.scheduler).schedule(info, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public TaskImpl toResult(Object value) {
        return z1_2.i(this.target);
    }

    @Override
    public void onError(DexterError error) {
        ((IntCallback) this.target).onResult(0);
    }

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper windowInsets) {
        switch (this.kind) {
            case 18:
                BaseAdActivity activity = (BaseAdActivity) this.target;
                InsetValues values = windowInsets.impl.getInsets(519);
                // The top padding is applied only when native ads are enabled; otherwise the view
                // gets no top padding.
                view.setPadding(values.left, activity.isNativeAdEnabled() ? values.top : 0, values.right, values.bottom);
                break;
            default:
                InsetsDispatcher dispatcher = (InsetsDispatcher) this.target;
                ArrayList receivers = dispatcher.listeners;
                InsetsImpl impl = windowInsets.impl;
                // Per-side maximum of the two inset types, so each edge gets the larger of the
                // two.
                InsetValues insetValues = InsetValues.max(impl.getInsets(519), impl.getInsets(64));
                InsetValues ignoringValues = InsetValues.max(impl.getInsetsIgnoringVisibility(519),
                        impl.getInsetsIgnoringVisibility(64));
                // Receivers are notified only when either inset set differs from the last one
                // stored, so repeated identical insets cause no dispatch.
                if (!insetValues.equals(dispatcher.insets) || !ignoringValues.equals(dispatcher.ignoringVisibilityInsets)) {
                    dispatcher.insets = insetValues;
                    dispatcher.ignoringVisibilityInsets = ignoringValues;

                    // Walking from the end keeps the visiting order intact if a receiver removes
                    // itself from the list during dispatch.
                    for (int i = receivers.size() - 1; i >= 0; --i) {
                        InsetsReceiver receiver = (InsetsReceiver) receivers.get(i);
                        receiver.insets = insetValues;
                        receiver.ignoringVisibilityInsets = ignoringValues;
                        receiver.dispatch();
                    }
                }
        }

        return windowInsets;
    }

    /**
     * The collector argument is not stored.
     */
    public TaskWrapper(StatsCollector collector, Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
