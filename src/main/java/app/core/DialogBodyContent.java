/*
 * Renders one row of a dialog body, and its content depends on the captured installing flag. While
 * installing, the row shows a progress indicator, a gap and a fixed status text. Otherwise it
 * shows an icon button whose click action wraps the message and the download-install callback,
 * then a weighted box hosting InstallStatusBody. The constructor captures all eight values, and
 * each invoke reads them; the composer calls invoke with a ScrollableColumnScope receiver, itself
 * and a change mask. Every layout node is emitted the same way: start a reusable node, create or
 * reuse it, apply its setters, emit its children, then close it with endGroup(true).
 */
package app.core;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import java.time.format.DateTimeFormatter;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class DialogBodyContent implements BodyContent {
    /**
     * Chooses the branch, keys the remembered semantics callback and is passed to the row's
     * semantics modifier.
     */
    public final boolean $installing;
    /**
     * Base spacing unit for the row: its padding, 0.75× and 0.4× of it, and the 0.55× gap after
     * the leading element all derive from this value.
     */
    public final float $verticalPadding;
    /**
     * Used for the indicator's accent color and the status text color; the row background instead
     * takes its color from the theme tokens read during composition.
     */
    public final ThemeColors $colors;
    /**
     * Nullable: null makes hasMessage false for the icon button. The value also keys the
     * remembered click action and is passed on to InstallStatusBody.
     */
    public final String $message;
    /**
     * Paired with the message in the MultiActionTask built for the click, so a different instance
     * rebuilds that action.
     */
    public final MarkerInterface2 $onDownloadInstallShizuku;
    public final float $spacing;
    public final boolean $shellBodyContent;
    /**
     * Handed unchanged to InstallStatusBody together with spacing and shellBodyContent.
     */
    public final InstallStatusInputState $shellInputState;

    public DialogBodyContent(boolean installing, float verticalPadding, ThemeColors themeColors, String message, MarkerInterface2 markerInterface2, float spacing, boolean shellBodyContent, InstallStatusInputState installStatusInputState) {
        this.$installing = installing;
        this.$verticalPadding = verticalPadding;
        this.$colors = themeColors;
        this.$message = message;
        this.$onDownloadInstallShizuku = markerInterface2;
        this.$spacing = spacing;
        this.$shellBodyContent = shellBodyContent;
        this.$shellInputState = installStatusInputState;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        ScrollableColumnScope scope = (ScrollableColumnScope) receiver;
        UiComposer composer = UiComposer.of(composerArg);
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$DeckDialogScrollableBody");
        // The body is skipped only when the mask, ANDed with 0x11, equals 16 and the composer is
        // skipping. For example, 16 skips, while 17 gives 17 and forces a full recomposition.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = Modifier.Companion;
            float weight = 1.0F;
            Modifier fillWidth = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
            DateTimeFormatter formatter = AgentSettingsPanels.dateTimeFormatter;
            composer.startReplaceGroup(131686011);
            // The panel color comes from the ThemeLocal tokens of the current composition, not
            // from the captured $colors.
            ThemeColors themeColors = ((DeckWorkbenchTokens) composer.consume(ThemeLocal.tokens)).colors;
            composer.endGroup(false);
            UiShape panelShape = AgentSettingsPanels.panelShape(composer);
            Modifier background = FlowBuilder.background(fillWidth, themeColors.panelColor, panelShape);
            composer.startReplaceGroup(1439689508);
            boolean installing = this.$installing;
            // The semantics callback is rebuilt only when installing differs from the last
            // composition or the slot is still EMPTY on first insertion; otherwise the stored
            // FlagCallback is reused.
            boolean installingChanged = composer.changedFlag(installing);
            Object remembered = composer.rememberedValue();
            Object empty = ComposerSlots.EMPTY;
            if (installingChanged || remembered == empty) {
                remembered = new FlagCallback(17, installing);
                composer.updateRememberedValue(remembered);
            }
            Callback semanticsBlock = (Callback) remembered;
            composer.endGroup(false);
            Modifier semantics = SemanticsModifiers.semantics(background, installing, semanticsBlock);
            float verticalPadding = this.$verticalPadding;
            // The padding uses the base value and two derived values; for example, verticalPadding
            // 20 gives arguments 20, 15, 8 and 15.
            float inset = 0.75F * verticalPadding;
            Modifier padded = SizeModifiers.padding(semantics, verticalPadding, inset, 0.4F * verticalPadding, inset);
            BiasAlignmentVertical centerVertically = CoroutineNameKey.centerVertically;
            // Children are laid out from the start and centered vertically.
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Dimens3.start, centerVertically, composer, 48);
            // The key hash, local map and materialized modifier are captured before the node
            // starts because the setters below write them into the node that is created or reused.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            Modifier rowModifier = DecoderLike.materializeModifier(composer, padded);
            DefaultsHolder.defaults.getClass();
            NodeFactory constructor = PrinterDefaults.defaultWeight;
            composer.startReusableNode();
            // composer.inserting is true on first composition, so a new node is built with
            // constructor; on recomposition the existing node is reused, and the setters still run
            // in both cases.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Setters are applied in a fixed order: measure policy, local map, key hash with init,
            // then modifier. The nested box reuses the same Function2 instances.
            Function2 setMeasurePolicy = PrinterDefaults.defaultLabelFont;
            WebSocketListener.set(rowPolicy, composer, setMeasurePolicy);
            Function2 setLocalMap = PrinterDefaults.defaultTitleFont;
            WebSocketListener.set(localMap, composer, setLocalMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = PrinterDefaults.defaultCaptionFont;
            WebSocketListener.setKeyHash(composer, keyHashValue, setKeyHash);
            Function1 initNode = PrinterDefaults.defaultTypography;
            WebSocketListener.init(composer, initNode);
            Function2 setModifier = PrinterDefaults.defaultBodyFont;
            WebSocketListener.set(rowModifier, composer, setModifier);
            // The two branches use different replace-group keys, so flipping installing drops one
            // branch's slots and inserts the other's instead of reusing them.
            if (installing) {
                composer.startReplaceGroup(700958764);
                Modifier boxSize = androidx.compose.foundation.layout.b.n(modifier, 48);
                MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(CoroutineNameKey.center, false);
                int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap boxLocalMap = composer.currentLocalMap();
                Modifier boxModifier = DecoderLike.materializeModifier(composer, boxSize);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                WebSocketListener.set(boxPolicy, composer, setMeasurePolicy);
                WebSocketListener.set(boxLocalMap, composer, setLocalMap);
                Utils.updateKeyHashAndInit(boxKeyHash, composer, setKeyHash, composer, initNode);
                WebSocketListener.set(boxModifier, composer, setModifier);
                Modifier indicatorSize = androidx.compose.foundation.layout.b.n(modifier, 20);
                ThemeColors colors = this.$colors;
                // The indicator takes the captured accent color rather than a theme token.
                ProgressIndicators.circular(2, 0, 390, 24, colors.accentColor, 0L, composer, indicatorSize);
                composer.endGroup(true);
                // The gap after the leading element is 0.55 × verticalPadding; for example,
                // padding 20 gives 11.
                Spacers.spacer(composer, androidx.compose.foundation.layout.b.r(modifier, verticalPadding * 0.55F));
                if (!(1.0F > 0.0)) {
                    Requirements.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                // The ternary caps the weight at Float.MAX_VALUE, so 1.0 passes through unchanged.
                WeightModifier weightModifier = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
                long fontSize = TextSizes.sp(14);
                long lineHeight = TextSizes.sp(20);
                // Fixed status text at 14 sp with 20 sp line height, in the captured text color.
                AppButton.text("\u6b63\u5728\u83b7\u53d6\u5b89\u88c5\u547d\u4ee4", weightModifier, colors.textColor, fontSize, null, null, 0L, null, lineHeight, 0,
                        false, 0, 0, null, composer, 3078, 6, 130032);
                // Closes only the replace group; the indicator box node was already closed with
                // endGroup(true).
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(701683172);
                String message = this.$message;
                boolean hasMessage = message != null;
                // The button background is the outline color at alpha 0.12, drawn in the panel
                // shape.
                Modifier buttonBackground = FlowBuilder.background(androidx.compose.foundation.layout.b.n(modifier, 48), ColorValue.withAlpha(0.12F, AgentSettingsPanels.currentOutlineColor(composer)), AgentSettingsPanels.panelShape(composer));
                composer.startReplaceGroup(1131026661);
                Object rememberedBlock = composer.rememberedValue();
                // No keys are checked, so the SharedConfig callback is built once on first
                // insertion and kept for the life of this slot.
                if (rememberedBlock == empty) {
                    rememberedBlock = new SharedConfig(19);
                    composer.updateRememberedValue(rememberedBlock);
                }
                Callback buttonSemantics = (Callback) rememberedBlock;
                composer.endGroup(false);
                Modifier buttonModifier = SemanticsModifiers.semantics(buttonBackground, false, buttonSemantics);
                composer.startReplaceGroup(1131014323);
                boolean messageChanged = composer.changed(message);
                MarkerInterface2 onDownloadInstallShizuku = this.$onDownloadInstallShizuku;
                // Bitwise | rather than || makes both change checks run on every pass, so the
                // composer records both message and callback. A change in either one, by equality
                // or by instance, rebuilds the action.
                boolean clickChanged = messageChanged | composer.changedInstance(onDownloadInstallShizuku);
                Object rememberedClick = composer.rememberedValue();
                if (clickChanged || rememberedClick == empty) {
                    rememberedClick = new MultiActionTask(26, message, onDownloadInstallShizuku);
                    composer.updateRememberedValue(rememberedClick);
                }
                ClickAction onClick = (ClickAction) rememberedClick;
                composer.endGroup(false);
                // hasMessage is passed as the button's third argument, so a null message affects
                // the button even though the click action is still built.
                FlowBuilder.iconButton(onClick, buttonModifier, hasMessage, null, IconContents.actionIcon, composer, 196608, 24);
                Spacers.spacer(composer, androidx.compose.foundation.layout.b.r(modifier, verticalPadding * 0.55F));
                if (!(1.0F > 0.0)) {
                    Requirements.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                // The status body gets weight 1. rememberLambda, keyed -1191943857, wraps an
                // InstallStatusBody that captures message, spacing, shellBodyContent and
                // shellInputState.
                ContentBoxes.box(new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true),
                        CommonUtilsKt.rememberLambda(-1191943857, new InstallStatusBody(message, this.$spacing, this.$shellBodyContent, this.$shellInputState), composer), composer, 48, 0);
                composer.endGroup(false);
            }
            // Closes the outer row node opened before the branch.
            composer.endGroup(true);
        }
        return UnitValue.INSTANCE;
    }
}
