/*
 * Keeps entries in a chain from head to tail, alongside a HashMap index and a size count, and
 * derives equality, hash and text by walking that chain. Each iterator() call builds an
 * EntryIterator from head to tail and registers it in a WeakHashMap. The map therefore tracks live
 * iterators without keeping them reachable. equals, hashCode and toString all go through
 * iterator(), so each of them registers an iterator too.
 */
package app.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class IterableEntryMap implements Iterable {
  public MapEntry head;
  public MapEntry tail;
  public final WeakHashMap iterators;
  public int size;
  public final HashMap index;

  public IterableEntryMap() {
    this.iterators = new WeakHashMap();
    this.size = 0;
    this.index = new HashMap<>();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof IterableEntryMap)) {
      return false;
    }
    IterableEntryMap other = (IterableEntryMap) obj;
    if (this.size != other.size) {
      return false;
    }
    EntryIterator iter1 = (EntryIterator) this.iterator();
    EntryIterator iter2 = (EntryIterator) other.iterator();
    while (iter1.hasNext() && iter2.hasNext()) {
      Map.Entry next1 = (Map.Entry) iter1.next();
      Object next2 = iter2.next();
      if ((next1 == null && next2 != null) || (next1 != null && !next1.equals(next2))) {
        return false;
      }
    }
    // Sizes already match, but both walks must also end together for the maps to be equal.
    return !iter1.hasNext() && !iter2.hasNext();
  }

  @Override
  public int hashCode() {
    EntryIterator iterator = (EntryIterator) iterator();
    // The result is the sum of entry hash codes: 0 for an empty map, wrapping on int overflow.
    int hashCode = 0;
    while (iterator.hasNext()) {
      hashCode += ((Map.Entry) iterator.next()).hashCode();
    }
    return hashCode;
  }

  @Override
  public Iterator iterator() {
    EntryIterator iterator = new EntryIterator(head, tail, 0);
    iterators.put(iterator, false);
    return iterator;
  }

  @Override
  public String toString() {
    // An empty map prints as "[]", and entries are separated by ", ".
    StringBuilder sb = new StringBuilder();
    sb.append("[");
    EntryIterator iter = (EntryIterator) iterator();
    while (iter.hasNext()) {
      sb.append(((Map.Entry) iter.next()).toString());
      if (iter.hasNext()) {
        sb.append(", ");
      }
    }
    sb.append("]");
    return sb.toString();
  }
}
