package k1;

import java.util.function.Function;

/**
 * The ViewModel that keeps a loader manager's loaders across configuration changes: loaders
 * maps loader ids (keys, sorted) to their LoaderInfo (values); size is the count.
 */
public class LoaderViewModel {
    public static final Function<Class<?>, Object> FACTORY = modelClass -> new LoaderViewModel();

    public final Loaders loaders = new Loaders();

    public static class Loaders {
        public int[] keys = new int[0];
        public Object[] values = new Object[0];
        public int size;
    }
}
