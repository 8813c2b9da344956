/*
 * Drives the app's start-up, onboarding, home screen, media library, video browser, creations,
 * premium and settings flows under Robolectric. Each test builds real activities or fragments and
 * advances the paused main looper in small fake-time steps. It taps views found by resource name
 * or shown text, then checks the next started intent, the shared preferences, the fragment in the
 * container or the player state. click and clickRow wait through waitFor, which polls idle until
 * the view exists. Media tests first build real files with ffmpeg and hand their folder to
 * LaunchApp.device, so the library has rows to list.
 */
package com.dalravik.noisereduser.removenoise.manipulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalravik.noisereduser.removenoise.manipulation.feature.MainActivity;
import com.dalravik.noisereduser.removenoise.manipulation.feature.creation.PreviewActivity;
import com.dalravik.noisereduser.removenoise.manipulation.service.PlayerService;
import com.dalravik.noisereduser.removenoise.manipulation.feature.control_video.remove_noise.RemoveGaltaLiaActivity;
import com.dalravik.noisereduser.removenoise.manipulation.feature.controlmusic.editmusic.remove_noise.ui.EditNoiseMusicActivity;
import com.dalravik.noisereduser.removenoise.manipulation.feature.language.OnboardingLanguageActivity;
import com.dalravik.noisereduser.removenoise.manipulation.feature.onboarding.OnboardingActivity;
import com.dalravik.noisereduser.removenoise.manipulation.feature.onboarding.OnboardingWhyUseAppActivity;
import com.dalravik.noisereduser.removenoise.manipulation.feature.onboarding.SplashActivity;
import com.dalravik.noisereduser.removenoise.manipulation.feature.premium.PremiumActivity;

import java.io.File;
import java.time.Duration;

import app.base.HomeFragment;
import app.core.NoiseDirectories;
import app.view.ViewUtils;
import network.ConnectionCallback;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ui.screens.MessageDialogFragment;

/** The start: App, splash routing, language choice, onboarding, the home screen and its buttons, the audio library, the video browser and my creations. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The Robolectric application. Preferences, the files folder and the cache folder used by the
     * tests all come from it.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test. Without the reset, the first tap of a test would be judged against
     * the time of the previous test's last tap.
     */
    @Before
    public void forgetEarlierTaps() {
        // the double-tap guard keeps the last tap's time in a static field, across tests' clocks
        ViewUtils.lastClickTime = 0;
    }

    /**
     * The file whose keys the tests both seed (isNeedShowLanguage, isFirstLaunch) and check
     * (is_premium, language_config, gap_inter_inter).
     */
    private SharedPreferences prefs() {
        return app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Each step moves the looper 100 ms of fake time, so idle(10) is one simulated second. The 5
     * ms real sleep gives work on other threads wall-clock time to post its results back between
     * steps.
     */
    private static void idle(int steps) {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so a caller can still see it. The loop itself
                // carries on.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Runs the looper until the app starts a screen, and names it. */
    private String nextStarted() {
        // Waits at most 600 steps, which is 60 s of looper time. getNextStartedActivity removes
        // the intent it returns, so a later call sees only intents started after this one. Returns
        // null if no screen starts.
        for (int i = 0; i < 600; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                // Expects an explicit intent, whose component names the target class.
                return next.getComponent().getClassName();
            }
            idle(1);
        }
        return null;
    }

    /**
     * setup() takes the activity through create, start and resume. The following second of looper
     * time lets work the screen posts while opening settle before the test touches it.
     */
    private static <T extends Activity> T start(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls).setup().get();
        idle(10);
        return activity;
    }

    /**
     * Depth-first search for the first TextView (buttons included) whose whole text equals the
     * given text. Returns null when nothing in the tree matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the looper until done holds: rows from the media index arrive once its scan is done. */
    private static void waitFor(java.util.function.BooleanSupplier done) {
        // Stops after 300 steps (30 s of looper time) even if done never holds. In that case the
        // caller's next lookup or assertion fails instead of this method.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle(1);
        }
    }

    private static void click(Activity activity, String idName) {
        // Resolves the id name at run time, so tests can name views as strings. An unknown name
        // gives 0, and the wait then runs its full length before the click is tried.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        waitFor(() -> activity.findViewById(id) != null);
        activity.findViewById(id).performClick();
        idle(5);
    }

    private static void clickRow(Activity activity, String text) {
        waitFor(() -> withText(activity.getWindow().getDecorView(), text) != null);
        View view = withText(activity.getWindow().getDecorView(), text);
        // Climbs from the matched text to its first clickable ancestor, because a row's label is
        // usually a plain TextView inside a clickable item layout.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(5);
    }

    @Test
    public void appStartListensForTheNetworkAndStaysUnpaid() {
        // Two seconds of looper time for the application's start-up work.
        idle(20);
        // Looks for the app's ConnectionCallback among those registered on the shadowed
        // ConnectivityManager.
        boolean registered = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getNetworkCallbacks().stream().anyMatch(callback -> callback instanceof ConnectionCallback);
        assertTrue(registered);
        // The default is true, so the check only passes if the app has stored false explicitly.
        assertFalse(prefs().getBoolean("is_premium", true));
        // the offline fetch fails, so nothing fetched is copied over the defaults
        assertFalse(prefs().contains("gap_inter_inter"));
    }

    @Test
    @Config(instrumentedPackages = {"splash", "com.dalravik.noisereduser.removenoise.manipulation.feature.onboarding"})
    public void splashRoutesToLanguageThenWhyUseThenMain() {
        // Each launch seeds one more flag and walks the splash routing. With the language not yet
        // chosen it goes to the language screen; once the language is chosen it goes to why-use;
        // after the first launch it goes to main.
        start(SplashActivity.class);
        assertEquals(OnboardingLanguageActivity.class.getName(), nextStarted());

        // commit() writes synchronously, so the next splash reads the new value at once.
        prefs().edit().putBoolean("isNeedShowLanguage", false).commit();
        start(SplashActivity.class);
        assertEquals(OnboardingWhyUseAppActivity.class.getName(), nextStarted());

        prefs().edit().putBoolean("isFirstLaunch", false).commit();
        start(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), nextStarted());
    }

    @Test
    // the process lifecycle is one per process: this test gets a sandbox of its own
    @Config(instrumentedPackages = {"androidx.lifecycle"})
    public void returningToTheAppRunsTheAppOpenAdPath() throws Exception {
        LaunchApp.device(null);
        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle(10);
        // Before the app goes to the background, no log entry under the ad tag begins with
        // show:enter.
        assertFalse(org.robolectric.shadows.ShadowLog.getLogsForTag("OpexxxxxnAd").stream().anyMatch(log -> log.msg.startsWith("show:enter")));
        // Takes the only screen to stopped, which backgrounds the app.
        main.windowFocusChanged(false).pause().stop();
        // the process counts as stopped a moment after its last screen stops
        idle(10);
        // Bringing the same activity back counts as a return to the app, and it must now log
        // show:enter.
        main.restart().resume().windowFocusChanged(true);
        idle(10);
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("OpexxxxxnAd").stream().anyMatch(log -> log.msg.startsWith("show:enter")));
        // a screen the user backed out of is no screen to show the next return's ad on
        main.pause().stop().destroy();
        assertNull(App.app.getCurrentActivity());
    }

    @Test
    public void chosenLanguagePersistsAndApplies() {
        OnboardingLanguageActivity activity = start(OnboardingLanguageActivity.class);
        // Next is tapped before any language row is chosen.
        click(activity, "btnNext");
        // without a choice, Next only shows the hint
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The row is picked by its shown name. The stored value checked below is its code, "ar".
        clickRow(activity, "Arabic");
        click(activity, "btnNext");
        assertEquals(OnboardingWhyUseAppActivity.class.getName(), nextStarted());
        assertEquals("ar", prefs().getString("language_config", ""));
        // Cleared, so a later splash skips the language screen, as the routing test shows.
        assertFalse(prefs().getBoolean("isNeedShowLanguage", true));
        // A freshly built activity carries the stored locale in its configuration, proving the
        // choice is applied and not only saved.
        Activity next = start(OnboardingWhyUseAppActivity.class);
        assertEquals("ar", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void onboardingEndsOnMainActivity() {
        OnboardingWhyUseAppActivity whyUse = start(OnboardingWhyUseAppActivity.class);
        String getStarted = "btnNext";
        click(whyUse, getStarted);
        // Get Started waits for a mood
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The mood row is found through its string resource, so the match holds in whatever locale
        // the test runs.
        clickRow(whyUse, app.getString(R.string.mood_wind));
        click(whyUse, getStarted);
        assertEquals(OnboardingActivity.class.getName(), nextStarted());

        OnboardingActivity onboarding = start(OnboardingActivity.class);
        // two content pages, each followed by a full-screen ad page, then the last page
        click(onboarding, "nextButton");
        // Each cdAd tap leaves an ad page. The order nextButton, cdAd, nextButton, cdAd,
        // continueButton must match the pager exactly, or a tap lands on a view that is not shown.
        click(onboarding, "cdAd");
        click(onboarding, "nextButton");
        click(onboarding, "cdAd");
        click(onboarding, "continueButton");
        assertEquals(MainActivity.class.getName(), nextStarted());
    }

    @Test
    public void homeScreenShowsClearsTheWorkFolderAndBackFinishes() throws Exception {
        // A leftover file in noise_dir that opening the home screen must delete.
        File stale = new File(app.getFilesDir(), "noise_dir/left.wav");
        stale.getParentFile().mkdirs();
        assertTrue(stale.createNewFile());

        MainActivity activity = start(MainActivity.class);
        assertTrue(((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainer) instanceof HomeFragment);
        assertFalse(prefs().getBoolean("isFirstLaunch", true));
        assertFalse(stale.exists());

        // Turning the network off while home is shown must raise the message dialog.
        LaunchApp.network(false);
        idle(5);
        // The dialog belongs to a child fragment manager, so the search goes through the children
        // of every top-level fragment.
        boolean dialogShown = activity.getSupportFragmentManager().getFragments().stream()
                .flatMap(fragment -> fragment.getChildFragmentManager().getFragments().stream())
                .anyMatch(fragment -> fragment instanceof MessageDialogFragment);
        assertTrue(dialogShown);

        // Back on the home fragment finishes the activity instead of popping anything.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Taps a home row that needs the storage, and the user refuses the system's request: the screen that shows then. */
    private static Activity refuseStorage(Activity home) throws Exception {
        // The denoise row needs storage, so tapping it starts Dexter's permission screen. The test
        // follows to that screen, answers with a refusal, and then follows whatever that screen
        // starts.
        idle(10);
        click(home, "llDenoise");
        Activity asking = LaunchApp.follow(home);
        assertTrue(asking.getClass().getName().startsWith("com.karumi.dexter"));
        LaunchApp.answerPermissions(asking, PackageManager.PERMISSION_DENIED);
        idle(5);
        return LaunchApp.follow(asking);
    }

    @Test
    public void refusedStorageShowsThePermissionDialogWhoseButtonsActAsTheCodeSays() throws Exception {
        // Seeds consent the way the splash would. The null arguments and no-op callbacks are only
        // there to complete the request.
        LaunchApp.device(null);
        consent.info.ConsentInfoHolder.getInstance(app).consentInformation.requestConsentInfoUpdate(null, null, () -> { }, error -> { });
        // Not now closes the app
        Activity home = LaunchApp.start(new Intent(app, MainActivity.class));
        // The refusal starts no new screen: the permission dialog shows over the home activity
        // itself.
        assertSame(home, refuseStorage(home));
        LaunchApp.pressText(home, "Not now", false);
        idle(5);
        assertTrue(home.isFinishing());
        // Allow asks again, and a second refusal leaves the user on the app's system settings
        home = LaunchApp.start(new Intent(app, MainActivity.class));
        refuseStorage(home);
        // Allow starts a fresh Dexter request, which is followed and refused a second time.
        LaunchApp.pressText(home, "Allow", false);
        idle(5);
        Activity asking = LaunchApp.follow(home);
        LaunchApp.answerPermissions(asking, PackageManager.PERMISSION_DENIED);
        idle(5);
        // peek leaves the intent in the queue and only checks that the app details settings screen
        // was asked for.
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getAction());
    }

    @Test
    public void homeButtonsOpenTheirScreens() throws Exception {
        // the consent the splash asks for lets ads be requested
        consent.info.ConsentInfoHolder.getInstance(app).consentInformation.requestConsentInfoUpdate(null, null, () -> { }, error -> { });
        // With both media permissions granted, Dexter may still start its screen. The loop below
        // runs it if so, so the check passes without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO");
        MainActivity activity = start(MainActivity.class);
        // Pairs of button id and the fragment class the container must hold after the tap.
        String[][] buttons = {{"llSettings", "app.ui2.SettingsFragment"}, {"llSplit", "app.audio.ui.MediaCreationFragment"},
                {"llDenoise", "app.ui.tabs.MainTabsFragment"}, {"llReduce", "app.home.HomeFragment"}};
        for (String[] button : buttons) {
            click(activity, button[0]);
            // the storage check runs on Dexter's screen, which the system would start
            Intent dexter = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (dexter != null) {
                Robolectric.buildActivity(Class.forName(dexter.getComponent().getClassName()).asSubclass(Activity.class), dexter).setup();
                idle(10);
            }
            assertEquals(button[1], activity.getSupportFragmentManager()
                    .findFragmentById(R.id.fragmentContainer).getClass().getName());
            // Pops back to home, so each button is tapped from the same starting screen.
            activity.getSupportFragmentManager().popBackStackImmediate();
        }
        // opening a screen asked for the in-app interstitial, which the ad stand-in does not fill
        assertTrue(activity.interstitialManager.retryCounter.failCount > 0);
        // Premium is a separate activity, not a fragment in the container.
        click(activity, "llPremium");
        assertEquals(PremiumActivity.class.getName(), nextStarted());
    }

    /** A short noisy track, or for .mp4 a clip with noisy sound, made with ffmpeg in a folder of the machine. */
    private static File made(String name, File folder) throws Exception {
        File file = new File(folder, name);
        file.getParentFile().mkdirs();
        // For .mp4 a 160x120, 10 fps, 2 s test pattern is added as a first input. -shortest then
        // cuts the clip to 2 s, which matches the "00:02" label in the video test. A track alone
        // stays 4 s of 440 Hz tone.
        String video = name.endsWith(".mp4") ? "-f lavfi -i testsrc=size=160x120:rate=10:duration=2 " : "";
        // The command is split on spaces, so the file path must contain none. -y overwrites a file
        // left from an earlier run. The artist and album tags feed the library's Artist and Album
        // tabs.
        new ProcessBuilder(("ffmpeg -y -loglevel error " + video + "-f lavfi -i sine=frequency=440:duration=4 -shortest"
                + " -metadata artist=Band -metadata album=Songs " + file).split(" "))
                .inheritIO().start().waitFor();
        return file;
    }

    /** The device with the given files of this machine on its storage. */
    private File device(String... names) throws Exception {
        // Files are made in a cache subfolder that is handed to LaunchApp.device. With no names,
        // the folder is still passed, but it is empty.
        File folder = new File(app.getCacheDir(), "machine");
        for (String name : names) {
            made(name, folder);
        }
        LaunchApp.device(folder);
        // The storage folder the tests build expected paths from: Movies when the first name is an
        // .mp4, otherwise Music (also with no names).
        return new File(android.os.Environment.getExternalStorageDirectory(), names.length > 0 && names[0].endsWith(".mp4") ? "Movies" : "Music");
    }

    @Test
    public void chosenLibraryAudioOpensTheMusicEditor() throws Exception {
        File song = new File(device("song.mp3"), "song.mp3");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO");
        MainActivity activity = start(MainActivity.class);
        // The library is added over home with a back stack entry, so closing it returns to
        // HomeFragment.
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.fragmentContainer, new app.ui.tabs.MainTabsFragment()).addToBackStack(null).commit();
        idle(20);
        clickRow(activity, "song.mp3");
        Intent editor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditNoiseMusicActivity.class.getName(), editor.getComponent().getClassName());
        // The editor receives the chosen Audio under KEY_AUDIO_EDIT, and its url is the file's
        // storage path.
        assertEquals(song.getPath(), ((app.audio.model.Audio) editor.getParcelableExtra("KEY_AUDIO_EDIT")).url);
        // the export screen's home control closes the library too
        EventBus.getDefault().post(new events.HomeReturnEvent());
        idle(5);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof HomeFragment);
    }

    @Test
    public void libraryTabsGroupByAlbumAndArtistAndTheAlbumPlaysInTheMiniPlayer() throws Exception {
        device("song.mp3");
        MainActivity activity = start(MainActivity.class);
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.fragmentContainer, new app.ui.tabs.MainTabsFragment()).commitNow();
        idle(10);
        // On the Album tab, "Songs" is the album tag that made() wrote, and opening it lists the
        // track with its artist "Band".
        clickRow(activity, "Album");
        clickRow(activity, "Songs");
        assertTrue(withText(activity.getWindow().getDecorView(), "Band") != null);
        // the album's row plays in the mini player, whose button pauses it
        app.audio.library.AudioDetailFragment album = (app.audio.library.AudioDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        album.requireView().findViewById(R.id.thumb).performClick();
        idle(10);
        View player = activity.findViewById(R.id.player);
        assertEquals("song.mp3", ((TextView) player.findViewById(R.id.titleText)).getText().toString());
        assertTrue(album.player.player.isPlaying());
        // The mini player's button toggles the same player the album fragment holds.
        player.findViewById(R.id.playButton).performClick();
        idle(5);
        assertFalse(album.player.player.isPlaying());
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle(5);
        clickRow(activity, "Artist");
        // The artist row counts its tracks: one file gives "1 song".
        assertTrue(withText(activity.getWindow().getDecorView(), "1 song") != null);
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void emptyLibraryTabsShowTheirEmptyViewWithoutTheSpinner() throws Exception {
        // No files, so the Music folder the library reads is empty.
        device();
        MainActivity activity = start(MainActivity.class);
        app.ui.tabs.MainTabsFragment tabs = new app.ui.tabs.MainTabsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, tabs).commitNow();
        idle(10);
        // the search text is as large on a dense screen as its size says
        TextView search = activity.findViewById(androidx.appcompat.R.id.search_src_text);
        // Checked against the dimension resource with a 0.5 px tolerance, on a dense screen where
        // scaled text differs most.
        assertEquals(activity.getResources().getDimension(R.dimen._17ssp), search.getTextSize(), 0.5f);
        clickRow(activity, "Album");
        clickRow(activity, "Artist");
        idle(10);
        // Only the Album and Artist tabs are checked. For each one the empty view must show and
        // the loading include must be hidden; tab.toString() names the failing tab.
        for (androidx.fragment.app.Fragment tab : tabs.getChildFragmentManager().getFragments()) {
            if (tab instanceof app.audio.library.AlbumFragment || tab instanceof app.audio.library.ArtistFragment) {
                app.databinding.ListBinding list = (app.databinding.ListBinding) ((app.ads.base.BaseAdFragment) tab).getBinding();
                assertEquals(View.VISIBLE, list.emptyView.getVisibility());
                assertFalse(tab.toString(), list.include.root.getVisibility() == View.VISIBLE);
            }
        }
    }

    @Test
    public void chosenVideoOpensTheVideoEditor() throws Exception {
        File clip = new File(device("clip.mp4"), "clip.mp4");
        MainActivity activity = start(MainActivity.class);
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.fragmentContainer, new app.home.HomeFragment()).commitNow();
        idle(20);
        // once the videos are in, the header opens the folder list, which stays open
        waitFor(() -> withText(activity.getWindow().getDecorView(), "00:02") != null);
        click(activity, "linlAg");
        idle(10);
        // rvc2 is the folder list. Its "Movies" row is the folder the clip was placed in.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rvc2).getVisibility());
        assertTrue(withText(activity.findViewById(R.id.rvc2), "Movies") != null);
        // The second tap on the header comes before the clip row, which is picked by its duration
        // label.
        click(activity, "linlAg");
        clickRow(activity, "00:02");
        Intent editor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RemoveGaltaLiaActivity.class.getName(), editor.getComponent().getClassName());
        // The editor gets a VideoSelectExtra under KEY_VIDEO_SELECT_EDIT, whose video url is the
        // clip's path.
        assertEquals(clip.getPath(), ((video.VideoSelectExtra) editor.getParcelableExtra("KEY_VIDEO_SELECT_EDIT")).video.url);
    }

    /** My creations over the main screen, on a device whose media index holds the saved files. */
    private MainActivity creations() throws Exception {
        // No library files. Callers make the saved creation in the noise folder before calling, so
        // it exists when the list loads.
        device();
        MainActivity activity = start(MainActivity.class);
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.fragmentContainer, new app.audio.ui.MediaCreationFragment()).commitNow();
        idle(20);
        return activity;
    }

    @Test
    public void creationOpensInThePreview() throws Exception {
        File saved = made("song_RecordNoise.mp3", NoiseDirectories.getNoiseDir());
        MainActivity activity = creations();
        clickRow(activity, "song_RecordNoise.mp3");
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(saved.getPath(), ((app.audio.model.Audio) preview.getParcelableExtra("argument_audio")).url);
        // The preview is built from the started intent itself, so it receives the argument_audio
        // extra and shows the file name.
        Activity previewScreen = Robolectric.buildActivity(PreviewActivity.class, preview).setup().get();
        idle(10);
        assertTrue(withText(previewScreen.getWindow().getDecorView(), "song_RecordNoise.mp3") != null);
    }

    @Test
    public void creationPlaysThroughThePlayerServiceInTheMiniPlayer() throws Exception {
        made("song_RecordNoise.mp3", NoiseDirectories.getNoiseDir());
        MainActivity activity = creations();
        // Starting playback goes through PlayerService, and following the activity brings it up.
        click(activity, "frameLayout_0a0");
        LaunchApp.follow(activity);
        idle(15);
        // The service exposes its running instance statically, so the test reads its player
        // directly.
        PlayerService service = PlayerService.instance;
        assertTrue(service.mediaPlayer.isPlaying());
        View sheet = activity.findViewById(R.id.player);
        TextView title = sheet.findViewById(R.id.titleText);
        assertEquals("song_RecordNoise.mp3", title.getText().toString());
        // After 15 steps (1.5 s of looper time) the time text reads 00:01.
        assertEquals("00:01", ((TextView) sheet.findViewById(R.id.timeText)).getText().toString());
        // the sheet's button pauses and resumes it in the service
        click(activity, "playButton");
        LaunchApp.follow(activity);
        assertFalse(service.mediaPlayer.isPlaying());
        click(activity, "playButton");
        LaunchApp.follow(activity);
        assertTrue(service.mediaPlayer.isPlaying());
        // my creations, opened again while it plays, shows it in the sheet again
        title.setText("");
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, new app.audio.ui.MediaCreationFragment()).commitNow();
        idle(10);
        assertEquals("song_RecordNoise.mp3", title.getText().toString());
        // a noise preview takes the track's place, so asking for the track again loads it anew
        app.audio.model.Audio track = service.currentAudio;
        File preview = made("noise.mp3", app.getFilesDir());
        service.onStartCommand(new Intent(activity, PlayerService.class).setAction("action_preview_noise")
                .putExtra("extra_preview_noise", new noise.NoisePreview(noise.NoiseLevel.STRONG, 0, 0, preview)), 0, 0);
        service.onStartCommand(new Intent(activity, PlayerService.class).setAction("action_play_new_media").putExtra("audio", track), 0, 0);
        idle(5);
        assertEquals(org.robolectric.shadows.util.DataSource.toDataSource(track.url), shadowOf(service.mediaPlayer).getDataSource());
        // Destroys the service so its static instance and player do not outlive the test.
        LaunchApp.service(new Intent(activity, PlayerService.class)).destroy();
    }

    @Test
    public void premiumBuyStaysUnpaidAndBackCloses() {
        PremiumActivity premium = start(PremiumActivity.class);
        // the store stand-in has no products, so every plan is in its error state
        assertTrue(premium.getViewModel().weeklyState.getValue() instanceof app.premium.DataStateError);
        // The buy tap with no products loaded. is_premium is read with a false default, so an
        // absent key also passes.
        click(premium, "ivText");
        idle(10);
        assertFalse(prefs().getBoolean("is_premium", false));
        click(premium, "ivBack");
        assertTrue(premium.isFinishing());
    }

    @Test
    public void feedbackFromSettingsGoesToMail() throws Exception {
        MainActivity activity = start(MainActivity.class);
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.fragmentContainer, new app.ui2.SettingsFragment()).commitNow();
        idle(10);
        // Opens the feedback dialog. Its send control has the id tvBack.
        click(activity, "layoutFeedback");
        String send = "tvBack";
        click(activity, send);
        // an empty message is not sent
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((TextView) activity.findViewById(R.id.edtFeedback)).setText("Works well");
        click(activity, send);
        // The app starts a chooser. The mail intent it wraps is the EXTRA_INTENT extra and carries
        // the typed text.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("Works well", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void creationMenuSharesTheFile() throws Exception {
        made("song_RecordNoise.mp3", NoiseDirectories.getNoiseDir());
        MainActivity activity = creations();
        click(activity, "v2131362245");
        android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // optionThree is the share entry. Tapping it starts a share chooser and dismisses the
        // menu.
        menu.getContentView().findViewById(R.id.optionThree).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertFalse(menu.isShowing());
    }

    @Test
    @Config(shadows = LaunchApp.DeviceContext.class)
    public void creationDeletedAfterTheUserAllowsItLeavesTheList() throws Exception {
        File saved = made("song_RecordNoise.mp3", NoiseDirectories.getNoiseDir());
        MainActivity activity = creations();
        click(activity, "v2131362245");
        // optionOne deletes the file. Following the started screen plays the user's consent to the
        // deletion.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.optionOne).performClick();
        LaunchApp.follow(activity);
        assertFalse(saved.exists());
        app.audio.ui.MediaCreationFragment list = (app.audio.ui.MediaCreationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // The list refreshes asynchronously after the deletion, so the test waits until the
        // adapter is empty.
        waitFor(() -> list.audioAdapter.getItemCount() == 0);
        assertEquals(0, list.audioAdapter.getItemCount());
    }

    @Test
    public void libraryThumbPlaysInPlaceWithTheMiniPlayer() throws Exception {
        device("song.mp3");
        MainActivity activity = start(MainActivity.class);
        app.ui.tabs.MainTabsFragment tabs = new app.ui.tabs.MainTabsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, tabs).commitNow();
        idle(20);
        // Tapping a row's thumb plays the track in the library without opening the editor.
        click(activity, "thumb");
        idle(10);
        // The first child of the tabs fragment is the playback list that owns the player.
        app.audio.library.PlaybackFragment playlist = (app.audio.library.PlaybackFragment) tabs.getChildFragmentManager().getFragments().get(0);
        assertTrue(playlist.myPlayer.player.isPlaying());
        // the mini player shows what plays
        assertEquals("song.mp3", ((TextView) activity.findViewById(R.id.player).findViewById(R.id.titleText)).getText().toString());
    }
}
