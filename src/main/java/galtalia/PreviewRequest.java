/*
 * Immutable holder pairing a noise preview, its position and a BaseAdActivity; all three fields
 * are final and set only by the constructor.
 */
package galtalia;

import app.ads.base.BaseAdActivity;

import noise.NoisePreview;

public final class PreviewRequest {
    public final int position;
    public final BaseAdActivity audioSource;

    public final NoisePreview preview;

    public PreviewRequest(BaseAdActivity audioSource, NoisePreview preview, int position) {

        this.position = position;
        this.audioSource = audioSource;
        this.preview = preview;
    }
}
