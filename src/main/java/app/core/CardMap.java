package app.core;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;
import kotlin.collections.MapsKt;

// Kotlin's map builder (buildMap: MapsKt.createMapBuilder and MapsKt.build) under the name the files use;
// build, snapshot and toImmutable all finish the builder, after which the map is read-only.
public final class CardMap extends AbstractMap<Object, Object> {
    private Map<Object, Object> map = MapsKt.createMapBuilder();

    public CardMap build() {
        map = MapsKt.build(map);
        return this;
    }

    public CardMap snapshot() {
        return build();
    }

    public CardMap toImmutable() {
        return build();
    }

    @Override
    public Object put(Object key, Object value) {
        return map.put(key, value);
    }

    @Override
    public Object get(Object key) {
        return map.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public Object remove(Object key) {
        return map.remove(key);
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return map.entrySet();
    }
}
