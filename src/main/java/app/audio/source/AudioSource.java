package app.audio.source;

/** The decoded sound behind a waveform view: the file it was read from. */
public final class AudioSource {
    public final String path;

    public AudioSource(String path) {
        this.path = path;
    }
}
