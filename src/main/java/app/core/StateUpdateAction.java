/*
 * Packs three different callbacks into one class. Each constructor sets a case index and spreads
 * its arguments over flag and the generic first to fifth slots, and invoke casts those slots back
 * for its branch. Slot meanings differ per constructor, so a slot must be read with the cast its
 * branch expects. Branch 0 syncs text-selection state to new layout coordinates, branch 1 fills a
 * lazy list, and the default branch, reached only by caseIndex 2, records a settings section
 * choice.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.layout.LayoutCoordinates;

import androidx.compose.runtime.MutableState;
import java.time.format.DateTimeFormatter;
import java.util.List;
import kotlin.Unit;

/**
 * Merged callbacks; {@code caseIndex} selects which one runs and how the captured values are read.
 */
public final class StateUpdateAction implements Callback {
  public final int caseIndex;

  public final Object first;
  public final Object second;
  public final Object third;
  public final boolean flag;
  public final Object fourth;
  public final Object fifth;

  public StateUpdateAction(
      List items,
      String query,
      ThemeColors colors,
      boolean flag,
      Callback onDismiss,
      Callback onConfirm) {
    caseIndex = 1;
    first = items;
    second = query;
    third = colors;
    this.flag = flag;
    fourth = onDismiss;
    fifth = onConfirm;
  }

  public StateUpdateAction(
      SelectionState selectionState,
      boolean flag,
      InputMode inputMode,
      TextEditor editor,
      Selection selection,
      Range range) {
    caseIndex = 0;
    first = selectionState;
    this.flag = flag;
    second = inputMode;
    third = editor;
    fourth = selection;
    fifth = range;
  }

  public StateUpdateAction(
      boolean flag,
      ModelSource modelSource,
      MutableState sectionState,
      MutableState relaunchState,
      MutableState agentState,
      MutableState accountState) {
    caseIndex = 2;
    this.flag = flag;
    first = modelSource;
    second = sectionState;
    third = relaunchState;
    fourth = agentState;
    fifth = accountState;
  }

  @Override
  public Object invoke(Object value) {
    switch (caseIndex) {
    case 0:
      {
        // value must be LayoutCoordinates in this branch, or the cast throws.
        LayoutCoordinates coordinates = (LayoutCoordinates) value;
        SelectionState selectionState = (SelectionState) first;
        // Coordinates are stored on both the selection state and its viewport before any check, so
        // they update even when flag is false.
        selectionState.coordinates = coordinates;
        ViewportMapper selectionBridge = selectionState.viewport();
        if (selectionBridge != null) {
          selectionBridge.primaryAnchor = coordinates;
        }
        if (flag) {
          TextEditor selectionManager = (TextEditor) third;
          OffsetState offsetState = selectionState.offsetState;
          Selection selection = (Selection) fourth;
          // For a Selection, the toolbar shows only when focused and the input mode is enabled.
          // Copy and cut availability come from measureSelection with true and false.
          if (selectionState.selectionType() == SelectionType.Selection) {
            if (((Boolean) selectionState.focusedState.getValue()).booleanValue()
                && ((ModeChecker) ((InputMode) second)).isEnabled()) {
              selectionManager.showToolbar();
            } else {
              selectionManager.hideToolbar();
            }
            Boolean canCopy = Appender.measureSelection(selectionManager, true);
            selectionState.canCopyState.setValue(canCopy);
            Boolean canCut = Appender.measureSelection(selectionManager, false);
            selectionState.canCutState.setValue(canCut);
            offsetState.setValue(TextRange.isCollapsed(selection.range));
          } else if (selectionState.selectionType() == SelectionType.Cursor) {
            // A cursor only refreshes offsetState, and other selection types change none of these
            // states.
            offsetState.setValue(Appender.measureSelection(selectionManager, true));
          }
          Range range = (Range) fifth;
          SessionRenewer.syncSelection(selectionState, selection, range);
          // viewport() is read again after syncSelection. The drag is forwarded only when focus,
          // an attached primary anchor, a secondary anchor and a matching pending drag are all
          // present.
          ViewportMapper viewport = selectionState.viewport();
          if (viewport != null) {
            DragSession drag = selectionState.drag;
            if (drag != null && selectionState.hasFocus()) {
              LayoutCoordinates primary = viewport.primaryAnchor;
              if (primary != null && primary.isAttached()) {
                LayoutCoordinates secondary = viewport.secondaryAnchor;
                if (secondary != null) {
                  TaggedSupplier anchorSupplier = new TaggedSupplier(7, primary);
                  Rect bounds = ImageUtils.toBoundsRect(primary);
                  Rect boundsIn = primary.boundsIn(secondary, false);
                  Object pendingState = drag.holder.pending.get();
                  DragSession pendingDrag = (DragSession) pendingState;
                  // Only the drag currently held in its holder's pending slot receives the update;
                  // a stale drag is skipped.
                  if (ProfileInstallerUtils.safeEquals(pendingDrag, drag)) {
                    AnchorLayout anchorLayout = viewport.anchorLayout;
                    ClipboardHandler coreClipboardHandler = drag.handler;
                    coreClipboardHandler.onDrag(
                        selection, range, anchorLayout, anchorSupplier, bounds, boundsIn);
                  }
                }
              }
            }
          }
        }
        return Unit.INSTANCE;
      }
    case 1:
      {
        LazyListScope actionDispatcher3 = (LazyListScope) value;
        ProfileInstallerUtils.checkNotNullParameter(actionDispatcher3, "$this$LazyColumn");
        PrinterActionFunction printerActionFunction = new PrinterActionFunction(16);
        List list = (List) first;
        // The item count is taken once here, when items is registered.
        int size = list.size();
        ItemProvider navigator = new ItemProvider(13, printerActionFunction, list);
        ItemKeys itemStoreKeys = new ItemKeys(list, 25, false);
        ThemeColors themeColors = (ThemeColors) third;
        Callback dismiss = (Callback) fourth;
        Callback confirm = (Callback) fifth;
        String query = (String) second;
        boolean enabled = flag;
        // The per-item content captures the list, query, colors, flag and both callbacks, read
        // back from their slots.
        ItemContent itemContent = new ItemContent(list, query, themeColors, enabled, dismiss, confirm);
        actionDispatcher3.items(
            size, navigator, itemStoreKeys, (Function4) new ComposableContent2(itemContent, true, 802480018));
        return Unit.INSTANCE;
      }
    default:
      {
        SettingsSection section = (SettingsSection) value;
        ProfileInstallerUtils.checkNotNullParameter(section, "section");
        MutableState sectionState = (MutableState) second;
        // Runs only when flag is false: choosing APPLICATION from another section sets the third
        // state to true and refreshes modelSource when it is present. Example: current AGENT and
        // new APPLICATION trigger it, but APPLICATION again does not.
        if (!flag) {
          if (section == SettingsSection.APPLICATION) {
            DateTimeFormatter formatter = AgentSettingsPanels.DATE_TIME_FORMATTER;
            Object currentValue = sectionState.getValue();
            SettingsSection current = (SettingsSection) currentValue;
            if (current != section) {
              Boolean bool = Boolean.TRUE;
              ((MutableState) third).setValue(bool);
              ModelSource modelSource = (ModelSource) first;
              if (modelSource != null) {
                modelSource.refresh();
              }
            }
          }
        }
        // The comparison above must read sectionState before this write, or the change would never
        // be seen.
        DateTimeFormatter formatter = AgentSettingsPanels.DATE_TIME_FORMATTER;
        sectionState.setValue(section);
        // At most one of the AGENT and ACCOUNT flags ends up true, and both are rewritten on every
        // call.
        Boolean bool = section == SettingsSection.AGENT;
        ((MutableState) fourth).setValue(bool);
        Boolean bool2 = section == SettingsSection.ACCOUNT;
        ((MutableState) fifth).setValue(bool2);
        return Unit.INSTANCE;
      }
    }
  }
}
