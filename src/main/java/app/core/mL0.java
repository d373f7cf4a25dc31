package app.core;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

// Kotlin helpers merged under an obfuscated name: Y is lazy with a thread-safety mode, Z is lazy (synchronized),
// N is the Java class of a KClass; al is the settings motion control row (SettingsSectionCards.kt MotionControlRow).
public final class mL0 {
    private mL0() {
    }

    public static Lazy Y(LazyThreadSafetyMode mode, Function0 initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    public static Lazy Z(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }

    public static Class N(KClass kClass) {
        return JvmClassMappingKt.getJavaClass(kClass);
    }

    public static void al(MotionControlMode mode, AR onShowSelector, androidx.compose.runtime.Composer composer, int changed) {
        SettingsSectionCardsKt.MotionControlRow(mode, onShowSelector::invoke, composer, changed);
    }
}
