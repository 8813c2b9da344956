package app.listener;

/** Touches on the waveform seek bar: a drag starts, the cursor is let go at a position, the time shown changes. */
public interface SeekbarListener {
    void onTouchDown();

    void onSeek(float position);

    void onTimeText(String time);
}
