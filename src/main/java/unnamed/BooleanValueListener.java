/*
 * Callback invoked with a string key and its new boolean value.
 */
package unnamed;

public interface BooleanValueListener {
    void onValueChanged(String key, boolean newValue);
}
