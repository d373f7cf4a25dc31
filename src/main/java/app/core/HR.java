package app.core;

import kotlin.jvm.functions.Function4;

// Kotlin's kotlin.jvm.functions.Function4 under an obfuscated name: m is invoke. It is the same type as SettingsContent,
// so an HR passes where a SettingsContent is taken.
public interface HR extends Function4<Object, Object, Object, Object, Object>, SettingsContent {
    Object m(Object p1, Object p2, Object p3, Object p4);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return m(p1, p2, p3, p4);
    }
}
