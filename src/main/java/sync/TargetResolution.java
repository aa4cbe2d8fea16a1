package sync;

/**
 * Resolution of a document in limbo: resolved once the backend has sent the document at key.
 */
public class TargetResolution {

    public final String key;
    public boolean resolved;

    public TargetResolution(String key) {
        this.key = key;
    }
}
