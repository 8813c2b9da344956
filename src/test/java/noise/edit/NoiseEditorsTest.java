/*
 * Drives the noise editors end to end under Robolectric with real media. Each test makes its track
 * or clip with the host's ffmpeg, opens an editor through an intent, taps rows found by their text
 * and waits on the main looper. It then checks the previews written to noise_dir, the files
 * exported to external storage, and the dialogs and screens that follow. editor and
 * editorWithNoiseChosen build the shared starting state. idle is the clock every step runs on,
 * because rendering happens off the main thread and posts its results back. forgetEarlierTaps runs
 * before each test so the tap guard does not drop a first tap.
 */
package noise.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalravik.noisereduser.removenoise.manipulation.feature.WatchVideoActivity;
import com.dalravik.noisereduser.removenoise.manipulation.feature.control_video.remove_noise.RemoveGaltaLiaActivity;
import com.dalravik.noisereduser.removenoise.manipulation.feature.controlmusic.editmusic.remove_noise.preview.SelectPreviewPreviewSeekbar;
import com.dalravik.noisereduser.removenoise.manipulation.feature.controlmusic.editmusic.remove_noise.ui.EditNoiseMusicActivity;
import com.dalravik.noisereduser.removenoise.manipulation.feature.export.ExportActivity;
import com.dalravik.noisereduser.removenoise.manipulation.LaunchApp;
import com.dalravik.noisereduser.removenoise.manipulation.service.ExportService;

import java.io.File;
import java.time.Duration;

import app.audio.model.Audio;
import video.VideoItem;
import video.VideoSelectExtra;
import org.junit.Test;
import androidx.recyclerview.widget.RecyclerView;
import app.welvemex.NoiseRemoveFragment;
import databinding.NoiseEditBinding;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The noise editors: a chosen noise type and strength render a preview with ffmpeg, export saves
 * the track, and the video editor first extracts the video's sound.
 */
@RunWith(RobolectricTestRunner.class)
public class NoiseEditorsTest {
    @org.junit.Before
    public void forgetEarlierTaps() {
        // the double-tap guard keeps the last tap's time in a static field, across tests' clocks
        app.view.ViewUtils.lastClickTime = 0;
    }

    /**
     * Each step advances the paused main looper by 100 ms and then sleeps 20 ms of real time, so
     * work on other threads, such as an ffmpeg render, can post its result back. For example,
     * idle(20) gives 2 s of looper time and about 0.4 s of wall time.
     */
    private static void idle(int steps) {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is set again so it is not lost; every later sleep in the loop
                // then throws at once and is caught the same way, so the remaining steps run
                // without pausing.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Depth-first search of the view tree for the first TextView whose whole text equals the given
     * string. It returns null when nothing matches, and callers that cast or dereference the
     * result then throw.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Climbs from the matching label to its nearest clickable ancestor, so a tap on a row's text
     * reaches the view that handles it, then clicks and gives the looper 2 s. If the text is not
     * found, or no ancestor is clickable, the walk throws.
     */
    private static void clickRow(View root, String text) {
        View view = withText(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(20);
    }

    /**
     * Writes a test track of the given length, a 440 Hz sine mixed with white noise, into the
     * app's files directory and opens the music editor on it. The length is also passed to Audio
     * as seconds * 1000, which is 20000 for a 20 s track.
     */
    private EditNoiseMusicActivity editor(int seconds) throws Exception {
        LaunchApp.device(null);
        File song = new File(RuntimeEnvironment.getApplication().getFilesDir(), "song.mp3");
        song.getParentFile().mkdirs();
        // waitFor blocks until ffmpeg has finished writing, so the editor never opens a partial
        // track. -y overwrites the file that an earlier test left behind.
        new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds,
                "-f", "lavfi", "-i", "anoisesrc=a=0.1:d=" + seconds, "-filter_complex", "amix=inputs=2", song.getPath())
                .inheritIO().start().waitFor();
        Audio audio = new Audio(1, Uri.fromFile(song), song.getPath(), "song", seconds * 1000, 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditNoiseMusicActivity.class).putExtra("KEY_AUDIO_EDIT", audio);
        // setup runs create, start and resume, and idle then lets the editor load the track. The
        // title check below proves the Audio extra arrived under KEY_AUDIO_EDIT.
        EditNoiseMusicActivity activity = Robolectric.buildActivity(EditNoiseMusicActivity.class, intent).setup().get();
        idle(20);
        View root = activity.getWindow().getDecorView();
        assertEquals("song", ((TextView) withText(root, "song")).getText().toString());
        return activity;
    }

    /**
     * Shared start of three tests: a 20 s track with Record noise chosen, which renders one
     * preview at the preselected Standard level. Strong is then picked, which starts a second
     * render that callers must wait for themselves.
     */
    private EditNoiseMusicActivity editorWithNoiseChosen() throws Exception {
        EditNoiseMusicActivity activity = editor(20);
        View root = activity.getWindow().getDecorView();
        clickRow(root, "Record noise");
        // a chosen type renders at the level it starts on
        assertEquals(1, new File(RuntimeEnvironment.getApplication().getFilesDir(), "noise_dir").listFiles().length);
        assertTrue(withText(root, "Standard").isSelected());
        clickRow(root, "Strong");
        return activity;
    }

    @Test
    public void chosenNoiseAndStrengthRenderAPreview() throws Exception {
        EditNoiseMusicActivity activity = editorWithNoiseChosen();
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "noise_dir");
        // ffmpeg renders on a thread of its own: the looper runs until both previews are written
        for (int i = 0; i < 100 && (dir.listFiles().length < 2 || java.util.Arrays.stream(dir.listFiles()).anyMatch(f -> f.length() == 0)); i++) idle(1);
        File[] previews = dir.listFiles();
        // The loop above gives up after 100 steps, 10 s of looper time. Both lengths are checked
        // because a file can exist before ffmpeg has written data into it.
        assertEquals(2, previews.length);
        assertTrue(previews[0].length() > 0 && previews[1].length() > 0);
        assertTrue(withText(activity.getWindow().getDecorView(), "Strong").isSelected());
        // the preview range dialog stays open for the user
        View rangeButton = activity.findViewById(activity.getResources().getIdentifier("frameLayout", "id", activity.getPackageName()));
        rangeButton.performClick();
        idle(10);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("PreviewDialog").isVisible());
        // a finger moves the range along the track, and the preview is rendered from there
        LaunchApp.drag(LaunchApp.byId(activity, "previewSeekbar"), 0.7f);
        LaunchApp.byId(activity, "confirmButton").performClick();
        idle(30);
        // The latest render's command is read from the FFmpegKit log tag. Its -ss value, the range
        // start in seconds, must have moved above 0 after the drag to 70% of the bar.
        java.util.List<org.robolectric.shadows.ShadowLog.LogItem> ffmpeg = org.robolectric.shadows.ShadowLog.getLogsForTag("FFmpegKit");
        String rendered = ffmpeg.get(ffmpeg.size() - 1).msg;
        java.util.regex.Matcher range = java.util.regex.Pattern.compile("-ss ([0-9.]+) -to ([0-9.]+)").matcher(rendered);
        assertTrue(rendered, range.find());
        assertTrue(rendered, Double.parseDouble(range.group(1)) > 0);
        // opened again, the dialog draws its window where the range was confirmed
        rangeButton.performClick();
        idle(30);
        SelectPreviewPreviewSeekbar window = (SelectPreviewPreviewSeekbar) LaunchApp.byId(activity, "previewSeekbar");
        // positionToX maps the confirmed start, converted to milliseconds, to a pixel x. The drawn
        // range start may differ from it by up to 1 px.
        assertEquals(window.positionToX(window.audio, Float.parseFloat(range.group(1)) * 1000), window.rangeStart, 1f);
        // a range whose end alone moves is a new range too
        float start = (Float) activity.getEditViewModel().previewStart.getValue();
        // rangeChanged is cleared first, so the TRUE read below can only come from setRange.
        // setRange here keeps the start and moves only the end, by 5000.
        activity.getEditViewModel().rangeChanged.setValue(Boolean.FALSE);
        activity.getEditViewModel().setRange(start, start + 5000);
        assertEquals(start + 5000, (Float) activity.getEditViewModel().previewEnd.getValue(), 0f);
        assertEquals(Boolean.TRUE, activity.getEditViewModel().rangeChanged.getValue());
        // the preview of the new range is rendered before the next test
        idle(30);
    }

    @Test
    public void exportSavesTheCleanedTrack() throws Exception {
        // a launch without the export's data closes the screen quietly
        org.robolectric.android.controller.ActivityController<ExportActivity> empty = Robolectric.buildActivity(ExportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExportActivity.class).putExtra("other", 1)).create();
        // create alone is enough: the activity decides to finish while it is being created, before
        // start or resume.
        assertTrue(empty.get().isFinishing());
        empty.destroy();
        EditNoiseMusicActivity editor = editorWithNoiseChosen();
        // ivAction is the editor's action button. Robolectric records the started activity instead
        // of launching it, so the test builds ExportActivity from the recorded intent itself.
        editor.findViewById(editor.getResources().getIdentifier("ivAction", "id", editor.getPackageName())).performClick();
        idle(10);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExportActivity.class.getName(), next.getComponent().getClassName());

        ExportActivity export = Robolectric.buildActivity(ExportActivity.class, next).setup().get();
        // 50 steps, 5 s of looper time, for the export to finish. The expected file name carries
        // the track's title, song.
        idle(50);
        File saved = new File(Environment.getExternalStorageDirectory(), "Music/Noise/song_RecordNoise.mp3");
        assertTrue(saved.length() > 0);
        assertEquals("100%", ((TextView) export.findViewById(
                export.getResources().getIdentifier("tvProgress", "id", export.getPackageName()))).getText().toString());
    }

    /** The mean loudness of a file in dB, as ffmpeg's volumedetect measures it. */
    private static double meanVolume(File file) throws Exception {
        Process process = new ProcessBuilder("ffmpeg", "-i", file.getPath(), "-af", "volumedetect", "-f", "null", "-")
                .redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes());
        process.waitFor();
        java.util.regex.Matcher mean = java.util.regex.Pattern.compile("mean_volume: (-?[0-9.]+) dB").matcher(out);
        // The output is used as the assertion message, so a failed match shows what ffmpeg
        // printed.
        assertTrue(out, mean.find());
        return Double.parseDouble(mean.group(1));
    }

    @Test
    public void frequencyFilterPreviewKeepsTheBand() throws Exception {
        EditNoiseMusicActivity activity = editor(20);
        clickRow(activity.getWindow().getDecorView(), "Frequency filter");
        // The 2 s wait inside clickRow is the only wait before the folder is listed. Exactly one
        // preview is expected, because only one noise type was chosen.
        File[] previews = new File(RuntimeEnvironment.getApplication().getFilesDir(), "noise_dir").listFiles();
        assertEquals(1, previews.length);
        // the 440 Hz tone lies in the band, so the preview is not silent
        assertTrue(meanVolume(previews[0]) > -40);
    }

    @Test
    public void cancelledExportSavesNothing() throws Exception {
        // the air conditioner filter takes seconds on this track, time enough to cancel
        EditNoiseMusicActivity editor = editor(29);
        clickRow(editor.getWindow().getDecorView(), "Air conditioner");
        editor.findViewById(editor.getResources().getIdentifier("ivAction", "id", editor.getPackageName())).performClick();
        idle(10);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ExportActivity export = Robolectric.buildActivity(ExportActivity.class, next).setup().get();
        // Waits up to 100 steps for the service's static flag, so the back press lands while the
        // export is running rather than before it starts.
        for (int i = 0; i < 100 && !ExportService.isExporting; i++) {
            idle(1);
        }
        // During an export, back opens a dialog instead of leaving. The test takes the first
        // fragment as that dialog and taps its Cancel.
        export.onBackPressed();
        idle(2);
        clickRow(export.getSupportFragmentManager().getFragments().get(0).requireView(), "Cancel");
        LaunchApp.follow(export);
        assertTrue(export.isFinishing());
        // 100 steps, 10 s of looper time, would let an export that kept running write its file.
        // The missing file therefore shows that the export stopped.
        idle(100);
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Music/Noise/song_AirConditionerNoise.mp3").exists());
    }

    @Test
    @org.robolectric.annotation.Config(shadows = LaunchApp.DeviceContext.class)
    public void videoEditorExtractsTheSoundAndRendersAPreview() throws Exception {
        LaunchApp.device(null);
        File clip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        clip.getParentFile().mkdirs();
        // A 10 s clip at 160x120 and 10 fps with a 440 Hz tone. -shortest ends the file with the
        // shorter stream; both streams last 10 s here.
        new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10:duration=10",
                "-f", "lavfi", "-i", "sine=frequency=440:duration=10", "-shortest", clip.getPath()).inheritIO().start().waitFor();
        VideoItem video = new VideoItem(1, Uri.fromFile(clip), clip.getPath(), "clip", 10000, 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemoveGaltaLiaActivity.class)
                .putExtra("KEY_VIDEO_SELECT_EDIT", new VideoSelectExtra(null, video));
        RemoveGaltaLiaActivity activity = Robolectric.buildActivity(RemoveGaltaLiaActivity.class, intent).setup().get();
        // 50 steps for the editor to pull the clip's sound out to video_editor/audio.mp3 before
        // any noise type is picked.
        idle(50);
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "video_editor/audio.mp3").length() > 0);

        View root = activity.getWindow().getDecorView();
        clickRow(root, "Record noise");
        clickRow(root, "Strong");
        // There is no waiting loop here: the two 2 s waits inside clickRow must cover both
        // renders.
        File[] previews = new File(RuntimeEnvironment.getApplication().getFilesDir(), "noise_dir").listFiles();
        assertEquals(2, previews.length);
        // its play control (pause, then play) plays the processed sound once through, as the video plays
        for (int i = 0; i < 2; i++) {
            LaunchApp.byId(activity, "imageView").performClick();
            idle(5);
        }
        assertFalse(activity.mediaPlayer.player.isLooping());

        // the export merges the cleaned sound into the video, and its result opens the watch screen
        activity.findViewById(activity.getResources().getIdentifier("ivAction", "id", activity.getPackageName())).performClick();
        idle(10);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<ExportActivity> shown = Robolectric.buildActivity(ExportActivity.class, next).setup();
        ExportActivity export = shown.get();
        idle(60);
        // Exactly one .mp4 in the removed-noise folder shows that the export merged the cleaned
        // sound into a video.
        File[] saved = app.core.NoiseDirectories.getRemovedNoiseDir().listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".mp4"));
        export.findViewById(export.getResources().getIdentifier("ivThumbnail", "id", export.getPackageName())).performClick();
        idle(5);
        Intent watch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WatchVideoActivity.class.getName(), watch.getComponent().getClassName());
        // the video plays, and once it is ready again after a seek no loading spinner stays
        WatchVideoActivity watching = Robolectric.buildActivity(WatchVideoActivity.class, watch).setup().get();
        idle(20);
        LaunchApp.drag(LaunchApp.byId(watching, "seekBar"), 0.1f);
        idle(20);
        assertFalse(watching.findViewById(watching.getResources().getIdentifier("progressPrepare", "id", watching.getPackageName())).isShown());
        // back from watching, the export screen binds its service again and shows the same result
        shown.pause().stop().restart().resume();
        idle(60);
        assertEquals(1, app.core.NoiseDirectories.getRemovedNoiseDir().listFiles().length);
    }

    @Test
    public void customStrengthDialogAppliesItsLevel() throws Exception {
        EditNoiseMusicActivity activity = editorWithNoiseChosen();
        View root = activity.getWindow().getDecorView();
        View strong = withText(root, "Strong");
        // Climbs from the Strong label to the list that holds the strength choices. It then
        // scrolls to position 5, so a view for Custom is bound before clickRow searches the tree.
        while (!(strong instanceof RecyclerView)) {
            strong = (View) strong.getParent();
        }
        ((RecyclerView) strong).scrollToPosition(5);
        idle(5);
        clickRow(root, "Custom");
        // The custom dialog is taken as the first fragment, and its binding is read directly so
        // the slider can be moved without a drag.
        NoiseRemoveFragment dialog = (NoiseRemoveFragment) activity.getSupportFragmentManager().getFragments().get(0);
        NoiseEditBinding binding = (NoiseEditBinding) dialog.getBinding();
        // Record noise has one slider, in decibels
        assertEquals(View.GONE, binding.secondLevelLayout.getVisibility());
        binding.levelSeekBar.setProgress(40);
        assertEquals("40", binding.levelValueText.getText().toString());
        binding.applyButton.performClick();
        idle(20);
        assertEquals(40, activity.getEditViewModel().levelValue.getValue());
        // Three previews: Standard and Strong from editorWithNoiseChosen, plus the one rendered at
        // level 40.
        assertEquals(3, new File(RuntimeEnvironment.getApplication().getFilesDir(), "noise_dir").listFiles().length);
        // a level of 0 renders nothing, so its preview names no file that was never written
        clickRow(root, "Custom");
        binding = (NoiseEditBinding) ((NoiseRemoveFragment) activity.getSupportFragmentManager().getFragments().get(0)).getBinding();
        // The custom preview's current file is kept so that the loop below can tell, by reference,
        // when the answer for level 0 replaces it.
        noise.NoisePreview custom = (noise.NoisePreview) activity.getEditViewModel().previews.stream()
                .filter(preview -> ((noise.NoisePreview) preview).level == noise.NoiseLevel.CUSTOM).findFirst().get();
        File rendered = custom.file;
        binding.levelSeekBar.setProgress(0);
        binding.applyButton.performClick();
        // one task at a time, up to the preview's answer: a player handed a missing file would play on forever here
        for (int i = 0; i < 2000 && custom.file == rendered; i++) {
            // Runs the looper one task at a time, sleeping 5 ms while it is empty, and stops as
            // soon as the reference changes, after at most 2000 passes. The check below therefore
            // runs before any task that follows the answer.
            if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(5); else shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // The file is either null or one that exists on disk.
        assertTrue(String.valueOf(custom.file), custom.file == null || custom.file.exists());
        idle(20);
        // the dialog's info button shows a hint that reads whole and closes with its OK
        clickRow(root, "Custom");
        LaunchApp.byId(activity, "imageView_1ad").performClick();
        idle(5);
        // The hint is fetched before OK is pressed, so isAdded afterwards shows that OK removed
        // it.
        androidx.fragment.app.Fragment hint = activity.getSupportFragmentManager().findFragmentByTag("ColoredTextFragment");
        assertEquals("Noise removal works best on clear recordings", ((TextView) LaunchApp.byId(activity, "textDescription")).getText().toString());
        LaunchApp.pressText(activity, "OK", false);
        idle(5);
        assertFalse(hint.isAdded());
    }
}
