/*
 * Coroutine body that posts one G-code script to Moonraker's /printer/gcode/script endpoint as
 * JSON of the form {"script": ...}. i builds a new instance through n with the given continuation,
 * then runs its r at once. r sends the request and returns Unit without suspending.
 */
package app.core;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class SendGcodeScript extends YT0 implements FR {
    /**
     * Throws any Throwable, checked ones included, without declaring it, because the cast to T is
     * erased at run time.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public final MoonrakerClient client;
    public final String script;

    public SendGcodeScript(String scriptArg, Continuation continuation, MoonrakerClient owner) {
        super(2, continuation);
        this.client = owner;
        this.script = scriptArg;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        SendGcodeScript script = (SendGcodeScript)this.n(((CoroutineScope)obj), ((Continuation)obj2));
        Unit unit = Unit.INSTANCE;
        script.r(unit);
        return unit;
    }

    @Override
    public final Continuation n(Object obj, Continuation continuation) {
        // Each invocation gets its own instance carrying the same script and client, bound to the
        // new continuation.
        SendGcodeScript sendGcodeScript = new SendGcodeScript(this.script, continuation, this.client);
        return sendGcodeScript;
    }

    @Override
    public final Object r(Object result) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // aE0.u is applied to the resumed value before any request work.
            aE0.u(result);
            JSONObject payload = new JSONObject().put("script", this.script);
            q00.s(payload, "put(...)");
            Integer interactionEpoch = new Integer(0);
            // Passes epoch 0, null and a last argument of 8, and ignores the call's result.
            MoonrakerClient.postJson(this.client, "/printer/gcode/script", payload, interactionEpoch, null, 8);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw SendGcodeScript.rethrow(throwable);
        }
    }
}
