/*
 * Carries out the action picked in an audio item's popup menu, by kind: 0 asks the host fragment
 * to delete the item, 1 opens a rename dialog, 2 shares the audio file, and any other kind sets
 * the item as the default ringtone. The host is the adapter's listener fragment. When it is null
 * the action is skipped, but every branch still dismisses the popup.
 */
package app.audio.ui;

import app.view.ViewUtils;

import androidx.core.os.BundleKt;

import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;


import java.io.File;

import app.audio.model.Audio;
import com.dalravik.noisereduser.removenoise.R;
import app.core.MediaFileConstants;
import androidx.fragment.app.Fragment;

public final class PopupActionListener implements android.view.View.OnClickListener {

    public final int kind;
    public final PopupWindow popup;

    public PopupActionListener(AudioItemAdapter audioItemAdapter, Audio audio, PopupWindow popupWindow, int kind) {
        this.kind = kind;
        this.owner = audioItemAdapter;
        this.item = audio;
        this.popup = popupWindow;
    }

    /**
     * The adapter whose listener field supplies the fragment that performs the action.
     */
    public final AudioItemAdapter owner;

    public final Audio item;

    @Override
    public final void onClick(View view) {
        int action = this.kind;
        Audio audio = item;
        AudioItemAdapter audioItemAdapter = owner;
        PopupWindow popupWindow = popup;
        switch (action) {
            case 0:
                MediaCreationFragment fragment = audioItemAdapter.listener;
                if (fragment != null) {
                    fragment.requestDeleteItem(audio);
                }
                popupWindow.dismiss();
                break;
            case 1:
                MediaCreationFragment renameHost = audioItemAdapter.listener;
                if (renameHost != null) {
                    // RenameFragment receives the item in its arguments under the key "audio".
                    kotlin.Pair[] pairs = {new kotlin.Pair("audio", audio)};
                    RenameFragment renameFragment = new RenameFragment();
                    renameFragment.setArguments(BundleKt.bundleOf(pairs));
                    ViewUtils.showDialog(renameHost, renameFragment);
                }
                popupWindow.dismiss();
                break;
            case 2:
                Fragment shareHost = audioItemAdapter.listener;
                if (shareHost != null) {
                    // audio.url is treated as a file path, not as a URI.
                    ViewUtils.shareFile(shareHost.requireActivity(), new File(audio.url));
                }
                popupWindow.dismiss();
                break;
            default:
                Fragment ringtoneHost = audioItemAdapter.listener;
                if (ringtoneHost != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audio, "audio");
                    // Changing the default ringtone needs the write-settings permission, which is
                    // checked on each tap.
                    if (Settings.System.canWrite(ringtoneHost.requireActivity())) {
                        String columnTitle = MediaFileConstants.titleColumn;

                        Context context = ringtoneHost.requireActivity();

                        // On API 29 and up the collection URI comes from
                        // getContentUri("external"), and on older releases from
                        // EXTERNAL_CONTENT_URI; the id is appended to either, so id 42 adds "/42".
                        try {
                            // The URI is the audio's MediaStore row, built from its id. On failure
                            // the trace is printed and the user is told that it failed.
                            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, Uri.withAppendedPath(Build.VERSION.SDK_INT >= 29 ? MediaStore.Audio.Media.getContentUri("external") : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, String.valueOf(audio.id)));
                            // The toast shows the ringtone_set string formatted with the item's
                            // name.
                            Toast.makeText(context, context.getString(R.string.ringtone_set, audio.name), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                            ViewUtils.toast(R.string.failed, ringtoneHost);
                        }
                    } else {
                        // Without the permission the ringtone is not set on this tap; the user is
                        // told why and sent to the system screen where it can be granted.
                        ViewUtils.toast(R.string.write_settings_needed, ringtoneHost);
                        Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                        // The "package:" URI makes the settings screen open for this app rather
                        // than for the list of all apps.
                        intent.setData(Uri.parse("package:" + ringtoneHost.requireActivity().getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            // If the settings screen cannot be opened, the exception is swallowed
                            // and only the toast remains.
                            ringtoneHost.requireActivity().startActivity(intent);
                        } catch (Exception e2) {
                        }
                    }
                }
                // Dismissed whether or not a host was present.
                popupWindow.dismiss();
                break;
        }

    }
}
