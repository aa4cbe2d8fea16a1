package sync;

import collection.SortedKeySet;
import model.Keys;

import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * The documents of a query as last published, and their keys.
 */
public class View {

    public final TargetQuery query;
    public final TreeMap<String, Object> docs = new TreeMap<>();
    public SortedKeySet keys = Keys.EMPTY_SET;

    public View(TargetQuery query) {
        this.query = query;
    }

    // Applies changed documents (null: deleted); returns whether any document of the query changed.
    public boolean apply(Map<String, Object> changes) {
        boolean changed = false;
        for (Map.Entry<String, Object> change : changes.entrySet()) {
            String key = change.getKey();
            Object doc = change.getValue();
            if (query.matches(key)) {
                Object old = doc == null ? docs.remove(key) : docs.put(key, doc);
                changed |= !Objects.equals(old, doc);
            }
        }
        if (changed) {
            keys = Keys.EMPTY_SET;
            for (String key : docs.keySet()) {
                keys = keys.insert(key);
            }
        }
        return changed;
    }
}
