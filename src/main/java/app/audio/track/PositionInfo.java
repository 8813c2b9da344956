/*
 * Immutable value pairing a media3 Timeline with a position and a duration, all fixed at
 * construction.
 */
package app.audio.track;

import androidx.media3.common.Timeline;

public final class PositionInfo {
    public final Timeline timeline;
    public final long positionUs;
    public final long durationUs;

    public PositionInfo(Timeline timeline, long positionUs, long durationUs) {
        this.timeline = timeline;
        this.positionUs = positionUs;
        this.durationUs = durationUs;
    }
}
