/*
 * Produces a data store chosen by kind: either the one held by an existing file store in the
 * owning scope, or a new FileDataStore for the configured file. On the new-store path the file is
 * resolved to its canonical path and registered in a shared set under a shared lock, and a second
 * registration of the same path is refused. Any throwable from either path leaves create
 * unwrapped, including checked ones.
 */
package unnamed;

import java.io.File;
import java.util.Set;

public final class DataStoreProvider extends BaseProducer implements ValueSource {

    public final int kind;

    public final DataStoreScope owner;

    public DataStoreProvider(DataStoreScope owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override public final Object create() {
        try {
            switch (kind) {
                case 0:
                    // Kind 0 hands back the store already held by owner.store, so no file path is
                    // checked or registered.
                    return ((FileDataStore) owner.store.get()).dataStore;

                default: {
                    DataStoreConfig config = owner.config;
                    // getCanonicalFile resolves ".." segments and links, so two spellings of one
                    // file give one key; its IOException goes out through rethrowUnchecked.
                    final File resolvedFile = ((File) config.fileProvider.get()).getCanonicalFile();
                    // The contains test and the add run under one lock, so two threads cannot both
                    // pass the test for the same path.
                    synchronized (DataStoreConfig.LOCK) {
                        final String canonicalPath = resolvedFile.getAbsolutePath();
                        final Set<String> currentFiles = DataStoreConfig.ACTIVE_FILES;
                        if (currentFiles.contains(canonicalPath)) {
                            final String message =
                                    "There are multiple DataStores active for the same file: " + canonicalPath +
                                            ". You should either maintain your DataStore as a singleton or confirm that there "
                                            + "is no two DataStore's active on the same file (by confirming that the scope is "
                                            + "cancelled).";
                            throw new IllegalStateException(message);
                        }
                        currentFiles.add(canonicalPath);
                    }

                    return new
                            FileDataStore(
                            resolvedFile,
                            config.scope,
                            (FileSerializer) config.serializerFactory.invoke(resolvedFile),
                            new FileCorruptionHandler(0, resolvedFile));

                }
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked always throws and never returns a value; the throw keyword only
            // ends this branch for Java's flow rules.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not, is
        // thrown as is.
        throw (T) thrown;
    }
}
