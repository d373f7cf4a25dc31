// The key lambdas of MacroListLoader: each copies one entry of a JSON object into a map builder (kind 0: the config sections, which are objects; any other kind: the gcode help texts, which are strings).
package app.core;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.json.JSONObject;

public final class JsonEntryCollector implements Function1<Object, Object> {
    public final JSONObject source;
    public final Map target;
    public final int kind;

    public JsonEntryCollector(JSONObject source, Map target, int kind) {
        this.source = source;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object key) {
        String name = (String) key;
        Object value = this.kind == 0 ? this.source.optJSONObject(name) : this.source.opt(name);
        if (this.kind == 0 ? value != null : value instanceof String) {
            this.target.put(name, value);
        }
        return Unit.INSTANCE;
    }
}
