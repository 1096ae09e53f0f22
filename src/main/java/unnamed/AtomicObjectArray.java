/*
 * Object array with atomic per-slot access that grows when set writes past its end and reads null
 * at or past its end.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class AtomicObjectArray {
    /**
     * Replaced as a whole when set grows the array; volatile, so later reads see the new array.
     */
    private volatile AtomicReferenceArray<Object> array;

    public AtomicObjectArray(int length) {
        this.array = new AtomicReferenceArray<Object>(length);
    }

    public final int length() {
        return this.array.length();
    }

    public final Object get(int index) {
        // Reads the volatile field once, so the length check and the read use the same array.
        AtomicReferenceArray<Object> arr = this.array;
        return index < arr.length() ? arr.get(index) : null;
    }

    public final void set(int index, lk value) {

        AtomicReferenceArray<Object> ara = this.array;
        int length = ara.length();
        if (index < length) {
            ara.set(index, value);
        } else {
            // The new length is the larger of twice the old length and index+1: length 4 with
            // index 5 gives 8, index 10 gives 11, and length 0 with index 0 gives 1.
            int newLength = length * 2;
            int ensureLength = index + 1;
            if (ensureLength < newLength) {
                ensureLength = newLength;
            }

            AtomicReferenceArray<Object> replacing = new AtomicReferenceArray<Object>(ensureLength);

            for(int k = 0; k < length; ++k) {
                replacing.set(k, ara.get(k));
            }

            replacing.set(index, value);
            this.array = replacing;
        }

    }
}
