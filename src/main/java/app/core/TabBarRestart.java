// Restart block of WorkbenchComposablesKt.TabBar: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

public final class TabBarRestart implements ComposeContentAction {
    public final WorkbenchTab selectedTab;
    public final boolean showModels;
    public final boolean showTimelapses;
    public final boolean showQueue;
    public final boolean showHistory;
    public final boolean showUpload;
    public final boolean uploadEnabled;
    public final float scale;
    public final float controlSize;
    public final BR onSelectTab;
    public final AR onUpload;
    /**
     * The changed flags of the call being restarted; like every other field, they are fixed at
     * construction, so each restart replays the same values.
     */
    public final int changed;

    /**
     * The parameters follow TabBar's own order, field for field, so a change to TabBar's signature
     * has to be made here, in the fields and in the call in invoke alike.
     */
    public TabBarRestart(WorkbenchTab selectedTab, boolean showModels, boolean showTimelapses, boolean showQueue, boolean showHistory, boolean showUpload, boolean uploadEnabled, float scale, float controlSize, BR onSelectTab, AR onUpload, int changed) {
        this.selectedTab = selectedTab;
        this.showModels = showModels;
        this.showTimelapses = showTimelapses;
        this.showQueue = showQueue;
        this.showHistory = showHistory;
        this.showUpload = showUpload;
        this.uploadEnabled = uploadEnabled;
        this.scale = scale;
        this.controlSize = controlSize;
        this.onSelectTab = onSelectTab;
        this.onUpload = onUpload;
        this.changed = changed;
    }

    /**
     * The second argument is only cast and unboxed, so a non-Integer throws ClassCastException;
     * the composer comes from UiComposer.of applied to the first.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // Bit 0 is set on the stored flags before CommonUtilsKt.updateChangedFlags rewrites them.
        WorkbenchComposablesKt.TabBar(this.selectedTab, this.showModels, this.showTimelapses, this.showQueue, this.showHistory, this.showUpload, this.uploadEnabled, this.scale, this.controlSize, this.onSelectTab, this.onUpload, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
