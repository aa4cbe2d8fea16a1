package batching;

/**
 * One write of a batch: the new value of the document at key, or null to delete it.
 */
public class WriteOp {

    public final String key;
    public final Object value;

    public WriteOp(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
