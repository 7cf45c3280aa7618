/*
 * Each wrapper forwards a call to its delegate inside a synchronized block on one lock object, so
 * callers that share that lock see each call as atomic. Range views from subSet, headSet, tailSet
 * and subList are wrapped again with the parent's mutex, so the parent and its views serialize on
 * the same lock. The list and sorted-set wrappers reach the typed delegate by casting the stored
 * Collection, which holds because their constructors only accept that type. Only the set, list and
 * entry wrappers forward equals and hashCode; the plain collection wrapper keeps identity
 * equality.
 */
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;
import java.util.SortedSet;

/**
 * Wrappers that do each call on a collection or map entry while holding one mutex (the wrapper itself when
 * none is given). Iterators are not guarded: hold the mutex while iterating.
 */
public class Synchronized {

    /**
     * Base wrapper: delegate and mutex are package-visible so the set and list subclasses reuse
     * them instead of keeping their own.
     */
    public static class SynchronizedCollection<E> implements Collection<E> {
        final Collection<E> delegate;
        final Object mutex;

        /**
         * The third argument is ignored; with a null mutex the wrapper locks on itself, so two
         * wrappers both built with null never share a lock.
         */
        public SynchronizedCollection(Collection<E> delegate, Object mutex, Object unused) {
            this.delegate = delegate;
            this.mutex = mutex == null ? this : mutex;
        }

        @Override
        public int size() {
            synchronized (mutex) {
                return delegate.size();
            }
        }

        @Override
        public boolean isEmpty() {
            synchronized (mutex) {
                return delegate.isEmpty();
            }
        }

        @Override
        public boolean contains(Object o) {
            synchronized (mutex) {
                return delegate.contains(o);
            }
        }

        /**
         * No lock here: a caller must hold mutex for the whole loop, otherwise another thread
         * changing the delegate mid-iteration may cause ConcurrentModificationException or a mixed
         * view.
         */
        @Override
        public Iterator<E> iterator() {
            return delegate.iterator();
        }

        /**
         * The copy is made under the lock, so the array reflects one consistent moment and later
         * changes do not reach it.
         */
        @Override
        public Object[] toArray() {
            synchronized (mutex) {
                return delegate.toArray();
            }
        }

        @Override
        public <T> T[] toArray(T[] a) {
            synchronized (mutex) {
                return delegate.toArray(a);
            }
        }

        @Override
        public boolean add(E e) {
            synchronized (mutex) {
                return delegate.add(e);
            }
        }

        @Override
        public boolean remove(Object o) {
            synchronized (mutex) {
                return delegate.remove(o);
            }
        }

        @Override
        public boolean containsAll(Collection<?> c) {
            synchronized (mutex) {
                return delegate.containsAll(c);
            }
        }

        @Override
        public boolean addAll(Collection<? extends E> c) {
            synchronized (mutex) {
                return delegate.addAll(c);
            }
        }

        @Override
        public boolean removeAll(Collection<?> c) {
            synchronized (mutex) {
                return delegate.removeAll(c);
            }
        }

        @Override
        public boolean retainAll(Collection<?> c) {
            synchronized (mutex) {
                return delegate.retainAll(c);
            }
        }

        @Override
        public void clear() {
            synchronized (mutex) {
                delegate.clear();
            }
        }

        /**
         * Locked because the delegate's toString walks every element, which would race with
         * writers just like an unguarded iterator.
         */
        @Override
        public String toString() {
            synchronized (mutex) {
                return delegate.toString();
            }
        }
    }

    public static class SynchronizedSet<E> extends SynchronizedCollection<E> implements Set<E> {
        public SynchronizedSet(Set<E> delegate, Object mutex) {
            super(delegate, mutex, null);
        }

        /**
         * A call with itself returns true without asking the delegate; anything else is judged by
         * the delegate's Set equality, so the wrapper equals a plain set with the same elements.
         */
        @Override
        public boolean equals(Object o) {
            synchronized (mutex) {
                return o == this || delegate.equals(o);
            }
        }

        @Override
        public int hashCode() {
            synchronized (mutex) {
                return delegate.hashCode();
            }
        }
    }

    /**
     * The views made by subSet, headSet and tailSet share this mutex, so locking the outer set
     * also guards changes through them; first and last on an empty set throw
     * NoSuchElementException from the delegate.
     */
    public static class SynchronizedSortedSet<E> extends SynchronizedSet<E> implements SortedSet<E> {
        public SynchronizedSortedSet(SortedSet<E> delegate, Object mutex) {
            super(delegate, mutex);
        }

        private SortedSet<E> set() {
            return (SortedSet<E>) delegate;
        }

        @Override
        public Comparator<? super E> comparator() {
            synchronized (mutex) {
                return set().comparator();
            }
        }

        @Override
        public SortedSet<E> subSet(E fromElement, E toElement) {
            synchronized (mutex) {
                return new SynchronizedSortedSet<>(set().subSet(fromElement, toElement), mutex);
            }
        }

        @Override
        public SortedSet<E> headSet(E toElement) {
            synchronized (mutex) {
                return new SynchronizedSortedSet<>(set().headSet(toElement), mutex);
            }
        }

        @Override
        public SortedSet<E> tailSet(E fromElement) {
            synchronized (mutex) {
                return new SynchronizedSortedSet<>(set().tailSet(fromElement), mutex);
            }
        }

        @Override
        public E first() {
            synchronized (mutex) {
                return set().first();
            }
        }

        @Override
        public E last() {
            synchronized (mutex) {
                return set().last();
            }
        }
    }

    /**
     * Index calls lock like the base calls; an out-of-range index fails in the delegate while the
     * lock is held, and the lock is released as the exception leaves the block.
     */
    public static class SynchronizedList<E> extends SynchronizedCollection<E> implements List<E> {
        public SynchronizedList(List<E> delegate, Object mutex) {
            super(delegate, mutex, null);
        }

        private List<E> list() {
            return (List<E>) delegate;
        }

        @Override
        public boolean addAll(int index, Collection<? extends E> c) {
            synchronized (mutex) {
                return list().addAll(index, c);
            }
        }

        @Override
        public E get(int index) {
            synchronized (mutex) {
                return list().get(index);
            }
        }

        @Override
        public E set(int index, E element) {
            synchronized (mutex) {
                return list().set(index, element);
            }
        }

        @Override
        public void add(int index, E element) {
            synchronized (mutex) {
                list().add(index, element);
            }
        }

        @Override
        public E remove(int index) {
            synchronized (mutex) {
                return list().remove(index);
            }
        }

        @Override
        public int indexOf(Object o) {
            synchronized (mutex) {
                return list().indexOf(o);
            }
        }

        @Override
        public int lastIndexOf(Object o) {
            synchronized (mutex) {
                return list().lastIndexOf(o);
            }
        }

        /**
         * Like iterator, the list iterators are handed out unlocked: hold mutex while walking or
         * editing the list through them.
         */
        @Override
        public ListIterator<E> listIterator() {
            return list().listIterator();
        }

        @Override
        public ListIterator<E> listIterator(int index) {
            return list().listIterator(index);
        }

        /**
         * The sublist is a live view of this list, so it is passed with this mutex to
         * CommonHelper.synchronizedCollection; the cast to List relies on that helper giving back
         * a List for a List.
         */
        @Override
        public List<E> subList(int fromIndex, int toIndex) {
            synchronized (mutex) {
                return (List<E>) CommonHelper.synchronizedCollection(list().subList(fromIndex, toIndex), mutex);
            }
        }

        @Override
        public boolean equals(Object o) {
            synchronized (mutex) {
                return o == this || delegate.equals(o);
            }
        }

        @Override
        public int hashCode() {
            synchronized (mutex) {
                return delegate.hashCode();
            }
        }
    }

    /**
     * Behaves as SynchronizedList and adds only the RandomAccess marker, which generic code checks
     * to choose index loops over iterators.
     */
    public static class SynchronizedRandomAccessList<E> extends SynchronizedList<E> implements RandomAccess {
        public SynchronizedRandomAccessList(List<E> delegate, Object mutex) {
            super(delegate, mutex);
        }
    }

    /**
     * Standalone entry wrapper with its own fields; passing the owning map's mutex makes getValue
     * and setValue serialize with the other calls that use that lock, and a null mutex locks on
     * the entry itself.
     */
    public static class SynchronizedEntry<K, V> implements Map.Entry<K, V> {
        private final Map.Entry<K, V> delegate;
        private final Object mutex;

        public SynchronizedEntry(Map.Entry<K, V> delegate, Object mutex) {
            this.delegate = delegate;
            this.mutex = mutex == null ? this : mutex;
        }

        @Override
        public K getKey() {
            synchronized (mutex) {
                return delegate.getKey();
            }
        }

        @Override
        public V getValue() {
            synchronized (mutex) {
                return delegate.getValue();
            }
        }

        @Override
        public V setValue(V value) {
            synchronized (mutex) {
                return delegate.setValue(value);
            }
        }

        @Override
        public boolean equals(Object o) {
            synchronized (mutex) {
                return o == this || delegate.equals(o);
            }
        }

        @Override
        public int hashCode() {
            synchronized (mutex) {
                return delegate.hashCode();
            }
        }

        @Override
        public String toString() {
            synchronized (mutex) {
                return delegate.toString();
            }
        }
    }
}
