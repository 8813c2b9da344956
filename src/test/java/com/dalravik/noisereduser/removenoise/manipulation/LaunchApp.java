package com.dalravik.noisereduser.removenoise.manipulation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import com.android.providers.media.MediaIndexProvider;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the app's launcher activity under Robolectric, as a person would by tapping its icon,
 * runs the steps given in -Dsteps, and prints what the screen shows (and saves a PNG).
 *
 * Each screen that a screen starts is started in turn and printed.
 *
 *   mvn -q test -Dtest=LaunchApp -Dsteps="wait:5000;click:btnNext" -Dshot=target/screen.png -Dmedia=FOLDER
 *
 * Steps, separated by ';':  clickText:TEXT  click:ID_NAME  longClick:ID_NAME  type:ID_NAME=TEXT  wait:MILLIS  back
 *                           launch (starts the launcher again, in the same run)
 *                           grant (allows every permission the app asks for, as the user would)
 *                           background, foreground (the app leaves the screen and comes back)
 *
 * Before the launcher starts, {@link #device} does the device's part: the media index, the
 * players' durations, the app's services and its content providers; -Dmedia copies the audio and
 * video files of a folder of this machine into the device's Music and Movies folders.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi", shadows = LaunchApp.NoUriGrants.class)
public class LaunchApp {
  static final java.util.ArrayDeque<ActivityController<? extends Activity>> SHOWN = new java.util.ArrayDeque<>();
  static final Map<String, ServiceController<? extends Service>> SERVICES = new HashMap<>();
  static final java.util.Set<String> BOUND = new java.util.HashSet<>();
  static int unbound;
  static final java.util.Set<ShadowActivity.IntentSenderRequest> ANSWERED = new java.util.HashSet<>();

  /** The device has granted the app no uri permissions, so media it writes or deletes need the user's consent. */
  @Implements(className = ShadowContextImpl.CLASS_NAME)
  public static class NoUriGrants extends ShadowContextImpl {
    @Implementation
    protected int checkUriPermission(Uri uri, int pid, int uid, int modeFlags) {
      return PackageManager.PERMISSION_DENIED;
    }
  }

  @Test
  public void launch() throws Exception {
    String media = System.getProperty("media", "");
    device(media.isEmpty() ? null : new File(media));
    Activity activity = start(launcherIntent());
    String steps = System.getProperty("steps", "");
    for (String step : steps.split(";")) {
      step = step.trim();
      if (step.isEmpty()) continue;
      if (step.startsWith("clickText:")) {
        View shown = findText(overlay(), step.substring(10));
        clickable(shown != null ? shown : findText(root(activity), step.substring(10))).performClick();
      }
      else if (step.startsWith("click:")) byId(activity, step.substring(6)).performClick();
      else if (step.startsWith("longClick:")) byId(activity, step.substring(10)).performLongClick();
      else if (step.startsWith("type:")) {
        String[] kv = step.substring(5).split("=", 2);
        ((TextView) byId(activity, kv[0])).setText(kv[1]);
      } else if (step.startsWith("wait:")) idle(Long.parseLong(step.substring(5)));
      else if (step.equals("back")) activity.onBackPressed();
      else if (step.equals("background")) SHOWN.peek().windowFocusChanged(false).pause().stop();
      else if (step.equals("foreground")) SHOWN.peek().restart().resume().windowFocusChanged(true);
      else if (step.equals("launch")) activity = start(launcherIntent());
      else if (step.equals("grant")) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
          activity.getPackageManager().getPackageInfo(activity.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
      else throw new IllegalArgumentException("unknown step " + step);
      idle(700); // a person looks before the next tap, and what a tap started settles
      activity = follow(activity);
      print("after " + step, activity);
    }

    String shot = System.getProperty("shot", "target/screen.png");
    if (!shot.isEmpty()) {
      View root = root(activity);
      Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      bitmap.eraseColor(Color.WHITE);
      Canvas canvas = new Canvas(bitmap);
      root.draw(canvas);
      android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
      if (dialog != null && dialog.isShowing()) {
        // a dialog's window is drawn over the screen, dimmed behind it
        View window = dialog.getWindow().getDecorView();
        canvas.drawColor(0x99000000);
        canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
        window.draw(canvas);
      }
      File f = new File(shot).getAbsoluteFile();
      f.getParentFile().mkdirs();
      try (OutputStream out = new FileOutputStream(f)) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("screenshot: " + f + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }
  }

  static Intent launcherIntent() {
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
    if (found.isEmpty()) throw new AssertionError("no launcher activity in the manifest");
    return main.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
  }

  /**
   * The device's part, as the system would do it before the app runs: the media index on the
   * device's storage (with the files of mediaFolder, when given, copied into Music and Movies),
   * players told each file's real length, the app's services bound on request and its content
   * providers started.
   */
  public static void device(File mediaFolder) throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    SHOWN.clear();
    SERVICES.clear();
    BOUND.clear();
    ANSWERED.clear();
    unbound = 0;
    // the display draws a frame as time passes, so a spinner that never stops cannot hold up a step
    ShadowChoreographer.setPaused(true);
    File storage = Environment.getExternalStorageDirectory();
    File[] files = mediaFolder == null ? new File[0] : mediaFolder.listFiles();
    for (File file : files == null ? new File[0] : files) {
      String type = MediaIndexProvider.mimeType(file);
      if (type == null) continue;
      File to = new File(storage, (type.startsWith("audio/") ? "Music/" : "Movies/") + file.getName());
      to.getParentFile().mkdirs();
      Files.copy(file.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
    Robolectric.setupContentProvider(MediaIndexProvider.class, "media");
    // a call in the wrong state reports an error to the player's listener, as a device's player does
    ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(durationMs(source), 0));
    PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
        PackageManager.GET_SERVICES | PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
    for (ProviderInfo provider : info.providers) {
      Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
    }
    for (ServiceInfo service : info.services) {
      Intent intent = new Intent().setClassName(app, service.name);
      IBinder binder = service(intent).get().onBind(intent);
      if (binder != null) {
        BOUND.add(service.name);
        shadowOf((Application) app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
      }
    }
  }

  /**
   * The length of what a player was handed: a media index uri's row holds it (read once, when the
   * file was indexed), and a path or file uri is read with ffprobe.
   */
  static int durationMs(DataSource source) {
    try {
      java.lang.reflect.Field field = DataSource.class.getDeclaredField("dataSource");
      field.setAccessible(true);
      Uri uri = Uri.parse((String) field.get(source));
      if (!"content".equals(uri.getScheme())) return (int) MediaIndexProvider.durationMs(uri.getPath());
      try (Cursor row = RuntimeEnvironment.getApplication().getContentResolver().query(uri, new String[]{"duration"}, null, null, null)) {
        return row != null && row.moveToFirst() ? row.getInt(0) : 0;
      }
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /** The app's one running instance of the service the intent names, created on first use. */
  static ServiceController<? extends Service> service(Intent intent) throws Exception {
    String name = intent.getComponent().getClassName();
    ServiceController<? extends Service> service = SERVICES.get(name);
    if (service == null) {
      service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
      SERVICES.put(name, service);
    }
    return service;
  }

  /** Builds the activity the intent names, runs it to resumed on top of the current one and prints it. */
  static Activity start(Intent intent) throws Exception {
    @SuppressWarnings("unchecked")
    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    ActivityController<? extends Activity> below = SHOWN.peek();
    if (below != null) below.pause();
    ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
    if (below != null) below.stop();
    SHOWN.push(controller);
    idle(300);
    print("started " + cls.getName(), controller.get());
    return follow(controller.get());
  }

  /**
   * Does what the system does after the app acts: starts the screens and services it asked for,
   * unbinds the services it left, and destroys finished screens, showing the one below again.
   */
  public static Activity follow(Activity activity) throws Exception {
    ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    for (Intent started; (started = app.getNextStartedService()) != null; ) {
      service(started).withIntent(started).startCommand(0, 1);
    }
    for (Intent stopped; (stopped = app.getNextStoppedService()) != null; ) {
      ServiceController<? extends Service> service = SERVICES.remove(stopped.getComponent().getClassName());
      if (service != null) service.destroy();
    }
    if (app.getUnboundServiceConnections().size() > unbound && app.getBoundServiceConnections().isEmpty()) {
      // the last client left: the bound services are unbound
      for (String name : BOUND) SERVICES.get(name).get().onUnbind(new Intent().setClassName(RuntimeEnvironment.getApplication(), name));
    }
    unbound = app.getUnboundServiceConnections().size();
    ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
    if (request != null && ANSWERED.add(request)) {
      // the system's confirmation screen, and the user allows it: the media index deletes what it lists
      request.send();
      ClipData media = app.getNextStartedActivity().getClipData();
      for (int i = 0; i < media.getItemCount(); i++) activity.getContentResolver().delete(media.getItemAt(i).getUri(), null, null);
      shadowOf(activity).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
      idle(300);
    }
    Intent next = app.getNextStartedActivity();
    if (next != null && next.getComponent() != null) return start(next);
    ActivityController<? extends Activity> top = SHOWN.peek();
    for (ActivityController<? extends Activity> shown : new java.util.ArrayList<>(SHOWN)) {
      if (shown.get().isFinishing() && SHOWN.size() > 1) {
        SHOWN.remove(shown);
        if (shown == top) shown.pause().stop();
        shown.destroy();
      }
    }
    if (SHOWN.peek() != top) {
      SHOWN.peek().restart().resume();
      idle(100);
    }
    return SHOWN.isEmpty() ? activity : SHOWN.peek().get();
  }

  static void idle(long millis) {
    // lets coroutines on other threads finish and runs what they post to the main thread
    long end = System.currentTimeMillis() + millis;
    do {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    } while (System.currentTimeMillis() < end);
  }

  /** A shown popup menu, else a shown dialog, which a tap reaches first; an empty view when neither is shown. */
  static View overlay() {
    android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    if (popup != null && popup.isShowing()) return popup.getContentView();
    android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
    return new View(RuntimeEnvironment.getApplication());
  }

  static View root(Activity a) {
    return a.getWindow().getDecorView();
  }

  static View byId(Activity a, String idName) {
    int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
    View v = id == 0 ? null : overlay().findViewById(id);
    if (v == null && id != 0) v = a.findViewById(id);
    if (v == null) throw new IllegalArgumentException("no view with id " + idName);
    return v;
  }

  static View findText(View v, String text) {
    if (v.getVisibility() != View.VISIBLE) return null;
    if (v instanceof TextView t && t.getText().toString().equals(text)) return v;
    if (v instanceof ViewGroup g) {
      for (int i = 0; i < g.getChildCount(); i++) {
        View r = findText(g.getChildAt(i), text);
        if (r != null) return r;
      }
    }
    return null;
  }

  static View clickable(View v) {
    if (v == null) throw new IllegalArgumentException("no visible view with that text");
    for (View c = v; c != null; c = c.getParent() instanceof View p ? p : null) {
      if (c.isClickable()) return c;
    }
    return v;
  }

  static void print(String title, Activity a) {
    StringBuilder sb = new StringBuilder("=== " + title + " — " + a.getClass().getSimpleName() + " \"" + a.getTitle() + "\"\n");
    dump(root(a), a, 0, sb);
    android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      sb.append("--- dialog\n");
      dump(dialog.getWindow().getDecorView(), a, 1, sb);
    }
    android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    if (popup != null && popup.isShowing()) {
      sb.append("--- popup\n");
      dump(popup.getContentView(), a, 1, sb);
    }
    System.out.print(sb);
  }

  static void dump(View v, Activity a, int depth, StringBuilder sb) {
    if (v.getVisibility() != View.VISIBLE) return;
    String id = "";
    if (v.getId() != View.NO_ID) {
      try {
        id = " #" + a.getResources().getResourceEntryName(v.getId());
      } catch (RuntimeException e) {
        id = " #" + Integer.toHexString(v.getId());
      }
    }
    boolean interesting = v instanceof TextView || !id.isEmpty();
    if (interesting) {
      sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName()).append(id);
      if (v instanceof TextView t && t.getText().length() > 0) sb.append(" \"").append(t.getText()).append('"');
      if (v.isSelected()) sb.append(" [selected]");
      sb.append(String.format(" @%d,%d %dx%d%n", v.getLeft(), v.getTop(), v.getWidth(), v.getHeight()));
    }
    if (v instanceof ViewGroup g) {
      for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), a, interesting ? depth + 1 : depth, sb);
    }
  }
}
