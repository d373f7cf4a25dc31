// Obfuscated name of Compose's DisposableEffectResult (what a DisposableEffect block returns): a() is its dispose().
package app.core;

import androidx.compose.runtime.DisposableEffectResult;

public interface cH extends DisposableEffectResult {
    void a();

    @Override
    default void dispose() {
        a();
    }
}
