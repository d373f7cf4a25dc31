package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

// kotlinx.coroutines' builders (BuildersKt) under an obfuscated name: F is launch with the default-argument mask,
// Q is withContext, aj is async on the default context (a null start is the default start).
public final class RM {
    private RM() {
    }

    public static Job F(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return Coroutines.launch(scope, context, start, block, defaults);
    }

    public static Object Q(CoroutineContext context, Function2 block, Continuation continuation) {
        return Coroutines.withContext(context, block, continuation);
    }

    public static Deferred aj(CoroutineScope scope, CoroutineStart start, Function2 block, int defaults) {
        return BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, start == null ? CoroutineStart.DEFAULT : start, block);
    }

    /** foundation's InteractionSource.collectIsHoveredAsState(): whether a pointer hovers over the source's element. */
    public static androidx.compose.runtime.State<Boolean> al(androidx.compose.foundation.interaction.InteractionSource interactionSource, androidx.compose.runtime.Composer composer) {
        return androidx.compose.foundation.interaction.HoverInteractionKt.collectIsHoveredAsState(interactionSource, composer, 0);
    }

    /** activity-compose's BackHandler(enabled, onBack), with its changed and default masks. */
    public static void z(boolean enabled, kotlin.jvm.functions.Function0 onBack, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.activity.compose.BackHandlerKt.BackHandler(enabled, onBack, composer, changed, defaults);
    }
}
