/*
 * Holds a mutable enabled flag and a long timestamp as plain public fields, with no methods.
 */
package unnamed;

public final class SyncState {
    public boolean enabled;
    public long timestamp;
}
