/*
 * Holds one float, final and set at construction, as an ap subtype.
 */
package unnamed;

public final class FloatValue extends ap {
    public final float value;

    public FloatValue(float value) {
        this.value = value;
    }
}
