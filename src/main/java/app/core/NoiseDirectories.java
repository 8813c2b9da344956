package app.core;

import android.os.Build;
import android.os.Environment;

import com.google.android.gms.internal.play_billing.H0_2;

import java.io.File;

public abstract class NoiseDirectories {
    public static final String noiseDirPath = H0_2.p(new StringBuilder(), Environment.DIRECTORY_MUSIC, "/Noise");
    public static final String removedNoiseDirPath = H0_2.p(new StringBuilder(), Environment.DIRECTORY_DCIM, "/Removed noise");

    /**
     * From API 30, the folder sits under the standard Music directory, and below that directly
     * under external storage root.
     */
    public static File getNoiseDir() {
        File file = Build.VERSION.SDK_INT >= 30 ? new File(Environment.getExternalStorageDirectory(), noiseDirPath) : new File(Environment.getExternalStorageDirectory(), "/Noise");
        file.mkdirs();
        return file;
    }

    /**
     * Same layout as getNoiseDir, using DCIM. The mkdirs result is ignored.
     */
    public static File getRemovedNoiseDir() {
        File file;
        if (Build.VERSION.SDK_INT >= 30) {
            file = new File(Environment.getExternalStorageDirectory(), removedNoiseDirPath);
        } else {
            file = new File(Environment.getExternalStorageDirectory(), "/Removed noise");
        }
        file.mkdirs();
        return file;
    }
}
