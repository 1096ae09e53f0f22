/*
 * Two-way lookup between uo0 priorities and ints, filled once in the static block: DEFAULT 0,
 * VERY_LOW 1, HIGHEST 2.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;

/**
 * Maps priorities to numeric values and back.
 */
public abstract class PriorityMapping {
    /**
     * Both maps are declared above the static block because static initializers run in text order
     * and the block fills them.
     */
    public static final SparseArray<uo0> valueToPriority = new SparseArray<>();
    public static final HashMap<uo0, Integer> priorityToValue = new HashMap<uo0, Integer>();

    public static int getValue(uo0 priority) {
        Integer value = priorityToValue.get(priority);
        if (value != null) {
            return value;
        }
        // If Errors.missingValue returns, 0 is given back, which is also DEFAULT's value.
        Errors.missingValue(priority, "PriorityMapping is missing known Priority value ");
        return 0;
    }

    public static uo0 getPriority(int value) {
        uo0 p = valueToPriority.get(value);
        if (p != null) {
            return p;
        }
        Errors.unknownValue(Concat.prefixed(value, "Unknown Priority for value "));
        return null;
    }

    static {
        priorityToValue.put(uo0.DEFAULT, 0);
        priorityToValue.put(uo0.VERY_LOW, 1);
        priorityToValue.put(uo0.HIGHEST, 2);

        // The reverse map is built from the forward one so the two stay in step;
        // SparseArray.append still keeps keys sorted if HashMap yields them out of order.
        for (uo0 p : priorityToValue.keySet()) {
            valueToPriority.append(priorityToValue.get(p), p);
        }
    }
}
