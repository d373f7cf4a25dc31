/*
 * Composes the emergency-stop header from the EmergencyStopState in a composition local. A hidden
 * state emits nothing; otherwise a 48-unit box holds an icon button with a fixed label and the
 * state's detail text, plus a 16-unit progress spinner while a stop is in progress. Every path
 * ends by handing the restart scope an ActionLambda2 that carries i, so the function can be
 * invoked again.
 */
package app.core;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.runtime.Composer;

public abstract class DeckHeaderComposables {
    public static final androidx.compose.runtime.ProvidableCompositionLocal LocalEmergencyStopState = EstopLocals.localEstop;

    public static final void DeckHeader(int i, UiComposer ov) {
        ov.H(1131031825);
        // The body is composed unless i is 0 and ov.ag() returns true; in that case ov.A() runs
        // instead, and only the restart block is registered.
        if (i != 0 || !ov.ag()) {
            EmergencyStopState emergencyStopState = (EmergencyStopState) ov.k(LocalEmergencyStopState);
            // A hidden state returns early, registering a restart block with code 11 instead of
            // the 12 used at the end.
            if (!emergencyStopState.visible) {
                RestartScope ay = ov.v();
                if (ay != null) {
                    ay.block = new ActionLambda2(i, 11);
                    return;
                }
                return;
            }
            ThemeColors senseColors = ((DeckWorkbenchTokens) ov.k(k61.d)).colors;
            Modifier id = androidx.compose.foundation.layout.b.n(Modifier.Companion, 48);
            MeasurePolicy measurePolicy = BoxPolicies.d(W61.j, false);
            int currentCompositeKeyHash = Long.hashCode(ov.at);
            CompositionLocalMap localMap = ov.m();
            Modifier materializedModifier = p00.au(ov, id);
            DefaultsHolder.defaults.getClass();
            NodeFactory compositionLocalDefault = PrinterDefaults.defaultWeight;
            // Either ov.l with the node factory or ov.T() runs, chosen by ov.as; the measure
            // policy, local map, key hash and modifier are then applied in this order.
            ov.J();
            if (ov.as) {
                ov.l(compositionLocalDefault);
            } else {
                ov.T();
            }
            zF0.l(measurePolicy, ov, PrinterDefaults.defaultLabelFont);
            zF0.l(localMap, ov, PrinterDefaults.defaultTitleFont);
            zF0.e(ov, currentCompositeKeyHash, PrinterDefaults.defaultCaptionFont);
            zF0.k(ov, PrinterDefaults.defaultTypography);
            zF0.l(materializedModifier, ov, PrinterDefaults.defaultBodyFont);
            androidx.compose.ui.graphics.vector.ImageVector model = TextSizes.n();
            float width = (float) 720;
            boolean enabled = emergencyStopState.enabled;
            boolean stopping = emergencyStopState.stopping;
            // The button is enabled only for an enabled state that is not already stopping; for
            // example enabled true and stopping true gives false.
            boolean actionEnabled = enabled && !stopping;
            Modifier modifierAv = AgentChecks.av(Modifier.Companion, "deck-header-emergency-action");
            ov.G(2121099559);
            // The click callback is rebuilt only when the state object changed or nothing is
            // stored yet, so recompositions reuse the same IndexedCallback.
            boolean changed = ov.g(emergencyStopState);
            Object remembered = ov.as();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new IndexedCallback(21, emergencyStopState);
                ov.Q(remembered);
            }
            Callback onClick = (Callback) remembered;
            ov.r(false);
            Modifier modifierA = SemanticsModifierKt.semantics(modifierAv, false, onClick);
            DeckComponents.deckIconButton(model, "\u6025\u505c", width, emergencyStopState.detail, modifierA, actionEnabled, null, senseColors.p, 0L, 0.0F, ov, 432, 832);
            ov.G(2121107653);
            // The spinner uses the theme's p colour, the same colour passed to the button.
            if (stopping) {
                Modifier progressModifier = androidx.compose.foundation.layout.b.n(Modifier.Companion, 16);
                ProgressIndicators.circular(2, 0, 390, 24, senseColors.p, 0L, ov, progressModifier);
            }
            // This r(false) pairs with the group opened by G(2121107653) before the spinner check.
            ov.r(false);
            ov.r(true);
        } else {
            ov.A();
        }
        // Reached on both the composed and the skipped paths, so each of them registers code 12.
        RestartScope ay2 = ov.v();
        if (ay2 != null) {
            ay2.block = new ActionLambda2(i, 12);
        }
    }
}
