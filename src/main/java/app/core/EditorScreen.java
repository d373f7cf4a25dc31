/*
 * Draws the editing controls in a header row. In portrait it shows an add-card button, an
 * edit-mode button and a menu icon that opens a bottom sheet with further layout actions. In other
 * orientations it shows a label, an add button and an apply button only while editing is expanded,
 * followed by an edit toggle and an edit-mode button. Each click handler is kept in a remembered
 * slot and rebuilt only when a state or object it captures changes, so recompositions reuse the
 * same instances.
 */
package app.core;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

public final class EditorScreen implements BodyContent {
	/**
	 * Chooses between the portrait layout and the other layout.
	 */
	public final Orientation orientation;
	/**
	 * When false, the add and edit-mode buttons are drawn locked, and the edit toggle reflects
	 * this flag.
	 */
	public final boolean editable;
	public final LayoutDimens metrics;
	public final float padding;
	public final MutableState offsetState;
	public final DashboardOperationContext layoutState;
	public final MutableState selectionState;
	public final MutableState expandedState;
	public final ControlCardPreferences cards;
	public final MutableState pendingState;
	public final ControlUiState scrollState;
	public final PrinterController toolbar;

	public EditorScreen (final Orientation orientation, final boolean editable, final LayoutDimens metrics, final float padding,
											 final MutableState offsetState,
											 final DashboardOperationContext layoutState,
											 final MutableState selectionState,
											 final MutableState expandedState,
											 final ControlCardPreferences cards,
											 final MutableState pendingState, final ControlUiState scrollState, final PrinterController toolbar) {
		this.orientation = orientation;
		this.editable = editable;
		this.metrics = metrics;
		this.padding = padding;
		this.offsetState = offsetState;
		this.layoutState = layoutState;
		this.selectionState = selectionState;
		this.expandedState = expandedState;
		this.cards = cards;
		this.pendingState = pendingState;
		this.scrollState = scrollState;
		this.toolbar = toolbar;
	}

	@Override
	public final Object invoke (final Object obj, final Object obj2, final Object obj3) {
		final RowScope scope = (RowScope) obj;
		final UiComposer composer = UiComposer.of(obj2);
		final int changedFlags = ((Number)obj3).intValue();
		Intrinsics.checkNotNullParameter(scope, "$this$DeckPrimaryHeader");
		// When the changed flags, masked with 0x11, equal 16 and the composer allows skipping, the
		// body is skipped and the previous output is kept.
		if ((changedFlags & 0x11) == 16 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			final Orientation portrait = Orientation.PORTRAIT;
			final Object empty = ComposeSlots.EMPTY;
			final Orientation orientation = this.orientation;
			final DashboardOperationContext layoutState = this.layoutState;
			final MutableState offsetState = this.offsetState;
			final LayoutDimens metrics = this.metrics;
			final ControlCardPreferences cards = this.cards;
			final MutableState selectionState = this.selectionState;
			final boolean editable = this.editable;
			final MutableState expandedState = this.expandedState;
			// Each startGroup below must be matched by an endGroup in the same order. An
			// unbalanced group would desynchronise the composition slots.
			if (orientation == portrait) {
				composer.startGroup(-1793533662);
				composer.startGroup(634880665);
				// The sheet-open flag is created once, starting false, and persists across
				// recompositions through the remembered slot.
				Object sheetSlot = composer.rememberedValue();
				if (sheetSlot == empty) {
					sheetSlot = Async.mutableStateOf(Boolean.FALSE);
					composer.updateRememberedValue(sheetSlot);
				}
				final MutableState sheetOpen = (MutableState)sheetSlot;
				composer.endGroup(false);
				final boolean locked = !editable;
				composer.startGroup(634887562);
				// Uses non-short-circuit | so every changed() call runs, since each call records
				// its argument in the composer. The add action is rebuilt whenever any of the
				// three captured states changes.
				final boolean addChanged = composer.changed(offsetState) | composer.changed(layoutState) | composer.changed(selectionState);
				Object addSlot = composer.rememberedValue();
				if (addChanged || addSlot == empty) {
					addSlot = new AddCardAction(layoutState, offsetState, selectionState, 0);
					composer.updateRememberedValue(addSlot);
				}
				final ValueProvider onAdd = (ValueProvider)addSlot;
				composer.endGroup(false);
				// In portrait, the add button is locked whenever the screen is not editable.
				ControlCardUi.AddCardButton(padding, ClearCallback.of(onAdd), locked, metrics.buttonSize, composer, 0, 0);
				final boolean expanded = ControlCardUi.readFlag(expandedState);
				composer.startGroup(634895503);
				final boolean expandedChanged = composer.changed(expandedState);
				Object toggleSlot = composer.rememberedValue();
				if (expandedChanged || toggleSlot == empty) {
					toggleSlot = new StateLambda(expandedState, 18);
					composer.updateRememberedValue(toggleSlot);
				}
				final ValueProvider onToggle = (ValueProvider)toggleSlot;
				composer.endGroup(false);
				ControlCardUi.EditModeButton(padding, expanded, locked, onToggle, metrics.buttonSize, composer, 0);
				// Layout node holding the menu button and its sheet
				final Modifier modifier = Modifier.Companion;
				// Opens a layout node with top-start alignment that holds both the menu icon and
				// its bottom sheet.
				final MeasurePolicy policy = BoxPolicies.boxPolicy(Alignments.topStart, false);
				final int keyHash = Long.hashCode(composer.compoundKeyHash);
				final CompositionLocalMap locals = composer.currentLocals();
				final Modifier resolved = DecoderLike.materializeModifier(composer, modifier);
				NodeSetters.INSTANCE.getClass();
				final Function0 constructor = NodeSetters.constructor;
				composer.startNode();
				// While inserting, a new node is created; on recomposition the existing node is
				// reused and only its policy, locals, key hash and modifier are updated.
				if (composer.inserting) {
					composer.createNode(constructor);
				} else {
					composer.useNode();
				}
				NodeUpdater.set(policy, composer, NodeSetters.setPolicy);
				NodeUpdater.set(locals, composer, NodeSetters.setLocals);
				NodeUpdater.setKeyHash(composer, keyHash, NodeSetters.setKeyHash);
				NodeUpdater.apply(composer, NodeSetters.onAttach);
				NodeUpdater.set(resolved, composer, NodeSetters.setModifier);
				final androidx.compose.ui.graphics.vector.ImageVector icon = HeaderIcons.menuIcon();
				composer.startGroup(1744623333);
				// The open and close handlers capture only the remembered sheetOpen state, so each
				// is built once, when its slot is empty.
				Object openSlot = composer.rememberedValue();
				if (openSlot == empty) {
					openSlot = new StateLambda(sheetOpen, 19);
					composer.updateRememberedValue(openSlot);
				}
				final ValueProvider onOpen = (ValueProvider)openSlot;
				composer.endGroup(false);
				HeaderWidgets.IconAction(icon, "\u5e03\u5c40\u64cd\u4f5c", padding, onOpen, null, false, null, 0L, 0L, 48, composer, 805309488, 496);
				final boolean sheetVisible = (Boolean)sheetOpen.getValue();
				composer.startGroup(1744627110);
				Object closeSlot = composer.rememberedValue();
				if (closeSlot == empty) {
					closeSlot = new StateLambda(sheetOpen, 20);
					composer.updateRememberedValue(closeSlot);
				}
				final ValueProvider onClose = (ValueProvider)closeSlot;
				composer.endGroup(false);
				// The sheet's visibility follows sheetOpen. Its content receives the toolbar, the
				// editable flag, the cards, the shared states and sheetOpen itself.
				BottomSheet.show(sheetVisible, onClose, null, 0L, null, null, null, 0L, 0.0F, 0.0F,
						ComposableLambdas.create(964589743, new SheetContent(this.toolbar, this.editable, cards, offsetState, layoutState, this.pendingState, this.scrollState, sheetOpen), composer), composer, 48, 2044);
				// Closes the layout node opened above; the next call closes the portrait group.
				composer.endGroup(true);
				composer.endGroup(false);
			} else {
				composer.startGroup(-1792079297);
				composer.startGroup(634927739);
				// The label, the add button and the apply button appear only while editing is
				// expanded.
				if (ControlCardUi.readFlag(expandedState)) {
					HeaderWidgets.Label("\u7f16\u8f91\u5e03\u5c40", true, padding, null, metrics.titleStyle, null, composer, 54, 40);
					composer.startGroup(634943722);
					final boolean addChanged = composer.changed(offsetState) | composer.changed(layoutState) | composer.changed(selectionState);
					Object addSlot = composer.rememberedValue();
					if (addChanged || addSlot == empty) {
						addSlot = new AddCardAction(layoutState, offsetState, selectionState, 1);
						composer.updateRememberedValue(addSlot);
					}
					final ValueProvider onAdd = (ValueProvider)addSlot;
					composer.endGroup(false);
					final float buttonSize = metrics.buttonSize;
					// In this branch the add button is never locked, whatever editable is.
					ControlCardUi.AddCardButton(padding, ClearCallback.of(onAdd), false, buttonSize, composer, 0, 4);
					// Apply is enabled only when at least one card is present.
					final boolean hasCards = !cards.cards.isEmpty();
					composer.startGroup(634956326);
					final boolean statesChanged = composer.changed(offsetState) | composer.changed(layoutState);
					final MutableState pendingState = this.pendingState;
					final boolean pendingChanged = statesChanged | composer.changed(pendingState);
					final ControlUiState scrollState = this.scrollState;
					// The apply action is rebuilt when the offset, layout or pending state
					// changes, or when a different scroll state instance is passed.
					final boolean applyChanged = pendingChanged | composer.changedInstance(scrollState);
					Object applySlot = composer.rememberedValue();
					if (applyChanged || applySlot == empty) {
						final ArgsLambda action = new ArgsLambda(4, layoutState, scrollState, offsetState, pendingState);
						composer.updateRememberedValue(action);
						applySlot = action;
					}
					final ValueProvider onApply = (ValueProvider)applySlot;
					composer.endGroup(false);
					ControlCardUi.ApplyButton(padding, hasCards, onApply, metrics.buttonSize, composer, 0);
				}
				composer.endGroup(false);
				composer.startGroup(634968785);
				final PrinterController toolbar = this.toolbar;
				// The edit toggle action is rebuilt when the toolbar instance or the editable flag
				// changes.
				final boolean toolbarChanged = composer.changedInstance(toolbar) | composer.changedFlag(editable);
				Object editSlot = composer.rememberedValue();
				if (toolbarChanged || editSlot == empty) {
					editSlot = new ToolbarAction(toolbar, editable, 0);
					composer.updateRememberedValue(editSlot);
				}
				final ValueProvider onEditToggle = (ValueProvider)editSlot;
				composer.endGroup(false);
				ControlCardUi.EditToggleButton(padding, this.editable, onEditToggle, metrics.buttonSize, composer, 0);
				final boolean expanded = (Boolean)expandedState.getValue();
				final boolean locked = !editable;
				composer.startGroup(634981135);
				final boolean expandedChanged = composer.changed(expandedState);
				Object expandSlot = composer.rememberedValue();
				if (expandedChanged || expandSlot == empty) {
					expandSlot = new StateLambda(expandedState, 21);
					composer.updateRememberedValue(expandSlot);
				}
				final ValueProvider onExpand = (ValueProvider)expandSlot;
				composer.endGroup(false);
				ControlCardUi.EditModeButton(padding, expanded, locked, onExpand, metrics.buttonSize, composer, 0);
				composer.endGroup(false);
			}
		}
		return Unit.INSTANCE;
	}
}
