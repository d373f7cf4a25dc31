/*
 * Reads the current overscroll factory from composition and returns a remembered effect created by
 * it, or null when no factory is provided. The effect is recreated only when the factory changes.
 */
package app.core;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.OverscrollFactory;
import androidx.compose.foundation.OverscrollKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

// foundation's LocalOverscrollFactory and rememberOverscrollEffect under the names the Java files use.
public abstract class WindowInfoProvider {
    public static final ProvidableCompositionLocal LocalWindowInfo = OverscrollKt.getLocalOverscrollFactory();

    public static final OverscrollEffect rememberWindowInfo(UiComposer composer) {
        // The group key scopes the remembered slot, and both return paths end the group before
        // returning.
        composer.startGroup(282942128);
        OverscrollFactory edgeOverscrollFactory = (OverscrollFactory) composer.consume(LocalWindowInfo);
        if (edgeOverscrollFactory == null) {
            composer.endGroup(false);
            // With no factory, returns null without reading or writing the remembered slot.
            return null;
        }
        // A factory different from the one seen last composition sets changed, so a new effect is
        // created from it.
        boolean changed = composer.changed(edgeOverscrollFactory);
        Object remembered = composer.rememberedValue();
        // Rebuilds the effect when the factory changed or nothing is remembered yet.
        if (changed || remembered == DefaultLayoutSpec.DEFAULT) {
            remembered = edgeOverscrollFactory.createOverscrollEffect();
            composer.updateRememberedValue(remembered);
        }
        OverscrollEffect effect = (OverscrollEffect) remembered;
        composer.endGroup(false);
        return effect;
    }
}
