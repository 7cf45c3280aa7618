/*
 * Tests the collection, precondition, serialization, parcel and task helpers in CommonHelper.
 * message() asserts that a call throws and returns the exception text, so the checks compare exact
 * messages; list() drains a spliterator in order. The serialization test writes a map, a multiset
 * and a multimap to one stream and reads them back in the same order. The parcel test writes a
 * header placeholder, then fields, then finishes the header before reading everything back.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.common.base.Predicate;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.SortedSet;
import java.util.Spliterator;
import java.util.TreeSet;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

@RunWith(RobolectricTestRunner.class)
public class CommonHelperCollectionsTest {

    /**
     * Returns the message of the expected exception so that the exact text can be compared.
     */
    private static String message(Class<? extends Throwable> type, ThrowingRunnable call) {
        return assertThrows(type, call).getMessage();
    }

    /**
     * A sequential stream keeps the spliterator's encounter order.
     */
    private static <T> List<T> list(Spliterator<T> spliterator) {
        return StreamSupport.stream(spliterator, false).collect(Collectors.toList());
    }

    @Test
    public void preconditionsAndLenientFormat() {
        // Each %s takes the next argument, null prints as null, and leftover arguments are
        // appended in brackets: 1 and null fill the slots, and 2 and x become [2, x].
        assertEquals("a 1 and null [2, x]", CommonHelper.lenientFormat("a %s and %s", 1, null, 2, "x"));
        Object bad = new Object() {
            @Override
            public String toString() {
                throw new IllegalStateException();
            }
        };
        // A toString that throws does not escape; the output instead ends with the name of the
        // thrown exception class.
        assertTrue(CommonHelper.lenientFormat("%s", bad).endsWith(" threw java.lang.IllegalStateException>"));
        // Out-of-range messages give the index and the size, and a negative size is reported as
        // IllegalArgumentException.
        assertEquals("index (-1) must not be negative", message(IndexOutOfBoundsException.class,
                () -> CommonHelper.checkElementIndex(-1, 3)));
        assertEquals("index (3) must be less than size (3)", message(IndexOutOfBoundsException.class,
                () -> CommonHelper.checkElementIndex(3, 3, "i")));
        assertEquals("negative size: -2", message(IllegalArgumentException.class,
                () -> CommonHelper.checkElementIndex(1, -2, "i")));
        // The start of 2 and end of 1 are out of order, so the end is reported as less than the
        // start.
        assertEquals("end index (1) must not be less than start index (2)", message(IndexOutOfBoundsException.class,
                () -> CommonHelper.checkFromToIndex(2, 1, 5)));
        assertEquals("index (6) must not be greater than size (5)", message(IndexOutOfBoundsException.class,
                () -> CommonHelper.checkPositionIndex(6, 5)));
        // The position of the first null is reported, here index 1.
        assertEquals("at index 1", message(NullPointerException.class,
                () -> CommonHelper.checkElementsNotNull(new Object[]{"a", null}, 2)));
    }

    @Test
    public void iteratorsArraysCollectionsAndSpliterators() {
        // peek returns the next element without consuming it, so next then returns the same a.
        PeekIterator<String> peek = CommonHelper.asPeekingIterator(List.of("a", "b").iterator());
        assertEquals("a", peek.peek());
        assertEquals("a", peek.next());
        // Wrapping a PeekIterator again returns the same object.
        assertSame(peek, CommonHelper.asPeekingIterator(peek));

        String[] array = {"a", "b", "c", "d"};
        // Offset 1 with length 2 covers b and c, and previous after two calls to next steps back
        // to c.
        ReadOnlyListIterator<String> slice = CommonHelper.iteratorOverArray(array, 1, 2, 0);
        assertEquals("b", slice.next());
        assertEquals("c", slice.next());
        assertEquals("c", slice.previous());
        assertThrows(UnsupportedOperationException.class, () -> slice.set("x"));
        // Offset 4 with length 0 is allowed and empty, while offset 2 with length 5 ends at 7,
        // past the size of 4.
        assertFalse(CommonHelper.iteratorOverArray(array, 4, 0, 0).hasNext());
        assertEquals("end index (7) must not be greater than size (4)", message(IndexOutOfBoundsException.class,
                () -> CommonHelper.iteratorOverArray(array, 2, 5, 0)));

        // remove throws even though the underlying ArrayList iterator supports it.
        Iterator<String> readOnly = CommonHelper.unmodifiableIterator(new ArrayList<>(List.of("a")).iterator());
        readOnly.next();
        assertThrows(UnsupportedOperationException.class, readOnly::remove);

        // An Iterable that is not a Collection is still copied in order into the array.
        Iterable<Integer> notCollection = () -> List.of(1, 2).iterator();
        assertArrayEquals(new Object[]{1, 2}, CommonHelper.toObjectArrayFrom(notCollection));

        // Membership is tested against the list, null gives false rather than an exception, and
        // toString lists the target elements.
        Predicate<Object> in = CommonHelper.isIn(List.of(1, 2));
        assertTrue(in.apply(2));
        assertFalse(in.apply(3));
        assertFalse(in.apply(null));
        assertEquals("Predicates.in(1,2)", in.toString());
        // The formatter is named by the simple class name of its argument, Integer for 7, and
        // lists the added pairs in braces.
        assertEquals("Integer{a=1, b=x}", CommonHelper.toStringFormatter(7).add("a", 1).add("b", "x").toString());

        // For a size of 3, the indices 0, 1 and 2 are mapped through the function.
        assertEquals(List.of("x0", "x1", "x2"), list(CommonHelper.rangeSpliterator(3, 0, i -> "x" + i)));
        assertThrows(IllegalArgumentException.class,
                () -> CommonHelper.rangeSpliteratorWithComparator(3, 0, i -> i, Integer::compare));
        assertEquals(List.of(10, 20, 30), list(CommonHelper.mapSpliterator(List.of(1, 2, 3).spliterator(), i -> i * 10)));
        // Each i expands to i copies of i, six elements in all. trySplit takes a leading part and
        // flat keeps the rest, so joining them restores the order 1, 2, 2, 3, 3, 3.
        Spliterator<Integer> flat = CommonHelper.flatMapSpliterator(List.of(1, 2, 3).spliterator(),
                i -> Collections.nCopies(i, i).spliterator(), Spliterator.ORDERED, 6);
        List<Integer> all = new ArrayList<>(list(flat.trySplit()));
        all.addAll(list(flat));
        assertEquals(List.of(1, 2, 2, 3, 3, 3), all);
        assertEquals("flatMap does not support SORTED characteristic", message(IllegalArgumentException.class,
                () -> CommonHelper.flatMapSpliterator(List.of(1).spliterator(), i -> null, Spliterator.SORTED, 1)));
    }

    @Test
    public void mapMultisetMultimapRoundTrip() throws Exception {
        Map<String, Integer> map = Map.of("a", 1, "b", 2);
        CountingBag<String> bag = new CountingBag<>();
        // Counts add up per element: x gets 2 then 1 for a total of 3, y gets 1, and a zero count
        // adds nothing, so z is absent after the read.
        bag.add("x", 2);
        bag.add("y", 1);
        bag.add("x", 1);
        bag.add("z", 0);
        GroupedMap<String, Integer> multimap = new GroupedMap<>();
        // get creates a key's group on first use, but an empty group such as none is absent after
        // the round trip.
        multimap.get("k").add(1);
        multimap.get("k").add(2);
        multimap.get("none");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // All three writes share one stream, so the reads must follow the same order.
            CommonHelper.writeMap(map, out);
            CommonHelper.writeMultiset(bag, out);
            CommonHelper.writeMultimap(multimap, out);
        }

        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        Map<String, Integer> map2 = new HashMap<>();
        CommonHelper.readMap(map2, in);
        assertEquals(map, map2);
        CountingBag<String> bag2 = new CountingBag<>();
        // The multiset and multimap reads take an entry count that the test reads first, whereas
        // readMap reads its own count.
        CommonHelper.readMultiset(bag2, in, in.readInt());
        assertEquals("x=3, y=1", bag2.entrySet().stream().map(e -> e.getElement() + "=" + e.getCount())
                .collect(Collectors.joining(", ")));
        GroupedMap<String, Integer> multimap2 = new GroupedMap<>();
        CommonHelper.readMultimap(multimap2, in, in.readInt());
        assertEquals(Map.of("k", List.of(1, 2)), multimap2.asMap());
        // Once everything has been read, another readMap hits the end of the stream.
        assertThrows(EOFException.class, () -> CommonHelper.readMap(new HashMap<>(), in));
    }

    @Test
    public void synchronizedWrappersPickTheShapeAndHoldTheMutex() throws Exception {
        Object mutex = new Object();
        // The wrapper keeps the collection's shape: a TreeSet stays a SortedSet and a HashSet does
        // not, and an ArrayList keeps RandomAccess while a LinkedList does not.
        assertTrue(CommonHelper.synchronizedCollection(new TreeSet<>(), mutex) instanceof SortedSet);
        assertFalse(CommonHelper.synchronizedSet(new HashSet<>(), mutex) instanceof SortedSet);
        assertTrue(CommonHelper.synchronizedCollection(new ArrayList<>(), mutex) instanceof RandomAccess);
        assertFalse(CommonHelper.synchronizedCollection(new LinkedList<>(), mutex) instanceof RandomAccess);

        Map.Entry<String, Integer> backing = new AbstractMap.SimpleEntry<>("k", 1);
        Map.Entry<String, Integer> entry = CommonHelper.synchronizedEntry(backing, mutex);
        // Writes go through to the backing entry, and a null entry wraps to null.
        entry.setValue(2);
        assertEquals(Integer.valueOf(2), backing.getValue());
        assertNull(CommonHelper.synchronizedEntry(null, mutex));

        List<String> backingList = new ArrayList<>();
        Collection<String> guarded = CommonHelper.wrapAsSynchronizedCollection(backingList, mutex);
        // The writer's add must take the mutex held below, so it blocks and the list stays empty
        // until the block is left.
        Thread writer = new Thread(() -> guarded.add("a"));
        synchronized (mutex) {
            writer.start();
            long until = System.currentTimeMillis() + 5000;
            // Waits up to 5 s for the writer to reach BLOCKED instead of sleeping for a fixed
            // time.
            while (writer.getState() != Thread.State.BLOCKED && System.currentTimeMillis() < until) {
                Thread.sleep(5);
            }
            assertEquals(Thread.State.BLOCKED, writer.getState());
            assertTrue(backingList.isEmpty());
        }
        writer.join(5000);
        assertEquals(List.of("a"), backingList);
    }

    @Test
    public void safeParcelWriteThenRead() {
        Parcel parcel = Parcel.obtain();
        // The returned position is passed to finishHeader later, once all fields have been
        // written.
        int start = CommonHelper.writeHeaderPlaceholder(parcel, 0x4f45);
        // With a null value, true writes the field as null and false writes nothing, so the reader
        // sees only fields 2 and 3 before the boolean.
        CommonHelper.writeString(parcel, 2, "hi", false);
        CommonHelper.writeString(parcel, 3, null, true);
        CommonHelper.writeString(parcel, 9, null, false);
        // A raw field header holds id 4 in the low 16 bits and size 4 in the high 16 bits, and the
        // int 1 after it reads as true.
        parcel.writeInt(4 | 4 << 16);
        parcel.writeInt(1);
        CommonHelper.finishHeader(parcel, start);

        parcel.setDataPosition(0);
        // The returned end bounds the object, and each field read takes the header int read just
        // before it.
        int end = CommonHelper.validateObjectHeader(parcel);
        assertEquals("hi", CommonHelper.readString(parcel, parcel.readInt()));
        assertNull(CommonHelper.readString(parcel, parcel.readInt()));
        assertTrue(CommonHelper.readBoolean(parcel, parcel.readInt()));
        // Reading stopped exactly at end, so the check passes, while asking for end + 4 reports an
        // overread.
        CommonHelper.checkParseEnd(parcel, end);

        assertTrue(message(SafeParcelReader.ParseException.class, () -> CommonHelper.checkParseEnd(parcel, end + 4))
                .startsWith("Overread allowed size end=" + (end + 4)));
        // end - 8 is the header of the last field, which holds 4 bytes, so reading it as a long
        // fails on size.
        parcel.setDataPosition(end - 8);
        assertTrue(message(SafeParcelReader.ParseException.class, () -> CommonHelper.readLong(parcel, parcel.readInt()))
                .startsWith("Expected size 8 got 4"));
        parcel.setDataPosition(0);
        // Overwriting the first int with 7 replaces the header, so validation fails with 0x7 in
        // the message.
        parcel.writeInt(7);
        parcel.setDataPosition(0);
        assertTrue(message(SafeParcelReader.ParseException.class, () -> CommonHelper.validateObjectHeader(parcel))
                .startsWith("Expected object header. Got 0x7"));
        parcel.recycle();
    }

    @Test
    public void tasksAndFutures() throws Exception {
        // A finished task's result is returned directly, but awaitTask throws on the test thread,
        // which is the main thread.
        assertEquals("r", CommonHelper.getTaskResult(CommonHelper.forResult("r")));
        assertThrows(IllegalStateException.class, () -> CommonHelper.awaitTask(CommonHelper.forResult("r")));

        // The blocking waits run on a separate thread. A checked failure comes back wrapped in
        // ExecutionException, while a cancellation is thrown as it is.
        FutureTask<Void> offMain = new FutureTask<>(() -> {
            assertEquals("ok", CommonHelper.awaitTask(CommonHelper.callAsync(() -> {
                Thread.sleep(100);
                return "ok";
            })));
            ExecutionException failed = assertThrows(ExecutionException.class,
                    () -> CommonHelper.awaitTask(CommonHelper.callAsync(() -> {
                        throw new IOException("bad");
                    })));
            assertTrue(failed.getCause() instanceof IOException);
            assertThrows(CancellationException.class, () -> CommonHelper.awaitTask(CommonHelper.callAsync(() -> {
                throw new CancellationException();
            })));
            return null;
        });
        new Thread(offMain).start();
        // get rethrows any assertion failure from the worker and bounds the wait to 10 s.
        offMain.get(10, TimeUnit.SECONDS);

        // immediateFuture(null) returns one shared instance, and getDoneFuture reads the value of
        // a completed future.
        assertSame(CommonHelper.immediateFuture(null), CommonHelper.immediateFuture(null));
        assertEquals("v", CommonHelper.getDoneFuture(CommonHelper.immediateFuture("v")));
    }
}
