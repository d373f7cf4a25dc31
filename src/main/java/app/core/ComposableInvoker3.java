package app.core;

import java.util.AbstractList;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

/**
 * Holds deckTabs' arguments so the composition can call it again with the same values.
 */
public final class ComposableInvoker3 implements ComposeContentAction {
   public final AbstractList items;
   public final Object key;
   public final float width;
   public final float height;
   public final ValueConsumer content;
   public final Modifier modifier;
   public final String label;
   public final boolean enabled;
   public final Object colors;
   public final int flags;
   public final int seed;

   public ComposableInvoker3(AbstractList items, Object key, float width, float height, ValueConsumer content, Modifier modifier, String label, boolean enabled, Object colors, int flags, int seed) {
      this.items = items;
      this.key = key;
      this.width = width;
      this.height = height;
      this.content = content;
      this.modifier = modifier;
      this.label = label;
      this.enabled = enabled;
      this.colors = colors;
      this.flags = flags;
      this.seed = seed;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ((Number)changed).intValue();
      // The stored flags with bit 0 set, passed through mixBits, are what reach deckTabs. The
      // incoming change mask is not used.
      DeckComponents.deckTabs(this.items, this.key, this.width, this.height, this.content, this.modifier, this.label, this.enabled, (androidx.compose.foundation.ScrollState) this.colors, UiComposer.of(composer), CommonUtilsKt.mixBits(this.flags | 1), this.seed);
      return Unit.INSTANCE;
   }
}
