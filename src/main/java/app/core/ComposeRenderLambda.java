package app.core;

import java.util.Iterator;
import java.util.List;

/**
 * One invoke body shared by several composable lambdas. kind picks the body, and value, target and
 * enabled mean something different in each case, so the casts below must match the constructor
 * call that chose the kind.
 */
public final class ComposeRenderLambda implements BodyContent {
   public final int kind;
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
    * The two constructors differ only in argument order and store the same four fields.
    */
   public ComposeRenderLambda(boolean enabled, Object value, Object target, int kind) {
      this.kind = kind;
      this.enabled = enabled;
      this.value = value;
      this.target = target;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      SentinelValue sentinel = DefaultLayoutSpec.DEFAULT;
      int flags = 2;
      IdentityModifier identityModifier = IdentityModifier.INSTANCE;
      Unit unit = Unit.INSTANCE;
      Object target = this.target;
      boolean enabled = this.enabled;
      Object value = this.value;
      // Only kinds 0 to 3 have their own case; any other kind runs the default branch.
      switch (this.kind) {
         case 0: {
            int changed = ((Number)p3).intValue();
            Intrinsics.checkNotNullParameter((ContentScope)p1, "$this$AccountWorkbenchAsyncList");
            // Under the Compose change flags, bit 0 clear with the p1 bits reporting "same" means
            // nothing this body reads has changed, so the group is skipped when the composer
            // allows it.
            if ((changed & 17) == 16 && ((Composer)p2).isSkipping()) {
               ((Composer)p2).skipToGroupEnd();
            }
            else {
               // Rows are drawn in comparator order, not in the order of the incoming list.
               Comparator2 comparator = new Comparator2(5);
               List items = (List)value;
               Iterator iterator = ListUtils.sortedList(items, comparator).iterator();
               int index = 0;
               while (iterator.hasNext()) {
                  Object next = iterator.next();
                  int nextIndex = index + 1;
                  // Guards the running index against wrapping past Integer.MAX_VALUE.
                  // throwIndexOverflow is expected to throw, and the throw that follows only ends
                  // the branch.
                  if (index < 0) {
                     Lists.throwIndexOverflow();
                     throw null;
                  }
                  AccountItem item = (AccountItem)next;
                  ((Composer)p2).startReplaceGroup(-928662861);
                  Callback onItemClick = (Callback)target;
                  // The click handler is rebuilt only when the callback or the item changes, so an
                  // unchanged item keeps the same handler across recompositions.
                  boolean invalid = ((Composer)p2).changed(onItemClick) | ((Composer)p2).changedInstance(item);
                  Object remembered = ((Composer)p2).rememberedValue();
                  // sentinel marks a slot with nothing stored yet, so the first composition always
                  // creates the handler.
                  if (invalid || remembered == sentinel) {
                     remembered = new AccountServerActions(0, onItemClick, item);
                     ((Composer)p2).updateRememberedValue(remembered);
                  }
                  ValueProvider onClick = (ValueProvider)remembered;
                  ((Composer)p2).endReplaceGroup(false);
                  // enabled is passed unchanged to every row.
                  LazyUtils.renderItem(item, enabled, onClick, (Composer)p2, 0);
                  ((Composer)p2).startReplaceGroup(-482248834);
                  // No divider is drawn after the final row. The last index is taken from the list
                  // as passed in.
                  if (index != Lists.getLastIndex(items)) {
                     LazyUtils.renderDivider(0, (Composer)p2);
                  }
                  ((Composer)p2).endReplaceGroup(false);
                  index = nextIndex;
               }
            }
            return unit;
         }
         case 1: {
            int changed = ((Number)p3).intValue();
            Intrinsics.checkNotNullParameter((ContentScope)p1, "$this$DeckDialogScrollableBody");
            if ((changed & 17) == 16 && ((Composer)p2).isSkipping()) {
               ((Composer)p2).skipToGroupEnd();
            }
            else {
               MutableState state = (MutableState)value;
               String title = (String)state.getValue();
               // The field shows as an error whenever this lambda was built with enabled false.
               boolean error = !enabled;
               Modifier modifier = androidx.compose.foundation.layout.b.e(identityModifier, 1.0f);
               ((Composer)p2).startReplaceGroup(-931415309);
               // The setter is remembered per state object. A new state gets a new setter;
               // otherwise the same instance is reused.
               boolean invalid = ((Composer)p2).changed(state);
               Object remembered = ((Composer)p2).rememberedValue();
               if (invalid || remembered == sentinel) {
                  remembered = new StateSetter(state, 19);
                  ((Composer)p2).updateRememberedValue(remembered);
               }
               Callback onValueChange = (Callback)remembered;
               ((Composer)p2).endReplaceGroup(false);
               // target supplies the label text.
               TextFieldLayout.renderTextField(title, onValueChange, modifier, error, null, CommonUtilsKt.rememberRetainedHandle(-313238508, new TextLabelLambda((String)target, 5), (Composer)p2), null, null, null, null, false, null, null, null, true, 0, 0, null, null, (Composer)p2, 1573248, 12582912, 8257456);
               PrinterHelpers.AtomicWriteWarning(0, (Composer)p2);
            }
            return unit;
         }
         case 2: {
            int changed = ((Number)p3).intValue();
            Intrinsics.checkNotNullParameter((SheetScope)p1, "it");
            if ((changed & 17) == 16 && ((Composer)p2).isSkipping()) {
               ((Composer)p2).skipToGroupEnd();
            }
            else {
               // The state is read on each recomposition, so a new UI state redraws the main
               // screen.
               PrintDeckUtils.MainScreen((MessagesUiState)((MutableState)target).getValue(), (Messages)value, enabled, (Composer)p2, 0);
            }
            return unit;
         }
         case 3: {
            int changed = ((Number)p3).intValue();
            Intrinsics.checkNotNullParameter((ValueTransformer)p1, "$this$SpoolmanTableRow");
            // When the caller left the p1 bits unset, the comparison result is added: 4 when
            // changed, 2 (flags) when the same.
            int dirty = changed;
            if ((changed & 6) == 0) {
               dirty = changed | (((Composer)p2).changed((ValueTransformer)p1) ? 4 : flags);
            }
            // Skips only if bit 0 is clear and the flags mark every parameter unchanged.
            if ((dirty & 19) == 18 && ((Composer)p2).isSkipping()) {
               ((Composer)p2).skipToGroupEnd();
            }
            else {
               SpoolmanSpoolRecord record = (SpoolmanSpoolRecord)value;
               ComposeWidgets.idLabel(record.id, 0, 0, (Composer)p2, enabled);
               Modifier rowModifier = ((ValueTransformer)p1).transform(1.4f, identityModifier, true);
               Vertical verticalAlignment = CoroutineNameKey.verticalAlignment;
               RowMeasurePolicy rowPolicy = RowLayouts.rowPolicy(Dimens3.horizontalArrangement, verticalAlignment, (Composer)p2, 48);
               int rowKeyHash = Long.hashCode(((Composer)p2).compoundKeyHash);
               EventSource rowLocalMap = ((Composer)p2).currentCompositionLocalScope();
               Modifier rowMaterialized = DecoderLike.materialize((Composer)p2, rowModifier);
               NodeOwner.companion.getClass();
               NodeConstructor factory = PrinterDefaults.defaultWeight;
               ((Composer)p2).startReusableNode();
               // A fresh node is created only while inserting. Otherwise the existing node at this
               // position is reused.
               if (((Composer)p2).inserting) {
                  ((Composer)p2).createNode(factory);
               }
               else {
                  ((Composer)p2).useNode();
               }
               NodeSetter setPolicy = PrinterDefaults.defaultLabelFont;
               // Every node in this body gets the same five setters in the same order: policy,
               // local map, key hash, update, modifier.
               WebSocketListener.set(rowPolicy, (Composer)p2, setPolicy);
               NodeSetter setLocalMap = PrinterDefaults.defaultTitleFont;
               WebSocketListener.set(rowLocalMap, (Composer)p2, setLocalMap);
               Integer rowHash = rowKeyHash;
               NodeSetter setKeyHash = PrinterDefaults.defaultCaptionFont;
               WebSocketListener.setHash((Composer)p2, rowHash, setKeyHash);
               NodeUpdate updateNode = PrinterDefaults.defaultTypography;
               WebSocketListener.update((Composer)p2, updateNode);
               NodeSetter setModifier = PrinterDefaults.defaultBodyFont;
               WebSocketListener.set(rowMaterialized, (Composer)p2, setModifier);
               SpoolmanFilamentRecord filament = record.filament;
               Object colorList = filament.colors;
               ComposeWidgets.consumableColorRow(filament.materialName, (List)colorList, (Composer)p2, 0);
               Kind.spacer((Composer)p2, androidx.compose.foundation.layout.b.r(identityModifier, 8));
               if (!(1.0f > 0.0)) {
                  Preconditions.check("invalid weight; must be greater than zero");
               }
               RowWeight weight = new RowWeight(1.0f, true);
               HorizontalAlign columnArrangement = Dimens3.horizontalAlignment;
               Horizontal columnAlignment = CoroutineNameKey.verticalArrangement;
               ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnPolicy(columnArrangement, columnAlignment, (Composer)p2, 0);
               int columnKeyHash = Long.hashCode(((Composer)p2).compoundKeyHash);
               EventSource columnLocalMap = ((Composer)p2).currentCompositionLocalScope();
               Modifier columnMaterialized = DecoderLike.materialize((Composer)p2, weight);
               ((Composer)p2).startReusableNode();
               if (((Composer)p2).inserting) {
                  ((Composer)p2).createNode(factory);
               }
               else {
                  ((Composer)p2).useNode();
               }
               WebSocketListener.set(columnPolicy, (Composer)p2, setPolicy);
               WebSocketListener.set(columnLocalMap, (Composer)p2, setLocalMap);
               HashUtils.updateNodes(columnKeyHash, (Composer)p2, setKeyHash, (Composer)p2, updateNode);
               WebSocketListener.set(columnMaterialized, (Composer)p2, setModifier);
               ThemeColors colors = (ThemeColors)target;
               NullableValueHolder localTextStyle = TextStyleLocals.localTextStyle;
               TextStyle titleStyle = ((TextStyles)((Composer)p2).consume(localTextStyle)).titleStyle;
               AppButton.render(filament.title, null, colors.primary, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, (Composer)p2, 0, 3120, 55290);
               SpoolmanVendorRecord vendor = filament.vendor;
               // vendor may be null. The material type is joined after the vendor name with a
               // middle dot.
               String subtitle = ListUtils.joinToString(Lists.asList(new String[] {
                  vendor != null ? vendor.name : null, filament.materialType
               }), " \u00b7 ", null, null, null, 62);
               TextStyle bodyStyle = ((TextStyles)((Composer)p2).consume(localTextStyle)).bodyStyle;
               AppButton.render(subtitle, null, colors.secondary, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, bodyStyle, (Composer)p2, 0, 3072, 57338);
               ((Composer)p2).endReplaceGroup(true);
               ((Composer)p2).endReplaceGroup(true);
               String location = ListUtils.joinToString(Lists.asList(new String[] {
                  record.location, record.lotNumber
               }), " / ", null, null, null, 62);
               // A blank joined location shows "--" instead of an empty label.
               String locationText = StringUtils.isBlank(location) ? "--" : location;
               TextStyle captionStyle = ((TextStyles)((Composer)p2).consume(localTextStyle)).captionStyle;
               AppButton.render(locationText, ((ValueTransformer)p1).transform(1.0f, identityModifier, true), colors.secondary, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, captionStyle, (Composer)p2, 0, 3120, 55288);
               Modifier weightColumnModifier = ((ValueTransformer)p1).transform(1.0f, identityModifier, true);
               ColumnMeasurePolicy weightColumnPolicy = ColumnLayouts.columnPolicy(columnArrangement, columnAlignment, (Composer)p2, 0);
               int weightColumnKeyHash = Long.hashCode(((Composer)p2).compoundKeyHash);
               EventSource weightColumnLocalMap = ((Composer)p2).currentCompositionLocalScope();
               Modifier weightColumnMaterialized = DecoderLike.materialize((Composer)p2, weightColumnModifier);
               ((Composer)p2).startReusableNode();
               if (((Composer)p2).inserting) {
                  ((Composer)p2).createNode(factory);
               }
               else {
                  ((Composer)p2).useNode();
               }
               WebSocketListener.set(weightColumnPolicy, (Composer)p2, setPolicy);
               WebSocketListener.set(weightColumnLocalMap, (Composer)p2, setLocalMap);
               HashUtils.updateNodes(weightColumnKeyHash, (Composer)p2, setKeyHash, (Composer)p2, updateNode);
               WebSocketListener.set(weightColumnMaterialized, (Composer)p2, setModifier);
               Number remainingWeight = record.remainingWeight;
               String weightText;
               // A missing remaining weight shows "--". Otherwise the formatted number gets a " g"
               // suffix.
               if (remainingWeight == null || (weightText = ComposeWidgets.formatRemainingWeight(remainingWeight.doubleValue()).concat(" g")) == null) {
                  weightText = "--";
               }
               boolean archived = record.archived;
               // Archived spools show their weight in the secondary color.
               long weightColor = archived ? colors.secondary : colors.tertiary;
               TextStyle weightStyle = ((TextStyles)((Composer)p2).consume(localTextStyle)).captionStyle;
               AppButton.render(weightText, null, weightColor, 0L, null, ThemeDefaults2.defaultIcon, 0L, null, 0L, 0, false, 0, 0, weightStyle, (Composer)p2, 0, 0, 65466);
               // enabled takes precedence over archived. The last branch opens an empty group, so
               // every state has the same group shape.
               if (enabled) {
                  ((Composer)p2).startReplaceGroup(-1979288045);
                  TextStyle actionStyle = ((TextStyles)((Composer)p2).consume(localTextStyle)).bodyStyle;
                  AppButton.render("\u6d3b\u52a8", null, colors.highlight, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, actionStyle, (Composer)p2, 6, 0, 65530);
                  ((Composer)p2).endReplaceGroup(false);
               }
               else if (archived) {
                  ((Composer)p2).startReplaceGroup(-1979284390);
                  TextStyle archivedStyle = ((TextStyles)((Composer)p2).consume(localTextStyle)).bodyStyle;
                  AppButton.render("\u5df2\u5f52\u6863", null, colors.secondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, archivedStyle, (Composer)p2, 6, 0, 65530);
                  ((Composer)p2).endReplaceGroup(false);
               }
               else {
                  ((Composer)p2).startReplaceGroup(-1228177410);
                  ((Composer)p2).endReplaceGroup(false);
               }
               ((Composer)p2).endReplaceGroup(true);
            }
            return unit;
         }
         default: {
            int changed = ((Number)p3).intValue();
            Intrinsics.checkNotNullParameter((ItemScope)p1, "$this$item");
            if ((changed & 17) == 16 && ((Composer)p2).isSkipping()) {
               ((Composer)p2).skipToGroupEnd();
            }
            else {
               Modifier boxModifier = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(identityModifier, 1.0f), 56, 0.0f, 2);
               Incubating boxPolicy = BoxLayouts.boxPolicy(CoroutineNameKey.boxAlignment, false);
               int boxKeyHash = Long.hashCode(((Composer)p2).compoundKeyHash);
               EventSource boxLocalMap = ((Composer)p2).currentCompositionLocalScope();
               Modifier boxMaterialized = DecoderLike.materialize((Composer)p2, boxModifier);
               NodeOwner.companion.getClass();
               NodeConstructor factory = PrinterDefaults.defaultWeight;
               ((Composer)p2).startReusableNode();
               if (((Composer)p2).inserting) {
                  ((Composer)p2).createNode(factory);
               }
               else {
                  ((Composer)p2).useNode();
               }
               WebSocketListener.set(boxPolicy, (Composer)p2, PrinterDefaults.defaultLabelFont);
               WebSocketListener.set(boxLocalMap, (Composer)p2, PrinterDefaults.defaultTitleFont);
               WebSocketListener.setHash((Composer)p2, boxKeyHash, PrinterDefaults.defaultCaptionFont);
               WebSocketListener.update((Composer)p2, PrinterDefaults.defaultTypography);
               WebSocketListener.set(boxMaterialized, (Composer)p2, PrinterDefaults.defaultBodyFont);
               // In this case value carries the colors and target carries the click action.
               ThemeColors colors = (ThemeColors)value;
               // While enabled, an indicator replaces the icon button, so the button is not shown
               // until enabled turns false.
               if (enabled) {
                  ((Composer)p2).startReplaceGroup(-1133908181);
                  Modifier indicatorModifier = androidx.compose.foundation.layout.b.n(identityModifier, 20);
                  IndicatorLayouts.indicator(2, 0, 390, 24, colors.accent, 0L, (Composer)p2, indicatorModifier);
                  ((Composer)p2).endReplaceGroup(false);
               }
               else {
                  ((Composer)p2).startReplaceGroup(-1837688969);
                  ColorDefaults defaults = PaddingDefaults.defaults;
                  ColorValues iconColors = PaddingDefaults.iconColors(colors.tertiary, (Composer)p2);
                  ComposableContent2 icon = CacheKeys.ENTRY_KEY_3;
                  AgentChecks.iconButton((ValueProvider)target, null, false, null, iconColors, null, icon, (Composer)p2, 805306368, 494);
                  ((Composer)p2).endReplaceGroup(false);
               }
               ((Composer)p2).endReplaceGroup(true);
            }
            return unit;
         }
      }
   }
}
