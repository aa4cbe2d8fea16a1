package k1;

/**
 * One loader of a loader manager: observer observes it for the callbacks, activeCount counts the
 * active observers and data is the last result.
 */
public class LoaderInfo {
    public f3.Loader loader;
    public LoaderObserver observer;
    public int activeCount;
    public Object data;

    public Object getData() {
        return this.data;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(64);
        sb.append("LoaderInfo{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" #0 : ");
        v.DebugAndQuirkUtils.buildShortClassTag(sb, this.loader);
        sb.append("}}");
        return sb.toString();
    }
}
