/*
 * A composable lambda with four variants chosen by kind. Kinds 0 and 1 build a clickable modifier
 * from a remembered interaction source and an indication, ending in a ParamsKey or an ImageDataKey
 * element. Kind 2 renders a screen from a state value with a remembered action, and the default
 * kind fills a dropdown menu with one notice bar per option. The Object fields are reinterpreted
 * per kind, so each constructor fixes which types they hold.
 */
package app.core;

import androidx.compose.ui.semantics.Role;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class ComposeBlock2 implements ComposeBlockAction {
    public final int kind;
    /**
     * primary, secondary, extra and handler have no single type: each branch casts them, so a kind
     * paired with the wrong field types fails with ClassCastException.
     */
    public final Object primary;
    public final Object secondary;
    public final Object extra;
    public final boolean enabled;
    public final Object handler;

    public ComposeBlock2(int kind, Object primary, Object secondary, Object extra, Object handler, boolean enabled) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
        this.enabled = enabled;
        this.handler = handler;
    }

    /**
     * Kind 1 setup: indication in primary, ToolBinding in secondary, Role in extra, click callback
     * in handler.
     */
    public ComposeBlock2(ValueProvider onClick, LayoutScopeImpl indication, Role role, ToolBinding state, boolean enabled) {
        this.kind = 1;
        this.primary = indication;
        this.secondary = state;
        this.enabled = enabled;
        this.extra = role;
        this.handler = onClick;
    }

    /**
     * Kind 0 setup: indication in primary, label in secondary, Role in extra, click callback in
     * handler.
     */
    public ComposeBlock2(LayoutScopeImpl indication, boolean enabled, String label, Role role, ValueProvider onClick) {
        this.kind = 0;
        this.primary = indication;
        this.enabled = enabled;
        this.secondary = label;
        this.extra = role;
        this.handler = onClick;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Modifier receiver = (Modifier) p0;
                UiComposer composer = UiComposer.of(p1);
                ((Number) p2).intValue();
                composer.startGroup(-1525724089);
                Object remembered = composer.rememberedValue();
                // No key is checked, so one interaction source is created the first time this slot
                // is read and then reused on every recomposition.
                if (remembered == SentinelValue.DEFAULT) {
                    remembered = new EventChannelHolder();
                    composer.updateRememberedValue(remembered);
                }
                EventChannelHolder interactionSource = (EventChannelHolder) remembered;
                Modifier indicated = IndicationSupport.indication(Modifier.Companion, interactionSource, (LayoutScopeImpl) primary);
                boolean enabled = this.enabled;
                ValueProvider onClick = (ValueProvider) this.handler;
                String label = (String) this.secondary;
                Role role = (Role) this.extra;
                Modifier result = indicated.then(new ParamsKey(interactionSource, null, false, enabled, label, role, onClick));
                composer.end(false);
                return result;
            }
            case 1: {
                Modifier receiver = (Modifier) p0;
                UiComposer composer = UiComposer.of(p1);
                ((Number) p2).intValue();
                composer.startGroup(-1525724089);
                Object remembered = composer.rememberedValue();
                if (remembered == SentinelValue.DEFAULT) {
                    remembered = new EventChannelHolder();
                    composer.updateRememberedValue(remembered);
                }
                EventChannelHolder interactionSource = (EventChannelHolder) remembered;
                Modifier indicated = IndicationSupport.indication(Modifier.Companion, interactionSource, (LayoutScopeImpl) primary);
                Role role = (Role) this.extra;
                ToolBinding state = (ToolBinding) this.secondary;
                ValueProvider onClick = (ValueProvider) this.handler;
                boolean enabled = this.enabled;
                // This branch uses the same remembered source and indication as kind 0, but the
                // element takes the ToolBinding from secondary and gets no label.
                Modifier result = indicated.then(new ImageDataKey(state, interactionSource, null, enabled, role, onClick));
                composer.end(false);
                return result;
            }
            case 2: {
                ContentEntry entry = (ContentEntry) p0;
                UiComposer composer = UiComposer.of(p1);
                int changed = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(entry, "it");
                // Skips only when the changed mask has bit 16 set and bit 1 clear and the composer
                // allows skipping. A mask of 16 gives 16 and may skip; 17 gives 17 and always
                // recomposes.
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ScreenState value = (ScreenState) ((MutableState) this.handler).getValue();
                    composer.startGroup(1211515188);
                    ActionTarget target = (ActionTarget) this.secondary;
                    boolean targetChanged = composer.changed(target);
                    Object remembered = composer.rememberedValue();
                    // TargetAction(target, 8) is rebuilt only when composer.changed reports a new
                    // target or the slot is still empty, so the callback stays the same object
                    // across recompositions.
                    if (targetChanged || remembered == SentinelValue.DEFAULT) {
                        remembered = new TargetAction(target, 8);
                        composer.updateRememberedValue(remembered);
                    }
                    ActionFunction action = (ActionFunction) remembered;
                    composer.end(false);
                    ValueProvider onAction = (ValueProvider) action;
                    AuthStateViewModel viewModel = (AuthStateViewModel) this.extra;
                    boolean enabled = this.enabled;
                    // The action is cast both to ActionFunction and to ValueProvider, so
                    // TargetAction must implement both.
                    ScreenContent.render(value, (ScreenModel) primary, onAction, viewModel.options, enabled, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                MenuScope scope = (MenuScope) p0;
                UiComposer composer = UiComposer.of(p1);
                int changed = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$DropdownMenu");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Produces one item per option, in list order; an empty list renders no items.
                    // Each item's test tag is "motion-leveling-" plus the option's name.
                    for (OtherNumberFormatException option : (List<OtherNumberFormatException>) primary) {
                        Modifier modifier = TestTags.withTag(Modifier.Companion, "motion-leveling-" + option.name());
                        ThemeColors palette = (ThemeColors) this.handler;
                        ComposableContent2 text = CommonUtilsKt.rememberContent(562791855, new ContentLambda(8, option, palette), composer);
                        composer.startGroup(-1730065796);
                        MutableState expanded = (MutableState) this.secondary;
                        boolean expandedChanged = composer.changedInstance(expanded);
                        Callback onSelect = (Callback) this.extra;
                        // Uses | rather than || so all three changedInstance checks run on every
                        // pass; each call consumes a slot, and short-circuiting would shift the
                        // slot order.
                        boolean invalid = expandedChanged | composer.changedInstance(onSelect) | composer.changedInstance(option);
                        Object remembered = composer.rememberedValue();
                        if (invalid || remembered == SentinelValue.DEFAULT) {
                            // The click lambda captures onSelect, the option and the expanded
                            // state, and it is rebuilt when any of these changes.
                            remembered = new ClickLambda(onSelect, option, expanded, 24);
                            composer.updateRememberedValue(remembered);
                        }
                        ValueProvider onClick = (ValueProvider) remembered;
                        composer.end(false);
                        // The same enabled flag applies to every item.
                        PanelUi.ShowNoticeBar(text, onClick, modifier, null, null, this.enabled, null, null, composer, 6, 472);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
