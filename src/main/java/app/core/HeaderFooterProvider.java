/*
 * Composable two-argument lambda that lays out a header, a body and a footer between a start and
 * an end colour. Unless the composer skips, it resolves a minimum and a maximum dimension. It
 * turns the minimum into a provided composition-local value. Beneath that value it composes a
 * remembered HeaderFooterContent holding the three slots, the maximum and both colours.
 */
package app.core;

import androidx.compose.runtime.ProvidedValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderFooterProvider extends LambdaBase implements Function2 {
   public final ComposableContent2 header;
   public final ComposableContent2 body;
   public final ComposableContent2 footer;
   public final long startColor;
   public final long endColor;

   public HeaderFooterProvider(ComposableContent2 h, ComposableContent2 b, ComposableContent2 f, long sc, long ec) {
      super(2);
      this.header = h;
      this.body = b;
      this.footer = f;
      this.startColor = sc;
      this.endColor = ec;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      UiComposer c = UiComposer.of(composer);
      int flags = ((Number)changed).intValue();
      // When the low two change bits are 2 and the composer allows skipping, the whole group is
      // skipped and its previous output is kept.
      if ((flags & 3) == 2 && c.getSkipping()) {
         c.skipToGroupEnd();
      } else {
         DimensionSpec minH = DimensionResolver.resolve(Dimens2.minColumns, c);
         DimensionSpec maxH = DimensionResolver.resolve(10, c);
         ProvidedValue cs = AppButton.INSTANCE.toStateResult(minH);
         LocalProviders.ProvideCompositionLocal(cs, CommonUtilsKt.rememberRetainedHandle(835891690, new HeaderFooterContent(this.header, this.body, this.footer, maxH, this.startColor, this.endColor), c), c, 56);
      }
      return Unit.INSTANCE;
   }
}
