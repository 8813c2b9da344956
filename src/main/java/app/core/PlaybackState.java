/*
 * Two playback states, play or pause.
 */
package app.core;

public enum PlaybackState {
    PLAY,
    PAUSE
}
