/*
 * Caches one Slot per item key so that composable callbacks and content types can be fetched
 * without rebuilding them. getOrCreateLambda returns a slot's callback while its position and
 * second value still match; otherwise it replaces the slot. lookup answers from a cached slot
 * first and falls back to the item provider that factory produces.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.collection.MutableScatterMap;
import androidx.collection.ScatterMapKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;

public final class LookupCache {
   public final MutableState store;
   public final Function0 factory;
   public final MutableScatterMap cache;

   public LookupCache(MutableState store, Function0 factory) {
      this.store = store;
      this.factory = factory;
      long[] emptyGroup = ScatterMapKt.EmptyGroup;
      this.cache = new MutableScatterMap();
   }

   public final Function2 getOrCreateLambda(int position, Object key, Object second) {
      MutableScatterMap cache = this.cache;
      Slot slot = (Slot)cache.get(key);
      // A hit needs the same position and an equal second value. For example, the same key moved
      // from position 3 to 4 misses and gets a new Slot, so its old callback is replaced.
      if (slot != null && slot.position == position && Intrinsics.areEqual(slot.second, second)) {
         ComposableContent2 callback = slot.callback;
         if (callback == null) {
            // The callback is built lazily, once per slot, and stored, so repeated calls for an
            // unchanged slot return the same instance.
            DispatchLambda lambda = new DispatchLambda(13, slot.owner, slot);
            callback = new ComposableContent2(lambda, true, 818252804);
            slot.callback = callback;
         }

         return callback;
      } else {
         Slot created = new Slot(this, position, key, second);
         cache.set(key, created);
         ComposableContent2 callback = created.callback;
         if (callback == null) {
            DispatchLambda lambda = new DispatchLambda(13, this, created);
            callback = new ComposableContent2(lambda, true, 818252804);
            created.callback = callback;
         }

         return callback;
      }
   }

   public final Object lookup(Object key) {
      Object result;
      if (key == null) {
         result = null;
      } else {
         // A cached slot's second value is returned without asking the provider. When getIndex
         // returns -1 the key is unknown, and the result is null.
         Slot slot = (Slot)this.cache.get(key);
         if (slot != null) {
            result = slot.second;
         } else {
            LazyLayoutItemProvider provider = (LazyLayoutItemProvider)this.factory.invoke();
            int index = provider.getIndex(key);
            if (index == -1) {
               result = null;
            } else {
               result = provider.getContentType(index);
            }
         }
      }

      return result;
   }
}
