/*
 * A coroutine effect that keeps the selected workbench tab on a visible one. If the show flag for
 * the current tab is off, it picks the first visible tab in the order Models, JobQueue,
 * PrintHistory, Timelapses, or Models when none is visible. It then writes historyEnabled and the
 * new tab. invoke builds a fresh copy for the given continuation and runs the body at once without
 * suspending.
 */
package app.core;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TabSelectionEffect extends ArityLambda implements ComposeContentAction {
    public final boolean showModels;
    public final boolean showJobQueue;
    public final boolean showPrintHistory;
    public final boolean showTimelapses;
    public final MutableState selectedTab;
    public final MutableState historyEnabled;

    public TabSelectionEffect(boolean z, boolean z2, boolean z3, boolean z4, MutableState selectedTab, MutableState historyEnabled, Continuation rw0) {
        super(2, rw0);
        this.showModels = z;
        this.showJobQueue = z2;
        this.showPrintHistory = z3;
        this.showTimelapses = z4;
        this.selectedTab = selectedTab;
        this.historyEnabled = historyEnabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs on a new instance capturing the same flags and states, and the result is
        // always Unit.
        TabSelectionEffect effect = (TabSelectionEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation rw0) {
        return new TabSelectionEffect(this.showModels, this.showJobQueue, this.showPrintHistory, this.showTimelapses, this.selectedTab, this.historyEnabled, rw0);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ThumbnailCache ensureCapacity = WorkbenchComposablesKt.thumbnailCache;
        MutableState selectedTab = this.selectedTab;
        boolean n;
        // Ordinals 0 to 3 map to the show flags in the order showModels, showJobQueue,
        // showPrintHistory, showTimelapses; any other ordinal throws RetryException.
        switch (((WorkbenchTab) selectedTab.getValue()).ordinal()) {
            case 0:
                n = this.showModels;
                break;
            case 1:
                n = this.showJobQueue;
                break;
            case 2:
                n = this.showPrintHistory;
                break;
            case 3:
                n = this.showTimelapses;
                break;
            default:
                throw new RetryException(0);
        }

        // The current tab is hidden: fall back to the first visible one.
        if (!n) {
            WorkbenchTab selected;

            if (this.showModels) {
                selected = WorkbenchTab.Models;
            } else if (this.showJobQueue) {
                selected = WorkbenchTab.JobQueue;
            } else if (this.showPrintHistory) {
                selected = WorkbenchTab.PrintHistory;
            } else if (this.showTimelapses) {
                selected = WorkbenchTab.Timelapses;
            } else {
                // With every flag off, Models is chosen even though it is hidden. For example,
                // with all flags false and current tab JobQueue, the tab becomes Models.
                selected = WorkbenchTab.Models;
            }

            // historyEnabled is written only when the tab changes, and it is true exactly for
            // PrintHistory. For example, with only showPrintHistory on and current tab Models, the
            // tab becomes PrintHistory and the flag becomes true. When the current tab is visible,
            // both states are left alone.
            boolean enablePrintHist = selected == WorkbenchTab.PrintHistory;

            // The flag is written before the selected tab.
            WorkbenchComposablesKt.setFlag(this.historyEnabled, enablePrintHist);
            selectedTab.setValue(selected);
        }
        return Unit.INSTANCE;
    }
}
