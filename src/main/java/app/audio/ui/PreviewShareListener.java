/*
 * Click handler for the preview screen's play and share buttons, chosen by the action code given
 * at construction. Code 0 toggles playback on the activity's player. Codes 1 to 4 build a send
 * intent for the preview audio's file, aimed at one fixed app package per code, and open a share
 * chooser. Any other code shares the file through the generic helper with no target package. Each
 * branch does nothing while the player or audio it needs is still null.
 */
package app.audio.ui;

import app.view.ViewUtils;

import android.view.View;

import app.adshow.AudioPlayer;
import app.audio.model.Audio;
import com.dalravik.noisereduser.removenoise.manipulation.feature.creation.PreviewActivity;

import java.io.File;

public final class PreviewShareListener implements View.OnClickListener {
    public final int action;
    public final PreviewActivity activity;

    public PreviewShareListener(PreviewActivity previewActivity, int action) {
        this.action = action;
        this.activity = previewActivity;
    }

    @Override
    public final void onClick(View view) {
        PreviewActivity previewActivity = this.activity;

        // Action codes: 0 is play/pause, 1 to 4 are targeted shares and anything else is the
        // generic share.
        switch (this.action) {
            case 0:
                AudioPlayer audioPlayer = previewActivity.player;
                if (audioPlayer != null) {
                    audioPlayer.togglePlay();
                    return;
                }
                return;

            case 1:
                Audio audio = previewActivity.audio;
                if (audio != null) {
                    // The audio's url is treated as a local file path when the File for the send
                    // intent is built.
                    ViewUtils.startShareChooser(previewActivity, ViewUtils.createSendIntent(previewActivity, new File(audio.url), "com.facebook.katana"));
                    return;
                }
                return;
            case 2:
                Audio audio2 = previewActivity.audio;
                if (audio2 != null) {
                    File file = new File(audio2.url);
                    String packageName = "com.instagram.android";
                    ViewUtils.startShareChooser(previewActivity, ViewUtils.createSendIntent(previewActivity, file, packageName));
                    return;
                }
                return;
            case 3:
                Audio audio3 = previewActivity.audio;
                if (audio3 != null) {
                    File file = new File(audio3.url);
                    String packageName = "com.twitter.android";
                    ViewUtils.startShareChooser(previewActivity, ViewUtils.createSendIntent(previewActivity, file, packageName));
                    return;
                }
                return;
            case 4:
                Audio audio4 = previewActivity.audio;
                if (audio4 != null) {
                    File file = new File(audio4.url);
                    ViewUtils.startShareChooser(previewActivity, ViewUtils.createSendIntent(previewActivity, file, "com.google.android.youtube"));
                    return;
                }
                return;
            default:
                Audio audio5 = previewActivity.audio;
                if (audio5 != null) {
                    // Uses the generic shareFile helper instead of a package-targeted send intent.
                    ViewUtils.shareFile(previewActivity, new File(audio5.url));
                    return;
                }
                return;
        }
    }
}
