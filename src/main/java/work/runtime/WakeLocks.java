/*
 * Creates partial wake locks tagged with a "WorkManager: " prefix and records each in a weak map
 * from lock to tag.
 */
package work.runtime;

import android.content.Context;
import android.os.PowerManager;

import androidx.work.Logger;

import java.util.WeakHashMap;

abstract public class WakeLocks {
    public static final String TAG = Logger.tagWithPrefix("WakeLocks");
    /**
     * Weak keys let a lock drop out of the map once nothing else refers to it; access is guarded
     * by synchronizing on the map itself.
     */
    public static final WeakHashMap<PowerManager.WakeLock, String> wakeLocks =
            new WeakHashMap<>();

    public static PowerManager.WakeLock newWakeLock(Context context,
                                                    String tag) {
        PowerManager powerManager = (PowerManager) context.getApplicationContext()
                .getSystemService(Context.POWER_SERVICE);
        String fullTag = "WorkManager: ".concat(tag);
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK, fullTag);
        synchronized (wakeLocks) {
            wakeLocks.put(wakeLock, fullTag);
        }
        return wakeLock;
    }

}
