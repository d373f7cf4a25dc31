/*
 * Walks a copy of the init callback list and updates each entry's target. With mode 1, each
 * entry's flag is set to true and its target gets a new FlagValue(true). Any other mode gives
 * every target the shared FALSE_VALUE and leaves flags alone.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class InitCallbackRunner implements Runnable {

    public final ArrayList callbacks;
    public final int mode;

    public InitCallbackRunner(List initCallbacks, int mode, Throwable cause) {
        SessionRenewer.requireNotNull(initCallbacks, "initCallbacks cannot be null");
        // Copies the list, so changes to the caller's list after construction do not affect run.
        callbacks = new ArrayList(initCallbacks);
        this.mode = mode;
    }

    @Override
    public final void run() {
        ArrayList callbacks = this.callbacks;
        int count = callbacks.size();
        int i = 0;
        // Only mode 1 counts as success; every other value takes the false branch.
        if (mode != 1) {
            for (; i < count; i++) {
                InitCallbackEntry entry = (InitCallbackEntry)callbacks.get(i);
                FlagValue falseValue = FlowBuilder.FALSE_VALUE;
                entry.target.value = falseValue;
            }
            return;
        }

        for (; i < count; i++) {
            InitCallbackEntry entry = (InitCallbackEntry)callbacks.get(i);
            Boolean trueFlag = Boolean.TRUE;
            entry.flag.setValue(trueFlag);
            FlagValue trueValue = new FlagValue(true);
            entry.target.value = trueValue;
        }
    }
}
