/*
 * Counts additions per element in a LinkedHashMap, so entrySet lists elements in the order they
 * were first added with a positive count.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** A collection that counts how often each element was added. */
public class CountingBag<E> {
    private final Map<E, Entry<E>> entries = new LinkedHashMap<>();

    public void add(E element, int occurrences) {
        // Zero or negative counts are ignored, so no entry with count 0 is ever created.
        if (occurrences > 0) {
            // For example, add("a", 2) then add("a", 3) creates the entry once and leaves its
            // count at 5.
            entries.computeIfAbsent(element, Entry::new).count += occurrences;
        }
    }

    public Set<Entry<E>> entrySet() {
        // The set is a new copy, but it holds the live Entry objects, so later adds show in their
        // counts.
        return new LinkedHashSet<>(entries.values());
    }

    public static class Entry<E> {
        private final E element;
        private int count;

        Entry(E element) {
            this.element = element;
        }

        public E getElement() {
            return element;
        }

        public int getCount() {
            return count;
        }
    }
}
