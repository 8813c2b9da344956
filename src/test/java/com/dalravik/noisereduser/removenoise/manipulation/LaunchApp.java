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
import android.content.ServiceConnection;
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
 * Steps, separated by ';':  click:ID_NAME  longClick:ID_NAME  clickText:TEXT  longClickText:TEXT  type:ID_NAME=TEXT
 *                           drag:ID_NAME=PERCENT (a finger moves the view's thumb to that part of its width)
 *                           wait:MILLIS  back
 *                           launch (starts the launcher again, in the same run)
 *                           grant, deny (the user allows every permission the app asks for, or refuses the pending request)
 *                           offline, online (the device's network goes or comes back)
 *                           background, foreground (the app leaves the screen and comes back)
 *
 * What the app hands to other apps, its toasts and the stand-ins' log lines are printed too.
 *
 * Before the launcher starts, {@link #device} does the device's part: the media index, the
 * players' durations, the app's services and its content providers; -Dmedia copies the audio and
 * video files of a folder of this machine into the device's Music and Movies folders.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi", shadows = LaunchApp.DeviceContext.class)
public class LaunchApp {
  static final java.util.ArrayDeque<ActivityController<? extends Activity>> SHOWN = new java.util.ArrayDeque<>();
  static final Map<String, ServiceController<? extends Service>> SERVICES = new HashMap<>();
  static final java.util.Set<String> BOUND = new java.util.HashSet<>();
  static final java.util.Set<String> STARTED = new java.util.HashSet<>();
  static int unbound;
  static final java.util.Set<ShadowActivity.IntentSenderRequest> ANSWERED = new java.util.HashSet<>();
  static final java.util.Set<ActivityController<? extends Activity>> IN_SIGHT = new java.util.HashSet<>();
  static final java.util.Set<ShadowActivity.PermissionsRequest> ASKED = new java.util.HashSet<>();
  static android.net.NetworkInfo lostInfo;
  static android.net.Network lost;
  static int toastsTold;
  static int logsTold;
  /** The stand-ins' log tags, whose lines are printed with the screen. */
  static final java.util.Set<String> STAND_INS = java.util.Set.of("Ads", "FirebaseAnalytics", "Crashlytics", "FFmpegKit");

  /**
   * The app's context as a device gives it: no uri permissions are granted, so media it writes or
   * deletes need the user's consent; a connection that is already connected to a service is not
   * told again when it binds once more; and the system knows which context bound each connection.
   */
  @Implements(className = ShadowContextImpl.CLASS_NAME)
  public static class DeviceContext extends ShadowContextImpl {
    static final Map<ServiceConnection, Context> CONNECTED = new HashMap<>();
    @org.robolectric.annotation.RealObject Context self;

    @Implementation
    protected int checkUriPermission(Uri uri, int pid, int uid, int modeFlags) {
      return PackageManager.PERMISSION_DENIED;
    }

    @Implementation
    protected boolean bindService(Intent service, ServiceConnection connection, int flags) {
      return CONNECTED.containsKey(connection) || (super.bindService(service, connection, flags) && CONNECTED.put(connection, self) == null);
    }

    @Implementation
    protected void unbindService(ServiceConnection connection) {
      CONNECTED.remove(connection);
      super.unbindService(connection);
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
      try {
        activity = step(activity, step);
      } catch (Covered e) {
        System.out.println(step + ": " + e.getMessage());
      }
      idle(700); // a person looks before the next tap, and what a tap started settles
      activity = follow(activity);
      if (SHOWN.isEmpty()) System.out.println("=== after " + step + " — the app is closed");
      else print("after " + step, activity);
    }

    String shot = System.getProperty("shot", "target/screen.png");
    if (!shot.isEmpty() && !SHOWN.isEmpty()) {
      View root = root(activity);
      for (ActivityController<? extends Activity> shown : SHOWN) {
        if (root.getWidth() == 0 || root.getHeight() == 0) root = root(shown.get()); // a screen with no size of its own shows the one below
      }
      Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      // a view's fade or slide runs from the first frame that draws it: the display shows it to its end
      root.draw(canvas);
      idle(1000);
      bitmap.eraseColor(Color.WHITE);
      root.draw(canvas);
      android.app.Dialog dialog = shownDialog(activity);
      if (dialog != null) {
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

  /** Does one step, as the user or the device; the screen shown after it (launch starts another). */
  static Activity step(Activity activity, String step) throws Exception {
    if (step.startsWith("clickText:")) pressText(activity, step.substring(10), false);
    else if (step.startsWith("longClickText:")) pressText(activity, step.substring(14), true);
    else if (step.startsWith("click:")) pressable(byId(activity, step.substring(6)), false).performClick();
    else if (step.startsWith("longClick:")) pressable(byId(activity, step.substring(10)), true).performLongClick();
    else if (step.startsWith("drag:")) {
      String[] kv = step.substring(5).split("=", 2);
      drag(byId(activity, kv[0]), Float.parseFloat(kv[1]) / 100f);
    } else if (step.startsWith("type:")) {
      String[] kv = step.substring(5).split("=", 2);
      ((TextView) byId(activity, kv[0])).setText(kv[1]);
    } else if (step.startsWith("wait:")) idle(Long.parseLong(step.substring(5)));
    else if (step.equals("back")) back(activity);
    else if (step.equals("background")) SHOWN.peek().windowFocusChanged(false).pause().stop();
    else if (step.equals("foreground")) SHOWN.peek().restart().resume().windowFocusChanged(true);
    else if (step.equals("launch")) return start(launcherIntent());
    else if (step.equals("grant")) {
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
          activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
      answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
    } else if (step.equals("deny")) answerPermissions(activity, PackageManager.PERMISSION_DENIED);
    else if (step.equals("offline") || step.equals("online")) network(step.equals("online"));
    else throw new IllegalArgumentException("unknown step " + step);
    return activity;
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
    STARTED.clear();
    ANSWERED.clear();
    ASKED.clear();
    IN_SIGHT.clear();
    lostInfo = null;
    toastsTold = 0;
    logsTold = 0;
    DeviceContext.CONNECTED.clear();
    unbound = 0;
    // the display draws a frame as time passes, so a spinner that never stops cannot hold up a step
    ShadowChoreographer.setPaused(true);
    File storage = Environment.getExternalStorageDirectory();
    List<java.nio.file.Path> files = new java.util.ArrayList<>();
    if (mediaFolder != null && mediaFolder.isDirectory()) try (java.util.stream.Stream<java.nio.file.Path> tree = Files.walk(mediaFolder.toPath())) {
      tree.forEach(files::add);
    }
    for (java.nio.file.Path file : files) {
      String type = MediaIndexProvider.mimeType(file.toFile());
      if (type == null || !Files.isRegularFile(file)) continue;
      // each subfolder of the folder stays a folder of its own on the device
      File to = new File(storage, (type.startsWith("audio/") ? "Music/" : "Movies/") + mediaFolder.toPath().relativize(file));
      to.getParentFile().mkdirs();
      Files.copy(file, to.toPath(), StandardCopyOption.REPLACE_EXISTING);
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
    for (ServiceInfo service : info.services) bindable(service.name);
  }

  /** The service, created, answers a bind with its binder (when it has one). */
  static void bindable(String name) throws Exception {
    Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
    IBinder binder = service(intent).get().onBind(intent);
    if (binder != null) {
      BOUND.add(name);
      shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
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
    android.content.res.TypedArray theme = controller.get().getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
    // the screen below a see-through one stays in sight, paused
    if (below != null && !theme.getBoolean(0, false)) below.stop();
    else if (below != null) IN_SIGHT.add(below);
    theme.recycle();
    SHOWN.push(controller);
    idle(300);
    print("started " + cls.getName(), controller.get());
    return follow(controller.get());
  }

  /**
   * Does what the system does after the app acts: starts the screens and services it asked for,
   * destroys finished screens (releasing the connections they left bound) and shows the one below
   * again, and unbinds the services that the last client left.
   */
  public static Activity follow(Activity activity) throws Exception {
    ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    for (Intent started; (started = app.getNextStartedService()) != null; ) {
      service(started).withIntent(started).startCommand(0, 1);
      STARTED.add(started.getComponent().getClassName());
    }
    for (Intent stopped; (stopped = app.getNextStoppedService()) != null; ) {
      ServiceController<? extends Service> service = SERVICES.remove(stopped.getComponent().getClassName());
      STARTED.remove(stopped.getComponent().getClassName());
      if (service != null) service.destroy();
    }
    ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
    if (request != null && ANSWERED.add(request)) {
      // the system's confirmation screen, and the user allows it: the media index deletes what it lists
      request.send();
      ClipData media = app.getNextStartedActivity().getClipData();
      for (int i = 0; i < media.getItemCount(); i++) activity.getContentResolver().delete(media.getItemAt(i).getUri(), null, null);
      shadowOf(activity).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
      idle(300);
    }
    for (Intent next; (next = app.getNextStartedActivity()) != null; ) {
      if (next.getComponent() != null && next.getComponent().getPackageName().equals(activity.getPackageName())) return start(next);
      System.out.println("handed on to another app: " + describe(next));
    }
    ActivityController<? extends Activity> top = SHOWN.peek();
    for (ActivityController<? extends Activity> shown : new java.util.ArrayList<>(SHOWN)) {
      if (shown.get().isFinishing()) {
        SHOWN.remove(shown);
        if (shown == top) shown.pause().stop();
        shown.destroy();
        release(shown.get());
        if (SHOWN.isEmpty()) System.out.println("the app closed: its last screen, " + shown.get().getClass().getSimpleName() + ", finished");
      }
    }
    if (app.getUnboundServiceConnections().size() > unbound && app.getBoundServiceConnections().isEmpty()) {
      // the last client left: the bound services are unbound, and one that nobody started ends (the next bind gets a new one)
      for (String name : new java.util.ArrayList<>(BOUND)) {
        SERVICES.get(name).get().onUnbind(new Intent().setClassName(RuntimeEnvironment.getApplication(), name));
        if (!STARTED.contains(name)) {
          SERVICES.remove(name).destroy();
          bindable(name);
        }
      }
    }
    unbound = app.getUnboundServiceConnections().size();
    if (SHOWN.peek() != top && !SHOWN.isEmpty()) {
      if (!IN_SIGHT.remove(SHOWN.peek())) SHOWN.peek().restart();
      SHOWN.peek().resume();
      idle(100);
    }
    return SHOWN.isEmpty() ? activity : SHOWN.peek().get();
  }

  /** As the system does for a destroyed screen: the connections it left bound are released (a leak it reports). */
  static void release(Activity destroyed) {
    Context context = destroyed;
    while (context instanceof android.content.ContextWrapper wrapper && wrapper.getBaseContext() != null) context = wrapper.getBaseContext();
    for (Map.Entry<ServiceConnection, Context> bound : new java.util.ArrayList<>(DeviceContext.CONNECTED.entrySet())) {
      if (bound.getValue() != context) continue;
      System.out.println(destroyed.getClass().getSimpleName() + " has leaked a service connection that was bound here: released");
      context.unbindService(bound.getKey());
    }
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

  static android.widget.PopupWindow shownPopup() {
    android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    return popup != null && popup.isShowing() ? popup : null;
  }

  /** The dialog shown last over the screen a (a dialog of a screen below is out of sight). */
  static android.app.Dialog shownDialog(Activity a) {
    List<android.app.Dialog> dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs();
    for (int i = dialogs.size() - 1; i >= 0; i--) {
      Context owner = dialogs.get(i).getContext();
      while (owner instanceof android.content.ContextWrapper wrapper && !(owner instanceof Activity)) owner = wrapper.getBaseContext();
      if (owner == a && dialogs.get(i).isShowing()) return dialogs.get(i);
    }
    return null;
  }

  /** Back goes to what is in front: a shown popup menu, else a shown dialog (one that can't be cancelled keeps it), else the screen. */
  static void back(Activity a) {
    android.widget.PopupWindow popup = shownPopup();
    android.app.Dialog dialog = shownDialog(a);
    if (popup != null) popup.dismiss();
    else if (dialog != null) dialog.onBackPressed();
    else a.onBackPressed();
  }

  /** A step's view is under a shown dialog, which takes the touch. */
  static class Covered extends IllegalStateException {
    Covered() {
      super("covered by a shown dialog, which takes the touch; not reached");
    }
  }

  static View root(Activity a) {
    return a.getWindow().getDecorView();
  }

  public static View byId(Activity a, String idName) {
    int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
    if (id == 0) throw new IllegalArgumentException("no view with id " + idName);
    return reach(a, v -> v.getId() == id);
  }

  static java.util.function.Predicate<View> withText(String text) {
    return v -> v instanceof TextView t && t.getText().toString().equals(text);
  }

  /**
   * The shown view that a finger reaches: on a shown popup menu first, then on a shown dialog,
   * which covers the screen (Covered when the view is under it), else the first one on the screen
   * that nothing drawn after it covers; a view that is shown but out of sight (below the fold of a
   * scroll view) when none is in sight.
   */
  static View reach(Activity a, java.util.function.Predicate<View> match) {
    View outOfSight = null;
    android.widget.PopupWindow popup = shownPopup();
    android.app.Dialog dialog = shownDialog(a);
    View over = popup != null ? popup.getContentView() : new View(a);
    for (View root : new View[]{over, dialog != null ? dialog.getWindow().getDecorView() : root(a)}) {
      List<View> found = new java.util.ArrayList<>();
      shown(root, match, found);
      for (View v : found) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View top = under(root, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f);
        for (View c = top; c != null; c = c.getParent() instanceof View p ? p : null) if (c == v) return v;
        if (outOfSight == null) outOfSight = v;
      }
      if (outOfSight != null) return outOfSight;
    }
    List<View> covered = new java.util.ArrayList<>();
    if (dialog != null) shown(root(a), match, covered);
    if (!covered.isEmpty()) throw new Covered();
    throw new IllegalArgumentException("no shown view matches");
  }

  static void shown(View v, java.util.function.Predicate<View> match, List<View> found) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (match.test(v)) found.add(v);
    if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) shown(g.getChildAt(i), match, found);
  }

  /** The topmost view drawn at x, y of v (a leaf, or a group with a background), or null. */
  static View under(View v, float x, float y) {
    if (v.getVisibility() != View.VISIBLE || x < 0 || y < 0 || x >= v.getWidth() || y >= v.getHeight()) return null;
    if (!(v instanceof ViewGroup g)) return v;
    for (int i = g.getChildCount() - 1; i >= 0; i--) {
      View c = g.getChildAt(i);
      View top = under(c, x + g.getScrollX() - c.getLeft() - c.getTranslationX(), y + g.getScrollY() - c.getTop() - c.getTranslationY());
      if (top != null) return top;
    }
    return g.getBackground() != null ? g : null;
  }

  /** A finger taps, or long-presses, the view that shows that text (or the row around it). */
  public static void pressText(Activity a, String text, boolean longPress) {
    View pressed = pressable(reach(a, withText(text)), longPress);
    if (longPress) pressed.performLongClick();
    else pressed.performClick();
  }

  /** The view that takes the press: v or the nearest one around it that listens for it. */
  static View pressable(View v, boolean longPress) {
    for (View c = v; c != null; c = c.getParent() instanceof View p ? p : null) {
      if (longPress ? c.isLongClickable() : c.isClickable()) return c;
    }
    return v;
  }

  /** A finger on the view's thumb moves, as a finger does, to that part of the view's width and lifts. */
  public static void drag(View v, float part) {
    float[] from = thumb(v);
    from[1] = Math.min(from[1], v.getHeight() - 1); // the part of the thumb drawn inside the view
    int[] at = new int[2];
    v.getLocationInWindow(at);
    long down = android.os.SystemClock.uptimeMillis();
    View window = v.getRootView();
    float to = v.getWidth() * part;
    for (int i = 0; i <= 10; i++) {
      int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : android.view.MotionEvent.ACTION_MOVE;
      float x = from[0] + (to - from[0]) * i / 10f;
      window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, at[0] + x, at[1] + from[1], 0));
      idle(20);
    }
    window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, at[0] + to, at[1] + from[1], 0));
  }

  /** Where the view's thumb is drawn: a seek bar's thumb, or the app's bars' thumb or cursor, which they keep in fields. */
  static float[] thumb(View v) {
    if (v instanceof android.widget.AbsSeekBar bar) {
      return new float[]{bar.getPaddingLeft() - bar.getThumbOffset() + bar.getThumb().getBounds().exactCenterX(), bar.getHeight() / 2f};
    }
    try {
      try {
        return new float[]{field(v, "thumbCenterX"), (field(v, "thumbTop") + field(v, "thumbBottom")) / 2};
      } catch (NoSuchFieldException e) {
        java.lang.reflect.Field cursor = v.getClass().getDeclaredField("cursorRect");
        cursor.setAccessible(true);
        android.graphics.RectF rect = (android.graphics.RectF) cursor.get(v);
        return new float[]{rect.centerX(), rect.centerY()};
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException(v.getClass().getSimpleName() + " has no thumb to drag", e);
    }
  }

  static float field(View v, String name) throws ReflectiveOperationException {
    java.lang.reflect.Field f = v.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f.getFloat(v);
  }

  /** The user answers the permission request that the shown screen is waiting on, as on a device. */
  static void answerPermissions(Activity a, int answer) {
    ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
    if (request == null || !ASKED.add(request)) return;
    int[] results = new int[request.requestedPermissions.length];
    java.util.Arrays.fill(results, answer);
    if (answer == PackageManager.PERMISSION_DENIED) {
      shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(request.requestedPermissions);
    }
    a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
  }

  /** The device's network goes or comes back: the active network changes and the apps' network callbacks hear it. */
  static void network(boolean on) {
    android.net.ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
    if (!on && manager.getActiveNetworkInfo() != null) {
      lostInfo = manager.getActiveNetworkInfo();
      lost = manager.getActiveNetwork();
      shadowOf(manager).setActiveNetworkInfo(null);
      for (android.net.ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) callback.onLost(lost);
    } else if (on && lostInfo != null) {
      shadowOf(manager).setActiveNetworkInfo(lostInfo);
      lostInfo = null;
      for (android.net.ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) callback.onAvailable(lost);
    }
  }

  /** An intent that no screen of the app takes, as another app would get it. */
  static String describe(Intent intent) {
    StringBuilder sb = new StringBuilder(String.valueOf(intent.getAction()));
    if (intent.getType() != null) sb.append(" type=").append(intent.getType());
    if (intent.getData() != null) sb.append(" data=").append(intent.getData());
    android.os.Bundle extras = intent.getExtras();
    for (String key : extras == null ? java.util.Set.<String>of() : extras.keySet()) {
      Object value = extras.get(key);
      sb.append(' ').append(key).append('=')
          .append(value instanceof Intent inner ? "[" + describe(inner) + "]" : value instanceof Object[] many ? java.util.Arrays.toString(many) : value);
    }
    return sb.toString();
  }

  static void print(String title, Activity a) {
    StringBuilder sb = new StringBuilder("=== " + title + " — " + a.getClass().getSimpleName() + " \"" + a.getTitle() + "\"\n");
    dump(root(a), a, 0, sb);
    android.app.Dialog dialog = shownDialog(a);
    if (dialog != null) {
      sb.append("--- dialog\n");
      dump(dialog.getWindow().getDecorView(), a, 1, sb);
    }
    android.widget.PopupWindow popup = shownPopup();
    if (popup != null) {
      sb.append("--- popup\n");
      dump(popup.getContentView(), a, 1, sb);
    }
    List<android.widget.Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
    if (toasts.size() > toastsTold) sb.append("--- toast \"").append(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).append("\"\n");
    toastsTold = toasts.size();
    List<org.robolectric.shadows.ShadowLog.LogItem> logs = org.robolectric.shadows.ShadowLog.getLogs();
    for (org.robolectric.shadows.ShadowLog.LogItem log : logs.subList(Math.min(logsTold, logs.size()), logs.size())) {
      if (STAND_INS.contains(log.tag)) sb.append("--- ").append(log.tag).append(": ").append(log.msg).append('\n');
    }
    logsTold = logs.size();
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
