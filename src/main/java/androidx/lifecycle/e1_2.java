package androidx.lifecycle;

/** Owns a ViewModel store. */
public interface e1_2 {
    d1_2 f();
}
