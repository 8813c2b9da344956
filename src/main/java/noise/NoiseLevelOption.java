package noise;

import kotlin.jvm.internal.Intrinsics;

/**
 * One entry of the level list: its icon, level, whether it is the chosen one, and its title.
 */
public final class NoiseLevelOption {
    public final int icon;
    public final NoiseLevel level;
    public boolean selected;
    public final String title;

    public NoiseLevelOption(int icon, NoiseLevel level, boolean selected, String title) {
        Intrinsics.checkNotNullParameter(level, "level");
        Intrinsics.checkNotNullParameter(title, "title");
        this.icon = icon;
        this.level = level;
        this.selected = selected;
        this.title = title;
    }
}
