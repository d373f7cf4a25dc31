// Obfuscated static helpers the Java files call as r8.*: E is activity-compose's rememberLauncherForActivityResult, H foundation's Modifier.selectable.
package app.core;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class r8 {
    private r8() {
    }

    /** rememberLauncherForActivityResult(contract, onResult). */
    public static ManagedActivityResultLauncher E(Object contract, Object onResult, Composer composer) {
        return ActivityResultRegistryKt.rememberLauncherForActivityResult((ActivityResultContract) contract, (Function1) onResult, composer, 0);
    }

    /** Modifier.selectable(selected, enabled, role, onClick) (Clickables.selectable); defaults bit 2 leaves enabled at true. */
    public static Modifier H(Modifier modifier, boolean selected, boolean enabled, Role role, Function0 onClick, int defaults) {
        return Clickables.selectable(modifier, selected, enabled, role, onClick, defaults);
    }
}
