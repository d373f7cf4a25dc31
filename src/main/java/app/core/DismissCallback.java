// The saveable int state that the files name DismissCallback (DefaultValueFactory's kind 4 makes it for rememberSaveable): the runtime's snapshot int state (Counter2).
package app.core;

/**
 * Read as an IntState where DefaultValueFactory's kind 4 is remembered, counted by
 * SettingsWorkbench (getCount) and bumped by the login side panel's notice dismiss (DismissLambda
 * kind 3). (AgentSettingsPanels.2's lambda over three states with kinds 4 and 5, which the
 * decompiled code also named DismissCallback, is DialogDismissLambda.) An IntState, so the panels'
 * `(IntState)` reads of the remembered counter take it.
 */
public class DismissCallback extends IntState {
    public DismissCallback(int value) {
        super(value);
    }

    public int getCount() {
        return getIntValue();
    }
}
