package k1;

/**
 * One loader of a loader manager: l is the loader, n observes it for the callbacks, c counts the
 * active observers and data is the last result.
 */
public class a_2 {
    public f3.d_2 l;
    public b_2 n;
    public int c;
    public Object data;

    public Object d() {
        return this.data;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(64);
        sb.append("LoaderInfo{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" #0 : ");
        v.DebugAndQuirkUtils.buildShortClassTag(sb, this.l);
        sb.append("}}");
        return sb.toString();
    }
}
