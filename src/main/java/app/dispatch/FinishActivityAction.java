package app.dispatch;

/**
 * What the confirm dialog's button closes: kind 0 the export screen, 1 the video editor, other
 * kinds the music editor (host).
 */
public final class FinishActivityAction {
    public final Object host;
    public final int kind;

    public FinishActivityAction(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }
}
