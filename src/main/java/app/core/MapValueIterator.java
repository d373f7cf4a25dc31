/*
 * Adapts an iterator over Map entries so that it yields each entry's value.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

public final class MapValueIterator extends TransformingIterator {
   @Override
   public final Object mapValue(Object entry) {
      return ((Map.Entry)entry).getValue();
   }

   public MapValueIterator(Iterator iterator) {
      super(iterator);
   }
}
