package noise;

/**
 * How strongly a noise filter works; name() is stored as the level name and read back with
 * valueOf.
 */
public enum NoiseLevel {
    ORIGINAL,
    STANDARD,
    VERY_LIGHT,
    LIGHT,
    STRONG,
    VERY_STRONG,
    CUSTOM
}
