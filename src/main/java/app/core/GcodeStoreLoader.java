/*
 * Coroutine body that loads the gcode store through a MoonrakerClient. Each invocation creates a
 * fresh instance and runs invokeSuspend, which fetches the store with getJson and parses the
 * returned array into a list.
 */
package app.core;

import kotlin.coroutines.Continuation;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.collections.EmptyList;

public final class GcodeStoreLoader extends ArityLambda implements ComposeContentAction {
    public final MoonrakerClient this$0;

    public GcodeStoreLoader(MoonrakerClient moonrakerClient, Continuation resumableContinuation2) {
        super(2, resumableContinuation2);
        this.this$0 = moonrakerClient;
    }

    @Override
    public final Continuation create(Object obj, Continuation resumableContinuation2) {
        return new GcodeStoreLoader(this.this$0, resumableContinuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GcodeStoreLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed into the resume is rethrown before any request is made.
        ResultKt.throwOnFailure(obj);
        // The count of 100 is coerced into the range 1 to 200 before it goes into the query.
        String appendInt = Utils.appendInt("/server/gcode_store?count=", MiscUtils.coerceInInt(100, 1, 200));
        MoonrakerClient moonrakerClient = this.this$0;
        Object opt = moonrakerClient.getJson(appendInt, null).opt("result");
        // Accepts result either as the array itself or as an object holding a gcode_store array;
        // anything else, or a missing key, gives the empty list.
        JSONArray jSONArray = opt instanceof JSONArray ? (JSONArray) opt : opt instanceof JSONObject ? ((JSONObject) opt).optJSONArray("gcode_store") : null;
        return jSONArray == null ? EmptyList.INSTANCE : FlowBuilder.parseGcodeStore(jSONArray);
    }
}
