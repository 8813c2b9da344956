package app.audio.files;

import java.io.File;

/** A row of the file browser: a folder or an audio file. */
public final class AudioFile {
    public final String path;
    public final String name;
    public final boolean isFolder;

    public AudioFile(File file) {
        this.path = file.getAbsolutePath();
        this.name = file.getName();
        this.isFolder = file.isDirectory();
    }
}
