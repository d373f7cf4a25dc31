// Actions over a pair of states: kind 28 is the settings account card's signed-out action (CloudRetryCard), which clears both of its flags through SettingsContent2.resetSelection.
package app.core;

import androidx.compose.runtime.MutableState;

/**
 * Kind 28 writes false to both states (SettingsContent2.resetSelection, the settings screen's body
 * for it). Other kinds (29, the temperature panel's clear action) wait for their callers to join and
 * throw if called.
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
        throw new UnsupportedOperationException("StatePairAction kind " + kind);
    }
}
