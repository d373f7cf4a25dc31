/*
 * Deferred callback that reads the current text from a MutableState, trims it, and passes the
 * trimmed text with the fixed key to the target action; every index does the same.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ValueUpdater implements ValueProvider {
   public final int index;
   public final ComposeContentAction target;
   public final String key;
   public final MutableState source;

   public ValueUpdater(ComposeContentAction target, String key, MutableState source, int index) {
      this.index = index;
      this.target = target;
      this.key = key;
      this.source = source;
   }

   @Override
   public Object invoke() {
      String value;

      switch (this.index) {
         case 0:
            // The source must hold a String, and any other type fails the cast.
            value = StringUtils.trim((String)this.source.getValue()).toString();
            this.target.invoke(value, this.key);
            return Unit.INSTANCE;
         default:
            value = StringUtils.trim((String)this.source.getValue()).toString();
            this.target.invoke(value, this.key);
            return Unit.INSTANCE;
      }
   }
}
