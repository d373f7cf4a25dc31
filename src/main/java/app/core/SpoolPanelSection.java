/*
 * Supplies a Compose section body. invoke receives a ColumnScope, a UiComposer and a change mask.
 * It emits one leading card, then one card per toolchanger tool in the order given by
 * SelectorLambda(9). Each card's first argument is a ValueProvider kept in the composer and
 * rebuilt only when one of its tracked inputs changes. The fields are captured inputs shared by
 * all of these cards.
 */
package app.core;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.foundation.shape.RoundedCornerShape;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.Modifier;

public final class SpoolPanelSection implements BodyContent {
  public final SpoolItem panelState;
  public final SelectableItem spoolSelection;
  public final ThemeColors layoutInfo;
  public final CoroutineScope onSelect;
  public final Integer selectedIndex;
  public final PrinterSession onSpoolClick;
  public final ValueProvider onDelete;
  public final MutableState onEdit;
  public final RoundedCornerShape colors;

  public SpoolPanelSection(SpoolItem panelState,
                            SelectableItem spoolSelection,
                            ThemeColors layoutInfo,
                            CoroutineScope onSelect,
                            Integer selectedIndex,
                            PrinterSession onSpoolClick,
                            ValueProvider onDelete,
                            MutableState onEdit,
                            RoundedCornerShape colors) {
    this.panelState = panelState;
    this.spoolSelection = spoolSelection;
    this.layoutInfo = layoutInfo;
    this.onSelect = onSelect;
    this.selectedIndex = selectedIndex;
    this.onSpoolClick = onSpoolClick;
    this.onDelete = onDelete;
    this.onEdit = onEdit;
    this.colors = colors;
  }

  @Override
  public Object invoke(Object obj, Object obj2, Object obj3) {
    ColumnScope sectionScope = (ColumnScope) obj;
    UiComposer composer = UiComposer.of(obj2);
    int changed = ((Number) obj3).intValue();
    ProfileInstallerUtils.checkNotNullParameter(sectionScope, "$this$SpoolmanPanelSection");
    // The body is skipped only when changed & 17 equals 16 and the composer reports skipping. With
    // changed = 17, the test gives 17, so the body always runs.
    if ((changed & 17) != 16 || !composer.getSkipping()) {
      SpoolItem tabState = panelState;
      SelectableItem activeSlot = spoolSelection;
      ThemeColors colors = layoutInfo;
      // The leading card is enabled only when the panel is unlocked and the spool value is not
      // busy. A non-Spool selection throws here on the cast.
      boolean enabledA = !tabState.locked && !((Spool) activeSlot).value.busy;
      Theme sp = CardsDefaults.defaultPadding;
      ColorValues cardColors = CardsDefaults.containerColors(colors.surface, 0L, composer, 13);
  
      long itemBg = colors.outline;
      StrokeSpec borderStroke = Strokes.of(1, itemBg);
      Modifier baseModifier = Modifier.Companion;
      Modifier fullWidth = androidx.compose.foundation.layout.b.e(baseModifier, 1.0f);
      Modifier cardModifier = androidx.compose.foundation.layout.b.i(fullWidth, 48, 0.0f, 2);
      // startReplaceGroup and endGroup(false) bracket the remembered value, so they must stay
      // paired around both the lookup and the rebuild.
      composer.startReplaceGroup(-1573639353);
      // The single | runs every changed or changedInstance call, so the composer records each
      // input even after one has already changed.
      boolean isChanged = composer.changedInstance(onSelect) | composer.changedInstance(activeSlot);
      Integer num = selectedIndex;
      boolean isChanged3 = isChanged | composer.changed(num);
      boolean isChanged5 = composer.changedInstance(onSpoolClick) | isChanged3 | composer.changed(onDelete) | composer.changed(onEdit);
      Object obj4 = composer.rememberedValue();
      Object obj5 = DefaultLayoutSpec.DEFAULT;
      // SpoolSelectAction is rebuilt when any tracked input changed or the slot still holds the
      // DefaultLayoutSpec.DEFAULT marker.
      if (isChanged5 || obj4 == obj5) {
        Integer num2 = selectedIndex;
        PrinterSession printerActive = onSpoolClick;
        CoroutineScope scope = onSelect;
        ValueProvider onDelete = this.onDelete;
        MutableState shortToastEvent = onEdit;
        SpoolSelectAction selectAction = new SpoolSelectAction(scope, activeSlot, num2, printerActive, onDelete, shortToastEvent);
        composer.updateRememberedValue(selectAction);
        obj4 = selectAction;
      }
      ValueProvider title = (ValueProvider) obj4;
      composer.endGroup(false);
      ContentLambda addItem = CommonUtilsKt.rememberRetainedHandle(1347256715, 
      new SpoolContent(activeSlot, num, 1), composer);
      RoundedCornerShape contentModifier = this.colors;
      // The leading card uses the shared RoundedCornerShape field as its shape argument, as every
      // tool card does.
      AgentChecks.card(title, cardModifier, enabledA, contentModifier, cardColors, borderStroke, null, addItem, 
      composer, 805306416, 416);

      List<ToolchangerTool> toolChangerTools = tabState.toolchanger.tools;
      SelectorLambda selector = new SelectorLambda(9);
      List<ToolchangerTool> sortedTools = ListUtils.sortedWith(toolChangerTools, selector);
      for (var tool: sortedTools) {
        int id = ((Spool) activeSlot).code;
        // Several tools sharing the spool's code would all be marked selected.
        boolean isSelected = tool.spoolId == id;
        // While the spool is busy, only a selected tool's card stays enabled, and a locked panel
        // disables every card. For an unlocked, busy panel, a selected tool is enabled and the
        // others are not.
        boolean isEnabled = !tabState.locked && (!((Spool) activeSlot).value.busy || isSelected);
        Theme zero2 = CardsDefaults.defaultPadding;
        ColorValues cardColors2 = CardsDefaults.containerColors(colors.surface, 0L, composer, 13);
        // shows a border around the selected item
        long borderColor = isSelected ? ColorValue.withAlpha(0.55f, colors.primary) : itemBg;
        StrokeSpec borderStroke2 = Strokes.of(1, borderColor);
        Modifier fillMaxWidth2 = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(baseModifier, 1.0f), 48, 0.0f, 2);
        // Each tool opens its own replace group with the same key, so remembered values follow the
        // tool's position in the sorted list.
        composer.startReplaceGroup(698683352);
        boolean isChanged2 = composer.changedInstance(onSelect);
        PrinterSession onSpoolClick = this.onSpoolClick;
        boolean isChanged7 = isChanged2 | composer.changedInstance(onSpoolClick);
        ToolchangerTool tool2 = tool;
        boolean isChanged9 = isChanged7 | composer.changedInstance(tool2) | composer.changedFlag(isSelected) | composer.changedInstance(activeSlot);
        ValueProvider onDelete = this.onDelete;
        boolean isChanged11 = isChanged9 | composer.changed(onDelete);
        MutableState shortToastEvent = this.onEdit;
        boolean isChanged12 = isChanged11 | composer.changed(shortToastEvent);
        Object obj6 = composer.rememberedValue();
        // SyncRunnable is rebuilt when any of its seven inputs change. isSelected is tracked with
        // changedFlag because it is a boolean.
        if (isChanged12 || obj6 == obj5) {
          obj6 = new SyncRunnable(onSelect, onSpoolClick, tool2, isSelected, activeSlot, onDelete, shortToastEvent);
          composer.updateRememberedValue(obj6);
        }
        ValueProvider title2 = (ValueProvider) obj6;
        composer.endGroup(false);
        ContentLambda addCard = CommonUtilsKt.rememberRetainedHandle(591551008, 
          new DiagnosticsLambda(isSelected, tool2, 3), composer);
        AgentChecks.card(title2, fillMaxWidth2, isEnabled, contentModifier, cardColors2, borderStroke2, null, addCard, composer, 805306416, 416);
      }
    } else {
      // When skipping, the composer jumps to the end of the group and reuses what it emitted last
      // time.
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
