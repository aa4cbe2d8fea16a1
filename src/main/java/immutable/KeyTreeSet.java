/*
 * Stores the keys in one array kept in ascending order; insert places a new key using a binary
 * search and an array copy.
 */
package immutable;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Immutable sorted set of document keys; insert returns a new set and leaves this one unchanged.
 */
public class KeyTreeSet implements Iterable<String> {

    private final String[] keys;

    /**
     * The array must already be sorted and free of duplicates; it is neither checked nor copied.
     */
    public KeyTreeSet(String[] keys) {
        this.keys = keys;
    }

    public int size() {
        return keys.length;
    }

    public KeyTreeSet insert(String key) {
        int i = Arrays.binarySearch(keys, key);
        if (i >= 0) {
            return this;
        }
        // binarySearch returns minus the insertion point minus one: inserting "b" into {"a","c"}
        // gives -2, so i becomes 1.
        i = -i - 1;
        String[] next = new String[keys.length + 1];
        System.arraycopy(keys, 0, next, 0, i);
        next[i] = key;
        System.arraycopy(keys, i, next, i + 1, keys.length - i);
        return new KeyTreeSet(next);
    }

    @Override
    public Iterator<String> iterator() {
        return Arrays.asList(keys).iterator();
    }
}
