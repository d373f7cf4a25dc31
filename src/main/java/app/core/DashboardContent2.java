/*
 * Renders the editable dashboard grid of cards and computes the drag and resize moves on it. The
 * static helpers snap a pixel offset or a key step to grid cells and clamp it to the column count
 * and the 256-row limit. They then ask CardLayoutKt.placeCard or a callback for a layout. For kind
 * 0, invoke lays out a scrollable box sized to the grid, draws the occupied-cell background and a
 * target preview while editing, and emits one box per card. One remembered MutableState holding a
 * DashboardDragState is shared by the drag, resize and scroll handlers. While it holds a preview
 * card list, that list replaces the committed one for drawing and occupancy.
 */
package app.core;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.layout.BoxScopeInstance;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.shape.RoundedCornerShape;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/**
 * Implements BodyContent, whose invoke takes a receiver, a composer and change flags. The kind
 * field picks the branch of invoke. The fields are typed Object because the two constructors store
 * values of different types in the same fields.
 */
public final class DashboardContent2 implements BodyContent {
   /**
    * 0 for the dashboard grid built by the first constructor, 1 for the second constructor; it is
    * set once and read only by the switch in invoke.
    */
   public final int kind;
   /**
    * A LayoutDimens in kind 0, cast back in the grid body to read the landscape column count,
    * corner radius and control size; a RoundedCornerShape in kind 1.
    */
   public final Object config;
   public final ThemeColors theme;
   /**
    * A List of Card in kind 0: the committed layout that each drawn card is matched against by id.
    * A String in kind 1.
    */
   public final Object cards;
   public final Object onAction;
   public final boolean editing;
   public final Object onSelect;
   public final Object onDrag;
   /**
    * Maps a card to the text passed as its label to the card UI and to its semantics block.
    */
   public final Callback labelFor;
   public final Object onResize;

   /**
    * Dashboard grid body (kind 0). The nine values are stored as given, with no checks.
    */
   public DashboardContent2(LayoutDimens config, List cards, boolean editing, ThemeColors theme, Callback labelFor, kotlin.jvm.functions.Function3 onSelect, kotlin.jvm.functions.Function3 onDrag, Callback onAction, ComposableContent onResize) {
      this.kind = 0;
      this.config = config;
      this.cards = cards;
      this.editing = editing;
      this.theme = theme;
      this.labelFor = labelFor;
      this.onSelect = onSelect;
      this.onDrag = onDrag;
      this.onAction = onAction;
      this.onResize = onResize;
   }

   /**
    * Second body shape (kind 1). The same fields hold shapes, strings, a provider and a
    * MutableState instead.
    */
   public DashboardContent2(RoundedCornerShape config, ThemeColors theme, String cards, ValueProvider onAction, boolean editing, MutableState onSelect, String onDrag, Callback labelFor, RoundedCornerShape onResize) {
      this.kind = 1;
      this.config = config;
      this.theme = theme;
      this.cards = cards;
      this.onAction = onAction;
      this.editing = editing;
      this.onSelect = onSelect;
      this.onDrag = onDrag;
      this.labelFor = labelFor;
      this.onResize = onResize;
   }

   // The offset packs the x and y pixel distances as two float bit patterns in one long.
   public static final DashboardDragState dragCard(float strideX, float strideY, int columns, long offset, List cards, DashboardDragState state) {
      // Linear search for the card whose instanceId matches the drag state. found ends as null
      // when the iterator runs out, so the cast below yields a null Card.
      Iterator iterator = cards.iterator();
      Object found;
      do {
         if (!iterator.hasNext()) {
            found = null;
            break;
         }
         found = iterator.next();
      } while (!Intrinsics.safeEquals(((Card) found).instanceId, state.instanceId));
      Card card = (Card) found;
      // A drag state for a card that is no longer in the list is returned untouched.
      if (card == null) {
         return state;
      }
      boolean valid = false;
      GridPosition position = card.position;
      // Without positive strides no cell can be derived, so the card keeps its current position
      // and the code below still runs with it.
      if (!(strideX <= 0.0F) && !(strideY <= 0.0F)) {
         float column = position.column;
         // The column snaps to the nearest cell: x pixels divided by the stride, plus the start
         // column, rounded, then clamped so the card stays inside the grid. With strideX 100, x
         // 230 and column 1 that is 2.3 + 1 = 3.3, rounded to 3. With 8 columns and a width of 2
         // the upper bound is 6.
         int newColumn = MathUtils.coerceInInt(BlendModeUtils.roundToInt(Float.intBitsToFloat((int) (offset >> 32)) / strideX + column), 0, columns - card.size().width);
         float row = position.row;
         // Rows use the low 32 bits and the fixed 256-row limit, so a card of height 3 can start
         // at row 253 at most.
         int newRow = MathUtils.coerceInInt(BlendModeUtils.roundToInt(Float.intBitsToFloat((int) (0xffffffffL & offset)) / strideY + row), 0, 256 - card.size().height);
         position = new GridPosition(newColumn, newRow);
      }
      // When the snapped cell equals the current target, no new layout is searched; only the
      // latest offset is passed, so the card keeps following the pointer.
      if (Intrinsics.safeEquals(position, state.target)) {
         return DashboardDragState.copy$default(state, offset, null, null, false, null, null, 253);
      }
      // placeCard returns null when the card cannot go there. The state is then marked as not
      // applicable and keeps the current list as preview; otherwise the returned list becomes the
      // preview.
      ArrayList placed = CardLayoutKt.placeCard(cards, card.instanceId, position, null, columns, 24);
      return DashboardDragState.copy$default(state, offset, position, null, placed != null ? true : valid, placed == null ? cards : placed, null, 153);
   }

   /**
    * Keyboard or accessibility step: clamps position plus delta into the grid. If that differs
    * from the current position, it returns what onMove reports for the instanceId, new position
    * and column count. Example: column 4, width 2, 6 columns and deltaColumn +1 give 5, clamped to
    * 4, which equals the current position, so the result is false and onMove is not called.
    */
   public static final boolean tryMoveCard(Card card, int columns, BodyContent onMove, int deltaColumn, int deltaRow) {
      GridPosition current = card.position;
      GridPosition next = new GridPosition(
        MathUtils.coerceInInt(current.column + deltaColumn, 0, columns - card.size().width),
        MathUtils.coerceInInt(current.row + deltaRow, 0, 256 - card.size().height)
      );

      // At a grid edge the clamped step is a no-op, so it is reported as not handled instead of
      // calling onMove.
      if (next.equals(current)) return false;

      return (Boolean) onMove.invoke(card.instanceId, next, columns);
   }

   /**
    * Same pattern for size. Width stays between 1 and the columns left from the card's column;
    * height stays between 1 and the smaller of 6 and the rows left below the card. A card at row
    * 253 can grow to height 3 at most.
    */
   public static final boolean tryResizeCard(Card card, int columns, BodyContent onResize, int deltaWidth, int deltaHeight) {
      DashboardSize size = card.size();
      GridPosition pos = card.position;

      DashboardSize next = new DashboardSize(
        MathUtils.coerceInInt(size.width + deltaWidth, 1, columns - pos.column),
        MathUtils.coerceInInt(size.height + deltaHeight, 1, Math.min(6, 256 - pos.row))
     );

     if (next.equals(size)) return false;

      // The callback gets the instanceId, the new size and the column count, and its Boolean
      // answer becomes the result.
      return (Boolean) onResize.invoke(card.instanceId, next, columns);
   }

   /**
    * Pointer-driven resize: adds the dragged distance, in cells, to the current width and height
    * and snaps the result.
    */
   public static final DashboardDragState resizeCard(float strideX, float strideY, int columns, long offset, List cards, DashboardDragState state) {
      Iterator iterator = cards.iterator();
      Object found;
      do {
         if (!iterator.hasNext()) {
            found = null;
            break;
         }
         found = iterator.next();
      } while (!Intrinsics.safeEquals(((Card) found).instanceId, state.instanceId));
      Card card = (Card) found;
      // Unlike dragCard, non-positive strides here return the state unchanged, as a missing card
      // does.
      if (card == null || strideX <= 0.0F || strideY <= 0.0F) {
         return state;
      }
      float width = card.size().width;
      int roundedWidth = BlendModeUtils.roundToInt(Float.intBitsToFloat((int) (offset >> 32)) / strideX + width);
      GridPosition position = card.position;
      int maxWidth = columns - position.column;
      boolean hasValidLayout = true;
      // Width example: strideX 100, x 160 and width 2 give 1.6 + 2 = 3.6, rounded to 4. That is
      // then clamped to columns minus the card's column, so a card at column 5 of 8 ends at width
      // 3.
      int newWidth = MathUtils.coerceInInt(roundedWidth, 1, maxWidth);
      float height = card.size().height;
      // Height is clamped to 1..min(6, 256 - row), the same bounds as tryResizeCard, so pointer
      // and key resizes agree.
      int newHeight = MathUtils.coerceInInt(BlendModeUtils.roundToInt(Float.intBitsToFloat((int) (0xffffffffL & offset)) / strideY + height), 1, Math.min(6, 256 - position.row));
      DashboardSize size = new DashboardSize(newWidth, newHeight);
      // An unchanged target size only refreshes the offset and skips the layout search.
      if (size.equals(state.targetSize)) {
         return DashboardDragState.copy$default(state, offset, null, null, false, null, null, 253);
      }
      // The card keeps its position and only its size changes in the trial layout. hasValidLayout
      // stays true, so canApply ends up true exactly when placeCard found a layout.
      ArrayList placed = CardLayoutKt.placeCard(cards, card.instanceId, card.position, size, columns, 16);
      return DashboardDragState.copy$default(state, offset, null, size, placed == null ? false : hasValidLayout, placed != null ? placed : cards, null, 149);
   }

   @Override
   public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
      Unit unit = Unit.INSTANCE;
      // The composer returns this sentinel for a slot that holds nothing yet. Each remember block
      // below compares against it so its value is created on first composition.
      Object empty = DefaultLayoutSpec.DEFAULT;
      Object onResize = this.onResize;
      Object onSelect = this.onSelect;
      Object onDrag = this.onDrag;
      Object onAction = this.onAction;
      ThemeColors theme = this.theme;
      Object config = this.config;
      Modifier modifier = Modifier.Companion;
      Object cards = this.cards;
      switch (this.kind) {
         case 0: {
            BoxWithConstraintsScope scope = (BoxWithConstraintsScope) receiver;
            UiComposer composer = UiComposer.of(composerArg);
            int changed = ((Number) changedArg).intValue();
            Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
            // Compose skip check: if the scope is unchanged and the composer is skipping, the
            // previous output of this group is kept and nothing below runs.
            if ((((changed & 6) == 0 ? changed | (composer.changed(scope) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               Density density = Density.of(composer.consume(PointerIconKey.localDensity));
               Orientation orientation;
               // Compact windows use portrait with 8 columns; all others use the configured
               // landscape column count.
               if (((WindowSize) composer.consume(WindowSizeUtils.compactTokens)).isCompact()) {
                  orientation = Orientation.PORTRAIT;
               } else {
                  orientation = Orientation.LANDSCAPE;
               }
               float maxWidth = ConstraintsScope.maxWidth(scope);
               Orientation portrait = Orientation.PORTRAIT;
               LayoutDimens dimens = (LayoutDimens) config;
               // computeGrid turns the available width, column count and orientation into the cell
               // size, gap, column count and content width that every position below is built
               // from.
               GridSpacing spacing = CardLayoutKt.computeGrid(maxWidth, orientation == portrait ? 8 : dimens.landscapeColumns, orientation);
               androidx.compose.foundation.ScrollState scrollState = AppUtils.rememberMacroModel(composer);
               composer.startReplaceGroup(-61526248);
               int editingFlag = this.editing ? 1 : 0;
               boolean editingChanged = composer.changed(editingFlag != 0);
               boolean cardsChanged = composer.changed((List) cards) | editingChanged;
               int columns = spacing.columns;
               boolean stateInvalid = cardsChanged | composer.changed(columns);
               Object remembered = composer.rememberedValue();
               // The drag state is reset to null whenever the card list, the editing flag or the
               // column count changes, so a drag never outlives the layout it was computed for.
               if (stateInvalid || remembered == empty) {
                  remembered = Async.stateOf(null);
                  composer.updateRememberedValue(remembered);
               }
               MutableState dragState = (MutableState) remembered;
               composer.end(false);
               float cellWidth = spacing.cellSize;
               float gap = spacing.gap;
               // One cell plus one gap is the distance between neighbouring cell origins, in dp.
               float strideX = cellWidth + gap;
               float horizontalStride = density.toPx(strideX);
               // Rows are as tall as cells are wide (heights below also use cellWidth), so the
               // vertical stride in pixels equals the horizontal one.
               float verticalStride = density.toPx(strideX);
               float viewportHeight = density.toPx(ConstraintsScope.maxHeight(scope));
               // 48 dp converted to pixels and handed to the auto-scroll block together with the
               // viewport height.
               float scrollIndicatorHeight = density.toPx(48);
               DashboardDragState value = (DashboardDragState) dragState.getValue();
               List list = (List) cards;
               List currentCards;
               // While a drag or resize has a preview list, that list is drawn and used for
               // occupancy instead of the committed cards.
               if (value == null || (currentCards = value.previewCards) == null) {
                  currentCards = list;
               }
               composer.startReplaceGroup(-61427933);
               boolean currentChanged = composer.changed(currentCards);
               Object occupiedValue = composer.rememberedValue();
               // Occupied cells are rebuilt only when the drawn list changes.
               if (currentChanged || occupiedValue == empty) {
                  Intrinsics.checkNotNullParameter(currentCards, "cards");
                  kotlin.collections.builders.SetBuilder cells = new kotlin.collections.builders.SetBuilder();
                  // Each card marks every cell it covers, rows outer and columns inner. A card at
                  // column 2, row 1 with size 2 by 3 adds (2,1), (3,1), (2,2), (3,2), (2,3) and
                  // (3,3).
                  for (Card card : (List<Card>) currentCards) {
                     DashboardSize cardSize = card.size();
                     GridPosition cardPosition = card.position;
                     int rowIndex = cardPosition.row;
                     int rowEnd = rowIndex + cardSize.height;
                     for (; rowIndex < rowEnd; rowIndex++) {
                        int cardColumns = cardSize.width;
                        int columnIndex = cardPosition.column;
                        int columnEnd = cardColumns + columnIndex;
                        for (; columnIndex < columnEnd; columnIndex++) {
                           cells.add(new GridPosition(columnIndex, rowIndex));
                        }
                     }
                  }
                  // What is stored is the result of takeIfNonEmpty on the builder, and that result
                  // is later passed to the grid background.
                  occupiedValue = AppHelpers.takeIfNonEmpty(cells);
                  composer.updateRememberedValue(occupiedValue);
               }
               Set occupied = (Set) occupiedValue;
               composer.end(false);
               float maxHeight = ConstraintsScope.maxHeight(scope);
               float zero = 0;
               int compared = DpMath.compare(cellWidth, zero);
               int rowCount = 256;
               int visibleRows;
               // A zero or negative cell width gives one visible row. Otherwise the height,
               // floored at zero, plus one gap is divided by the stride: 600 dp with gap 8 and
               // cell 72 gives 608 / 80 = 7.6, truncated to 7, then kept within 1..256.
               if (compared <= 0) {
                  visibleRows = 1;
               } else {
                  Dp heightDp = DpMath.box(maxHeight);
                  Dp zeroDp = DpMath.box(zero);
                  visibleRows = MathUtils.coerceInInt((int) (((DpMath.compare(heightDp.getValue(), zeroDp.getValue()) < 0 ? zeroDp : heightDp).getValue() + gap) / strideX), 1, 256);
               }
               Intrinsics.checkNotNullParameter(currentCards, "cards");
               // While editing, one row is added to the extent from bottomExtent. A count above
               // 256 leaves rowCount at 256.
               int neededRows = CardLayoutKt.bottomExtent(visibleRows, currentCards) + editingFlag;
               if (neededRows <= 256) {
                  rowCount = neededRows;
               }
               // Grid height is rowCount cells plus the gaps between them: 10 rows of 72 dp with 8
               // dp gaps give 720 + 72 = 792 dp.
               float gridHeight = (rowCount - 1) * gap + rowCount * cellWidth;
               DashboardDragState dragValue = (DashboardDragState) dragState.getValue();
               String sourceCardId = dragValue != null ? dragValue.instanceId : null;
               DashboardDragState dragValue2 = (DashboardDragState) dragState.getValue();
               Boolean sourceValid = dragValue2 != null ? Boolean.valueOf(dragValue2.canApply) : null;
               composer.startReplaceGroup(-61414132);
               // The auto-scroll block captures the sizes, strides, scroll state, drag state,
               // committed list and column count, so it is rebuilt when any of them changes.
               boolean scrollChanged = composer.changed(dragState) | composer.changed(viewportHeight) | composer.changed(scrollIndicatorHeight)
                       | composer.changed(verticalStride) | composer.changed(scrollState) | composer.changedInstance(list)
                       | composer.changed(horizontalStride) | composer.changed(columns);
               Object scrollValue = composer.rememberedValue();
               if (scrollChanged || scrollValue == empty) {
                  scrollValue = new SnapFlingLoop(viewportHeight, scrollIndicatorHeight, verticalStride, scrollState, dragState, list, horizontalStride, columns, null);
                  composer.updateRememberedValue(scrollValue);
               }
               Object autoScroll = scrollValue;
               composer.end(false);
               // The dragged card's id and its validity, both null when nothing is dragged, go to
               // Effects.launchedPair together with the remembered block.
               Effects.launchedPair(sourceCardId, sourceValid, autoScroll, composer);
               // The flag passed is true only while no drag or resize state is set.
               Modifier scrollModifier = AppUtils.applyScrollOrientationDefaults(Base.testTag(androidx.compose.foundation.layout.b.c, "control-dashboard-scroll"), scrollState,
                       (DashboardDragState) dragState.getValue() == null, 12);
               androidx.compose.ui.Alignment topStart = MotionTokens.topStart;
               MeasurePolicy policy = BoxPolicies.measurePolicy(topStart, false);
               // Outer layout node. The key hash and locals are read before the modifier is
               // materialized. The node is created on first insertion or reused on recomposition.
               // Policy, locals, key hash and modifier are then set in that order, and the grid
               // and card nodes below repeat this sequence.
               int hashCode = Long.hashCode(composer.compoundKeyHash);
               CompositionLocalMap locals = composer.currentLocals();
               Modifier materialized = DecoderLike.materialize(composer, scrollModifier);
               ComposeUiNode.Companion.getClass();
               Function0 constructor = NodeSetters.constructor;
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }
               Function2 setPolicy = NodeSetters.setMeasurePolicy;
               NodeUpdater.set(policy, composer, setPolicy);
               Function2 setLocals = NodeSetters.setLocals;
               NodeUpdater.set(locals, composer, setLocals);
               Integer keyHash = hashCode;
               Function2 setKeyHash = NodeSetters.setKeyHash;
               NodeUpdater.setKeyHash(composer, keyHash, setKeyHash);
               Function1 applyDefaults = NodeSetters.applyDefaults;
               NodeUpdater.apply(composer, applyDefaults);
               Iterable cardsToDraw = currentCards;
               Function2 setModifier = NodeSetters.setModifier;
               NodeUpdater.set(materialized, composer, setModifier);
               BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
               // Inner grid box: aligned top centre, exactly the content width by the grid height,
               // so the card offsets below are measured from its top-left corner.
               Modifier gridModifier = androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.b.r(boxScope.align(modifier,
                       MotionTokens.topCenter), spacing.contentWidth), gridHeight);
               MeasurePolicy gridPolicy = BoxPolicies.measurePolicy(topStart, false);
               int gridHash = Long.hashCode(composer.compoundKeyHash);
               CompositionLocalMap gridLocals = composer.currentLocals();
               Modifier gridMaterialized = DecoderLike.materialize(composer, gridModifier);
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }
               NodeUpdater.set(gridPolicy, composer, setPolicy);
               NodeUpdater.set(gridLocals, composer, setLocals);
               NodeHelpers.setKeyHashAndApply(gridHash, composer, setKeyHash, composer, applyDefaults);
               NodeUpdater.set(gridMaterialized, composer, setModifier);
               composer.startReplaceGroup(-1938356946);
               // The occupied-cell background is drawn only in edit mode, with square cells
               // (cellWidth for both sides).
               if (editingFlag != 0) {
                  ControlCardUi.gridBackground(columns, rowCount, cellWidth, cellWidth, gap, dimens.cornerRadius, occupied, composer, 0);
               }
               composer.end(false);
               composer.startReplaceGroup(-1938341864);
               // The target preview shows while editing and a drag state exists. Its colour tells
               // a move (secondary) from a resize (tertiary).
               if (editingFlag != 0 && (DashboardDragState) dragState.getValue() != null) {
                  DashboardDragState target = (DashboardDragState) dragState.getValue();
                  Intrinsics.checkNotNull(target);
                  DashboardSize targetSize = target.targetSize;
                  int targetWidth = targetSize.width;
                  // A target of w cells spans w cells and w - 1 gaps, the same formula as the grid
                  // height.
                  float previewWidth = (targetWidth - 1) * gap + targetWidth * cellWidth;
                  int targetHeight = targetSize.height;
                  float previewHeight = (targetHeight - 1) * gap + targetHeight * cellWidth;
                  long previewColor;
                  if (!target.resizing) {
                     previewColor = theme.secondary;
                  } else {
                     previewColor = theme.tertiary;
                  }
                  RoundedCornerShape previewShape = CornerSizes.rounded(((DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens)).shapes.medium);
                  GridPosition targetPosition = target.target;
                  int targetColumn = targetPosition.column;
                  int targetRow = targetPosition.row;
                  // Placed at the target cell's origin, filled at 10% and outlined at 80% of the
                  // chosen colour. Its zIndex of 0.5 keeps it below the cards at 1 and 2.
                  BoxPolicies.box(DelayUtils.border(BlendModeUtils.background(ImageUtils.clip(androidx.compose.foundation.layout.b.o(SizeModifiers.offset(modifier,
                          targetColumn * gap + targetColumn * cellWidth, targetRow * gap + targetRow * cellWidth), previewWidth, previewHeight), previewShape),
                          ColorValue.withAlpha(0.1F, previewColor), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), 2, ColorValue.withAlpha(0.8F, previewColor), previewShape)
                          .then(androidx.compose.ui.ZIndexModifierKt.zIndex(Modifier.Companion, 0.5F)), composer, 0);
               }
               composer.end(false);
               composer.startReplaceGroup(-1938289050);
               // Each drawn card gets a movable group keyed by its id, so its remembered handlers
               // follow it when the preview reorders the list.
               cardLoop: for (Card drawn : (Iterable<Card>) cardsToDraw) {
                  composer.startMovableGroup(1439036102, drawn.id);
                  // The card with the same id in the committed list is the original. The handlers
                  // below get both versions.
                  for (Card original : (List<Card>) list) {
                     String originalId = original.id;
                     String drawnId = drawn.id;
                     if (Intrinsics.safeEquals(originalId, drawnId)) {
                        DashboardDragState current = (DashboardDragState) dragState.getValue();
                        boolean active = Intrinsics.safeEquals(current != null ? current.instanceId : null, drawnId);
                        Card shown;
                        // The dragged card is shown at its committed place while its target is not
                        // applicable, and at its preview place once it is. Every other card always
                        // uses the drawn version.
                        if (active) {
                           DashboardDragState activeState = (DashboardDragState) dragState.getValue();
                           if (activeState == null || !activeState.canApply) {
                              shown = original;
                           } else {
                              shown = drawn;
                           }
                        } else {
                           shown = drawn;
                        }
                        DashboardSize size = shown.size();
                        int width = size.width;
                        float cardWidth = (width - 1) * gap + width * cellWidth;
                        int height = size.height;
                        float cardHeight = (height - 1) * gap + height * cellWidth;
                        // Content height is 5.6 times the card height, capped at the configured
                        // control size. A 72 dp card with a 120 dp control size gives 403.2, cut
                        // to 120.
                        Dp scaledHeight = DpMath.box(5.6F * cardHeight);
                        float controlSize = dimens.controlSize;
                        Dp contentHeight = (Dp) MathUtils.coerceAtMost(scaledHeight, DpMath.box(controlSize));
                        String label = (String) this.labelFor.invoke(drawn);
                        long dragOffset;
                        // Only an active card with no applicable target follows the pointer. Its
                        // pixel offset is split, each half is converted to dp, and both are
                        // repacked the same way. Every other card gets a zero offset.
                        if (active) {
                           DashboardDragState activeState = (DashboardDragState) dragState.getValue();
                           if (activeState == null || !activeState.canApply) {
                              DashboardDragState offsetStateX = (DashboardDragState) dragState.getValue();
                              Intrinsics.checkNotNull(offsetStateX);
                              float offsetX = density.toDp(Float.intBitsToFloat((int) (offsetStateX.offsetPx >> 32)));
                              DashboardDragState offsetStateY = (DashboardDragState) dragState.getValue();
                              Intrinsics.checkNotNull(offsetStateY);
                              float offsetY = density.toDp(Float.intBitsToFloat((int) (offsetStateY.offsetPx & 0xffffffffL)));
                              dragOffset = (long) Float.floatToRawIntBits(offsetX) << 32
                                      | Float.floatToRawIntBits(offsetY) & 0xffffffffL;
                           } else {
                              dragOffset = 0L;
                           }
                        } else {
                           dragOffset = 0L;
                        }
                        GridPosition position = shown.position;
                        int column = position.column;
                        int row = position.row;
                        // The card origin is column and row times the stride, plus the pointer
                        // offset. Column 3 with 72 dp cells and 8 dp gaps sits at x 240.
                        float rowOffset = row * gap + cellWidth * row;
                        float x = Float.intBitsToFloat((int) (dragOffset >> 32)) + (column * gap + column * cellWidth);
                        float y = Float.intBitsToFloat((int) (dragOffset & 0xffffffffL)) + rowOffset;
                        composer.startReplaceGroup(1439078748);
                        boolean offsetChanged = composer.changed(x) | composer.changed(y);
                        Object offsetValue = composer.rememberedValue();
                        // The offset lambda is rebuilt only when x or y changes, so an unmoved
                        // card keeps the same instance.
                        if (offsetChanged || offsetValue == empty) {
                           offsetValue = new CardOffset(x, y);
                           composer.updateRememberedValue(offsetValue);
                        }
                        Callback offsetBlock = (Callback) offsetValue;
                        composer.end(false);
                        // Fixed size from the shown card's span; the test tag carries the card id.
                        Modifier cardModifier = Base.testTag(androidx.compose.foundation.layout.b.o(androidx.compose.foundation.layout.OffsetKt.offset(Modifier.Companion, offsetBlock), cardWidth, cardHeight),
                                "control-dashboard-card-" + drawnId);
                        // The active card draws above the others.
                        float zIndex = active ? 2.0F : 1.0F;
                        Modifier layered = cardModifier.then(androidx.compose.ui.ZIndexModifierKt.zIndex(Modifier.Companion, zIndex));
                        MeasurePolicy cardPolicy = BoxPolicies.measurePolicy(topStart, false);
                        int cardHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap cardLocals = composer.currentLocals();
                        Modifier cardMaterialized = DecoderLike.materialize(composer, layered);
                        ComposeUiNode.Companion.getClass();
                        Function0 cardConstructor = NodeSetters.constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                           composer.createNode(cardConstructor);
                        } else {
                           composer.useNode();
                        }
                        Function2 cardSetPolicy = NodeSetters.setMeasurePolicy;
                        NodeUpdater.set(cardPolicy, composer, cardSetPolicy);
                        Function2 cardSetLocals = NodeSetters.setLocals;
                        NodeUpdater.set(cardLocals, composer, cardSetLocals);
                        Integer cardKeyHash = cardHash;
                        Function2 cardSetKeyHash = NodeSetters.setKeyHash;
                        NodeUpdater.setKeyHash(composer, cardKeyHash, cardSetKeyHash);
                        Function1 cardApply = NodeSetters.applyDefaults;
                        NodeUpdater.apply(composer, cardApply);
                        Function2 cardSetModifier = NodeSetters.setModifier;
                        NodeUpdater.set(cardMaterialized, composer, cardSetModifier);
                        composer.startReplaceGroup(1223470596);
                        BodyContent commitResize = (BodyContent) onSelect;
                        Modifier interaction;
                        // Keyboard, semantics and pointer handlers are attached only in edit mode.
                        // Outside it the content box gets the plain modifier and takes no input.
                        if (editingFlag != 0) {
                           composer.startReplaceGroup(1223470064);
                           boolean keyChanged = composer.changedInstance(original) | composer.changed(columns) | composer.changed(commitResize);
                           BodyContent commitMove = (BodyContent) onDrag;
                           boolean keyInvalid = keyChanged | composer.changed(commitMove);
                           Object keyValue = composer.rememberedValue();
                           // Each handler is remembered with its captured values as keys, so a
                           // change in the card, the column count or the callbacks builds a fresh
                           // one.
                           if (keyInvalid || keyValue == empty) {
                              keyValue = new CardKeyHandler(original, columns, commitResize, commitMove);
                              composer.updateRememberedValue(keyValue);
                           }
                           Callback keyHandler = (Callback) keyValue;
                           composer.end(false);
                           // The card is made focusable so that its key handler can receive key
                           // events.
                           Modifier focusable = androidx.compose.foundation.FocusableKt.focusable(androidx.compose.ui.input.key.KeyInputModifierKt.onKeyEvent(modifier, keyHandler), true, null);
                           composer.startReplaceGroup(1223499505);
                           boolean semanticsChanged = composer.changed(label) | composer.changedInstance(original) | composer.changed(columns)
                                   | composer.changed(commitMove) | composer.changed(commitResize);
                           Object semanticsValue = composer.rememberedValue();
                           if (semanticsChanged || semanticsValue == empty) {
                              semanticsValue = new CardSemantics(label, original, columns, commitMove, commitResize, 1);
                              composer.updateRememberedValue(semanticsValue);
                           }
                           Callback semanticsBlock = (Callback) semanticsValue;
                           composer.end(false);
                           Modifier described = SemanticsModifiers.semantics(focusable, false, semanticsBlock);
                           composer.startReplaceGroup(1223536332);
                           // The drag handler captures both card versions, the committed list,
                           // density, row offset, scroll state, the move callback, the column
                           // count and both strides.
                           boolean dragChanged = composer.changed(dragState) | composer.changedInstance(drawn) | composer.changedInstance(original)
                                   | composer.changedInstance(list) | composer.changed(density) | composer.changed(rowOffset)
                                   | composer.changed(scrollState) | composer.changed(commitMove) | composer.changed(columns)
                                   | composer.changed(horizontalStride) | composer.changed(verticalStride);
                           Object dragHandlerValue = composer.rememberedValue();
                           if (dragChanged || dragHandlerValue == empty) {
                              dragHandlerValue = new CardDragHandler(drawn, original, list, density, scrollState, rowOffset, dragState, commitMove, columns,
                                      horizontalStride, verticalStride);
                              composer.updateRememberedValue(dragHandlerValue);
                           }
                           PointerInputEventHandler handler = (PointerInputEventHandler) dragHandlerValue;
                           composer.end(false);
                           // (The compiled code reads the pointer-input element's companion here; nothing to do.)
                           String pointerKey = drawn.id;
                           // Pointer input is keyed on the card id and the committed list, so the
                           // gesture handler restarts when either changes.
                           interaction = androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt.pointerInput(described, pointerKey, list, handler);
                        } else {
                           interaction = modifier;
                        }
                        composer.end(false);
                        Modifier fill = androidx.compose.foundation.layout.b.c;
                        Modifier contentModifier = fill.then(interaction);
                        MeasurePolicy contentPolicy = BoxPolicies.measurePolicy(topStart, false);
                        int contentHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap contentLocals = composer.currentLocals();
                        Modifier contentMaterialized = DecoderLike.materialize(composer, contentModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                           composer.createNode(cardConstructor);
                        } else {
                           composer.useNode();
                        }
                        NodeUpdater.set(contentPolicy, composer, cardSetPolicy);
                        NodeUpdater.set(contentLocals, composer, cardSetLocals);
                        NodeHelpers.setKeyHashAndApply(contentHash, composer, cardSetKeyHash, composer, cardApply);
                        NodeUpdater.set(contentMaterialized, composer, cardSetModifier);
                        float contentHeightValue = contentHeight.getValue();
                        // In edit mode the built-in editable card is drawn; otherwise the onResize
                        // content lambda draws it. Both get the drawn card copied with the shown
                        // size, so a rejected resize still shows the committed size.
                        if (editingFlag != 0) {
                           composer.startReplaceGroup(1558341291);
                           ControlCardUi.editableCard(Card.copyCard(drawn, null, null, size, null, 47), label, contentHeightValue, dimens.cornerRadius, fill, composer, 24576);
                           composer.end(false);
                        } else {
                           composer.startReplaceGroup(1558806384);
                           Card resized = Card.copyCard(drawn, null, null, size, null, 47);
                           Dp heightDp = DpMath.box(contentHeightValue);
                           Integer changedFlags = 48;
                           ((ComposableContent2) onResize).invoke(resized, fill, heightDp, composer, changedFlags);
                           composer.end(false);
                        }
                        // Closes the card content node opened above.
                        composer.end(true);
                        composer.startReplaceGroup(1223650089);
                        // An outline marks the active card while editing.
                        if (editingFlag != 0 && active) {
                           androidx.compose.runtime.CompositionLocal themeKey = ThemeLocal.tokens;
                           BoxPolicies.box(DelayUtils.border(fill, 2, ColorValue.withAlpha(0.78F, ((DeckWorkbenchTokens) composer.consume(themeKey)).colors.scrim),
                                   CornerSizes.rounded(((DeckWorkbenchTokens) composer.consume(themeKey)).shapes.medium)), composer, 0);
                        }
                        composer.end(false);
                        composer.startReplaceGroup(1223671549);
                        // The remove button shows on every editing card except the active one,
                        // above the card at zIndex 3.
                        if (editingFlag != 0 && !active) {
                           Modifier removeModifier = boxScope.align(modifier, MotionTokens.topEnd).then(androidx.compose.ui.ZIndexModifierKt.zIndex(Modifier.Companion, 3.0F));
                           composer.startReplaceGroup(1223680195);
                           Callback onRemove = (Callback) onAction;
                           boolean removeChanged = composer.changed(onRemove) | composer.changedInstance(drawn);
                           Object removeValue = composer.rememberedValue();
                           if (removeChanged || removeValue == empty) {
                              removeValue = new CallbackBinding(16, onRemove, drawn);
                              composer.updateRememberedValue(removeValue);
                           }
                           ValueProvider removeAction = (ValueProvider) removeValue;
                           composer.end(false);
                           ControlCardUi.removeButton(removeModifier, controlSize, removeAction, composer, 0);
                        }
                        composer.end(false);
                        composer.startReplaceGroup(1223686837);
                        resizeHandle: {
                           if (editingFlag != 0) {
                              // While a card is dragged into an invalid spot its resize handle is hidden.
                              if (active) {
                                 DashboardDragState activeState = (DashboardDragState) dragState.getValue();
                                 if (activeState == null || !activeState.canApply) {
                                    break resizeHandle;
                                 }
                              }
                              // The resize handle sits at the bottom end with zIndex 4, above the
                              // remove button.
                              Modifier handleModifier = boxScope.align(modifier, MotionTokens.bottomEnd).then(androidx.compose.ui.ZIndexModifierKt.zIndex(Modifier.Companion, 4.0F));
                              DashboardDragState handleState = (DashboardDragState) dragState.getValue();
                              DashboardDragState resizeState;
                              boolean resizing;
                              // The handle is told it is resizing only when the drag state belongs
                              // to this card and is a resize.
                              if (Intrinsics.safeEquals(handleState != null ? handleState.instanceId : null, drawnId)
                                      && (resizeState = (DashboardDragState) dragState.getValue()) != null && resizeState.resizing) {
                                 resizing = true;
                              } else {
                                 resizing = false;
                              }
                              composer.startReplaceGroup(1223699443);
                              boolean startChanged = composer.changed(dragState) | composer.changedInstance(drawn) | composer.changedInstance(original)
                                      | composer.changedInstance(list) | composer.changed(density) | composer.changed(rowOffset)
                                      | composer.changed(cardHeight) | composer.changed(scrollState);
                              Object startValue = composer.rememberedValue();
                              if (startChanged || startValue == empty) {
                                 startValue = new ResizeStart(drawn, original, list, density, scrollState, rowOffset, cardHeight, dragState);
                                 composer.updateRememberedValue(startValue);
                              }
                              ValueProvider onResizeStart = (ValueProvider) startValue;
                              // The start, drag, end and cancel handlers each have their own
                              // remembered slot, rebuilt when the drag state or their other
                              // captured values change.
                              boolean resizeDragChanged = ComposerHelpers.restartGroupChanged(composer, false, 1223725977, dragState) | composer.changedInstance(list)
                                      | composer.changed(horizontalStride) | composer.changed(verticalStride) | composer.changed(columns);
                              Object resizeDragValue = composer.rememberedValue();
                              if (resizeDragChanged || resizeDragValue == empty) {
                                 resizeDragValue = new ResizeDrag(horizontalStride, verticalStride, columns, list, dragState);
                                 composer.updateRememberedValue(resizeDragValue);
                              }
                              Callback onResizeDrag = (Callback) resizeDragValue;
                              boolean endChanged = ComposerHelpers.restartGroupChanged(composer, false, 1223746684, dragState) | composer.changedInstance(drawn)
                                      | composer.changed(commitResize) | composer.changed(columns);
                              Object endValue = composer.rememberedValue();
                              if (endChanged || endValue == empty) {
                                 endValue = new RequestCompletion(drawn, commitResize, columns, dragState, 0);
                                 composer.updateRememberedValue(endValue);
                              }
                              ValueProvider onResizeEnd = (ValueProvider) endValue;
                              boolean cancelChanged = ComposerHelpers.restartGroupChanged(composer, false, 1223762195, dragState);
                              Object cancelValue = composer.rememberedValue();
                              if (cancelChanged || cancelValue == empty) {
                                 cancelValue = new StateAction(dragState, 14);
                                 composer.updateRememberedValue(cancelValue);
                              }
                              ValueProvider onResizeCancel = (ValueProvider) cancelValue;
                              composer.end(false);
                              ControlCardUi.ResizeCardHandle(handleModifier, dimens.controlSize, resizing, (ClearCallback) onResizeStart, (ClearTask) onResizeDrag, ClearCallback.of(onResizeEnd), ClearCallback.of(onResizeCancel), composer, 0);
                           }
                        }
                        // Closes this card's groups and nodes, then moves to the next drawn card
                        // without reaching the throw below.
                        GroupHelpers.endGroups(composer, false, true, false);
                        continue cardLoop;
                     }
                  }
                  // Reached only when a drawn card's id is absent from the committed list; the
                  // match is by id, not by instanceId.
                  throw new NoSuchElementException("Collection contains no element matching the predicate.");
               }
               // Closes the grid and outer nodes and the groups opened around them.
               GroupHelpers.endGroups(composer, false, true, true);
            }
            return unit;
         }
         default: {
            // Kind 1 (the deck dialog body) is in DashboardContent2.2.java until the names it uses are joined.
            throw new UnsupportedOperationException("DashboardContent2 kind " + this.kind);
         }
      }
   }
}
