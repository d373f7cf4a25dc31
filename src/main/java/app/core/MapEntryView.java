/*
 * Map.Entry bound to one key of an IndexedHashMap. When map.c() returns a map, getValue and
 * setValue go straight to it. Otherwise they use the array from map.l() at a cached slot, which
 * refreshIndex re-checks before each access.
 */
package app.core;

import java.util.Map;

public final class MapEntryView extends az {
   public final IndexedHashMap map;
   public final Object key;
   /**
    * Holds the slot of key, or -1 once indexOf finds no entry for it.
    */
   public int index;

   public MapEntryView(IndexedHashMap map, int index) {
      super(0);
      this.map = map;
      Object absent = IndexedHashMap.absentMarker;
      this.key = map.k()[index];
      this.index = index;
   }

   // Re-resolves the slot of the key when the map was modified since the last lookup.
   public final void refreshIndex() {
      int current = this.index;
      if (current != -1) {
         IndexedHashMap owner = this.map;
         // The cached slot is kept only while it is below size() and still holds a matching key. A
         // slot of -1 always triggers a new lookup.
         if (current < owner.size() && DecoderLike.matchesKey(this.key, owner.getKeys()[this.index])) {
            return;
         }
      }

      IndexedHashMap target = this.map;
      Object absent = IndexedHashMap.absentMarker;
      this.index = target.indexOf(this.key);
   }

   @Override
   public final Object getKey() {
      return this.key;
   }

   @Override
   public final Object getValue() {
      Map delegate = this.map.c();
      if(delegate != null) {
         return delegate.get(this.key);
      } else {
         this.refreshIndex();
         int current = this.index;
         return current == -1?null:this.map.l()[current];
      }
   }

   @Override
   public final Object setValue(Object value) {
      Map delegate = this.map.c();
      Object entryKey = this.key;
      if(delegate != null) {
         return delegate.put(entryKey, value);
      } else {
         this.refreshIndex();
         int current = this.index;
         // If the key is gone, setValue re-inserts it with put and returns null instead of a stale
         // value.
         if(current == -1) {
            this.map.put(entryKey, value);
            return null;
         } else {
            Object previous = this.map.l()[current];
            int slot = this.index;
            this.map.l()[slot] = value;
            return previous;
         }
      }
   }
}
