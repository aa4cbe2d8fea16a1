package i8;

/**
 * A source of one value.
 */
public interface a_2 {
    Object get();
}
