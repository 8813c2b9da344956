/*
 * Handles the rename dialog's two buttons: code 0 hides the keyboard and closes the dialog, and
 * any other code renames the audio file on disk and updates its MediaStore row. The new name comes
 * from the fragment's newName, stripped of any extension and given the original file's extension,
 * and the file is moved within its own directory. When the row update changes exactly one row,
 * HomeViewModel reloads the audio list.
 */
package app.audio.ui;

import app.view.ViewUtils;


import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;


import app.core.MediaFileConstants;
import app.databinding.DialogRenameBinding;
import com.dalravik.noisereduser.removenoise.R;
import home.HomeViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class RenameClickListener implements View.OnClickListener {
    public final int action;
    public final RenameFragment fragment;

    public RenameClickListener(RenameFragment renameFragment, int action) {
        this.action = action;
        this.fragment = renameFragment;
    }

    @Override
    public final void onClick(View view) {
        RenameFragment renameFragment = this.fragment;

        switch (this.action) {
            case 0: {

                Context context = renameFragment.requireContext();

                View rootView = ((DialogRenameBinding) renameFragment.getBinding()).contentView.getRootView();

                ViewUtils.hideKeyboard(context, rootView);

                renameFragment.dismiss();

                break;
            }

            default:

                // An empty name, or one equal to the current name without extension, only closes the
                // dialog.
                if (renameFragment.newName.length() > 0 && !Intrinsics.areEqual(renameFragment.newName, kotlin.io.FilesKt.getNameWithoutExtension(new File(renameFragment.audio.name)))) {

                    // Any extension the user typed is dropped; e.g. newName song.mp3 with an
                    // original at /music/take.wav becomes /music/song.wav.
                    String baseName = kotlin.io.FilesKt.getNameWithoutExtension(new File(renameFragment.newName));

                    // A url with no slash has no directory part, so the click does nothing and the
                    // dialog stays open.
                    if (renameFragment.audio.url.lastIndexOf("/") == -1) {
                        return;
                    }

                    String path = renameFragment.audio.url;
                    String directory = path.substring(0, path.lastIndexOf("/"));

                    // New file name keeps the original extension
                    StringBuilder fileName = new StringBuilder();
                    fileName.append(baseName);
                    fileName.append('.');
                    fileName.append(kotlin.io.FilesKt.getExtension(new File(renameFragment.audio.url)));

                    File target = new File(directory, fileName.toString());

                    // An existing file with the target name aborts with a toast and leaves the
                    // dialog open, so the user can pick another name.
                    if (target.exists()) {
                        ViewUtils.toast(R.string.ringtone_name_exist, renameFragment);
                        return;
                    }

                    // File.renameTo reports failure by returning false rather than throwing; that
                    // case gets the failure toast, and the dialog still closes.
                    if (new File(renameFragment.audio.url).renameTo(target)) {
                        ViewUtils.toast(R.string.rename_success, renameFragment);

                        String nameColumn = MediaFileConstants.titleColumn;
                        Uri audioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

                        Context context = renameFragment.requireContext();

                        String absolutePath = target.getAbsolutePath();

                        String[] selectionArgs = new String[]{String.valueOf(renameFragment.audio.id)};

                        ContentValues values = new ContentValues();

                        // Title and display name both become the new file name with its extension,
                        // and _data becomes the new absolute path, matched on the audio's _id.
                        values.put(MediaFileConstants.titleColumn, new File(absolutePath).getName());
                        values.put(MediaFileConstants.displayNameColumn, new File(absolutePath).getName());
                        values.put("_data", absolutePath);

                        // The list is reloaded only when exactly one row was updated.
                        if (context.getContentResolver().update(audioUri, values, "_id = ?", selectionArgs) == 1) {
                            HomeViewModel viewModel = (HomeViewModel) renameFragment.viewModel.getValue();

                            viewModel.loadAudios();
                        }

                    } else {
                        ViewUtils.toast(R.string.rename_failed, renameFragment);
                    }

                    // Dismiss comes before hiding the keyboard, and both run whether or not the
                    // rename succeeded.
                    renameFragment.dismiss();

                    Context keyboardContext = renameFragment.requireContext();

                    View rootView = ((DialogRenameBinding) renameFragment.getBinding()).contentView.getRootView();

                    ViewUtils.hideKeyboard(keyboardContext, rootView);

                    break;

                } else {

                    renameFragment.dismiss();

                    break;
                }
        }
    }
}
