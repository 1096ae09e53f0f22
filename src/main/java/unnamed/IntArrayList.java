/*
 * A growable list of primitive ints, with the boxing List methods layered over an int array plus a
 * separate size count. Only elements[0, size) hold values, and the slots beyond size are spare
 * capacity. Each mutating method here calls ensureMutable before changing anything. Single adds
 * grow the array to 1.5 times its length plus one, with at least ten slots. Equality and hashing
 * go element by element, with a fast path when the other object is also an IntArrayList.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class IntArrayList
        extends MutableGuardedList implements RandomAccess, ListMarker {

    private static final int DEFAULT_CAPACITY = 10;

    /**
     * Shared zero-length array, so empty lists and zero-capacity copies allocate no storage of
     * their own.
     */
    public static final int[] EMPTY_ARRAY = new int[0];

    /**
     * Shared empty instance created with isMutable false.
     */
    public static final IntArrayList EMPTY_LIST = new IntArrayList(EMPTY_ARRAY, 0, false);

    /**
     * Backing storage, which is at least size long; only indices below size are elements.
     */
    public int[] elements;

    public int size;

    public IntArrayList(int[] elements, int size, boolean isMutable) {
        super(isMutable);
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final ProtoList mutableCopyWithCapacity(int capacity) {
        // A copy may keep or raise the capacity but never drop elements; Arrays.copyOf pads the
        // extra slots with zeros.
        if (capacity < this.size) {
            throw new IllegalArgumentException();
        }

        int[] newElements =
                capacity == 0
                        ? EMPTY_ARRAY
                        : Arrays.copyOf(elements, capacity);
        // The copy is always mutable, whatever this list is.
        return new IntArrayList(newElements, size, true);
    }

    @Override
    public final void add(int index, Object value) {
        // The value is unboxed first, so null or a non-Integer fails here before any index check.
        int i = (Integer) value;
        ensureMutable();

        // An index equal to size is allowed and appends at the end.
        if (index < 0 || index > size) {
            Failures.fail(MessageText.join(index, size, "Index:", ", Size:"));
            return;
        }
        // With spare room the tail moves right by one in place; otherwise prefix and tail go into
        // a larger array with a one-slot gap.
        if (size < elements.length) {
            // Shift everything over to make room
            System.arraycopy(elements, index, elements, index + 1, size - index);
        } else {
            // Resize to 1.5x the size
            int[] newElements = new int[Math.max(((elements.length * 3) / 2) + 1, DEFAULT_CAPACITY)];

            // Copy over prefix
            System.arraycopy(elements, 0, newElements, 0, index);

            // Copy over suffix
            System.arraycopy(elements, index, newElements, index + 1, size - index);
            elements = newElements;
        }

        // Both branches leave slot index free for the new value.
        elements[index] = i;
        size++;
        modCount++;
    }

    @Override
    public final boolean add(Object e) {
        addInt((Integer) e);
        return true;
    }

    @Override
    public final boolean addAll(Collection value) {
        ensureMutable();

        Charset charset = CharsetConstants.UTF8;
        if (value == null) throw new NullPointerException();
        if (!(value instanceof IntArrayList)) {
            // Other collection types go through the base class's addAll.
            return super.addAll(value);
        }

        IntArrayList list = (IntArrayList) value;
        int otherSize = list.size;
        // Adding an empty list changes nothing and reports false.
        if (otherSize == 0) {
            return false;
        }

        // Subtracting from MAX_VALUE avoids the int overflow that size + otherSize could cause.
        int canGrowBy = Integer.MAX_VALUE - size;
        if (canGrowBy < otherSize) {
            // It's impossible to grow.
            throw new OutOfMemoryError();
        }

        int newSize = size + otherSize;
        if (newSize > elements.length) {
            // Bulk adds grow to exactly newSize rather than by the 1.5x factor.
            elements = Arrays.copyOf(elements, newSize);
        }

        System.arraycopy(list.elements, 0, elements, size, list.size);
        size = newSize;
        modCount++;
        return true;
    }

    @Override
    public final boolean contains(Object value) {
        return indexOf(value) != -1;
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        // The int is boxed to an Integer on return.
        return elements[index];
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IntArrayList)) {
            // Non-IntArrayList objects are compared by the base class.
            return super.equals(o);
        }
        IntArrayList other = (IntArrayList) o;
        if (size != other.size) {
            return false;
        }

        int[] arr = other.elements;
        // Only the first size slots are compared; spare capacity is ignored.
        for (int i = 0; i < size; i++) {
            if (elements[i] != arr[i]) {
                return false;
            }
        }

        return true;
    }

    /** Like {@link #add(int, Object)} but more efficient in that it doesn't box the element. */
    public final void addInt(int element) {
        ensureMutable();
        // Same growth rule as the indexed add, for example 10 slots become 16.
        if (size == elements.length) {
            // Resize to 1.5x the size
            int length = ((elements.length * 3) / 2) + 1;
            int[] newArray = new int[Math.max(length, DEFAULT_CAPACITY)];

            // Copy the elements to the new array.
            System.arraycopy(elements, 0, newArray, 0, size);
            elements = newArray;
        }

        elements[size++] = element;
    }

    public final void checkIndex(int index) {
        if (index < 0 || index >= size) {
            Failures.fail(
                    MessageText.join(index, size, "Index:", ", Size:")
            );
        }
    }

    public final int getInt(int index) {
        checkIndex(index);
        return elements[index];
    }

    @Override
    public final int hashCode() {
        // Same formula as List.hashCode with Integer hashes, for example [1, 2] gives 31 * (31 * 1
        // + 1) + 2 = 994.
        int hashCode = 1;
        for (int i = 0; i < size; i++) {
            hashCode = (31 * hashCode) + elements[i];
        }
        return hashCode;
    }

    @Override
    public final int indexOf(Object value) {
        // Null and non-Integer values are never found.
        if (!(value instanceof Integer)) {
            return -1;
        }
        int element = (int) value;

        int numElems = size;
        for (int i = 0; i < numElems; i++) {
            if (elements[i] == element) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        checkIndex(index);

        int value = elements[index];
        // Removing the last element needs no shift.
        if (index < size - 1) {
            System.arraycopy(elements, index + 1, elements, index, size - index - 1);
        }

        size--;
        modCount++;
        return value;
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureMutable();

        if (toIndex < fromIndex) {
            Failures.fail("toIndex < fromIndex");
            return;
        }

        // For example size 6 with fromIndex 1 and toIndex 3 moves elements 3 to 5 down to 1 to 3
        // and leaves size 4.
        System.arraycopy(elements, toIndex, elements, fromIndex, size - toIndex);
        size -= (toIndex - fromIndex);
        modCount++;
    }

    @Override
    public final Object set(int index, Object value) {
        int i = (Integer) value;
        ensureMutable();
        checkIndex(index);

        // Replacing a value keeps the structure, so modCount is left alone.
        int previousValue = elements[index];
        elements[index] = i;
        return previousValue;
    }

    @Override
    public final int size() {
        return size;
    }
}
