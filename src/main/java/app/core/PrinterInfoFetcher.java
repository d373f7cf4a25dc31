/*
 * Coroutine body that asks a Moonraker client for server and printer info and combines them into a
 * ConnectionInfo. invoke builds a fresh instance through create and runs invokeSuspend at once;
 * the body never returns the suspended marker, so the result comes back directly. A failure of
 * /server/info propagates, while /printer/info may fail without stopping the call.
 */
package app.core;

import kotlin.coroutines.Continuation;

import java.util.Locale;
import java.util.concurrent.CancellationException;

import org.json.JSONObject;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PrinterInfoFetcher extends ArityLambda implements ComposeContentAction {
    public final MoonrakerClient client;

    public PrinterInfoFetcher(MoonrakerClient moonrakerClient, Continuation resumableContinuation2) {
        super(2, resumableContinuation2);
        this.client = moonrakerClient;
    }

    @Override // ComposeContentAction
    public final Object invoke(Object obj, Object obj2) {
        return ((PrinterInfoFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // ArityLambda
    public final Continuation create(Object obj, Continuation resumableContinuation2) {
        return new PrinterInfoFetcher(this.client, resumableContinuation2);
    }

    @Override // ArityLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MoonrakerClient moonrakerClient = this.client;
        // A missing result object becomes an empty one, so the klippy fields read as their
        // defaults.
        JSONObject optJSONObject = moonrakerClient.getJson("/server/info", null).optJSONObject("result");
        if (optJSONObject == null) {
            optJSONObject = new JSONObject();
        }
        JSONObject jSONObject = null;
        // Cancellation is rethrown so the coroutine still stops; any other error leaves the
        // printer info null.
        try {
            jSONObject = moonrakerClient.getJson("/printer/info", null).optJSONObject("result");
        } catch (CancellationException e) {
            throw e;
        } catch (Throwable ignored) {
        }
        String optString = optJSONObject.optString("klippy_state");
        ProfileInstallerUtils.requireNonNullNamed(optString, "optString(...)");
        String lowerCase = StringUtils.trim(optString).toString().toLowerCase(Locale.ROOT);
        ProfileInstallerUtils.requireNonNullNamed(lowerCase, "toLowerCase(...)");
        String state;
        // The printer's own state takes priority. When it is blank, klippy_state is used, and when
        // that is blank too, klippy_connected chooses "ready" or "disconnected". For example, no
        // printer info, an empty klippy_state and klippy_connected true give "ready".
        String lowerCase2 = (jSONObject == null || (state = jSONObject.optString("state")) == null || (state = StringUtils.trim(state).toString()) == null) ? null : state.toLowerCase(Locale.ROOT);
        String str = lowerCase2 != null ? lowerCase2 : "";
        if (StringUtils.isBlank(str)) {
            str = StringUtils.isBlank(lowerCase) ? optJSONObject.optBoolean("klippy_connected", false) ? "ready" : "disconnected" : lowerCase;
        }
        // Without printer info, the message and hostname become empty strings.
        String str2 = jSONObject != null ? jSONObject.optString("state_message") : null;
        if (str2 == null) {
            str2 = "";
        }
        String stateMessage = StringUtils.trim(str2).toString();
        String optString2 = jSONObject != null ? jSONObject.optString("hostname") : null;
        return new ConnectionInfo(str, 8, stateMessage, StringUtils.trim(optString2 != null ? optString2 : "").toString());
    }
}
