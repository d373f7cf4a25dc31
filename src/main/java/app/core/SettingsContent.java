// Kotlin's four-argument lambda (kotlin.jvm.functions.Function4) under the name the files give the content lambdas of settings, dashboard and list sections; run is invoke.
package app.core;

import kotlin.jvm.functions.Function4;

public interface SettingsContent extends Function4<Object, Object, Object, Object, Object> {
    default Object run(Object p1, Object p2, Object p3, Object p4) {
        return invoke(p1, p2, p3, p4);
    }
}
