package maps;

import java.util.LinkedHashMap;

import tuples.KeyValue;

public final class MapFactory {
    /** The entries in the given order; a repeated key keeps its last value. */
    public static LinkedHashMap mapOf(KeyValue... entries) {
        LinkedHashMap map = new LinkedHashMap(entries.length);
        for (KeyValue entry : entries) {
            map.put(entry.key, entry.value);
        }
        return map;
    }
}
