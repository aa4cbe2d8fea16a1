/*
 * Wraps an immutable KeyTreeSet as an iterable of strings. insert returns this same wrapper when
 * the tree returns itself, and a new wrapper otherwise.
 */
package collection;

import immutable.KeyTreeSet;

import java.util.Iterator;

/**
 * Immutable sorted key set over the tree in map.
 */
public class SortedKeySet implements Iterable<String> {

    public final KeyTreeSet map;

    public SortedKeySet(KeyTreeSet map) {
        this.map = map;
    }

    public SortedKeySet insert(String key) {
        KeyTreeSet next = map.insert(key);
        return next == map ? this : new SortedKeySet(next);
    }

    @Override
    public Iterator<String> iterator() {
        return map.iterator();
    }
}
