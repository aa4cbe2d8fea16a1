/*
 * Holds one shared empty SortedKeySet wrapping DocKeys.EMPTY_SET.
 */
package model;

import collection.SortedKeySet;
import keys.DocKeys;

public final class Keys {

    public static final SortedKeySet EMPTY_SET = new SortedKeySet(DocKeys.EMPTY_SET);
}
