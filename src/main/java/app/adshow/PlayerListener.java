/*
 * Callbacks that AudioPlayer fires as a source prepares, plays, pauses or fails.
 */
package app.adshow;

public interface PlayerListener {
    void onPlayerPaused();

    void onPreparing();

    void onPlay();

    void onPrepared();

    void onProgress(int progress);

    void onError();
}
