/*
 * Handles a click on one entry of a video item's popup, with index choosing the action. It reaches
 * the host fragment through the delegate's callback field.
 */
package app.audio.ui;

import android.view.View;
import android.widget.PopupWindow;

import java.io.File;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import video.VideoItem;
import app.view.ViewUtils;

/**
 * Index 0 asks the host fragment to delete the item, and any other index shares the file at
 * data.url. The popup is dismissed in both cases, even with no callback set.
 */
public final class VideoPopupActionListener implements View.OnClickListener {
    public final int index;
    public final AudioItemDelegate owner;
    public final VideoItem data;
    public final PopupWindow popup;

    public VideoPopupActionListener(AudioItemDelegate audioItemDelegate, VideoItem videoItem, PopupWindow popupWindow, int index) {
        this.index = index;
        this.owner = audioItemDelegate;
        this.data = videoItem;
        this.popup = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // The callback is read at click time, so a delegate whose callback is null still
                // closes the popup.
                MediaCreationFragment mediaCreationFragment = this.owner.callback;
                if (mediaCreationFragment != null) {
                    mediaCreationFragment.requestDeleteItem(this.data);
                }
                this.popup.dismiss();
                break;
            default:
                Fragment hostCallback = this.owner.callback;
                if (hostCallback != null) {
                    // checkNotNullParameter throws if the item has no url, before any share is
                    // attempted.
                    String url = this.data.url;
                    Intrinsics.checkNotNullParameter(url, "url");
                    // The share needs the host's activity; requireActivity throws if the fragment
                    // is not attached.
                    ViewUtils.shareFile(hostCallback.requireActivity(), new File(url));
                }
                this.popup.dismiss();
                break;
        }
    }
}
