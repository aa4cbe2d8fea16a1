package i8;

/**
 * A source of one value.
 */
public interface Provider {
    Object get();
}
