/*
 * Supplier that creates a new LazyListState on every call, with the given index as the first
 * visible item and a scroll offset of zero.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListState;

public final class ProviderFactory implements ValueProvider {
   public final int index;

   public ProviderFactory(int index) {
      this.index = index;
   }

   @Override
   public Object invoke() {
      return new LazyListState(this.index, 0);
   }
}
