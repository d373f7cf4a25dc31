/*
 * Two-argument action bound to a Connection, where kind picks the behaviour. Kind 0 builds a
 * MoonrakerClient from a base URL and subscription JSON through the connection's factory. Any
 * other kind schedules a MultiActionTask for a realtime health value and returns Unit.
 */
package app.core;

import org.json.JSONObject;
import kotlin.Unit;

public final class DispatchFunction implements ComposeContentAction {
    public final int kind;
    public final Connection owner;

    public DispatchFunction(Connection conn, int kind) {
        this.kind = kind;
        this.owner = conn;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Object result;
        switch (kind) {
            case 0:
                String apiUrl = (String) first;
                JSONObject subscription = (JSONObject) second;
                Checks.checkNotNullParameter(apiUrl, "baseUrl");
                Checks.checkNotNullParameter(subscription, "subscription");
                result = (MoonrakerClient) this.owner.connectionFactory.create(apiUrl, subscription);
                break;
            default:
                // first must be a Long here: a null throws on unboxing, and another type fails the
                // cast.
                long seed = (Long) first;
                RealtimeHealth health = (RealtimeHealth) second;
                Checks.checkNotNullParameter(health, "health");
                Connection connection = this.owner;
                connection.schedule(seed, new MultiActionTask(15, health, connection));
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
