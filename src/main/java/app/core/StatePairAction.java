// Actions over a pair of states: kind 28 is the settings account card's signed-out action (CloudRetryCard), which clears both of its flags through SettingsContent2.resetSelection;
// kind 29 the temperature overview settings panel's 清空 (TemperatureSettingsPanel).
package app.core;

import androidx.compose.runtime.MutableState;

/**
 * Kind 28 writes false to both states (SettingsContent2.resetSelection, the settings screen's body
 * for it). Kind 29 leaves automatic mode (first) and empties the draft selection (second). Other
 * kinds throw if called.
 */
public final class StatePairAction implements ValueProvider {
    public final int kind;
    public final MutableState first;
    public final MutableState second;

    public StatePairAction(MutableState first, MutableState second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        if (kind == 28) {
            SettingsContent2.resetSelection(first, second);
            return kotlin.Unit.INSTANCE;
        }
        if (kind == 29) {
            first.setValue(Boolean.FALSE);
            second.setValue(kotlin.collections.SetsKt.emptySet());
            return kotlin.Unit.INSTANCE;
        }
        throw new UnsupportedOperationException("StatePairAction kind " + kind);
    }
}
