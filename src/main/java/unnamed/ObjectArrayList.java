/*
 * Growable array list whose mutators each call d() first and bump the inherited modCount;
 * EMPTY_LIST is built with isMutable false and a zero-length array. Capacity grows to size*3/2+1,
 * so 0 grows to 1 and 4 grows to 7.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

/**
 * A list backed by an array of elements.
 */
public final class ObjectArrayList extends c0
			implements RandomAccess {

	/**
	 * An empty instance
	 */
	public static final ObjectArrayList EMPTY_LIST;

	/**
	 * The array to back array list
	 */
	public Object[] array;

	/**
	 * The size of the list
	 */
	public int size;

	static {
		EMPTY_LIST = new ObjectArrayList(new Object[0], 0, false);
	}

	public ObjectArrayList(Object[] objects, int size, boolean isMutable) {
		super(isMutable);
		array = objects;
		this.size = size;
	}

	@Override
	public final void add(int index, Object element) {
		d();
		// An index equal to size is allowed and appends.
		if ((index < 0) || (index > size)) {
			StringBuilder builder = Outlines.indexMessage(index, "Index:", ", Size:");
			Errors.indexOutOfBounds(size, builder);
			return;
		}

		// With spare room the tail shifts right by one in place; otherwise a grown array receives
		// the parts before and after index, leaving the gap at index.
		if (size < array.length) {
			System.arraycopy(array, index, array, index + 1, size - index);
		} else {
			Object[] objects = new Object[((size * 3) / 2) + 1];
			System.arraycopy(array, 0, objects, 0, index);
			System.arraycopy(array, index, objects, index + 1, size - index);
			array = objects;
		}

		array[index] = element;
		size++;
		modCount++;
	}

	@Override
	public final p50 b(int capacity) {
		// Returns a new mutable list with the same size over an array copied to the given
		// capacity; the extra slots are null.
		if (capacity < size) {
			throw new IllegalArgumentException();
		}

		Object[] objects = Arrays.copyOf(array, capacity);
		return new ObjectArrayList(objects, size, true);
	}

	public final void checkIndex(int index) {
		if (index >= 0 && index < size) {
			return;
		}
		StringBuilder builder = Outlines.indexMessage(index, "Index:", ", Size:");
		Errors.indexOutOfBounds(size, builder);
	}

	@Override
	public final Object get(int index) {
		checkIndex(index);
		return array[index];
	}

	@Override
	public final Object remove(int index) {
		d();
		checkIndex(index);

		Object result = array[index];

		// Removing the last element needs no shift.
		if (index < size - 1) {
			System.arraycopy(array, index + 1, array, index, (size - index) - 1);
		}

		size--;
		modCount++;

		return result;
	}

	@Override
	public final Object set(int index, Object element) {
		d();
		checkIndex(index);

		Object original = array[index];
		array[index] = element;
		modCount++;

		return original;
	}

	@Override
	public final int size() {
		return size;
	}

	@Override
	public final boolean add(Object element) {
		d();

		if (size == array.length) {
			array = Arrays.copyOf(array, ((size * 3) / 2) + 1);
		}

		array[size++] = element;
		modCount++;
		return true;
	}
}
