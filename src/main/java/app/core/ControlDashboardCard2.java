/*
 * Renders the body of a camera dashboard card as a column. The column holds a header with the
 * camera name, title and status, then a spacer, then either a live stream of the webcam or a
 * surface box showing the title. The constructor only stores the card's data and theming. invoke
 * receives the box scope, a ControlCardLayout, the composer and change bits, and emits nodes
 * directly through the composer's start, create-or-reuse, update and end calls. Every size used
 * comes from the layout: the gap, the supporting text size and the supporting line height.
 */
package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.foundation.shape.RoundedCornerShape;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;

import com.evdavia.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ControlDashboardCard2 implements SettingsContent {
    public final RoundedCornerShape padding;
    public final DeckWorkbenchTokens colors;
    public final StatusTone icon;
    public final boolean enabled;
    public final boolean showPreview;
    public final boolean showDetails;
    public final PrinterWebcam layoutInfo;
    public final ThemeColors style;
    public final String title;
    public final AR action;

    public ControlDashboardCard2(
            PrinterWebcam layoutInfo,
            String title,
            StatusTone icon,
            AR action,
            boolean showPreview,
            boolean showDetails,
            boolean enabled,
            DeckWorkbenchTokens colors,
            ThemeColors style,
            RoundedCornerShape padding
    ) {
        this.layoutInfo = layoutInfo;
        this.title = title;
        this.icon = icon;
        this.action = action;
        this.showPreview = showPreview;
        this.showDetails = showDetails;
        this.enabled = enabled;
        this.colors = colors;
        this.style = style;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        BoxScope scope = (BoxScope) p1;
        ControlCardLayout layout = (ControlCardLayout) p2;
        UiComposer composer = UiComposer.of(p3);
        int changed = ((Number) p4).intValue();
        // Both receivers must be non-null, and the checks fail before any composition work starts.
        ProfileInstallerUtils.checkNotNullParameter(scope, "$this$ControlDashboardCard");
        ProfileInstallerUtils.checkNotNullParameter(layout, "layout");
        // Bits 16 and 32 hold the change state of layout. They are computed here only when the
        // caller left them unknown.
        if ((changed & 48) == 0) {
            changed |= composer.changed(layout) ? 32 : 16;
        }
        // Work is skipped only when bits 16 and 128 are set, bit 0 is clear and the composer is
        // already skipping. Example: changed 0 with an unchanged layout gives 16, and 16 & 145 is
        // not 144, so the body runs.
        if ((changed & 145) == 144 && composer.isSkipping()) {
            composer.skipCurrentGroup();
        } else {
            Modifier modifier = Modifier.Companion;
            Modifier fillElement = androidx.compose.foundation.layout.b.c;
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(Dimens3.spacing, PrinterDefaults.ALIGNMENT, composer, 0);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap locals = composer.currentScope();
            Modifier columnModifier = DecoderLike.composeModifier(composer, fillElement);
            DefaultsHolder.defaults.getClass();
            Function0 factory = NodeSetters.factory;
            // The order is startNode, then createNode when inserting or useNode when reusing, then
            // the setters in sequence: measure policy, locals, key hash, reconcile and modifier.
            // The inner box repeats the same sequence.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = NodeSetters.measurePolicy;
            NodeUpdater.update(columnPolicy, composer, setMeasurePolicy);
            Function2 setLocals = NodeSetters.locals;
            NodeUpdater.update(locals, composer, setLocals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = NodeSetters.keyHash;
            NodeUpdater.updateKeyHash(composer, keyHashValue, setKeyHash);
            Function1 reconcile = NodeSetters.reconcile;
            NodeUpdater.reconcile(composer, reconcile);
            Function2 setModifier = NodeSetters.modifier;
            NodeUpdater.update(columnModifier, composer, setModifier);
            PrinterWebcam webcam = this.layoutInfo;
            String cameraName;
            // A missing webcam, or a webcam without a name, falls back to a fixed label, so the
            // header always gets text.
            if (webcam == null || (cameraName = webcam.name) == null) {
                cameraName = "\u6444\u50cf\u5934";
            }
            AR action = this.action;
            // The header is told it is active exactly when an action callback exists.
            boolean isActive = action != null;
            // Shifts layout's bits 4 to 6 up nine places into bits 13 to 15, the group where
            // layout sits among CardHeader's arguments. For example, changed 32 becomes 16384.
            int iconChanged = changed << 9 & 57344;
            StatusTone icon = this.icon;
            String title = this.title;
            DashboardUi.CardHeader(R.drawable.pd_icon_camera_neutral, cameraName, title, icon, layout, null, isActive, composer, iconChanged, 32);
            float gap = layout.gap;
            Kind.spacer(composer, androidx.compose.foundation.layout.b.g(modifier, gap));
            float maxWeight = Float.MAX_VALUE;
            float weight = 1.0F;
            // The stream is shown only when there is a webcam, preview is on, details are off and
            // the card is enabled. Every other combination falls through to the title box. The
            // distinct group keys let the composer replace one branch with the other.
            if (webcam != null && showPreview && !showDetails && enabled) {
                composer.startReplaceableGroup(1243946631);
                Modifier filled = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
                if (!(1.0F > 0.0)) {
                    WeightChecks.require("invalid weight; must be greater than zero");
                }
                // Weight 1 with fill set to true makes the stream take the column height left over
                // after the header and spacer.
                Modifier weighted = filled.then(new LayoutWeightElement(!(1.0F > Float.MAX_VALUE) ? 1.0F : maxWeight, true));
                DeckWorkbenchShapes shapes = colors.shapes;
                Double aspectRatio = webcam.aspectRatio;
                // The player is shaped by the webcam's own aspectRatio and the theme's corner
                // radius, and it receives the same action that marks the header active.
                PlayerScreenKt.StreamPlayer(webcam, weighted, shapes.cornerRadius, action, false, aspectRatio, false, null, composer, 1572864, 144);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(1244338936);
                Modifier filled = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
                if (!(1.0F > 0.0)) {
                    WeightChecks.require("invalid weight; must be greater than zero");
                }
                Modifier weighted = filled.then(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true));
                ThemeColors style = this.style;
                RoundedCornerShape padding = this.padding;
                // The remaining space gets the theme's surface colour, drawn in the stored rounded
                // shape.
                Modifier padded = BlendModeUtils.background(weighted, style.surface, padding);
                MeasurePolicy boxPolicy = BoxPolicies.create(PrinterDefaults.BOX_ALIGNMENT, false);
                int boxKeyHash = Long.hashCode(composer.compositeKeyHash);
                CompositionLocalMap boxLocals = composer.currentScope();
                Modifier boxModifier = DecoderLike.composeModifier(composer, padded);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.update(boxPolicy, composer, setMeasurePolicy);
                NodeUpdater.update(boxLocals, composer, setLocals);
                NodeHelpers.applyKeyHash(boxKeyHash, composer, setKeyHash, composer, reconcile);
                NodeUpdater.update(boxModifier, composer, setModifier);
                // The text is inset by the layout gap and uses the layout's supporting size and
                // line height with the theme's title colour.
                Modifier textModifier = SizeModifiers.padding(modifier, gap);
                androidx.compose.ui.text.style.TextAlign alignment = nW0.box(3);
                AppButton.text(title, textModifier, style.titleColor, layout.supportingSize, null, null, 0L, alignment, layout.supportingLineHeight, 2, false, 2, 0, null, composer, 0, 3120, 119280);
                // The call with true closes the box node opened by its startNode. It must come
                // before the false call that ends this branch's replaceable group.
                composer.endReplaceableGroup(true);
                composer.endReplaceableGroup(false);
            }
            // Closes the column node opened before the header, after whichever branch ran.
            composer.endReplaceableGroup(true);
        }
        return Unit.INSTANCE;
    }
}
