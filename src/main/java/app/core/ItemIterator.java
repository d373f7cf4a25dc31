/*
 * A read-only iterator over ListStorage entries from start up to end. It yields a ListEntry per
 * step and fails fast once the list's modCount differs from the value seen at construction.
 */
package app.core;

import java.util.Iterator;

public final class ItemIterator implements Iterator, ReadOnlyMarker {
   public final int end;
   public final int modCount;
   public int index;
   public final ListStorage list;

   public ItemIterator(ListStorage list, int start, int end) {
      this.list = list;
      this.end = end;
      this.index = start;
      this.modCount = list.modCount;
      if (list.frozen) {
         // A frozen list rejects a new iterator at once.
         SlotTableSupport.throwConcurrentModification();
      }
   }

   @Override
   public boolean hasNext() {
      boolean out = false;
      if (this.index < this.end) {
         out = true;
      }

      return out;
   }

   @Override
   public Object next() {
      ListStorage list = this.list;
      int currentModCount = list.modCount;
      int expectedModCount = this.modCount;
      if (currentModCount != expectedModCount) {
         SlotTableSupport.throwConcurrentModification();
      }

      int start = this.index;
      // The next index adds the step that getNodeKey reports for the current start. With start 4
      // and a step of 3, the following call reads from 7.
      this.index = SlotTableSupport.getNodeKey(start, list.nodes) + start;
      return new ListEntry(this.list, start, expectedModCount);
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
