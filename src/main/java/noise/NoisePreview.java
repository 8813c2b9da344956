package noise;

import java.io.File;
import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * A rendered preview of one level over the range start to end (seconds); file is null until
 * ffmpeg has written it.
 */
public final class NoisePreview implements Serializable {
    public final NoiseLevel level;
    public float start;
    public float end;
    public File file;

    public NoisePreview(NoiseLevel level, float start, float end, File file) {
        Intrinsics.checkNotNullParameter(level, "level");
        this.level = level;
        this.start = start;
        this.end = end;
        this.file = file;
    }
}
