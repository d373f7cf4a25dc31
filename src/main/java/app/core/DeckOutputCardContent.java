/*
 * Composes the output card's body as one column node whose children come in a fixed order: section
 * title, spacer, content area, spacer, divider, spacer, expandable card. The content area fills
 * the column's remaining height through a weight of 1. It is either a text box or a lazy list,
 * chosen on each composition by whether items is empty. Sizes scale with textSize, while the
 * column padding comes from cardWidth.
 */
package app.core;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Card body for the output section: a title, then either an empty placeholder or a lazy list, then
 * a divider and an expandable card. It is the console's output card (ConsolePanels.consolePanel, h11.w,
 * draws it in DeckComponents.deckCard): the items are the console's lines, and the "expandable card" is
 * the G-code input row (title the input's text, expanded whether it takes input, onClick its text
 * change, callback its send).
 */
public final class DeckOutputCardContent implements BodyContent {
   public final ValueProvider callback;
   public final float cardWidth;
   public final ThemeColors colors;
   public final boolean expanded;
   /**
    * An empty list shows the placeholder text; otherwise the entries feed the remembered
    * LazyListBuilder.
    */
   public final ArrayList items;
   public final LazyListState listState;
   public final Callback onClick;
   /**
    * Base unit for the sizes below. For example, a textSize of 40 gives a gap of 0.4, a list
    * spacing of 0.16 and a placeholder font size of 0.72.
    */
   public final float textSize;
   public final String title;

   public DeckOutputCardContent(float cardWidth, float textSize, ArrayList items, LazyListState listState, ThemeColors colors, String title, boolean expanded, Callback onClick, ValueProvider callback) {
      this.cardWidth = cardWidth;
      this.textSize = textSize;
      this.items = items;
      this.listState = listState;
      this.colors = colors;
      this.title = title;
      this.expanded = expanded;
      this.onClick = onClick;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object scope, Object composerValue, Object changedValue) {
      androidx.compose.foundation.layout.BoxScope cardScope = (androidx.compose.foundation.layout.BoxScope) scope;
      UiComposer composer = UiComposer.of(composerValue);
      int changed = ((Number) changedValue).intValue();
      ProfileInstallerUtils.checkNotNullParameter(cardScope, "$this$DeckCard");
      // When bit 4 of the flags is set and bit 0 is clear (changed & 0x11 == 16, e.g. changed 16)
      // and the composer allows skipping, the earlier output is kept and nothing below runs. A
      // changed value of 17 always recomposes.
      if ((changed & 0x11) == 16 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         Modifier base = Modifier.Companion;
         Modifier fillElement = androidx.compose.foundation.layout.b.c;
         NullableValueHolder shapeCache = DeckComponents.shapeCache;
         // Padding is 1.15 times cardWidth on each side, e.g. a cardWidth of 10 gives 11.5.
         Modifier columnModifier = SizeModifiers.paddingAll(fillElement, this.cardWidth * 1.15F);
         ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnLayout(Dimens3.columnArrangement, CoroutineNameKey.columnAlignment, composer, 0);
         int keyHash = Long.hashCode(composer.compositionKey);
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Modifier materialized = Reader.materialize(composer, columnModifier);
         Function0 constructor = NodeSetters.constructor;

         // emit the column node
         composer.startReusableNode();
         // A new node is created only while the composer is inserting. On recomposition the
         // existing node at this position is reused, and only the setters below update it.
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         // The column node is configured in this order: measure policy, composition locals, key
         // hash, the nodeUpdate function, then the materialized modifier.
         Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
         WebSocketListener.set(columnPolicy, composer, setMeasurePolicy);
         Function2 setLocals = NodeSetters.setLocals;
         WebSocketListener.set(locals, composer, setLocals);
         Integer keyHashBoxed = keyHash;
         Function2 setKeyHash = NodeSetters.setCompositeKeyHash;
         WebSocketListener.setKey(composer, keyHashBoxed, setKeyHash);
         Function1 nodeUpdate = NodeSetters.nodeUpdate;
         WebSocketListener.applyUpdate(composer, nodeUpdate);
         Function2 setModifier = NodeSetters.setModifier;
         WebSocketListener.set(materialized, composer, setModifier);

         float textSize = this.textSize;
         CollectionsKt.sectionTitle("输出", textSize, composer, 6);
         float gap = 0.01F * textSize;
         Spacer.spacer(composer, androidx.compose.foundation.layout.b.g(base, gap));
         ArrayList items = this.items;
         // The two branches open groups with different keys, so switching between empty and
         // non-empty replaces the content instead of reusing the other branch's nodes and
         // remembered values.
         boolean empty = items.isEmpty();
         ThemeColors colors = this.colors;
         float weight = 1.0F;
         if (empty) {
            composer.startGroup(-332932583);
            Modifier filled = androidx.compose.foundation.layout.b.e(base, 1.0F);
            if (!(1.0F > 0.0)) {
               WeightChecks.check("invalid weight; must be greater than zero");
            }

            // A weight of 1 with fill set to true makes the box take all the column height left
            // after the fixed children. The MAX_VALUE guard leaves 1 unchanged.
            Modifier weighted = filled.then(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true));
            MeasurePolicy boxPolicy = BoxPolicies.measurePolicy(CoroutineNameKey.boxAlignment, false);
            int boxKeyHash = Long.hashCode(composer.compositionKey);
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = Reader.materialize(composer, weighted);

            // emit the placeholder box node
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(constructor);
            } else {
               composer.useNode();
            }

            WebSocketListener.set(boxPolicy, composer, setMeasurePolicy);
            WebSocketListener.set(boxLocals, composer, setLocals);
            HashUtils.updateNode(boxKeyHash, composer, setKeyHash, composer, nodeUpdate);
            WebSocketListener.set(boxModifier, composer, setModifier);
            long fontSize = TextSizes.toSp(0.018F * textSize, 4294967296L);
            AppButton.text("暂无输出", null, colors.text, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131058);
            // endGroup(true) closes the box node started above, then endGroup(false) closes the
            // branch group.
            composer.endGroup(true);
            composer.endGroup(false);
         } else {
            composer.startGroup(-332583275);
            Modifier filled = androidx.compose.foundation.layout.b.e(base, 1.0F);
            if (!(1.0F > 0.0)) {
               WeightChecks.check("invalid weight; must be greater than zero");
            }

            Modifier weighted = filled.then(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true));
            // One spacing value, 0.004 of textSize, is used both as the content padding and as the
            // gap between list items.
            float spacing = textSize * 0.004F;
            PaddingValues contentPadding = SizeModifiers.paddingValues(0.0F, spacing, 1);
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = Dimens3.spacing(spacing);
            composer.startGroup(1928945334);
            // The item content is rebuilt only when the composer reports a changed items instance
            // or textSize, or when nothing has been remembered yet. Otherwise the cached builder
            // is reused across recompositions.
            boolean invalid = composer.changedInstance(items) | composer.changedFloat(textSize);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == CompositionEmpty.INSTANCE) {
               remembered = new LazyListBuilder(items, textSize, 0);
               composer.updateRememberedValue(remembered);
            }

            Callback content = (Callback) remembered;
            composer.endGroup(false);
            // The list gets the same weighted modifier as the placeholder, so both branches fill
            // the same space, and it scrolls through the shared listState.
            ProfileInstallerUtils.renderColorPanel(0, 488, null, arrangement, null, composer, null, content, this.listState, weighted, contentPadding, false);
            composer.endGroup(false);
         }

         Spacer.spacer(composer, androidx.compose.foundation.layout.b.g(base, gap));
         // A divider in the accent colour separates the output from the expandable card. The
         // spacer after it is 0.008 of textSize, slightly less than the gap above.
         Widgets.divider(null, 0.0F, colors.accent, composer, 0, 3);
         Spacer.spacer(composer, androidx.compose.foundation.layout.b.g(base, textSize * 0.008F));
         boolean expanded = this.expanded;
         Callback onClick = this.onClick;
         OutputTitle.expandableCard(this.title, expanded, textSize, onClick, this.callback, composer, 0);
         // Closes the column node opened by the first startReusableNode.
         composer.endGroup(true);
      }

      return Unit.INSTANCE;
   }
}
