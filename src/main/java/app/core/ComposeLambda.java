package app.core;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableState;
import java.text.DecimalFormat;
import java.util.List;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.lazy.LazyItemScope;

/**
 * Renders one of four item kinds chosen by kind. The three Object fields mean different things for
 * each kind, so every branch casts them to its own types.
 */
public final class ComposeLambda implements SettingsContent {

    public final int kind;
    public final Object config;
    public final Object items;
    public final Object state;

    /**
     * General constructor. Kind 0 reads config as the theme, items as the title string and state
     * as a DashboardSize. Any kind other than 0, 1 or 2 takes the default branch, which reads
     * config as the item list, items as the selected id and state as the click callback.
     */
    public ComposeLambda(Object config, Object items, Object state, int kind) {
        this.kind = kind;
        this.config = config;
        this.items = items;
        this.state = state;
    }

    /**
     * Kind 1 is the filament list. state holds the currently selected entry, or null when nothing
     * is selected.
     */
    public ComposeLambda(List items, ThemeColors config, MutableState state) {
        this.kind = 1;
        this.items = items;
        this.config = config;
        this.state = state;
    }

    /**
     * Kind 2 is the print history list. state is the Callback captured by each row's click action.
     */
    public ComposeLambda(List items, Callback state, ThemeColors config) {
        this.kind = 2;
        this.items = items;
        this.state = state;
        this.config = config;
    }

    @Override
    public final Object invoke(Object scopeObj, Object valueObj, Object composerObj, Object changedObj) {
        Modifier modifierInstance = Modifier.Companion;
        Object emptySlot = ComposerConstants.EMPTY;
        Unit unit = UnitValue.INSTANCE;
        switch (this.kind) {
            case 2: {
                LazyItemScope itemScope = (LazyItemScope) scopeObj;
                int index = ((Number) valueObj).intValue();
                UiComposer composer = UiComposer.of(composerObj);
                int changed = ((Number) changedObj).intValue();
                int dirty;
                // Unlike kind 1, the index bits below are tested on the caller's original value.
                // The result is the same, because this step never touches bits 0x30.
                if ((6 & changed) == 0) {
                    dirty = changed | (composer.changed(itemScope) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= composer.changedInt(index) ? 32 : 16;
                }
                if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
                    PrintHistoryJob job = (PrintHistoryJob) ((List) this.items).get(index);
                    // The outer group wraps the row and its divider. The inner group wraps only
                    // the remembered click action.
                    composer.startReplaceableGroup(-1519760535);
                    composer.startReplaceableGroup(-603212938);
                    Callback callback = (Callback) this.state;
                    boolean invalid = composer.changed(callback) | composer.changedInstance(job);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == emptySlot) {
                        remembered = new DeferredAction2(7, callback, job);
                        composer.updateRememberedValue(remembered);
                    }
                    ValueProvider onClick = (ValueProvider) remembered;
                    composer.endReplaceableGroup(false);
                    HistoryRows.JobRow(job, onClick, composer, 0);
                    // Every job row is followed by a divider in the theme's divider colour.
                    Widgets.divider(null, 0.0F, ((ThemeColors) this.config).dividerColor, composer, 0, 3);
                    composer.endReplaceableGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default:
                // Kinds 0, 1 and the default branch are in ComposeLambda.2.java until the names they use are joined.
                throw new UnsupportedOperationException("ComposeLambda kind " + this.kind);
        }
    }
}
