// Obfuscated static helpers the Java files call as r8.*: E is activity-compose's rememberLauncherForActivityResult.
package app.core;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class r8 {
    private r8() {
    }

    /** rememberLauncherForActivityResult(contract, onResult). */
    public static ManagedActivityResultLauncher E(Object contract, Object onResult, Composer composer) {
        return ActivityResultRegistryKt.rememberLauncherForActivityResult((ActivityResultContract) contract, (Function1) onResult, composer, 0);
    }
}
