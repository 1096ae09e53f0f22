/*
 * Holds one static DefaultsHolder, created with the value 24 when the class initializes.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SharedDefaults {
    public static final DefaultsHolder sharedInstance;

    static {
        new AtomicReference<>(Closer.DEFAULT);
        sharedInstance = new DefaultsHolder(24);
    }
}
