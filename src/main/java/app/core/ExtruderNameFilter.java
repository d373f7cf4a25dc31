// The extruder-name test as a function object: true for "extruder" and "extruder<N>" (N > 0).
package app.core;

import kotlin.jvm.functions.Function1;

public final class ExtruderNameFilter implements Function1<Object, Object> {
    public static final ExtruderNameFilter INSTANCE = new ExtruderNameFilter();

    @Override
    public Object invoke(Object name) {
        return Boolean.valueOf(MapUtils.isExtruderName((String) name));
    }
}
