/*
 * One class serves several roles, picked by a kind code fixed at construction, and all roles share
 * the mutable level field. As a logger, level is a minimum priority compared with Android's Log
 * priority numbers. getInstance hands out one shared logger at level 3, so debug messages and
 * above pass. As a dispatcher, b passes level to a method on its target chosen by kind. Method a
 * turns a flat list of floats into color stops and optional opacity stops, then merges them into
 * one set of positions and colors, overwriting level with the stop count.
 */
package app.result;

import F1.D_2;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.google.android.gms.internal.ads.Cn;
import com.google.android.gms.internal.ads.DN;
import com.google.android.gms.internal.ads.E6_2;
import com.google.android.gms.internal.ads.EN;
import com.google.android.gms.internal.ads.Nk;

import java.util.ArrayList;
import java.util.Arrays;

public final class LeveledLogger implements D_2, Nk, Cn, s5.b_2 {
    public static LeveledLogger instance = null;
    /**
     * Set only by the constructors. It chooses what b and toString do.
     */
    public final int kind;
    /**
     * Serves as the log threshold, the value b passes on and f returns, and in a the number of
     * color stops. Because a can overwrite it, gradient parsing changes later logging on the same
     * object.
     */
    public int level;

    public LeveledLogger(int kind) {
        this.kind = kind;
    }

    /**
     * Builds "WM-" plus at most the first 20 characters of the name, so the tag is never longer
     * than 23 characters. For example, a 26-character name keeps only its first 20.
     */
    public static String tagOf(String name) {
        int length = name.length();
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        if (length >= 20) {
            sb.append(name.substring(0, 20));
        } else {
            sb.append(name);
        }
        return sb.toString();
    }

    public LeveledLogger(int level, int kind) {
        this(kind);
        this.level = level;
    }

    /**
     * The constructors that take DN store only the level. They choose kind 12, 11 or 13 by
     * parameter list, and the copy constructor chooses 9.
     */
    public LeveledLogger(DN dn, int level) {
        this(12);
        this.level = level;
    }

    public LeveledLogger(DN dn, int level, long time) {
        this(11);
        this.level = level;
    }

    public LeveledLogger(DN dn, int level, E6_2 first, E6_2 second) {
        this(13);
        this.level = level;
    }

    public LeveledLogger(LeveledLogger other) {
        this(9);
        this.level = other.level;
    }

    @Override
    public int c(Context context, String name, boolean flag) {
        return 0;
    }

    /**
     * Creates the shared level-3, kind-0 logger under the class lock, so concurrent first calls
     * all receive the same object.
     */
    public static synchronized LeveledLogger getInstance() {
        LeveledLogger leveledLogger;
        synchronized (LeveledLogger.class) {
            if (instance == null) {
                instance = new LeveledLogger(3, 0);
            }
            leveledLogger = instance;
        }
        return leveledLogger;
    }

    @Override
    public int f(Context context, String name) {
        return this.level;
    }

    /**
     * Kind 7 calls x0 on an S4.m_2, kind 11 calls c on an EN, and kind 12 calls f on an EN. Every
     * other kind calls b on an EN. A target of another type throws ClassCastException.
     */
    @Override
    public void b(Object target) {
        switch (this.kind) {
            case 7:
                ((S4.m_2) target).x0(this.level);
                return;
            case 11:
                ((EN) target).c(this.level);
                return;
            case 12:
                ((EN) target).f(this.level);
                return;
            default:
                ((EN) target).b(this.level);
                return;
        }
    }

    /**
     * Thresholds follow android.util.Log priorities: DEBUG 3, INFO 4, WARN 5, ERROR 6. A message
     * is written when level is at or below its priority, so level 5 passes only warnings and
     * errors. Only the first throwable is logged.
     */
    public void logDebug(String tag, String message, Throwable... throwables) {
        if (this.level <= 3) {
            if (throwables.length >= 1) {
                Log.d(tag, message, throwables[0]);
            } else {
                Log.d(tag, message);
            }
        }
    }

    public void logError(String tag, String message, Throwable... throwables) {
        if (this.level <= 6) {
            if (throwables.length >= 1) {
                Log.e(tag, message, throwables[0]);
            } else {
                Log.e(tag, message);
            }
        }
    }

    public void logInfo(String tag, String message, Throwable... throwables) {
        if (this.level <= 4) {
            if (throwables.length >= 1) {
                Log.i(tag, message, throwables[0]);
            } else {
                Log.i(tag, message);
            }
        }
    }

    public void logWarning(String tag, String message, Throwable... throwables) {
        if (this.level <= 5) {
            if (throwables.length >= 1) {
                Log.w(tag, message, throwables[0]);
            } else {
                Log.w(tag, message);
            }
        }
    }

    /**
     * Maps 2→10, 5→11, 29→12, 42→16, 23→15 and 22→1073741824; every other level gives 0.
     */
    public int mapLevelToValue() {
        int i = this.level;
        if (i == 2) {
            return 10;
        }
        if (i == 5) {
            return 11;
        }
        if (i == 29) {
            return 12;
        }
        if (i == 42) {
            return 16;
        }
        if (i != 22) {
            return i != 23 ? 0 : 15;
        }
        return 1073741824;
    }

    /**
     * True only for a non-null logger whose level is exactly 0.
     */
    public static boolean isEnabled(LeveledLogger leveledLogger) {
        return leveledLogger != null && leveledLogger.level == 0;
    }

    /**
     * Collects reader.l() values while reader.j() holds. The first level*4 values form color stops
     * of position, red, green and blue, with channels in 0..1 scaled to 0..255. Any later values
     * are position/opacity pairs. A level of -1 on entry becomes the size divided by 4, so eight
     * values give two stops. Any other level is taken as the stop count as it stands.
     */
    @Override
    public Object a(G1.b_2 reader, float scale) {
        ArrayList values = new ArrayList();
        boolean isArray = reader.o() == 1;
        if (isArray) {
            reader.a();
        }
        while (reader.j()) {
            values.add(Float.valueOf((float) reader.l()));
        }
        // A single stop at 1.0 becomes two identical stops at 0.0 and 1.0
        if (values.size() == 4 && ((Float) values.get(0)).floatValue() == 1.0f) {
            values.set(0, Float.valueOf(0.0f));
            values.add(Float.valueOf(1.0f));
            values.add((Float) values.get(1));
            values.add((Float) values.get(2));
            values.add((Float) values.get(3));
            this.level = 2;
        }
        if (isArray) {
            reader.c();
        }
        if (this.level == -1) {
            this.level = values.size() / 4;
        }
        float[] colorPositions = new float[this.level];
        int[] colors = new int[this.level];
        int green = 0;
        int red = 0;
        // Index%4 of 0 is the position. Indexes 1 and 2 hold red and green until index 3 completes
        // an opaque color. For example, 0.5, 1, 0, 0 gives position 0.5 with argb(255,255,0,0).
        for (int i = 0; i < this.level * 4; i++) {
            int stop = i / 4;
            double value = ((Float) values.get(i)).floatValue();
            switch (i % 4) {
                case 1:
                    red = (int) (value * 255.0d);
                    break;
                case 2:
                    green = (int) (value * 255.0d);
                    break;
                case 3:
                    colors[stop] = Color.argb(255, red, green, (int) (value * 255.0d));
                    break;
                default:
                    if (stop <= 0) {
                        colorPositions[stop] = (float) value;
                        break;
                    } else {
                        // A position not above the previous stop's is stored as itself plus 0.01,
                        // so two stops at 0.5 become 0.5 and 0.51.
                        int previous = stop - 1;
                        if (colorPositions[previous] >= ((float) value)) {
                            colorPositions[stop] = ((float) value) + 0.01f;
                            break;
                        } else {
                            colorPositions[stop] = (float) value;
                            break;
                        }
                    }
            }
        }
        C1.c_2 gradientColor = new C1.c_2(colorPositions, colors);
        if (values.size() <= this.level * 4) {
            return gradientColor;
        }
        // level*4 is even, so absolute index parity matches pair order. Eight color values
        // followed by 0, 1, 1, 0.5 give opacity stops at 0 and 1 with opacities 1 and 0.5.
        int size = (values.size() - (this.level * 4)) / 2;
        float[] opacityPositions = new float[size];
        float[] opacities = new float[size];
        int opacityIndex = 0;
        for (int i = this.level * 4; i < values.size(); i++) {
            if (i % 2 == 0) {
                opacityPositions[opacityIndex] = (Float) values.get(i);
            } else {
                opacities[opacityIndex] = (Float) values.get(i);
                opacityIndex++;
            }
        }
        float[] positions = gradientColor.a;
        if (positions.length == 0) {
            positions = opacityPositions;
        } else if (size != 0) {
            // Merge both sorted position lists, counting positions present in both
            float[] merged = new float[positions.length + size];
            int mergedIndex = 0;
            int colorIndex = 0;
            int opacityStop = 0;
            int duplicates = 0;
            // Example: color positions 0 and 1 with opacity positions 0, 0.5 and 1 fill three
            // slots with 0, 0.5 and 1 and count two duplicates. The two leftover slots get NaN,
            // and the copy below trims them.
            while (mergedIndex < merged.length) {
                float colorPosition = colorIndex < positions.length ? positions[colorIndex] : Float.NaN;
                float opacityPosition = opacityStop < size ? opacityPositions[opacityStop] : Float.NaN;
                if (Float.isNaN(opacityPosition) || colorPosition < opacityPosition) {
                    merged[mergedIndex] = colorPosition;
                    colorIndex++;
                } else if (Float.isNaN(colorPosition) || opacityPosition < colorPosition) {
                    merged[mergedIndex] = opacityPosition;
                    opacityStop++;
                } else {
                    merged[mergedIndex] = colorPosition;
                    colorIndex++;
                    opacityStop++;
                    duplicates++;
                }
                mergedIndex++;
            }
            if (duplicates == 0) {
                positions = merged;
            } else {
                positions = Arrays.copyOf(merged, merged.length - duplicates);
            }
        }
        int[] mergedColors = new int[positions.length];
        // The binary searches pick a branch. Positions that aren't color stops, or that match an
        // opacity stop past the first, take opacity from the matching or next opacity stop and
        // blend their color. All other positions keep their stop's color and blend the opacity.
        colorLoop:
        for (int i = 0; i < positions.length; i++) {
            float position = positions[i];
            int colorSearch = Arrays.binarySearch(colorPositions, position);
            int opacitySearch = Arrays.binarySearch(opacityPositions, position);
            if (colorSearch < 0 || opacitySearch > 0) {
                if (opacitySearch < 0) {
                    opacitySearch = (-opacitySearch) - 1;
                }
                float opacity = opacities[opacitySearch];
                // In this case colors[0] is used as stored, with alpha 255, and the looked-up
                // opacity is not applied.
                if (this.level < 2 || position == colorPositions[0]) {
                    mergedColors[i] = colors[0];
                } else {
                    int stop = 1;
                    // The walk stops at the first color stop at or past the position; beyond the
                    // last stop, that stop's color is used. The fraction is (position -
                    // previous)/(next - previous). For example, stops at 0 and 1 with position 0.5
                    // give 0.5, and opacity 0.5 gives alpha 127.
                    while (stop < this.level) {
                        float stopPosition = colorPositions[stop];
                        if (stopPosition < position && stop != this.level - 1) {
                            stop++;
                        } else if (stop == this.level - 1 && position >= stopPosition) {
                            mergedColors[i] = Color.argb((int) (opacity * 255.0f), Color.red(colors[stop]), Color.green(colors[stop]), Color.blue(colors[stop]));
                            continue colorLoop;
                        } else {
                            int previous = stop - 1;
                            float previousPosition = colorPositions[previous];
                            int color = com.bumptech.glide.e_2.k(colors[previous], (position - previousPosition) / (stopPosition - previousPosition), colors[stop]);
                            mergedColors[i] = Color.argb((int) (opacity * 255.0f), Color.red(color), Color.green(color), Color.blue(color));
                            continue colorLoop;
                        }
                    }
                    throw new IllegalArgumentException("Unreachable code.");
                }
            } else {
                int color = colors[colorSearch];
                // For example, opacity 1 gives alpha 255.
                if (size < 2 || position <= opacityPositions[0]) {
                    mergedColors[i] = Color.argb((int) (opacities[0] * 255.0f), Color.red(color), Color.green(color), Color.blue(color));
                } else {
                    int stop = 1;
                    // At or beyond the chosen stop, that stop's opacity applies. Otherwise h_2.f
                    // receives the two neighbouring opacities and the fraction between their
                    // positions.
                    while (stop < size) {
                        float stopPosition = opacityPositions[stop];
                        if (stopPosition < position && stop != size - 1) {
                            stop++;
                        } else if (stopPosition <= position) {
                            mergedColors[i] = Color.argb((int) (opacities[stop] * 255.0f), Color.red(color), Color.green(color), Color.blue(color));
                            continue colorLoop;
                        } else {
                            float previousPosition = opacityPositions[stop - 1];
                            mergedColors[i] = Color.argb((int) (H1.h_2.f(opacities[stop - 1], opacities[stop], (position - previousPosition) / (stopPosition - previousPosition)) * 255.0f), Color.red(color), Color.green(color), Color.blue(color));
                            continue colorLoop;
                        }
                    }
                    throw new IllegalArgumentException("Unreachable code.");
                }
            }
        }
        return new C1.c_2(positions, mergedColors);
    }

    @Override
    public String toString() {
        // Only kind 4 prints the level, e.g. "3"; other kinds use Object's default.
        switch (this.kind) {
            case 4:
                return String.valueOf(this.level);
            default:
                return super.toString();
        }
    }
}
