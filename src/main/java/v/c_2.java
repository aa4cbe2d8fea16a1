package v;

import java.util.ArrayList;

public final class c_2 {

    /** Appends the object's simple class name and identity hash, as "Name{1b6d3586". */
    public static void e(final StringBuilder sb, final Object object) {
        if (object == null) {
            sb.append("null");
            return;
        }
        String name = object.getClass().getSimpleName();
        if (name.isEmpty()) {
            name = object.getClass().getName();
            name = name.substring(name.lastIndexOf('.') + 1);
        }
        sb.append(name).append('{').append(Integer.toHexString(System.identityHashCode(object)));
    }

    /** The quirks that apply to this camera. */
    public static r.j_2 x(final p.o_2 characteristics) {
        final ArrayList<Object> quirks = new ArrayList<>();
        if (r.c_2.b(characteristics)) {
            quirks.add(new r.c_2());
        }
        return new r.j_2(quirks);
    }
}
