package app.format;

/** Durations as the lists and players show them. */
public final class TimeFormat {
    private TimeFormat() {
    }

    /** 125000 ms gives "02:05"; from an hour on the hours lead, 3725000 ms gives "01:02:05". */
    public static String formatDuration(int durationMs) {
        int seconds = durationMs / 1000 % 60;
        int minutes = durationMs / 60000 % 60;
        int hours = durationMs / 3600000 % 24;
        return hours != 0
                ? String.format("%02d:%02d:%02d", hours, minutes, seconds)
                : String.format("%02d:%02d", minutes, seconds);
    }
}
