// The rest of class DeckBodyContent: kind 0 (the remembered interaction modifier), whose names are not joined yet (FY,
// HY, hJ0). It moves back into DeckBodyContent.java's switch once they are.
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class DeckBodyContent {
    public final Object h(Object obj, Object composer, Object num) {
        switch (kind) {
            case 0 -> {
                Modifier modifier = (Modifier) obj;
                UiComposer composer2 = UiComposer.of(composer);
                ((Number) num).intValue();
                composer2.G(-1525724089);
                Object objRememberedValue = composer2.as();
                // Composer.Companion.getEmpty() marks an empty slot. The Og0 is created once and stored, so later calls
                // reuse the same holder.
                if (objRememberedValue == Composer.Companion.getEmpty()) {
                    androidx.compose.foundation.interaction.MutableInteractionSource holder = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
                    composer2.Q(holder);
                    objRememberedValue = holder;
                }
                androidx.compose.foundation.interaction.MutableInteractionSource holder2 = (androidx.compose.foundation.interaction.MutableInteractionSource) objRememberedValue;
                Modifier modifierThen = HY.a(Modifier.Companion, holder2, (FY) source).then(
                        new hJ0(active, holder2, null, false, compact, (PE0) state, (AR) theme));
                // Closes the group opened by G above; the two calls must stay paired.
                composer2.r(false);
                return modifierThen;
            }
        }
    }
}
