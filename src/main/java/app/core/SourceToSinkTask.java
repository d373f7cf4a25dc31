/*
 * A ValueProvider that copies the current value of source into sink each time it is invoked, then
 * returns Unit.
 */
package app.core;

import androidx.compose.runtime.MutableDoubleState;
import kotlin.Unit;

public final class SourceToSinkTask implements ValueProvider {

   public final int kind;
   public final MutableDoubleState source;
   public final MutableDoubleState sink;

   public SourceToSinkTask(MutableDoubleState source, MutableDoubleState sink, int kind) {
      this.kind = kind;
      this.source = source;
      this.sink = sink;
   }

   @Override
   public final Object invoke() {
      double value;
      Object result;
      // Both branches run the same copy, so kind does not change the outcome; e.g. a source of 2.5
      // leaves sink at 2.5.
      switch (this.kind) {
      case 0:
         value = this.source.getValue();
         this.sink.setValue(value);
         result = Unit.INSTANCE;
         break;
      default:
         value = this.source.getValue();
         this.sink.setValue(value);
         result = Unit.INSTANCE;
         break;
      }

      return result;
   }
}
