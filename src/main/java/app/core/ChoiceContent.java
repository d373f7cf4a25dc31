/*
 * A composable lambda whose behaviour is picked by kind. Kinds 0 and 1 pass the selection state
 * and content to the selection-handles and selection-context-menu composables. The default kind
 * draws the content and then, for a visible, non-empty selection, a start handle and an end
 * handle. Each handle gets remembered listeners and resolvers that live in the composer's slot
 * table, plus a pointer-input modifier keyed on its grip listener.
 */
package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class ChoiceContent implements ComposeContentAction {
    public final int kind;
    public final SelectionState menuState;
    public final ComposableContent2 content;

    /**
     * This constructor always sets kind to 2, which falls to the default, drawing branch.
     */
    public ChoiceContent(ComposableContent2 content, SelectionState menuState) {
        this.kind = 2;
        this.content = content;
        this.menuState = menuState;
    }

    public ChoiceContent(SelectionState menuState, ComposableContent2 content, int flags, int kind) {
        this.kind = kind;
        this.menuState = menuState;
        this.content = content;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                UiComposer composer = UiComposer.of(object);
                ((Integer) object2).getClass();
                // The changed mask passed on is a fixed value from mixBits and is not derived from
                // object2, which is only cast to Integer and null-checked through getClass.
                int changed = CommonUtilsKt.mixBits(0x30 | 0x1);
                SelectionHandlesUi.SelectionHandles(this.menuState, this.content, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                UiComposer composer = UiComposer.of(object);
                ((Integer) object2).getClass();
                int changed = CommonUtilsKt.mixBits(0x30 | 0x1);
                SelectionMenuUi.ShowSelectionContextMenu(this.menuState, this.content, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                UiComposer composer = UiComposer.of(object);
                int changed = (Integer) object2;
                boolean absent = true;
                // When shouldExecute returns false the body is skipped, and skipToGroupEnd keeps
                // the earlier output.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Integer zero = 0;
                    this.content.invoke(composer, zero);
                    SelectionState state = this.menuState;
                    if (state.isSelectable() && (Boolean) state.visibleState.getValue()) {
                        Selection3 selection = state.getSelection();
                        // A null selection counts as empty: absent is true, so !absent is false
                        // and no handles are drawn. A non-null selection needs distinct start and
                        // end to show handles.
                        if (selection != null ? !Intrinsics.safeEquals(selection.start, selection.end) : !absent) {
                            // Every path opens exactly one outer group, either this one or
                            // 2005806539, and the final end call closes it, keeping group starts
                            // and ends balanced.
                            composer.startGroup(-1736224054);
                            Selection3 current = state.getSelection();
                            if (current == null) {
                                composer.startGroup(2011629175);
                                composer.end(false);
                            } else {
                                composer.startGroup(2011629176);
                                composer.startGroup(-1736222526);
                                // The order is fixed as true then false, so the start handle is
                                // composed before the end handle on every pass, which the
                                // positional remember slots below depend on.
                                List handles = ListUtil.listOf(new Boolean[]{Boolean.TRUE, Boolean.FALSE});
                                int size = handles.size();
                                for (int index = 0; index < size; index++) {
                                    boolean isStart = (Boolean) handles.get(index);
                                    // Each rememberedValue call takes the next slot in order, so
                                    // the changed, rememberedValue and updateRememberedValue calls
                                    // must stay in this sequence. A value is rebuilt when isStart
                                    // changed or the slot still holds SentinelValue.DEFAULT.
                                    boolean startChanged = composer.changed(isStart);
                                    Object remembered = composer.rememberedValue();
                                    Object empty = SentinelValue.DEFAULT;
                                    if (startChanged || remembered == empty) {
                                        remembered = new SelectionFrameScheduler(isStart, state);
                                        composer.updateRememberedValue(remembered);
                                    }
                                    FrameScheduler gripListener = (FrameScheduler) remembered;
                                    boolean resolverChanged = composer.changed(isStart);
                                    Object rememberedResolver = composer.rememberedValue();
                                    if (resolverChanged || rememberedResolver == empty) {
                                        // The start handle gets a FlingTracker built with 1, and
                                        // the end handle one built with 0.
                                        rememberedResolver = isStart ? new FlingTracker(state, 1) : new FlingTracker(state, 0);
                                        composer.updateRememberedValue(rememberedResolver);
                                    }
                                    ValueProvider offsetResolver = (ValueProvider) rememberedResolver;
                                    HandleShape handleShape = isStart ? current.start.icon : current.end.icon;
                                    // The offset stays 0 when there is no selection, no layout
                                    // entry for the handle, or a null layout from the provider.
                                    // Otherwise it is the layout's position for the handle's
                                    // character offset.
                                    float handleOffset = 0.0F;
                                    if (isStart) {
                                        Selection3 latest = state.getSelection();
                                        if (latest != null) {
                                            SelectionHandle handle = latest.start;
                                            HandleLayout handleInfo = state.layoutFor(handle);
                                            if (handleInfo != null) {
                                                TextLayoutInfo layout = (TextLayoutInfo) handleInfo.provider.get();
                                                if (layout != null) {
                                                    handleOffset = TextLayoutHelper.getOffset(layout, handle.offset);
                                                }
                                            }
                                        }
                                    } else {
                                        Selection3 latest = state.getSelection();
                                        if (latest != null) {
                                            SelectionHandle handle = latest.end;
                                            HandleLayout handleInfo = state.layoutFor(handle);
                                            if (handleInfo != null) {
                                                TextLayoutInfo layout = (TextLayoutInfo) handleInfo.provider.get();
                                                if (layout != null) {
                                                    handleOffset = TextLayoutHelper.getOffset(layout, handle.offset);
                                                }
                                            }
                                        }
                                    }
                                    SelectionObserver observer = new SelectionObserver(offsetResolver);
                                    Modifier base = Modifier.Companion;
                                    boolean listenerChanged = composer.changed(gripListener);
                                    Object rememberedHandler = composer.rememberedValue();
                                    if (listenerChanged || rememberedHandler == empty) {
                                        rememberedHandler = new SelectionPointerHandler(gripListener, 0);
                                        composer.updateRememberedValue(rememberedHandler);
                                    }
                                    // pointerInput is keyed on gripListener, so a new listener
                                    // restarts pointer handling. The handler itself is rebuilt
                                    // only when that listener changes.
                                    Modifier modifier = PointerModifiers.pointerInput(base, gripListener, (PointerInputEventHandler) rememberedHandler);
                                    // The shape and the crossed flag come from current, while the
                                    // offset was computed from a fresh getSelection read.
                                    CommonUtilsKt.DrawDirectionalIcon(observer, isStart, handleShape, current.handlesCrossed, 0L, handleOffset, modifier, composer, 0);
                                }
                                // Closes the per-handle group and then the non-null branch group,
                                // in reverse order of opening.
                                composer.end(false);
                                composer.end(false);
                            }
                        } else {
                            composer.startGroup(2005806539);
                        }
                    } else {
                        composer.startGroup(2005806539);
                    }
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
