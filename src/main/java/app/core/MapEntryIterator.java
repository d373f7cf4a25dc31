/*
 * Iterator over a SimpleArrayMap that is also the Map.Entry it returns: next moves index forward
 * and returns this, so getKey, getValue and setValue always read the current slot. The entry
 * methods throw unless canRemove is set, which holds between a next call and the following remove.
 * remove deletes the current slot and moves index and lastIndex back by one, so iteration
 * continues with the element that shifted into that slot.
 */
package app.core;

import androidx.collection.SimpleArrayMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public final class MapEntryIterator implements Iterator, Map.Entry {
   public final SimpleArrayMap container;
   /**
    * Last valid slot index; starts at size - 1 and drops by one on each remove so hasNext follows
    * the shrinking map.
    */
   public int lastIndex;
   /**
    * Set by next and cleared by remove; it also guards the entry accessors, so reading the entry
    * after remove throws.
    */
   public boolean canRemove;
   /**
    * Starts at -1 so the first next moves to slot 0.
    */
   public int index;

   public MapEntryIterator(SimpleArrayMap container) {
      this.container = container;
      this.lastIndex = container.size() - 1;
      this.index = -1;
   }

   /**
    * Matches any Map.Entry with equal key and value at the current slot; throws when there is no
    * current entry.
    */
   public boolean equals(Object other) {
      if (!this.canRemove) {
         throw new IllegalStateException("This container does not support retaining Map.Entry objects");
      } else if (other instanceof Map.Entry) {
         Map.Entry entry = (Map.Entry)other;
         if (Intrinsics.safeEquals(entry.getKey(), this.container.keyAt(this.index)) && Intrinsics.safeEquals(entry.getValue(), this.container.valueAt(this.index))) {
            return true;
         }
      }

      return false;
   }

   public Object getKey() {
      if (!this.canRemove) {
         throw new IllegalStateException("This container does not support retaining Map.Entry objects");
      } else {
         return this.container.keyAt(this.index);
      }
   }

   public Object getValue() {
      if (!this.canRemove) {
         throw new IllegalStateException("This container does not support retaining Map.Entry objects");
      } else {
         return this.container.valueAt(this.index);
      }
   }

   public boolean hasNext() {
      boolean result;
      if (this.index < this.lastIndex) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public int hashCode() {
      if (!this.canRemove) {
         throw new IllegalStateException("This container does not support retaining Map.Entry objects");
      } else {
         Object key = this.container.keyAt(this.index);
         Object value = this.container.valueAt(this.index);
         int valueHash = 0;
         int keyHash;
         if (key == null) {
            keyHash = 0;
         } else {
            keyHash = key.hashCode();
         }

         if (value != null) {
            valueHash = value.hashCode();
         }

         // Key hash XOR value hash with 0 for null, as the Map.Entry contract requires, so it
         // matches other entry types.
         return valueHash ^ keyHash;
      }
   }

   public Object next() {
      if (this.hasNext()) {
         ++this.index;
         this.canRemove = true;
         return this;
      } else {
         throw new NoSuchElementException();
      }
   }

   public void remove() {
      if (this.canRemove) {
         // With three entries and index 1, removal leaves index 0 and lastIndex 1, so the next
         // call to next returns the entry that was at slot 2.
         this.container.removeAt(this.index);
         --this.index;
         --this.lastIndex;
         this.canRemove = false;
      } else {
         throw new IllegalStateException();
      }
   }

   public Object setValue(Object value) {
      if (!this.canRemove) {
         throw new IllegalStateException("This container does not support retaining Map.Entry objects");
      } else {
         // Replaces the value at the current slot and returns the previous value.
         return this.container.setValueAt(this.index, value);
      }
   }

   /**
    * Goes through getKey and getValue, so it throws the same IllegalStateException when there is
    * no current entry.
    */
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.getKey());
      builder.append('=');
      builder.append(this.getValue());
      return builder.toString();
   }
}
