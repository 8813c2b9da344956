/*
 * Gathers static helpers for views, intents, drawables and file sharing, alongside abstract and
 * instance members that only a subclass can use. Some helpers share static state: the application
 * context, one click timestamp that debounces every view, and flags that switch drawable,
 * transition-alpha and view-flag access to fallbacks after the first failure. Sharing builds
 * content URIs through FileProvider, with an authority derived from the package name, before the
 * intents are sent.
 */
package app.view;

import app.databinding.PlayBinding;
import app.audio.model.Audio;


import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;


import com.dalravik.noisereduser.removenoise.manipulation.feature.MainActivity;
import com.dalravik.noisereduser.removenoise.manipulation.feature.controlmusic.editmusic.remove_noise.ui.EditNoiseMusicActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;


import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


/**
 * Abstract members make this class usable only through a subclass. Its static helpers need no
 * instance.
 */
public abstract class ViewUtils {

    public static final int NO_FLAGS = 0;
    /** The Application, set by App.onCreate for code that has no context at hand. */
    public static Context appContext;

    /**
     * This and getAppContext return the same field, which is null until appContext is assigned.
     */
    public static Context appContext() {
        return appContext;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Revenue hook for a loaded app-open ad; no revenue service is part of this build. */
    public static void registerLoadedAd(AppOpenAd ad) {
    }

    /** Revenue hook for a loaded interstitial; no revenue service is part of this build. */
    public static void prepare(InterstitialAd ad) {
    }

    /**
     * One timestamp shared by every view registered through onClick, so a tap on one view also
     * blocks a tap on another within the window.
     */
    public static long lastClickTime;

    // A click within 500 ms of the last handled one is ignored, so a double tap acts once.
    public static void onClick(View view, final Function1 action) {
        // elapsedRealtime is unaffected by changes to the wall clock. With the last handled click
        // at 1000 ms, a click at 1400 is ignored and leaves the timestamp unchanged, while a click
        // at 1500 is handled.
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            if (now - lastClickTime >= 500L) {
                lastClickTime = now;
                action.invoke(v);
            }
        });
    }

    public static void setBottomPadding(View view, int bottom) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
    }

    public static void toast(int resId, Fragment fragment) {
        Toast.makeText(fragment.requireContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showDialog(Fragment fragment, DialogFragment dialog) {
        dialog.show(fragment.getChildFragmentManager(), dialog.getClass().getSimpleName());
    }

    public static void showDialog(FragmentActivity activity, DialogFragment dialog) {
        dialog.show(activity.getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static final int NO_GRAVITY = 0;
    public static final int NO_MODE = 0;
    /**
     * Once one of these flags turns false it is never set back, so every later call uses the
     * fallback.
     */
    public static volatile boolean vectorDrawableSupported = true;
    public static boolean transitionAlphaSupported = true;
    /**
     * Resolved at most once. viewFlagsFieldResolved becomes true even when the lookup fails, so a
     * missing field is not searched for again.
     */
    public static Field viewFlagsField;
    public static boolean viewFlagsFieldResolved;


    public static Uri getUriForFile(Context context, File file) {
        // The authority is the package name plus ".fileprovider". It must match a provider
        // declared by the app, or FileProvider throws.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    public static Intent createSendIntent(Context context, File file, String packageName) {
        Intent intent = new Intent();
        intent.setPackage(packageName);
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, getUriForFile(context, file));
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

        // The chooser title is the literal text share_via, not a string resource.
        mContext.startActivity(Intent.createChooser(shareIntent, "share_via"));
    }

    public static void setTint(Drawable drawable, int color) {
        drawable.setTint(color);
    }

    public static Drawable getDrawable(Context inflaterContext, Context context, int resId, Resources.Theme theme) {
        try {
            // With the flag false, the method skips straight to the Resources lookup at the end.
            if (vectorDrawableSupported) {
                return getDrawableCompat(context, resId, theme);
            }
        } catch (NoClassDefFoundError e) {
            // A missing AppCompat class turns the compat path off for every later call, then falls
            // through to the Resources lookup.
            vectorDrawableSupported = false;
        } catch (IllegalStateException e) {
            // The exception is rethrown when both contexts belong to the same package. For a
            // context from another package, the framework's getDrawable is used instead.
            if (inflaterContext.getPackageName().equals(context.getPackageName())) {
                throw e;
            }
            return context.getDrawable(resId);
        } catch (Resources.NotFoundException e) {
        }
        // A not-found resource also ends here. A null theme is replaced by the context's own
        // theme.
        return context.getResources().getDrawable(resId, theme == null ? context.getTheme() : theme);
    }

    public static Drawable getDrawableCompat(Context context, int resId, Resources.Theme theme) {
        // Wrapping the context in the theme makes AppCompat resolve theme attributes against that
        // theme rather than the context's.
        return AppCompatResources.getDrawable(theme != null ? new ContextThemeWrapper(context, theme) : context, resId);
    }

    public static Intent createEditIntent(AppCompatActivity activity, Audio audio) {
        // A null audio throws here, before any intent is built.
        Intrinsics.checkNotNullParameter(audio, "audio");
        Intent intent = new Intent(activity,
                EditNoiseMusicActivity.class);
        // The receiving editor must read the audio under the same KEY_AUDIO_EDIT key.
        intent.putExtra("KEY_AUDIO_EDIT", audio);
        return intent;
    }

    public static void startShareChooser(Context context, Intent intent) {
        try {
            // Any exception from starting the chooser is printed and swallowed, so the caller gets
            // no sign of failure.
            context.startActivity(Intent.createChooser(intent, "share_via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void requireNonNullElements(Object[] array, int count) {
        // Only the first count entries are checked. A count larger than the array's length throws
        // ArrayIndexOutOfBoundsException.
        for (int index = 0; index < count; index++) {
            if (array[index] == null) {
                throw new NullPointerException("at index " + index);
            }
        }
    }

    public static void showPlayer(MainActivity activity) {
        MainActivity mainActivity = activity;
        PlayBinding playBinding = mainActivity.playBinding;
        // playBinding and bottomSheetBehavior must be set before this is called; either being null
        // throws an uninitialized-property exception.
        if (playBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playBinding");
            throw null;
        }
        // Selecting the title lets its marquee text scroll.
        playBinding.titleText.setSelected(true);
        BottomSheetBehavior bottomSheetBehavior = mainActivity.bottomSheetBehavior;
        if (bottomSheetBehavior != null) {
            // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the player sheet opens fully.
            bottomSheetBehavior.setState(3);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
            throw null;
        }
    }

    public abstract Intent createIntent(Context context, Object input);

    public abstract Object parseResult(Intent intent, int resultCode);

    public static float scaleDimension(float value, int dimension, int videoWidth, int videoHeight) {

        float frameSize;
        // -3.4028235E38f, which is -Float.MAX_VALUE, passes through unchanged. It is also what an
        // unknown dimension returns.
        if (value == -3.4028235E38f) {
            return value;
        }

        // Dimension 0 scales by videoHeight, 1 by videoWidth, and 2 keeps the value. For example,
        // 0.5 with dimension 1 and width 1920 gives 960.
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

    public float getTransitionAlpha(View view) {
        // The first NoSuchMethodError switches to plain alpha for this and every later call.
        if (transitionAlphaSupported) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError e) {
                transitionAlphaSupported = false;
            }
        }
        return view.getAlpha();
    }

    public void setTransitionAlpha(View view, float alpha) {
        // This shares transitionAlphaSupported with the getter, so a failure in either one moves
        // both to plain alpha.
        if (transitionAlphaSupported) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError e) {
                transitionAlphaSupported = false;
            }
        }
        view.setAlpha(alpha);
    }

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
                // The mask -13 is ~12, so it clears bits of value 4 and 8 before ORing in flags.
                // For example, current 0x0C with flags 4 gives 4.
                viewFlagsField.setInt(view, (currentFlags & -13) | flags);
            } catch (IllegalAccessException e) {
            }
        }
    }

    /** Opens the app's store page, in the store app or else in the browser. */
    public static void openStorePage(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (android.content.ActivityNotFoundException e) {
            // This fallback runs only when no activity handles the market scheme. The browser
            // start itself is not caught.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /** Closes the soft keyboard shown for view's window. */
    public static void hideKeyboard(Context context, View view) {
        ((android.view.inputmethod.InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
