/*
 * Handles the two buttons of the removal dialog. Action 0 only closes the dialog, and any other
 * action deletes the dialog's item from the MediaStore and from disk. For an Audio item it queries
 * the audio collection by id, deletes the matching rows, then walks the queried cursor to delete
 * each row's file, notifies observers and asks HomeViewModel to reload audio. A VideoItem takes
 * the same steps against the video collection and reloads through MediaViewModel. Any other item
 * type, or a SecurityException from the resolver, shows a failure toast, and every path ends by
 * dismissing the dialog.
 */
package app.audio.ui;

import app.view.ViewUtils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;

import app.media.AudioStore;
import app.media.VideoStore;
import app.audio.model.Audio;
import com.dalravik.noisereduser.removenoise.R;
import home.HomeViewModel;
import kotlin.jvm.internal.Intrinsics;
import media.MediaViewModel;
import video.VideoItem;

import java.io.File;

/**
 * Holds only the fragment and an action code; the fragment supplies the item, the stores and the
 * view models, so its removeItem and the store it needs must be set before a non-zero click,
 * otherwise an uninitialized-property exception is thrown.
 */
public final class DeleteItemListener implements View.OnClickListener {
    /**
     * 0 means cancel; any other value, such as the 1 that RemoveItemDialogFragment passes for its
     * yes button, means delete.
     */
    public final int action;
    public final RemoveItemDialogFragment fragment;

    public DeleteItemListener(RemoveItemDialogFragment removeItemDialogFragment, int action) {
        this.action = action;
        this.fragment = removeItemDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        RemoveItemDialogFragment removeItemDialogFragment;

        RemoveItemDialogFragment fragment = this.fragment;

        switch (this.action) {

            case 0:
                fragment.dismiss();
                return;

            default:

                Parcelable parcelable = fragment.removeItem;

                // Mirrors a Kotlin lateinit read: if restoreState never set removeItem this throws
                // UninitializedPropertyAccessException, and the following throw null is never
                // reached.
                if (parcelable == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("removeItem");
                    throw null;
                }

                // Non-audio items take this branch; only a VideoItem is deleted, and any other
                // type falls through to the failure toast below.
                if (!(parcelable instanceof Audio)) {

                    Parcelable item = fragment.removeItem;

                    if (item == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("removeItem");
                        throw null;
                    }

                    if (item instanceof VideoItem) {
                        VideoStore videoStore = fragment.localVideoProvider;
                        if (videoStore == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("localVideoProvider");
                            throw null;
                        }

                        long id = ((VideoItem) (item)).id;
                        Context context = videoStore.context;
                        String[] projection = { "_id", "_data" };
                        // The selection is built inline from the numeric id, e.g. id 42 gives _id
                        // IN (42), so it matches at most the single row with that id.
                        StringBuilder queryBuilder = new StringBuilder("_id IN (");
                        queryBuilder.append(id);
                        queryBuilder.append(")");

                        Cursor cursor = null;
                        try {
                            ContentResolver contentResolver = context.getContentResolver();
                            Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            // The query is issued before the delete; its _data column, index 1 of
                            // the projection, is what the loop below uses to find the files.
                            cursor = contentResolver.query(uri, projection, queryBuilder.toString(), null, null);

                            // A null cursor skips both the row delete and the file delete, but the
                            // change notification and the success toast still follow.
                            if (cursor != null) {
                                context.getContentResolver().delete(uri, queryBuilder.toString(), null);
                                cursor.moveToFirst();

                                // Remove the underlying files of the deleted rows as well
                                while (!cursor.isAfterLast()) {
                                    String path = cursor.getString(1);
                                    try {
                                        new File(path).delete();
                                        cursor.moveToNext();
                                    } catch (SecurityException e) {
                                        // A file that cannot be deleted for lack of permission is
                                        // skipped so the remaining rows are still processed.
                                        cursor.moveToNext();
                                    } catch (NullPointerException ignored) {
                                        // A row with no path has no file to remove.
                                        cursor.moveToNext();
                                    }
                                }
                                cursor.close();
                            }
                            contentResolver.notifyChange(Uri.parse("content://media"), null);
                        } catch (SecurityException ignored) {
                            // Closing here covers a SecurityException thrown by the query or the
                            // delete after the cursor was opened.
                            if (cursor != null) cursor.close();
                            ViewUtils.toast(R.string.failed, fragment);
                            fragment.dismiss();
                            return;
                        }

                        // After success the MediaViewModel reloads videos; that view model comes
                        // from the activity's ViewModelStore (see ViewModelStoreProvider), so
                        // screens sharing it see the change.
                        ViewUtils.toast(R.string.delete_success, fragment);

                        ((MediaViewModel) fragment.mediaViewModelLazy.getValue()).loadVideos();
                        fragment.dismiss();
                        return;
                    }
                    ViewUtils.toast(R.string.failed, fragment);
                    fragment.dismiss();
                    return;
                }

                // Audio branch: same steps as the video branch, but against the audio collection
                // and HomeViewModel.
                AudioStore audioStore = fragment.localAudioProvider;
                if (audioStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("localAudioProvider");
                    throw null;
                }

                // Only an alias, used for the failure toast.
                removeItemDialogFragment = fragment;

                long id = ((Audio) (parcelable)).id;
                Context context = audioStore.context;
                String[] projection2 = { "_id", "_data" };
                StringBuilder queryBuilder2 = new StringBuilder("_id IN (");
                queryBuilder2.append(id);
                queryBuilder2.append(")");

                Cursor cursor = null;
                try {
                    ContentResolver contentResolver = context.getContentResolver();
                    Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

                    cursor = contentResolver.query(uri, projection2, queryBuilder2.toString(), null, null);

                    if (cursor != null) {
                        context.getContentResolver().delete(uri, queryBuilder2.toString(), null);
                        cursor.moveToFirst();

                        while (!cursor.isAfterLast()) {

                            String path = cursor.getString(1);

                            try {
                                new File(path).delete();
                                cursor.moveToNext();
                            } catch (SecurityException e) {
                                cursor.moveToNext();
                            } catch (NullPointerException ignored) {
                                cursor.moveToNext();
                            }

                        }
                        cursor.close();

                    }
                    // Reached both after a normal delete and when the query returned a null
                    // cursor.
                    contentResolver.notifyChange(Uri.parse("content://media"), null);
                } catch (SecurityException ignored2) {
                    if (cursor != null) cursor.close();
                    ViewUtils.toast(R.string.failed, removeItemDialogFragment);
                    fragment.dismiss();
                    return;
                }

                // Reloads the activity-scoped HomeViewModel so its audio list drops the deleted
                // item.
                ViewUtils.toast(R.string.delete_success, fragment);
                ((HomeViewModel) fragment.creationViewModelLazy.getValue()).loadAudios();
                fragment.dismiss();
        }
    }
}
