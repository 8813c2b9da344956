/*
 * Resolves the app's two output folders under external storage and builds the exported file's name
 * inside the noise folder. Each getter calls mkdirs and ignores its result, so the returned folder
 * may not exist.
 */
package app.core;

import android.os.Build;
import android.os.Environment;

import android.content.Context;

import noise.NoiseType;

import java.io.File;

public abstract class NoiseDirectories {
    public static final String noiseDirPath = Environment.DIRECTORY_MUSIC + "/Noise";
    public static final String removedNoiseDirPath = Environment.DIRECTORY_DCIM + "/Removed noise";

    public static File getNoiseDir() {
        // From API 30 the folder is Music/Noise. Below that it is Noise at the storage root. The
        // removed-noise folder follows the same rule with DCIM.
        File file = Build.VERSION.SDK_INT >= 30 ? new File(Environment.getExternalStorageDirectory(), noiseDirPath) : new File(Environment.getExternalStorageDirectory(), "/Noise");
        file.mkdirs();
        return file;
    }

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

    /** The exported audio's file in the noise folder, named after the audio and its filter. */
    public static File getOutputFile(Context context, String name, NoiseType noiseType) {
        // The name is the audio name, an underscore and the enum constant's name, ending in .mp3.
        return new File(getNoiseDir(), name + "_" + noiseType.name() + ".mp3");
    }
}
