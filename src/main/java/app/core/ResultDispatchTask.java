/*
 * When invoked, checks whether a ConfigFile exists and routes the result by that check. Variant 0
 * writes into one of two Compose MutableState holders, and any other variant calls one of two
 * Callback objects.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ResultDispatchTask implements ValueProvider {
    public final int variant;
    public final Object first;
    public final Object second;
    public final ConfigFile configFile;

    public ResultDispatchTask(ConfigFile configFile, Object first, Object second, int variant) {
        this.variant = variant;
        this.configFile = configFile;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        final Unit result;
        switch (this.variant) {
            case 0:
                ConfigFile configFile = this.configFile;
                Object existingTarget = this.first;
                Object missingTarget = this.second;
                // An existing file's value goes to the first state. Otherwise the second state
                // receives the ConfigFile object itself, not its value.
                if (configFile.exists()) {
                    ((MutableState) existingTarget).setValue(configFile.value);
                    result = Unit.INSTANCE;
                } else {
                    ((MutableState) missingTarget).setValue(configFile);
                    result = Unit.INSTANCE;
                }
                return result;
            default:
                // Existence picks the first or second Callback, but both receive
                // configFile2.value.
                ConfigFile configFile2 = this.configFile;
                Object existingCallback = this.first;
                Object missingCallback = this.second;
                ((Callback) (configFile2.exists() ? existingCallback : missingCallback)).onResult(configFile2.value);
                return Unit.INSTANCE;
        }
    }
}
