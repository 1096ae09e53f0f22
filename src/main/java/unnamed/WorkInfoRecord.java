/*
 * A mutable holder pairing a work UUID with its tags and state.
 */
package unnamed;

import java.util.HashSet;
import java.util.UUID;

public final class WorkInfoRecord {
    public UUID workId;
    public HashSet tags;
    public WorkState state;
}
