package preview;

/** The preview dialog that the range seek bar drives. */
public interface PreviewProgressListener {
}
