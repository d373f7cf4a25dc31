/*
 * Lays out a step selector above a home action button inside BoxWithConstraints, sizing both from
 * the available width. invoke reads the max width and picks compact or touch-target sizing. It
 * then emits a column with the selector taking the remaining weight, a spacer and the labelled
 * button. The onClick action is remembered, so the selector callback is rebuilt only when onClick
 * changes.
 */
package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import androidx.compose.foundation.layout.SpacerKt;

public final class ZeroRowContent implements BodyContent {
    public final float minWidth;
    public final float minHeight;
    public final boolean enabled;
    public final ComposeContentAction onClick;
    public final boolean showHome;
    public final ValueProvider action;

    public ZeroRowContent(float f, float f2, boolean z, ComposeContentAction onClick, boolean z2, ValueProvider action) {
        this.minWidth = f;
        this.minHeight = f2;
        this.enabled = z;
        this.onClick = onClick;
        this.showHome = z2;
        this.action = action;
    }

    @Override // app.core.BodyContent
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Vj boxWithConstraints = new Vj(obj);
        UiComposer composer = UiComposer.of(obj2);
        int changedFlags = ((Number) obj3).intValue();
        q00.t(boxWithConstraints, "$this$BoxWithConstraints");
        // When the bits masked by 6 are clear, the scope's change state is folded in (4 if
        // changed, 2 if the same). Bits masked by 19 equal to 18, together with a skipping
        // composer, mean the body is skipped.
        if ((((changedFlags & 6) == 0 ? changedFlags | (composer.g(boxWithConstraints) ? 4 : 2) : changedFlags) & 19) == 18 && composer.ag()) {
            composer.A();
        } else {
            float maxWidth = boxWithConstraints.a();
            float f = MotionPanel.STROKE_WIDTH;
            // Five slots separated by four strokes share the width. For example, width 420 with
            // stroke 5 gives (420 - 20) / 5 = 80 per slot.
            float f2 = (maxWidth - (f * 4)) / 5;
            // Compact sizing applies only when a slot is at least ICON_SIZE and still below
            // TOUCH_TARGET.
            boolean z = zH.a(f2, MotionPanel.ICON_SIZE) >= 0 && zH.a(f2, MotionPanel.TOUCH_TARGET) < 0;
            float f3 = this.minHeight;
            // Buttons outside the allowed size range fall back to the touch-target size.
            float f4 = z ? f2 : MotionPanel.TOUCH_TARGET;
            // The spacer height follows the same choice: the stroke width when compact,
            // SPACING_SMALL otherwise.
            float f5 = z ? f : MotionPanel.SPACING_SMALL;
            Modifier identityModifier = Modifier.Companion;
            Modifier fillElement = androidx.compose.foundation.layout.b.c;
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = ks.a(he.c, CoroutineNameKey.v, composer, 0);
            int compositeKey = Long.hashCode(composer.at);
            CompositionLocalMap locals = composer.m();
            Modifier materialized = p00.au(composer, fillElement);
            ComposeUiNode.Companion.getClass();
            CompositionLocalDefault compositionLocalDefault = PrinterDefaults.defaultTypography;
            composer.J();
            // Creates the column node while inserting; otherwise it reuses the current node.
            if (composer.as) {
                composer.l(compositionLocalDefault);
            } else {
                composer.T();
            }
            zF0.l(columnPolicy, composer, PrinterDefaults.defaultWeight);
            zF0.l(locals, composer, PrinterDefaults.defaultBodyFont);
            zF0.e(composer, compositeKey, PrinterDefaults.defaultCaptionFont);
            zF0.k(composer, PrinterDefaults.defaultTitleFont);
            zF0.l(materialized, composer, PrinterDefaults.defaultLabelFont);
            Modifier modifierE = androidx.compose.foundation.layout.b.e(identityModifier, 1.0f);
            // The weight is fixed at 1.0, so this check always passes.
            if (!(1.0f > 0.0d)) {
                iZ.a("invalid weight; must be greater than zero");
            }
            Modifier modifierD = modifierE.then(new LayoutWeightElement(1.0f, true));
            // Opens a group under a fixed integer key around the remember block. r(false) closes
            // it before the selector is composed.
            composer.G(768590768);
            ComposeContentAction composeContentAction = this.onClick;
            boolean changed = composer.g(composeContentAction);
            Object remembered = composer.as();
            // A new StepSelectLambda is stored when onClick changed or the slot is still empty.
            // Otherwise the stored one is reused.
            if (changed || remembered == DefaultLayoutSpec.DEFAULT) {
                remembered = new StepSelectLambda(2, composeContentAction);
                composer.Q(remembered);
            }
            Callback onSelect = (Callback) remembered;
            composer.r(false);
            boolean z2 = this.enabled;
            // The compact flag and the stroke go to the selector. The raw minHeight is passed as
            // the height of both controls.
            MotionPanel.StepSelector(modifierD, this.minWidth, f3, z2, z, f, false, onSelect, composer, 196608, 64);
            SpacerKt.Spacer(androidx.compose.foundation.layout.b.g(identityModifier, f5), composer, 0);
            androidx.compose.ui.graphics.vector.ImageVector icon = SizeModifiers.y();
            // The home button fills the width at height f4. It carries the string
            // motion-z-home-action through AgentChecks.av.
            Modifier homeModifier = AgentChecks.av(androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.b.e(identityModifier, 1.0f), f4), "motion-z-home-action");
            ValueProvider action = this.action;
            MotionPanel.ActionButton("Z 归零", icon, z2, this.showHome, f3, homeModifier, null, action, composer, 6, 64);
            // Closes the column opened above.
            composer.r(true);
        }
        return Unit.INSTANCE;
    }
}
