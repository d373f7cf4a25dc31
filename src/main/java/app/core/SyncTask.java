// The tap on a temperature item of the overview card (TemperatureOverviewKt's item rows and cells create it as ItemClickAction, kinds 0-3): opens the item's value editor.
package app.core;

import kotlin.Unit;

/**
 * A zero-argument task that forwards a SyncRequest to SettingsContent.run with the request's name
 * and component, the callback and Boolean.TRUE, and returns Unit.
 */
public final class SyncTask implements ValueProvider {
    /**
     * The mode is fixed at construction. Cases 0, 1 and 2 and the fallthrough path all make the
     * same call, so its value does not change the outcome.
     */
    public final int mode;
    public final SettingsContent syncer;
    public final SyncRequest request;
    /**
     * This may be null. invoke requires it and throws when it is missing.
     */
    public final SyncCallback callback;

    public SyncTask(SettingsContent syncer, SyncRequest request, SyncCallback callback, int index) {
        this.mode = index;
        this.syncer = syncer;
        this.request = request;
        this.callback = callback;
    }

    @Override // app.core.ValueProvider
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                SettingsContent settingsContent = this.syncer;
                String str = this.request.name;
                SyncCallback syncCallback = this.callback;
                // The null check runs on every invoke rather than in the constructor. A task built
                // without a callback therefore fails only when invoked, with
                // IllegalStateException("Required value was null."), and run is never called.
                if (syncCallback != null) {
                    settingsContent.run(str, this.request.component, syncCallback, Boolean.TRUE);
                    return Unit.INSTANCE;
                }
                throw new IllegalStateException("Required value was null.");
            case 1:
                SettingsContent settingsContent2 = this.syncer;
                String str2 = this.request.name;
                SyncCallback syncCallback2 = this.callback;
                if (syncCallback2 != null) {
                    settingsContent2.run(str2, this.request.component, syncCallback2, Boolean.TRUE);
                    return Unit.INSTANCE;
                }
                throw new IllegalStateException("Required value was null.");
            case 2:
                SettingsContent settingsContent3 = this.syncer;
                String str3 = this.request.name;
                SyncCallback syncCallback3 = this.callback;
                if (syncCallback3 != null) {
                    settingsContent3.run(str3, this.request.component, syncCallback3, Boolean.TRUE);
                    return Unit.INSTANCE;
                }
                throw new IllegalStateException("Required value was null.");
        }
        // Reached for any mode outside 0 to 2, for example 7. It makes the same call, with the
        // same null check, as the cases above.
        SettingsContent settingsContent4 = this.syncer;
        String str4 = this.request.name;
        SyncCallback syncCallback4 = this.callback;
        if (syncCallback4 != null) {
            settingsContent4.run(str4, this.request.component, syncCallback4, Boolean.TRUE);
            return Unit.INSTANCE;
        }
        throw new IllegalStateException("Required value was null.");
    }
}
