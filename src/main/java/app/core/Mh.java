// Tab selection of WorkbenchComposablesKt.WorkbenchScreen (kind 4): shows the picked tab, or reloads the tab already shown.
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class Mh implements BR {
    public final MutableState selectedTab;
    public final MutableState reloadRequested;
    public final int kind;

    public Mh(MutableState selectedTab, MutableState reloadRequested, int kind) {
        this.selectedTab = selectedTab;
        this.reloadRequested = reloadRequested;
        this.kind = kind;
    }

    @Override
    public final Object a(Object tab) {
        // Picking the tab already shown asks for its list again; another tab is loaded by the screen's tab effect.
        if (this.selectedTab.getValue() == tab) {
            this.reloadRequested.setValue(Boolean.TRUE);
        } else {
            this.selectedTab.setValue((WorkbenchTab) tab);
        }
        return Unit.INSTANCE;
    }
}
