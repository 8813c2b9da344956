package video;

import java.util.List;

/** A folder of the device's videos: its name and the videos in it. */
public final class VideoFolder {
    public final String name;
    public final List<VideoItem> videos;

    public VideoFolder(String name, List<VideoItem> videos) {
        this.name = name;
        this.videos = videos;
    }
}
