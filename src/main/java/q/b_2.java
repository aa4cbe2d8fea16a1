package q;

import java.util.Set;

/** The dynamic ranges of a camera. */
public interface b_2 {
    /** Every dynamic range the camera can output. */
    Set<v.u_2> b();

    /** The ranges that may be output together with this one; empty when it sets no limit. */
    Set<v.u_2> a(v.u_2 range);
}
