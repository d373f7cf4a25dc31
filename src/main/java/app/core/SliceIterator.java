/*
 * A read-only iterator with three behaviors, chosen by the constructor. It either skips the first
 * count items of a CountedSequence, pairs each item with its index, or takes at most eight items
 * from an ItemHolder. The remaining field serves as the skip count, the next index or the number
 * of items left, depending on mode.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SliceIterator implements Iterator, ReadOnlyMarker {
   public int remaining;
   public final Iterator source;
   public final int mode;

   public SliceIterator(CountedSequence sequence) {
      this.mode = 0;
      super();
      this.source = sequence.source.iterator();
      this.remaining = sequence.count;
   }

   @Override
   public boolean hasNext() {
      switch (this.mode) {
         case 0:
            // Skipping is lazy and happens on the first hasNext or next; a source shorter than
            // count ends up empty.
            while (this.remaining > 0 && this.source.hasNext()) {
               this.source.next();
               this.remaining--;
            }

            return this.source.hasNext();
         case 1:
            return this.source.hasNext();
         default:
            return this.remaining > 0 && this.source.hasNext();
      }
   }

   @Override
   public Object next() {
      switch (this.mode) {
         case 0:
            while (this.remaining > 0 && this.source.hasNext()) {
               this.source.next();
               this.remaining--;
            }

            return this.source.next();
         case 1:
            // Here remaining holds the next index, starting at 0. Once it overflows past
            // Integer.MAX_VALUE, the negative value triggers throwIndexOverflow.
            int index = this.remaining++;
            if (index < 0) {
               IndexChecks.throwIndexOverflow();
               throw null;
            } else {
               return new IndexedValue(index, this.source.next());
            }
         default:
            int count = this.remaining;
            // Mode 2 stops at its quota even when the source has more items; after eight have been
            // taken, the next call throws NoSuchElementException.
            if (count == 0) {
               throw new NoSuchElementException();
            } else {
               this.remaining = count - 1;
               return this.source.next();
            }
      }
   }

   @Override
   public void remove() {
      switch (this.mode) {
         case 0:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         case 1:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         default:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }

   public SliceIterator(Iterator iterator) {
      this.mode = 1;
      super();
      ProfileInstallerUtils.checkNotNullParameter(iterator, "iterator");
      this.source = iterator;
   }

   public SliceIterator(ItemHolder heap) {
      this.mode = 2;
      super();
      heap.getClass();
      this.remaining = 8;
      this.source = heap.items.iterator();
   }
}
