package app.event;

/** Posted when the player service starts, pauses or ends playback; STOPPED when it is gone. */
public final class PlaybackEvent {
    public static final PlaybackEvent STOPPED = new PlaybackEvent();
}
