/*
 * Composable content for an install button. It draws a clipped box shaped with the medium shape
 * from colors, makes it clickable with a callback that depends on the label and loading state, and
 * then applies buttonModifier. Inside the box it shows a spinner while loading and a tinted icon
 * otherwise. The colors field supplies the shape, contentColors supplies the spinner and icon
 * tints, and interactionSource goes to buttonModifier.
 */
package app.core;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.semantics.Role;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class InstallButtonContent implements ComposeContentAction {
    public final Modifier modifier;
    public final DeckWorkbenchTokens colors;
    public final String label;
    public final boolean loading;
    public final boolean enabled;
    public final ValueProvider interactionSource;
    public final ThemeColors contentColors;
    public final ImageVector icon;

    public InstallButtonContent(Modifier modifier, DeckWorkbenchTokens colors, String label, boolean loading, boolean enabled, ValueProvider interactionSource, ThemeColors contentColors, ImageVector icon) {
        this.modifier = modifier;
        this.colors = colors;
        this.label = label;
        this.loading = loading;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.contentColors = contentColors;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = UiComposer.of(obj);
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            float f = 48;
            Modifier clipped = ImageUtils.withColorFilter(androidx.compose.foundation.layout.b.n(this.modifier, f), CornerSizes.uniform(this.colors.shapes.medium));
            composer.startReplaceableGroup(1442826539);
            String label = this.label;
            // The callback is remembered and rebuilt only when label or loading changes, so
            // clickable sees a stable instance otherwise.
            boolean labelChanged = composer.changed(label);
            boolean loading = this.loading;
            boolean changed = labelChanged | composer.changed(loading);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == DefaultLayoutSpec.DEFAULT) {
                rememberedValue = new ClickLambda(1, label, loading);
                composer.updateRememberedValue(rememberedValue);
            }
            Callback semanticsBlock = (Callback) rememberedValue;
            composer.endReplaceableGroup(false);
            Modifier clickable = InteractionModifiers.clickable(clipped, false, semanticsBlock);
            boolean enabled = this.enabled;
            // The button counts as enabled only when enabled is true and no load is running, so a
            // loading button cannot be activated.
            Modifier buttonModifier = ButtonModifiers.buttonModifier(clickable, enabled && !loading, label, PE0.box(0), this.interactionSource, 8);
            MeasurePolicy rememberBox = BoxPolicies.rememberBox(CoroutineNameKey.TOP_START, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap currentCompositionLocalScope = composer.currentCompositionLocalScope();
            Modifier materialize = NodeMaterializer.materialize(composer, buttonModifier);
            DefaultsHolder.defaults.getClass();
            NodeFactory nodeFactory = PrinterDefaults.defaultWeight;
            composer.startReusableNode();
            // A fresh node is created while inserting and the existing one is reused otherwise;
            // its measure policy, locals, key hash and modifier are then set on it in turn.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetters.set(rememberBox, composer, PrinterDefaults.defaultLabelFont);
            NodeSetters.set(currentCompositionLocalScope, composer, PrinterDefaults.defaultTitleFont);
            NodeSetters.update(composer, hashCode, PrinterDefaults.defaultCaptionFont);
            NodeSetters.init(composer, PrinterDefaults.defaultTypography);
            NodeSetters.set(materialize, composer, PrinterDefaults.defaultBodyFont);
            ThemeColors themeColors = this.contentColors;
            Modifier identityModifier = Modifier.Companion;
            // While loading, the spinner replaces the icon entirely, so the icon and its tint are
            // not composed.
            if (loading) {
                composer.startReplaceableGroup(2125874395);
                Modifier spinnerModifier = androidx.compose.foundation.layout.b.n(identityModifier, 20);
                SpinnerKt.Spinner(2, 0, 390, 24, themeColors.spinnerColor, 0L, composer, spinnerModifier);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(2126006703);
                // An enabled button tints the icon with primaryContent, and a disabled one uses
                // primaryDisabled at 0.45 alpha.
                long tint = enabled ? themeColors.primaryContent : ColorValue.copy(0.45f, themeColors.primaryDisabled);
                Modifier iconModifier = androidx.compose.foundation.layout.b.n(identityModifier, 20);
                TintedVectorIcon.TintedVectorIcon(this.icon, null, iconModifier, tint, composer, 432, 0);
                composer.endReplaceableGroup(false);
            }
            composer.endReplaceableGroup(true);
        }
        return Unit.INSTANCE;
    }
}
