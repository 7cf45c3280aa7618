/*
 * Creates an empty ArrayList, has CommonHelper.addAllIterator fill it from the iterator, and
 * returns it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public class IteratorLists {

    public static <E> ArrayList<E> newArrayList(Iterator<? extends E> elements) {
        ArrayList<E> list = new ArrayList<>();
        CommonHelper.addAllIterator(list, elements);
        return list;
    }
}
