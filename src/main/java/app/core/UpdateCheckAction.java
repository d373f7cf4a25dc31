/*
 * Click action that reads the ConfigFile currently held in state and, if the file has a name,
 * launches a job for it on the service. Variant 0 launches an update check, and every other
 * variant launches an update run.
 */
package app.core;

import androidx.compose.runtime.MutableState;
public final class UpdateCheckAction implements ValueProvider {
    public final int variant;
    /**
     * Read on every invoke, so the job uses the latest selection rather than the one present at
     * construction.
     */
    public final MutableState stateHolder;
    public final UpdateService scope;
    public final StateHolderWrapper service;

    public UpdateCheckAction(MutableState observableState, StateHolderWrapper stateHolderWrapper, UpdateService updateService, int i) {
        this.variant = i;
        this.stateHolder = observableState;
        this.scope = updateService;
        this.service = stateHolderWrapper;
    }

    @Override // app.core.ValueProvider
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ConfigFile configFile = (ConfigFile) this.stateHolder.getValue();
                // A null config or a config without a name launches nothing and gives no feedback.
                if (configFile != null) {
                    String str = configFile.name;
                    if (str != null) {
                        UpdateCheckJob updateCheckJob = new UpdateCheckJob(this.scope, str, null);
                        // The job is handed to Coroutines.launch with the service as scope, so
                        // invoke returns without waiting for the check.
                        Coroutines.launch(this.service, null, null, updateCheckJob, 3);
                    }
                    break;
                }
                break;
            default:
                ConfigFile configFile2 = (ConfigFile) this.stateHolder.getValue();
                if (configFile2 != null) {
                    String str2 = configFile2.name;
                    if (str2 != null) {
                        // Same guards as the check branch, but it launches the update run job for
                        // the named file.
                        UpdateRunJob updateRunJob = new UpdateRunJob(this.scope, str2, null);
                        Coroutines.launch(this.service, null, null, updateRunJob, 3);
                    }
                    break;
                }
                break;
        }
        return UnitValue.INSTANCE;
    }
}
