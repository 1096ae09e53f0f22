/*
 * A mutable builder over a persistent trie map: it starts from a snapshot's root and size, changes
 * the trie through Node operations, and returns a snapshot from build. Each node operation
 * receives the builder itself. put and removeKey clear oldValue, run the node call, then return
 * what oldValue holds, and remove(key, value) judges success by whether size changed during the
 * call. build reuses the cached snapshot when the root is unchanged; otherwise it makes a new one
 * and replaces the edit token. Map-interface methods first filter keys and values by type.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class TrieMapBuilder extends AbstractMap implements Map, MutableMapMarker {
  /**
   * Advanced only by updateSize.
   */
  public int modCount;
  public Node root;
  public PersistentMapSnapshot cache;
  public EditToken edit;
  public int size;
  /**
   * Holds the value displaced by the last put or removeKey; it is only meaningful right after one
   * of those calls.
   */
  public Object oldValue;

  public TrieMapBuilder(PersistentMapSnapshot cache) {
    edit = new EditToken();
    root = cache.root;
    size = cache.size;
    this.cache = cache;
  }

  public final PersistentMapSnapshot build() {
    PersistentMapSnapshot snapshot = this.cache;
    // Reuses the cached snapshot unless the root has changed since it was taken.
    if (root != snapshot.root) {
      // A fresh token means later edits run under a token different from the one in force when
      // this snapshot's nodes were made.
      this.edit = new EditToken();
      snapshot = new PersistentMapSnapshot(root, size);
    }
    cache = snapshot;
    return snapshot;
  }

  public final boolean hasKey(Object key) {
    // Null keys hash to 0, and the search starts at shift 0 from the root.
    return root.containsKey(key != null ? key.hashCode() : 0, 0, key);
  }

  public final Object getValue(Object key) {
    Node rootNode = root;
    int hashCode = key != null ? key.hashCode() : 0;
    return rootNode.get(hashCode, 0, key);
  }

  @Override
  public final void clear() {
    root = Node.EMPTY;
    // Size goes through updateSize, so modCount also advances.
    updateSize(0);
  }

  @Override
  public final boolean containsKey(Object key) {
    // A key that is not a MapKey cannot be present.
    if (!(key instanceof MapKey)) {
      return false;
    }
    return hasKey((MapKey) key);
  }

  @Override
  public final boolean containsValue(Object value) {
    if (!(value instanceof MapValue)) {
      return false;
    }
    return super.containsValue((MapValue) value);
  }

  public final Object removeKey(Object key) {
    oldValue = null;
    Node newRoot = root.remove(key != null ? key.hashCode() : 0, key, 0, this);
    // A null result means the trie became empty; EMPTY keeps root non-null for later calls.
    if (newRoot == null) {
      newRoot = Node.EMPTY;
    }
    root = newRoot;
    return oldValue;
  }

  @Override
  public final boolean remove(Object key, Object value) {
    int oldSize = this.size;
    int hash = key != null ? key.hashCode() : 0;
    Node oldRoot = root;
    Node newRoot = oldRoot.removeEntry(hash, key, value, 0, this);
    if (newRoot == null) {
      newRoot = Node.EMPTY;
    }
    this.root = newRoot;
    return oldSize != this.size;
  }

  public final void updateSize(int newSize) {
    size = newSize;
    modCount++;
  }

  @Override
  public final Set entrySet() {
    // Argument 0 gives the entry view.
    return new EntrySetView(0, this);
  }

  @Override
  public final Set keySet() {
    // Argument 1 gives the key view over the same builder.
    return new EntrySetView(1, this);
  }

  @Override
  public final Object put(Object key, Object value) {
    this.oldValue = null;
    int hash = key != null ? key.hashCode() : 0;
    Node newRoot = root.put(hash, key, value, 0, this);
    root = newRoot;
    return oldValue;
  }

  @Override
  public final void putAll(Map from) {
    PersistentSnapshot otherSnapshot =
      from instanceof PersistentSnapshot
        ? (PersistentSnapshot) from : null;

    PersistentSnapshot snapshot;
    if (otherSnapshot != null) {
      snapshot = otherSnapshot;
    } else {
      TrieMapBuilder otherBuilder =
        from instanceof TrieMapBuilder
          ? (TrieMapBuilder) from : null;
      // Another builder is turned into a snapshot first, which may replace that builder's edit
      // token.
      snapshot = otherBuilder != null
        ? otherBuilder.build() : null;
    }

    if (snapshot != null) {
      Counter duplicates = new Counter();
      duplicates.count = 0;
      int oldSize = this.size;
      Node oldRoot = root;
      Node otherRoot = snapshot.root;
      this.root = oldRoot.putAll(otherRoot, 0, duplicates, this);
      // duplicates.count is the number of incoming entries that added no key. For example,
      // 5 + 3 - 1 = 7.
      int newSize = snapshot.size + oldSize - duplicates.count;
      // Size is updated only when it changed, so merges that add no keys leave modCount alone.
      if (oldSize != newSize) {
        updateSize(newSize);
      }
    } else {
      // Other maps are copied by AbstractMap.putAll, which calls put for each entry.
      super.putAll(from);
    }
  }

  @Override
  public final int size() {
    return size;
  }

  @Override
  public final Collection values() {
    return new ValuesView(1, this);
  }

  @Override
  public final Object remove(Object key) {
    if (!(key instanceof MapKey)) {
      return null;
    }
    return (MapValue) removeKey((MapKey) key);
  }

  @Override
  public final Object get(Object key) {
    if (!(key instanceof MapKey)) {
      return null;
    }
    return (MapValue) getValue((MapKey) key);
  }

  @Override
  public final Object getOrDefault(Object key, Object defaultValue) {
    if (!(key instanceof MapKey)) {
      return defaultValue;
    }
    return (MapValue) super.getOrDefault((MapKey) key, (MapValue) defaultValue);
  }
}
