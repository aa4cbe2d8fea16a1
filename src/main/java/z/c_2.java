package z;

/** Supplies a value each time it is asked. */
public interface c_2 {
    Object get();
}
