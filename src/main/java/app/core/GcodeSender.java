/*
 * Coroutine body that sends a G-code script to a Moonraker API. It first asks the client provider
 * whether dispatch is still allowed and throws CancelledException if not. It then posts a JSON
 * object holding the script to the printer's gcode/script endpoint and completes with Unit.
 */
package app.core;

import kotlin.coroutines.Continuation;

import org.json.JSONObject;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class GcodeSender extends SuspendLambda implements ComposeContentAction {
    public final ValueProvider client;
    public final MoonrakerClient api;
    public final String script;

    public GcodeSender(ValueProvider client, MoonrakerClient api, String script, Continuation curl) {
        // The arity 2 matches invoke, which takes a CoroutineScope and a Continuation.
        super(2, curl);
        this.client = client;
        this.api = api;
        this.script = script;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh copy bound to the given continuation and runs its body with
        // Unit as the resume value.
        GcodeSender accent = (GcodeSender) create((CoroutineScope) obj, (Continuation) obj2);
        Unit result = Unit.INSTANCE;
        accent.invokeSuspend(result);
        return result;
    }

    /**
     * Copies all three fields, so every run sends the same script through the same API and
     * validity check.
     */
    @Override
    public final Continuation create(Object obj, Continuation isXmlView) {
        MoonrakerClient api = this.api;
        String script = this.script;
        return new GcodeSender(client, api, script, isXmlView);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failed resume value is rethrown here before any work is done.
            ResultKt.throwOnFailure(obj);
            // The provider's boolean is checked just before sending, so a false value stops the
            // command before any request is made.
            if (!((Boolean) this.client.invoke()).booleanValue()) {
                throw new CancelledException("Moonraker command dispatch was invalidated");
            }
            // The body is a JSON object with the single key script.
            JSONObject channel = new JSONObject().put("script", this.script);
            Intrinsics.checkNotNullExpressionValue(channel, "put(...)");
            MoonrakerClient.postJson(this.api, "/printer/gcode/script", channel, null, null, 12);
            return Unit.INSTANCE;
        } catch (Throwable gT) {
            // Any throwable, checked or not, is rethrown unchanged through the unchecked helper.
            throw sneakyThrow(gT);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
