package app.view;

import app.activity.BaseActivity;
import app.databinding.PlayBinding;
import app.media.VideoSource;
import app.audio.model.Audio;

import G.b_2;

import O0.y_2;

import P3.n0_2;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import c8.f_2;

import com.dalravik.noisereduser.removenoise.manipulation.feature.MainActivity;
import com.dalravik.noisereduser.removenoise.manipulation.feature.controlmusic.editmusic.remove_noise.ui.EditNoiseMusicActivity;
import com.google.android.gms.internal.play_billing.H0_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import h7.h0_2;
import h7.s_2;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.ConflatedBufferedChannel;

public abstract class ViewUtils {

    public static final int NO_FLAGS = 0;
    /** The Application, set by App.onCreate for code that has no context at hand. */
    public static Context appContext;

    public static Context appContext() {
        return appContext;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static final int NO_GRAVITY = 0;
    public static final int NO_MODE = 0;
    public static h0_2 sharedSessionRepository;
    public static volatile boolean vectorDrawableSupported = true;
    public static boolean transitionAlphaSupported = true;
    public static Field viewFlagsField;
    public static boolean viewFlagsFieldResolved;


    /**
     * Capacity uses the kotlinx.coroutines sentinels: -2 buffered, -1 conflated, 0 rendezvous and
     * Integer.MAX_VALUE unlimited. Bit 2 of defaultsMask means no overflow policy was passed, so
     * SUSPEND is used.
     */
    public static BufferedChannel createChannel(int capacity, BufferOverflow onBufferOverflow, int defaultsMask) {
        BufferOverflow suspend = BufferOverflow.SUSPEND;
        if ((defaultsMask & 2) != 0) {
            onBufferOverflow = suspend;
        }
        if (capacity != -2) {
            if (capacity != -1) {
                if (capacity != 0) {
                    if (capacity != Integer.MAX_VALUE) {
                        if (onBufferOverflow == suspend) {
                            return new BufferedChannel(capacity);
                        }
                        return new ConflatedBufferedChannel(capacity, onBufferOverflow);
                    }
                    return new BufferedChannel(Integer.MAX_VALUE);
                }
                if (onBufferOverflow == suspend) {
                    return new BufferedChannel(0);
                }
                // With no buffer there is nothing to drop, so a dropping policy gets a one-slot
                // buffer instead.
                return new ConflatedBufferedChannel(1, onBufferOverflow);
            }
            if (onBufferOverflow != suspend) {
                throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
            }
            return new ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST);
        }
        if (onBufferOverflow == suspend) {
            int defaultCapacity = f_2.b;
            return new BufferedChannel(defaultCapacity);
        }
        return new ConflatedBufferedChannel(1, onBufferOverflow);
    }

    public static void checkArgument(String message, boolean expression) throws n0_2 {
        if (!expression) {
            throw n0_2.a(null, message);
        }
    }

    /**
     * Maps a file to a content URI under the authority "<package>.fileprovider". Throws
     * IllegalArgumentException when the canonical path cannot be resolved or lies under no
     * configured root.
     */
    public static Uri getUriForFile(Context context, File file) {
        b_2 strategy = FileProvider.c(context, context.getPackageName() + ".fileprovider");
        String relativePath = null;
        try {
            String canonicalPath = file.getCanonicalPath();
            Map.Entry entry = null;
            for (Object item : strategy.b.entrySet()) {
                Map.Entry candidate = (Map.Entry) item;
                String path = ((File) candidate.getValue()).getPath();
                // The trailing '/' keeps a root like /data/app from matching /data/appdata. When
                // several roots match, the longest path wins.
                if (FileProvider.a(canonicalPath).startsWith(FileProvider.a(path) + '/')) {
                    if (entry == null || path.length() > ((File) entry.getValue()).getPath().length()) {
                        entry = candidate;
                    }
                }
            }
            if (entry != null) {
                String rootPath = ((File) entry.getValue()).getPath();
                // Example: root /data/files and file /data/files/out/a.mp4 give out/a.mp4, and the
                // URI path becomes <root name>/out/a.mp4.
                if (rootPath.endsWith("/")) {
                    relativePath = canonicalPath.substring(rootPath.length());
                } else {
                    relativePath = canonicalPath.substring(rootPath.length() + 1);
                }
                String encodedRoot = Uri.encode((String) entry.getKey());
                String encodedRelative = Uri.encode(relativePath, "/");
                StringBuilder sb = new StringBuilder(encodedRelative.length() + encodedRoot.length() + 1);
                sb.append(encodedRoot);
                sb.append('/');
                sb.append(encodedRelative);
                return new Uri.Builder().scheme("content").authority(strategy.a).encodedPath(sb.toString()).build();
            }
            throw new IllegalArgumentException(VideoSource.concat("Failed to find configured root that contains ", canonicalPath));
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
    }

    public static Intent createSendIntent(Context context, File file, String packageName) {
        Intent intent = new Intent();
        intent.setPackage(packageName);
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.STREAM", getUriForFile(context, file));
        intent.setType("video/*");
        return intent;
    }

    public static void shareFile(Context mContext, File mFile) {
        Uri mUri = getUriForFile(mContext, mFile);

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, mUri);

        String extension = MimeTypeMap.getFileExtensionFromUrl(String.valueOf(mUri));
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mimeType == null) {
            shareIntent.setType("*/*");
        } else {
            shareIntent.setType(mimeType);
        }

        mContext.startActivity(Intent.createChooser(shareIntent, "share_via"));
    }

    public static void setTint(Drawable drawable, int color) {
        drawable.setTint(color);
    }

    /**
     * A NoClassDefFoundError turns off the compat path for the rest of the process. An
     * IllegalStateException is rethrown when both contexts share a package; otherwise the context
     * loads the drawable directly. All other cases fall through to Resources, using the context
     * theme when none is given.
     */
    public static Drawable getDrawable(Context inflaterContext, Context context, int resId, Resources.Theme theme) {
        try {
            if (vectorDrawableSupported) {
                return getDrawableCompat(context, resId, theme);
            }
        } catch (NoClassDefFoundError e) {
            vectorDrawableSupported = false;
        } catch (IllegalStateException e) {
            if (inflaterContext.getPackageName().equals(context.getPackageName())) {
                throw e;
            }
            return context.getDrawable(resId);
        } catch (Resources.NotFoundException e) {
        }
        return context.getResources().getDrawable(resId, theme == null ? context.getTheme() : theme);
    }

    public static Drawable getDrawableCompat(Context context, int resId, Resources.Theme theme) {
        if (theme != null) {
            l.c_2 wrapper = new l.c_2(context);
            wrapper.b = theme;
            wrapper.a(theme.getResources().getConfiguration());
            context = wrapper;
        }
        return a.a_2.s(context, resId);
    }

    public static Intent createEditIntent(i.g_2 activity, Audio audio) {
        Intrinsics.checkNotNullParameter(audio, "audio");
        Intent intent = new Intent(activity,
                EditNoiseMusicActivity.class);
        intent.putExtra("KEY_AUDIO_EDIT", audio);
        return intent;
    }

    public static void startShareChooser(Context context, Intent intent) {
        try {
            context.startActivity(Intent.createChooser(intent, "share_via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks only the first count entries. A count beyond the array length throws
     * ArrayIndexOutOfBoundsException.
     */
    public static void requireNonNullElements(Object[] array, int count) {
        for (int index = 0; index < count; index++) {
            if (array[index] == null) {
                throw new NullPointerException(H0_2.i(index, "at index "));
            }
        }
    }

    /**
     * The repository is cached in a static field, and b() runs only while its i flag is set. Every
     * exception is swallowed. A failure before caching leaves the field null, so the next call
     * tries again.
     */
    public static final void initSharedSession() {
        try {
            if (sharedSessionRepository == null) {
                o6.f_2 instance = o6.f_2.b();
                instance.a();
                h0_2 repository = (h0_2) ((h7.i_2) (s_2) instance.d
                        .a(s_2.class)).o.get();
                Intrinsics.checkNotNullParameter(repository,
                        "<set-?>");
                sharedSessionRepository = repository;
            }
            h0_2 repo = sharedSessionRepository;
            if (repo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedSessionRepository");
                throw null;
            }

            if (!repo.i) {
                return;
            }
            if (repo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedSessionRepository");
                throw null;
            }

            repo.b();

        } catch (Exception e) {
        }
    }

    public S.f_2 resolveDelegate(Context context, Object input) {
        return null;
    }

    /**
     * The activity must be a MainActivity with playBinding and bottomSheetBehavior already set.
     */
    public static void showPlayer(BaseActivity activity) {
        MainActivity mainActivity = (MainActivity) activity;
        PlayBinding playBinding = mainActivity.playBinding;
        if (playBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playBinding");
            throw null;
        }
        playBinding.titleText.setSelected(true);
        BottomSheetBehavior bottomSheetBehavior = mainActivity.bottomSheetBehavior;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.B(3);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
            throw null;
        }
    }

    public abstract Intent createIntent(Context context, Object input);

    public abstract Object parseResult(Intent intent, int resultCode);

    /**
     * Resets both size fields to unset (-Float.MAX_VALUE and Integer.MIN_VALUE), then removes
     * absolute and relative size spans. Unstyled text is left as is.
     */
    public static void stripSizeSpans(u4.a_2 cue) {
        cue.k = -3.4028235E38f;
        cue.j = Integer.MIN_VALUE;

        CharSequence value = cue.a;
        if (!(value instanceof Spanned)) {
            return;
        }

        // A Spanned that cannot be edited is copied into a SpannableString so its spans can be
        // removed.
        if (!(value instanceof Spannable)) {
            cue.a = SpannableString.valueOf(value);
        }

        CharSequence charSequence = cue.a;
        charSequence.getClass();
        Spannable spannable = (Spannable) charSequence;
        for (Object span : spannable.getSpans(0, spannable.length(), Object.class)) {
            if (span instanceof AbsoluteSizeSpan || span instanceof RelativeSizeSpan) {
                spannable.removeSpan(span);
            }
        }
    }

    /**
     * -Float.MAX_VALUE marks an unset value and passes through unchanged. Dimension 0 scales by
     * height, 1 by width, and 2 is already absolute; any other value gives unset. Example: 0.1
     * with dimension 0 and height 720 gives 72.
     */
    public static float scaleDimension(float value, int dimension, int videoWidth, int videoHeight) {

        float frameSize;
        if (value == -3.4028235E38f) {
            return value;
        }

        switch (dimension) {
            case 0:
                frameSize = videoHeight;
                break;
            case 1:
                frameSize = videoWidth;
                break;
            case 2:
                return value;
            default:
                return -3.4028235E38f;
        }

        return value * frameSize;
    }

    public abstract void writeBytes(byte[] buffer, int offset, int length) throws IOException;

    /**
     * The first NoSuchMethodError turns off transition alpha for the whole process. From then on,
     * plain view alpha is used.
     */
    public float getTransitionAlpha(View view) {
        if (transitionAlphaSupported) {
            try {
                return y_2.a(view);
            } catch (NoSuchMethodError e) {
                transitionAlphaSupported = false;
            }
        }
        return view.getAlpha();
    }

    public void setTransitionAlpha(View view, float alpha) {
        if (transitionAlphaSupported) {
            try {
                y_2.b(view, alpha);
                return;
            } catch (NoSuchMethodError e) {
                transitionAlphaSupported = false;
            }
        }
        view.setAlpha(alpha);
    }

    /**
     * The field is looked up only once per process. viewFlagsFieldResolved is set even when the
     * lookup fails, so a missing field is never retried and later calls do nothing.
     */
    public void setViewFlags(View view, int flags) {

        if (!viewFlagsFieldResolved) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
            }
            viewFlagsFieldResolved = true;
        }

        if (viewFlagsField != null) {
            try {
                int currentFlags = viewFlagsField.getInt(view);
                // -13 is ~12, so bits 2 and 3 are cleared before the new flags are ORed in. Other
                // bits in flags are applied as passed. Example: current 0x1C with flags 0x4 gives
                // 0x14.
                viewFlagsField.setInt(view, (currentFlags & -13) | flags);
            } catch (IllegalAccessException e) {
            }
        }
    }
}
