/*
 * Abstract set whose size always returns what the subclass's count method reports.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class CountedAbstractSet extends AbstractSet implements Set, MappedMarker {
    @Override
    public final int size() {
        return count();
    }

    public abstract int count();
}
