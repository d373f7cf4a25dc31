/*
 * Three-argument composable lambda that receives inner content, a composer and change flags, and
 * renders a text field decoration through dm0.a.b with the captured text, state flags, slots,
 * style and outline. Its container slot is built from em0 with the enabled, error, interaction,
 * style and outline values.
 */
package app.core;

import kotlin.Unit;

public final class StreamContentLambda extends LambdaBase implements GR {
  public final String text;
  public final boolean enabled;
  public final boolean singleLine;
  public final l41 transformation;
  public final androidx.compose.foundation.interaction.MutableInteractionSource interactionSource;
  public final boolean isError;
  public final FR label;
  public final ComposableContent2 firstSlot;
  public final ComposableContent2 secondSlot;
  public final ComposableContent2 thirdSlot;
  public final ComposableContent2 fourthSlot;
  public final YW0 style;
  public final XM0 outline;

  public StreamContentLambda(String text, boolean enabled, boolean singleLine, l41 transformation, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, boolean isError, FR label, ComposableContent2 firstSlot, ComposableContent2 secondSlot, ComposableContent2 thirdSlot, ComposableContent2 fourthSlot, YW0 style, XM0 outline) {
    super(3);
    this.text = text;
    this.enabled = enabled;
    this.singleLine = singleLine;
    this.transformation = transformation;
    this.interactionSource = interactionSource;
    this.isError = isError;
    this.label = label;
    this.firstSlot = firstSlot;
    this.secondSlot = secondSlot;
    this.thirdSlot = thirdSlot;
    this.fourthSlot = fourthSlot;
    this.style = style;
    this.outline = outline;
  }

  @Override
  public final Object h(Object p1, Object p2, Object p3) {
    FR innerContent = (FR) p1;
    UiComposer composer = UiComposer.of(p2);
    int n = ((Number) p3).intValue();
    // Bits 1 to 3 describe innerContent: 4 when composer.i reports a change, 2 otherwise, unless
    // the caller already filled them.
    if ((n & 6) == 0) {
      n |= composer.i(innerContent) ? 4 : 2;
    }
    // composer.A() runs instead of the body only when bit 0 is clear, bits 1 and 4 are set and
    // composer.ag() holds; 19 masks bits 0, 1 and 4, so n = 18 qualifies.
    if ((n & 19) == 18 && composer.ag()) {
      composer.A();
    } else {
      dm0 renderer = dm0.a;
      ComposableContent2 container = Mo.as(2108828640, new em0(enabled, isError, interactionSource, style, outline, 0), composer);
      // n << 3 & 112 moves the innerContent bits up to positions 4 to 6; n = 2 becomes 16.
      renderer.b(text, innerContent, enabled, singleLine, transformation, interactionSource, isError, label, firstSlot, secondSlot, thirdSlot, fourthSlot, style, null, container, composer, n << 3 & 112);
    }
    return Unit.INSTANCE;
  }
}
