package k1;

import java.util.function.Function;

/**
 * The ViewModel that keeps a loader manager's loaders across configuration changes: d maps
 * loader ids (a, sorted) to their a_2 (b); c is the count.
 */
public class c_2 {
    public static final Function<Class<?>, Object> f = modelClass -> new c_2();

    public final Loaders d = new Loaders();

    public static class Loaders {
        public int[] a = new int[0];
        public Object[] b = new Object[0];
        public int c;
    }
}
