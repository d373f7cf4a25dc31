/*
 * Composes one box holding either a progress spinner while loading, or the given icon tinted with
 * color otherwise. The box has a background of that color at 10% alpha, with corners from the
 * tokens' shape radius. The box is dimmed to 0.38 alpha when it is neither enabled nor loading.
 * invoke follows the composer protocol: it skips when the flags allow it; otherwise it opens a
 * node, creates or reuses it, sets its properties, emits one child inside its own group, and
 * closes the node.
 */
package app.core;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class StatusIndicator implements ComposeContentAction {
    public final boolean enabled;
    public final boolean loading;
    public final long color;
    public final DeckWorkbenchTokens colors;
    public final ImageVector icon;

    public StatusIndicator(boolean enabled, boolean loading, long color, DeckWorkbenchTokens colors, ImageVector icon) {
        this.enabled = enabled;
        this.loading = loading;
        this.color = color;
        this.colors = colors;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object composer, Object o) {
        UiComposer composer2 = UiComposer.of(composer);
        // Skipping is allowed only when the low two bits of the changed flags equal 2 and the
        // composer reports that it is skipping.
        if ((((Number) o).intValue() & 3) == 2 && composer2.isSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            Modifier set = Modifier.Companion;
            Modifier sized = androidx.compose.foundation.layout.b.n(set, 36);
            // Alpha wraps the sized modifier before the background is added. Loading while
            // disabled keeps full alpha.
            Modifier aVar = BlendModeUtils.background(ProfileInstallerUtils.alpha(sized, !this.enabled && !this.loading ? 0.38f : 1.0f), ColorValue.withAlpha(0.1f, this.color), CornerSizes.uniform(this.colors.shapes.radius));
            MeasurePolicy db0 = BoxPolicies.boxPolicy(CoroutineNameKey.center, false);
            int i = Long.hashCode(composer2.compoundKeyHash);
            CompositionLocalMap fbVar = composer2.currentScopeMap();
            Modifier modifiers = DecoderLike.materialize(composer2, aVar);
            NodeFactory r1 = PrinterDefaults.nodeFactory;
            composer2.startNode();
            // The node is created on first insertion and reused afterwards. The property updates
            // must come after this and before the child is emitted.
            if (composer2.inserting) {
                composer2.createNode(r1);
            } else {
                composer2.useNode();
            }
            WebSocketListener.update(db0, composer2, PrinterDefaults.defaultLabelFont);
            WebSocketListener.update(fbVar, composer2, PrinterDefaults.defaultTitleFont);
            WebSocketListener.updateKey(composer2, i, PrinterDefaults.defaultCaptionFont);
            WebSocketListener.updateNode(composer2, PrinterDefaults.defaultTypography);
            WebSocketListener.update(modifiers, composer2, PrinterDefaults.defaultBodyFont);
            if (this.loading) {
                // Separate group keys for the spinner and icon branches make a change of loading
                // replace the child instead of reusing it.
                composer2.startGroup(633138198);
                ProgressIndicators.spinner(2, 0, 390, 24, this.color, 0L, composer2, androidx.compose.foundation.layout.b.n(set, 20));
                composer2.endGroup(false);
            } else {
                composer2.startGroup(633377735);
                Modifier iconModifier = androidx.compose.foundation.layout.b.n(set, 20);
                TintedVectorIcon.icon(this.icon, null, iconModifier, this.color, composer2, 432, 0);
                composer2.endGroup(false);
            }
            // Ends the group opened by startNode, after the branch has closed its own group.
            composer2.endGroup(true);
        }
        return Unit.INSTANCE;
    }
}
