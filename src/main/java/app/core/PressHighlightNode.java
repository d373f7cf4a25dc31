/*
 * Draw modifier node that paints its content and then overlays a translucent fill while pressed,
 * hovered or focused. j0 launches a tE coroutine, given this node, in the scope returned by f0().
 */
package app.core;

public final class PressHighlightNode extends HookedModifierNode implements tI {
  public boolean pressed;
  public boolean hovered;
  public boolean focused;
  public final androidx.compose.foundation.interaction.MutableInteractionSource sourceState;

  public PressHighlightNode(androidx.compose.foundation.interaction.MutableInteractionSource interactionSource) {
    this.sourceState = interactionSource;
  }

  @Override
  public final void aw(ContentDrawingScope drawWithContent) {
    drawWithContent.a();
    boolean z = this.pressed;
    vI drawContext = drawWithContent.g;
    // Pressed takes precedence: its 0.3f fill is drawn and the method returns, so hover or focus
    // never adds a second 0.1f layer on top.
    if (z) {
      long jB = Ur.b(0.3f, Ur.b);
      vI.ad(drawWithContent, jB, 0L, drawContext.b(), 122);
      return;
    }
    if (this.hovered || this.focused) {
      long jB2 = Ur.b(0.1f, Ur.b);
      vI.ad(drawWithContent, jB2, 0L, drawContext.b(), 122);
    }
  }

  @Override
  public final void j0() {
    RM.F(f0(), null, null, new tE(this, null), 3);
  }
}
