/*
 * Query that matches document keys by path prefix; equality and hash go by path, so it can key
 * maps.
 */
package sync;

/**
 * Query for the documents directly in the collection at path.
 */
public class TargetQuery {

    public final String path;

    public TargetQuery(String path) {
        this.path = path;
    }

    public boolean matches(String key) {
        // Only direct children match: path "rooms" matches "rooms/a" but not "rooms/a/b" or
        // "roomsX/a".
        return key.startsWith(path + "/") && key.indexOf('/', path.length() + 1) < 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TargetQuery && path.equals(((TargetQuery) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
