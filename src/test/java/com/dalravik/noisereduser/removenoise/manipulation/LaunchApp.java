package com.dalravik.noisereduser.removenoise.manipulation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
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
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app's launcher activity under Robolectric, as a person would by tapping its icon,
 * runs the steps given in -Dsteps, and prints what the screen shows (and saves a PNG).
 *
 * Each screen that a screen starts is started in turn and printed.
 *
 *   mvn -q test -Dtest=LaunchApp -Dsteps="wait:5000;click:btnNext" -Dshot=target/screen.png
 *
 * Steps, separated by ';':  clickText:TEXT  click:ID_NAME  type:ID_NAME=TEXT  wait:MILLIS  back
 *                           launch (starts the launcher again, in the same run)
 *                           grant (allows every permission the app asks for, as the user would)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class LaunchApp {
  static final java.util.ArrayDeque<Activity> SHOWN = new java.util.ArrayDeque<>();

  @Test
  public void launch() throws Exception {
    Activity activity = start(launcherIntent());
    String steps = System.getProperty("steps", "");
    for (String step : steps.split(";")) {
      step = step.trim();
      if (step.isEmpty()) continue;
      if (step.startsWith("clickText:")) clickable(findText(root(activity), step.substring(10))).performClick();
      else if (step.startsWith("click:")) byId(activity, step.substring(6)).performClick();
      else if (step.startsWith("type:")) {
        String[] kv = step.substring(5).split("=", 2);
        ((TextView) byId(activity, kv[0])).setText(kv[1]);
      } else if (step.startsWith("wait:")) idle(Long.parseLong(step.substring(5)));
      else if (step.equals("back")) activity.onBackPressed();
      else if (step.equals("launch")) activity = start(launcherIntent());
      else if (step.equals("grant")) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
          activity.getPackageManager().getPackageInfo(activity.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
      else throw new IllegalArgumentException("unknown step " + step);
      idle(100);
      activity = follow(activity);
      // back to the screen below once this one is finished
      while (activity.isFinishing() && SHOWN.size() > 1) {
        SHOWN.pop();
        activity = SHOWN.peek();
      }
      print("after " + step, activity);
    }

    String shot = System.getProperty("shot", "target/screen.png");
    if (!shot.isEmpty()) {
      View root = root(activity);
      Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      bitmap.eraseColor(Color.WHITE);
      root.draw(new Canvas(bitmap));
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

  /** Builds the activity the intent names, runs it to resumed and prints it. */
  static Activity start(Intent intent) throws Exception {
    @SuppressWarnings("unchecked")
    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
    SHOWN.push(activity);
    idle(300);
    print("started " + cls.getName(), activity);
    return follow(activity);
  }

  /** Goes on to the screens the current one started, as the system would. */
  static Activity follow(Activity activity) throws Exception {
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    return next == null || next.getComponent() == null ? activity : start(next);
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

  static View root(Activity a) {
    return a.getWindow().getDecorView();
  }

  static View byId(Activity a, String idName) {
    int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
    View v = id == 0 ? null : a.findViewById(id);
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
