/*
 * Holds one shared empty KeyTreeSet built from a zero-length array.
 */
package keys;

import immutable.KeyTreeSet;

public final class DocKeys {

    public static final KeyTreeSet EMPTY_SET = new KeyTreeSet(new String[0]);
}
