/*
 * Coroutine block that fetches the temperature store, with monitors included, from the client. It
 * then builds a history refresh for the given sensor ids and window, using the current wall-clock
 * time. invoke first calls create to get a fresh copy bound to the given continuation, then runs
 * invokeSuspend with Unit.
 */
package app.core;

import java.util.List;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class TemperatureHistoryLoader extends ArityLambda implements ComposeContentAction {

    public final MoonrakerClient client;

    public final List sensorIds;

    public final int historyWindowSeconds;

    public TemperatureHistoryLoader(MoonrakerClient client, List sensorIds, int historyWindowSeconds, Continuation continuation) {
        super(2, continuation);
        this.client = client;
        this.sensorIds = sensorIds;
        this.historyWindowSeconds = historyWindowSeconds;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = UnitValue.INSTANCE;
        return ((TemperatureHistoryLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        List sensorIds = this.sensorIds;
        int historyWindowSeconds = this.historyWindowSeconds;
        // The copy shares the same client and sensor list and carries the new continuation.
        return new TemperatureHistoryLoader(client, sensorIds, historyWindowSeconds, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, it is rethrown here before any request is
        // sent.
        ResultKt.throwOnFailure(obj);
        Integer num = new Integer(2097152);
        JSONObject jsonObject = client.getJson("/server/temperature_store?include_monitors=true", num);
        // The time is read after the response returns, so it reflects when the fetch finished.
        long currentTimeMillis = System.currentTimeMillis();
        return TemperatureHistoryKt.buildTemperatureHistoryRefresh(jsonObject, sensorIds, historyWindowSeconds, currentTimeMillis);
    }
}
