package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** A map from each key to the collection of its values. */
public class GroupedMap<K, V> {
    private final Map<K, Collection<V>> map = new LinkedHashMap<>();

    /** The values of the key; adding to it adds to this map. */
    public Collection<V> get(K key) {
        return map.computeIfAbsent(key, k -> new ArrayList<>());
    }

    /** Every key that has values, with them. */
    public Map<K, Collection<V>> asMap() {
        map.values().removeIf(Collection::isEmpty);
        return map;
    }
}
