/*
 * Implements five composable content blocks in one class, chosen by kind: a sorted list of account
 * items with dividers, a text field bound to a MutableState, a main screen fed from state, a spool
 * record row, and a box holding either an indicator or an icon button. invoke receives a scope,
 * the composer and the changed flags. Each branch null-checks the scope, skips when the flags and
 * composer allow it, and otherwise emits its content. value, enabled and target are cast to
 * different types per kind, so each instance needs captures that match its kind.
 */
package app.core;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.MutableState;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ComposeRenderLambda implements BodyContent {
   /**
    * Picks the branch of invoke: 0 to 3 select their own cases, and any other value, negatives
    * included, runs the default box branch.
    */
   public final int kind;
   /**
    * value is a List for kind 0, a MutableState holding the title for 1, Messages for 2, a
    * SpoolmanSpoolRecord for 3 and ThemeColors otherwise. target is, in the same order, the item
    * callback, the label String, a MutableState of MessagesUiState, ThemeColors and a
    * ValueProvider.
    */
   public final Object value;
   public final boolean enabled;
   public final Object target;

   public ComposeRenderLambda(Object value, boolean enabled, Object target, int kind) {
      this.kind = kind;
      this.value = value;
      this.enabled = enabled;
      this.target = target;
   }

   /**
    * Stores the same four fields as the other constructor. Only the positions of value and enabled
    * differ.
    */
   public ComposeRenderLambda(boolean enabled, Object value, Object target, int kind) {
      this.kind = kind;
      this.enabled = enabled;
      this.value = value;
      this.target = target;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      // Remembered values are compared with this marker to detect that nothing has been stored
      // yet.
      Object sentinel = DefaultLayoutSpec.DEFAULT;
      // The unchanged bit that case 3 records for the row scope.
      int flags = 2;
      Modifier identityModifier = Modifier.Companion;
      Unit unit = Unit.INSTANCE;
      Object target = this.target;
      boolean enabled = this.enabled;
      Object value = this.value;
      switch (this.kind) {
         case 0: {
            int changed = ((Number)p3).intValue();
            // checkNotNullParameter throws when the scope argument is null. The string names the
            // receiver in its message.
            Intrinsics.checkNotNullParameter((androidx.compose.foundation.layout.ColumnScope)p1, "$this$AccountWorkbenchAsyncList");
            // Skipping needs changed & 17 to equal 16 (bit 4 set, bit 0 clear) and the composer to
            // report that it is skipping. Cases 1 and 2 and the default branch use the same test.
            if ((changed & 17) == 16 && (UiComposer.of(p2)).isSkipping()) {
               (UiComposer.of(p2)).skipToGroupEnd();
            }
            else {
               Comparator2 comparator = new Comparator2(5);
               List items = (List)value;
               // Items render in the order given by Comparator2(5), not in their list order.
               Iterator iterator = ListUtils.sortedList(items, comparator).iterator();
               int index = 0;
               while (iterator.hasNext()) {
                  Object next = iterator.next();
                  int nextIndex = index + 1;
                  // A negative index can only follow an int overflow of the counter, and that case
                  // goes to throwIndexOverflow.
                  if (index < 0) {
                     Lists.throwIndexOverflow();
                     throw null;
                  }
                  AccountItem item = (AccountItem)next;
                  (UiComposer.of(p2)).startReplaceGroup(-928662861);
                  Callback onItemClick = (Callback)target;
                  boolean invalid = (UiComposer.of(p2)).changed(onItemClick) | (UiComposer.of(p2)).changedInstance(item);
                  Object remembered = (UiComposer.of(p2)).rememberedValue();
                  if (invalid || remembered == sentinel) {
                     remembered = new AccountServerActions(0, onItemClick, item);
                     (UiComposer.of(p2)).updateRememberedValue(remembered);
                  }
                  ValueProvider onClick = (ValueProvider)remembered;
                  (UiComposer.of(p2)).endReplaceGroup(false);
                  LazyUtils.renderItem(item, enabled, onClick, UiComposer.of(p2), 0);
                  (UiComposer.of(p2)).startReplaceGroup(-482248834);
                  // A divider follows each rendered position except the last index of items: with
                  // three items, dividers follow positions 0 and 1.
                  if (index != Lists.getLastIndex(items)) {
                     LazyUtils.renderDivider(0, UiComposer.of(p2));
                  }
                  (UiComposer.of(p2)).endReplaceGroup(false);
                  index = nextIndex;
               }
            }
            return unit;
         }
         case 1: {
            int changed = ((Number)p3).intValue();
            Intrinsics.checkNotNullParameter((androidx.compose.foundation.layout.ColumnScope)p1, "$this$DeckDialogScrollableBody");
            if ((changed & 17) == 16 && (UiComposer.of(p2)).isSkipping()) {
               (UiComposer.of(p2)).skipToGroupEnd();
            }
            else {
               MutableState state = (MutableState)value;
               String title = (String)state.getValue();
               // error is the negation of enabled and is passed on to renderTextField.
               boolean error = !enabled;
               Modifier modifier = androidx.compose.foundation.layout.b.e(identityModifier, 1.0f);
               (UiComposer.of(p2)).startReplaceGroup(-931415309);
               boolean invalid = (UiComposer.of(p2)).changed(state);
               Object remembered = (UiComposer.of(p2)).rememberedValue();
               // The setter is recreated only when the composer reports a different state object
               // or nothing is remembered. Recompositions that only change the state's value reuse
               // it.
               if (invalid || remembered == sentinel) {
                  remembered = new StateSetter(state, 19);
                  (UiComposer.of(p2)).updateRememberedValue(remembered);
               }
               Callback onValueChange = (Callback)remembered;
               (UiComposer.of(p2)).endReplaceGroup(false);
               // target supplies the label text through TextLabelLambda, held by
               // rememberRetainedHandle under its own key.
               TextFieldLayout.renderTextField(title, onValueChange, modifier, error, null, CommonUtilsKt.rememberRetainedHandle(-313238508, new TextLabelLambda((String)target, 5), UiComposer.of(p2)), null, null, null, null, false, null, null, null, true, 0, 0, null, null, UiComposer.of(p2), 1573248, 12582912, 8257456);
               PrinterHelpers.AtomicWriteWarning(0, UiComposer.of(p2));
            }
            return unit;
         }
         case 2: {
            int changed = ((Number)p3).intValue();
            Intrinsics.checkNotNullParameter((SheetScope)p1, "it");
            if ((changed & 17) == 16 && (UiComposer.of(p2)).isSkipping()) {
               (UiComposer.of(p2)).skipToGroupEnd();
            }
            else {
               // Reading the MutableState during composition makes this block recompose when its
               // MessagesUiState changes.
               PrintDeckUtils.MainScreen((MessagesUiState)((MutableState)target).getValue(), (Messages)value, enabled, UiComposer.of(p2), 0);
            }
            return unit;
         }
         case 3: {
            int changed = ((Number)p3).intValue();
            Intrinsics.checkNotNullParameter((RowScope)p1, "$this$SpoolmanTableRow");
            int dirty = changed;
            // Case 3 also tracks the row scope. When the caller gave no bits for it, 4 marks it
            // changed and 2 unchanged. Skipping then needs dirty & 19 to equal 18.
            if ((changed & 6) == 0) {
               dirty = changed | ((UiComposer.of(p2)).changed((RowScope)p1) ? 4 : flags);
            }
            if ((dirty & 19) == 18 && (UiComposer.of(p2)).isSkipping()) {
               (UiComposer.of(p2)).skipToGroupEnd();
            }
            else {
               SpoolmanSpoolRecord record = (SpoolmanSpoolRecord)value;
               // idLabel shows the record id, with enabled passed as its last argument.
               ComposeWidgets.idLabel(record.id, 0, 0, UiComposer.of(p2), enabled);
               // The outer row takes weight 1.4 of the parent row, with fill on.
               Modifier rowModifier = ((RowScope)p1).weight(identityModifier, 1.4f, true);
               androidx.compose.ui.Alignment.Vertical verticalAlignment = CoroutineNameKey.verticalAlignment;
               RowMeasurePolicy rowPolicy = RowPolicies.rowPolicy(Dimens3.horizontalArrangement, verticalAlignment, UiComposer.of(p2), 48);
               int rowKeyHash = Long.hashCode((UiComposer.of(p2)).compoundKeyHash);
               CompositionLocalMap rowLocalMap = (UiComposer.of(p2)).currentCompositionLocalScope();
               Modifier rowMaterialized = DecoderLike.materialize(UiComposer.of(p2), rowModifier);
               NodeOwner.companion.getClass();
               // The node factory and the five setters taken from PrinterDefaults are kept in
               // locals because both inner columns below reuse them.
               Function0 factory = PrinterDefaults.defaultWeight;
               (UiComposer.of(p2)).startReusableNode();
               // A new node is created only while inserting, and the existing one is reused
               // otherwise. After that the measure policy, composition locals, key hash, update
               // hook and materialized modifier are applied in that order.
               if ((UiComposer.of(p2)).inserting) {
                  (UiComposer.of(p2)).createNode(factory);
               }
               else {
                  (UiComposer.of(p2)).useNode();
               }
               Function2 setPolicy = PrinterDefaults.defaultLabelFont;
               WebSocketListener.set(rowPolicy, UiComposer.of(p2), setPolicy);
               Function2 setLocalMap = PrinterDefaults.defaultTitleFont;
               WebSocketListener.set(rowLocalMap, UiComposer.of(p2), setLocalMap);
               Integer rowHash = rowKeyHash;
               Function2 setKeyHash = PrinterDefaults.defaultCaptionFont;
               WebSocketListener.setHash(UiComposer.of(p2), rowHash, setKeyHash);
               Function1 updateNode = PrinterDefaults.defaultTypography;
               WebSocketListener.update(UiComposer.of(p2), updateNode);
               Function2 setModifier = PrinterDefaults.defaultBodyFont;
               WebSocketListener.set(rowMaterialized, UiComposer.of(p2), setModifier);
               FilamentSnapshot filament = record.filament;
               Object colorList = filament.multiColorHexes;
               // The swatch row gets the filament's single colorHex together with its
               // multiColorHexes list.
               ComposeWidgets.consumableColorRow(filament.colorHex, (List)colorList, UiComposer.of(p2), 0);
               Kind.spacer(UiComposer.of(p2), androidx.compose.foundation.layout.b.r(identityModifier, 8));
               if (!(1.0f > 0.0)) {
                  Preconditions.check("invalid weight; must be greater than zero");
               }
               // The name column fills the remaining row width with weight 1 and fill on.
               LayoutWeightElement weight = new LayoutWeightElement(1.0f, true);
               androidx.compose.foundation.layout.Arrangement.Vertical columnArrangement = Dimens3.horizontalAlignment;
               androidx.compose.ui.Alignment.Horizontal columnAlignment = CoroutineNameKey.verticalArrangement;
               ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(columnArrangement, columnAlignment, UiComposer.of(p2), 0);
               int columnKeyHash = Long.hashCode((UiComposer.of(p2)).compoundKeyHash);
               CompositionLocalMap columnLocalMap = (UiComposer.of(p2)).currentCompositionLocalScope();
               Modifier columnMaterialized = DecoderLike.materialize(UiComposer.of(p2), weight);
               (UiComposer.of(p2)).startReusableNode();
               if ((UiComposer.of(p2)).inserting) {
                  (UiComposer.of(p2)).createNode(factory);
               }
               else {
                  (UiComposer.of(p2)).useNode();
               }
               WebSocketListener.set(columnPolicy, UiComposer.of(p2), setPolicy);
               WebSocketListener.set(columnLocalMap, UiComposer.of(p2), setLocalMap);
               HashUtils.updateNodes(columnKeyHash, UiComposer.of(p2), setKeyHash, UiComposer.of(p2), updateNode);
               WebSocketListener.set(columnMaterialized, UiComposer.of(p2), setModifier);
               ThemeColors colors = (ThemeColors)target;
               TextStyle titleStyle = ((Typography)(UiComposer.of(p2)).consume(TypographyLocals.LOCAL)).titleStyle;
               // The display name is drawn in the title style and primary colour. The subtitle
               // below it joins the vendor name and material with a middle dot, passing null where
               // there is no vendor.
               AppButton.render(filament.displayName, null, colors.primary, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, UiComposer.of(p2), 0, 3120, 55290);
               SpoolmanVendorRecord vendor = filament.vendor;
               String subtitle = ListUtils.joinToString(Lists.asList(new String[] {
                  vendor != null ? vendor.name : null, filament.material
               }), " \u00b7 ", null, null, null, 62);
               TextStyle bodyStyle = ((Typography)(UiComposer.of(p2)).consume(TypographyLocals.LOCAL)).bodyStyle;
               AppButton.render(subtitle, null, colors.secondary, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, bodyStyle, UiComposer.of(p2), 0, 3072, 57338);
               (UiComposer.of(p2)).endReplaceGroup(true);
               (UiComposer.of(p2)).endReplaceGroup(true);
               String location = ListUtils.joinToString(Lists.asList(new String[] {
                  record.location, record.lotNumber
               }), " / ", null, null, null, 62);
               // A blank joined location and lot number is shown as "--".
               String locationText = StringUtils.isBlank(location) ? "--" : location;
               TextStyle captionStyle = ((Typography)(UiComposer.of(p2)).consume(TypographyLocals.LOCAL)).captionStyle;
               // The location text and the weight column each take weight 1 of the outer row
               // scope.
               AppButton.render(locationText, ((RowScope)p1).weight(identityModifier, 1.0f, true), colors.secondary, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, captionStyle, UiComposer.of(p2), 0, 3120, 55288);
               Modifier weightColumnModifier = ((RowScope)p1).weight(identityModifier, 1.0f, true);
               ColumnMeasurePolicy weightColumnPolicy = ColumnPolicies.columnPolicy(columnArrangement, columnAlignment, UiComposer.of(p2), 0);
               int weightColumnKeyHash = Long.hashCode((UiComposer.of(p2)).compoundKeyHash);
               CompositionLocalMap weightColumnLocalMap = (UiComposer.of(p2)).currentCompositionLocalScope();
               Modifier weightColumnMaterialized = DecoderLike.materialize(UiComposer.of(p2), weightColumnModifier);
               (UiComposer.of(p2)).startReusableNode();
               if ((UiComposer.of(p2)).inserting) {
                  (UiComposer.of(p2)).createNode(factory);
               }
               else {
                  (UiComposer.of(p2)).useNode();
               }
               WebSocketListener.set(weightColumnPolicy, UiComposer.of(p2), setPolicy);
               WebSocketListener.set(weightColumnLocalMap, UiComposer.of(p2), setLocalMap);
               HashUtils.updateNodes(weightColumnKeyHash, UiComposer.of(p2), setKeyHash, UiComposer.of(p2), updateNode);
               WebSocketListener.set(weightColumnMaterialized, UiComposer.of(p2), setModifier);
               Number remainingWeight = record.remainingWeight;
               String weightText;
               // Remaining weight is formatted by formatNumber with " g" appended. A null weight
               // shows "--".
               if (remainingWeight == null || (weightText = ComposeWidgets.formatNumber(remainingWeight.doubleValue()).concat(" g")) == null) {
                  weightText = "--";
               }
               boolean archived = record.archived;
               // Archived records draw the weight in the secondary colour and all others in the
               // tertiary colour.
               long weightColor = archived ? colors.secondary : colors.tertiary;
               TextStyle weightStyle = ((Typography)(UiComposer.of(p2)).consume(TypographyLocals.LOCAL)).captionStyle;
               AppButton.render(weightText, null, weightColor, 0L, null, ThemeDefaults2.defaultIcon, 0L, null, 0L, 0, false, 0, 0, weightStyle, UiComposer.of(p2), 0, 0, 65466);
               // enabled takes precedence: an enabled row shows the highlight label even when
               // archived, and a disabled archived row shows the secondary label. Any other row
               // emits an empty replace group, so each outcome has a group of its own.
               if (enabled) {
                  (UiComposer.of(p2)).startReplaceGroup(-1979288045);
                  TextStyle actionStyle = ((Typography)(UiComposer.of(p2)).consume(TypographyLocals.LOCAL)).bodyStyle;
                  AppButton.render("\u6d3b\u52a8", null, colors.highlight, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, actionStyle, UiComposer.of(p2), 6, 0, 65530);
                  (UiComposer.of(p2)).endReplaceGroup(false);
               }
               else if (archived) {
                  (UiComposer.of(p2)).startReplaceGroup(-1979284390);
                  TextStyle archivedStyle = ((Typography)(UiComposer.of(p2)).consume(TypographyLocals.LOCAL)).bodyStyle;
                  AppButton.render("\u5df2\u5f52\u6863", null, colors.secondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, archivedStyle, UiComposer.of(p2), 6, 0, 65530);
                  (UiComposer.of(p2)).endReplaceGroup(false);
               }
               else {
                  (UiComposer.of(p2)).startReplaceGroup(-1228177410);
                  (UiComposer.of(p2)).endReplaceGroup(false);
               }
               (UiComposer.of(p2)).endReplaceGroup(true);
            }
            return unit;
         }
         default: {
            int changed = ((Number)p3).intValue();
            // The default branch renders the content of a lazy list item.
            Intrinsics.checkNotNullParameter((androidx.compose.foundation.lazy.LazyItemScope)p1, "$this$item");
            if ((changed & 17) == 16 && (UiComposer.of(p2)).isSkipping()) {
               (UiComposer.of(p2)).skipToGroupEnd();
            }
            else {
               Modifier boxModifier = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(identityModifier, 1.0f), 56, 0.0f, 2);
               MeasurePolicy boxPolicy = BoxPolicies.boxPolicy(CoroutineNameKey.boxAlignment, false);
               int boxKeyHash = Long.hashCode((UiComposer.of(p2)).compoundKeyHash);
               CompositionLocalMap boxLocalMap = (UiComposer.of(p2)).currentCompositionLocalScope();
               Modifier boxMaterialized = DecoderLike.materialize(UiComposer.of(p2), boxModifier);
               NodeOwner.companion.getClass();
               // The box node is emitted the same way as the row in case 3, but the
               // PrinterDefaults setters are passed directly.
               Function0 factory = PrinterDefaults.defaultWeight;
               (UiComposer.of(p2)).startReusableNode();
               if ((UiComposer.of(p2)).inserting) {
                  (UiComposer.of(p2)).createNode(factory);
               }
               else {
                  (UiComposer.of(p2)).useNode();
               }
               WebSocketListener.set(boxPolicy, UiComposer.of(p2), PrinterDefaults.defaultLabelFont);
               WebSocketListener.set(boxLocalMap, UiComposer.of(p2), PrinterDefaults.defaultTitleFont);
               WebSocketListener.setHash(UiComposer.of(p2), boxKeyHash, PrinterDefaults.defaultCaptionFont);
               WebSocketListener.update(UiComposer.of(p2), PrinterDefaults.defaultTypography);
               WebSocketListener.set(boxMaterialized, UiComposer.of(p2), PrinterDefaults.defaultBodyFont);
               ThemeColors colors = (ThemeColors)value;
               // When enabled, an indicator is drawn in the accent colour. Otherwise target, cast
               // to ValueProvider, goes to an icon button that uses tertiary-based colours and
               // CacheKeys.ENTRY_KEY_3 as its icon.
               if (enabled) {
                  (UiComposer.of(p2)).startReplaceGroup(-1133908181);
                  Modifier indicatorModifier = androidx.compose.foundation.layout.b.n(identityModifier, 20);
                  IndicatorLayouts.indicator(2, 0, 390, 24, colors.accent, 0L, UiComposer.of(p2), indicatorModifier);
                  (UiComposer.of(p2)).endReplaceGroup(false);
               }
               else {
                  (UiComposer.of(p2)).startReplaceGroup(-1837688969);
                  ColorDefaults defaults = PaddingDefaults.defaults;
                  ColorValues iconColors = PaddingDefaults.iconColors(colors.tertiary, UiComposer.of(p2));
                  ComposableContent2 icon = CacheKeys.ENTRY_KEY_3;
                  AgentChecks.iconButton((ValueProvider)target, null, false, null, iconColors, null, icon, UiComposer.of(p2), 805306368, 494);
                  (UiComposer.of(p2)).endReplaceGroup(false);
               }
               (UiComposer.of(p2)).endReplaceGroup(true);
            }
            return unit;
         }
      }
   }
}
