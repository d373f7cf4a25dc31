/*
 * Composable body shared by two settings layouts, with the variant fixed by the chosen
 * constructor. Variant 0 runs inside BoxWithConstraints. It builds a primary and a secondary
 * content block and lays them out as a column when the width is narrow, or as a row otherwise.
 * Variant 1 fills a settings row: an optional text button or icon button, followed by a switch.
 * The fields are shared between the variants and hold different types depending on the variant.
 */
package app.core;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.foundation.shape.RoundedCornerShape;

import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

public final class SettingRowContent implements BodyContent {
    /**
     * 0 for the constructor taking DeckWorkbenchTokens, 1 for the constructor taking a
     * RoundedCornerShape; invoke branches on it.
     */
    public final int variant;
    /**
     * A RoundedCornerShape for the text button in variant 1, or a String passed to the secondary
     * block in variant 0.
     */
    public final Object trailing;
    /**
     * In variant 1 this is the icon button's action; in variant 0 it is the DeckWorkbenchTokens
     * handed to the secondary block.
     */
    public final Object content;
    public final Callback onChange;
    /**
     * Variant 0 shows the secondary block only when this is true; variant 1 passes it to the
     * switch after the modifier.
     */
    public final boolean showDivider;
    /**
     * ThemeColors for the icon button content in variant 1, or the Palette for the secondary block
     * in variant 0.
     */
    public final Object icon;
    public final String title;
    public final ValueProvider onClick;
    /**
     * In variant 1 it decides whether the icon button appears when there is no title; in variant 0
     * it goes to both content blocks.
     */
    public final boolean enabled;
    public final boolean checked;

    /**
     * Variant 1: the first ValueProvider is the text button's click and the second is the icon
     * button's action.
     */
    public SettingRowContent(String str, ValueProvider valueProvider, RoundedCornerShape contentModifier, boolean z, ValueProvider valueProvider2, boolean z2, Callback callback, boolean z3, ThemeColors themeColors) {
        this.variant = 1;
        this.title = str;
        this.onClick = valueProvider;
        this.trailing = contentModifier;
        this.enabled = z;
        this.content = valueProvider2;
        this.checked = z2;
        this.onChange = callback;
        this.showDivider = z3;
        this.icon = themeColors;
    }

    /**
     * Variant 0: the values are split between the primary block (enabled, title, onChange) and the
     * secondary block (the rest).
     */
    public SettingRowContent(boolean z, String str, Callback callback, DeckWorkbenchTokens deckWorkbenchTokens, Palette palette, ValueProvider valueProvider, boolean z2, String str2, boolean z3) {
        this.variant = 0;
        this.enabled = z;
        this.title = str;
        this.onChange = callback;
        this.content = deckWorkbenchTokens;
        this.icon = palette;
        this.onClick = valueProvider;
        this.checked = z2;
        this.trailing = str2;
        this.showDivider = z3;
    }

    @Override // app.core.BodyContent
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                // obj is the BoxWithConstraints scope, obj2 the composer and obj3 the changed
                // flags.
                BoxWithConstraintsScope constraintsScope = (BoxWithConstraintsScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int iIntValue = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(constraintsScope, "$this$BoxWithConstraints");
                // If the caller has not reported the scope's state, it is checked here: 4 if
                // changed, 2 if not. Flags 16 with an unchanged scope become 18 and allow
                // skipping, while a changed scope gives 20 and recomposes.
                if ((((iIntValue & 6) == 0 ? iIntValue | (composer.changed(constraintsScope) ? 4 : 2) : iIntValue) & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    boolean z = this.enabled;
                    String str = this.title;
                    Callback callback = this.onChange;
                    // Both blocks are remembered under fixed group keys and built before the
                    // layout choice, so either layout can use them.
                    ComposableContent2 primaryContent = CommonUtilsKt.rememberRetainedHandle(-114681949, new DiagnosticSymptomContent(z, str, callback, 0), composer);
                    Object obj4 = this.icon;
                    ComposableContent2 secondaryContent = CommonUtilsKt.rememberRetainedHandle(-1922225049, new AccountDeletionContent((DeckWorkbenchTokens) this.content, this.enabled, this.title, (Palette) obj4, this.onClick, this.checked, (String) this.trailing), composer);
                    // Narrow layouts stack both parts vertically, wide ones place them in a row
                    if (DpMath.compare(ConstraintsScope.maxWidth(constraintsScope), 420) < 0) {
                        composer.startReplaceGroup(1591712288);
                        androidx.compose.ui.Alignment.Horizontal ti = CoroutineNameKey.columnAlignment;
                        // The column spaces its children 8 apart and aligns them with the shared
                        // column alignment.
                        ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Dimens3.spacedBy(8), ti, composer, 6);
                        int i2 = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap eventSourceM = composer.currentLocals();
                        Modifier materialized = ModifierMaterializer.materialize(composer, Modifier.Companion);
                        DefaultsHolder.defaults.getClass();
                        Function0 initializer = PrinterDefaults.defaultWeight;
                        composer.startReusableNode();
                        // A layout node is created only while inserting new content; on
                        // recomposition the existing node is reused and only updated.
                        if (composer.inserting) {
                            composer.createNode(initializer);
                        } else {
                            composer.useNode();
                        }
                        // The measure policy, composition locals, key hash and modifier are
                        // written to the node through the setters passed as third argument.
                        NodeUpdater.set(columnPolicy, composer, PrinterDefaults.defaultLabelFont);
                        NodeUpdater.set(eventSourceM, composer, PrinterDefaults.defaultTitleFont);
                        NodeUpdater.setHash(composer, i2, PrinterDefaults.defaultCaptionFont);
                        NodeUpdater.attach(composer, PrinterDefaults.defaultTypography);
                        NodeUpdater.set(materialized, composer, PrinterDefaults.defaultBodyFont);
                        primaryContent.invoke(androidx.compose.foundation.layout.b.e(Modifier.Companion, 1.0f), composer, 54);
                        composer.startReplaceGroup(-969838355);
                        // The replace group opened just before wraps this condition, so toggling
                        // showDivider adds or drops the secondary block without disturbing the
                        // groups around it.
                        if (this.showDivider) {
                            secondaryContent.invoke(androidx.compose.foundation.layout.b.e(Modifier.Companion, 1.0f), composer, 54);
                        }
                        HashUtils.applyFlags(composer, false, true, false);
                    } else {
                        composer.startReplaceGroup(1591945191);
                        androidx.compose.ui.Alignment.Vertical ti2 = CoroutineNameKey.rowAlignment;
                        // The row starts at the leading edge and aligns children vertically with
                        // the shared row alignment.
                        RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(Dimens3.start, ti2, composer, 48);
                        int i3 = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap eventSourceM2 = composer.currentLocals();
                        Modifier materialized2 = ModifierMaterializer.materialize(composer, Modifier.Companion);
                        DefaultsHolder.defaults.getClass();
                        Function0 initializer2 = PrinterDefaults.defaultWeight;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(initializer2);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(rowPolicy, composer, PrinterDefaults.defaultLabelFont);
                        NodeUpdater.set(eventSourceM2, composer, PrinterDefaults.defaultTitleFont);
                        NodeUpdater.setHash(composer, i3, PrinterDefaults.defaultCaptionFont);
                        NodeUpdater.attach(composer, PrinterDefaults.defaultTypography);
                        NodeUpdater.set(materialized2, composer, PrinterDefaults.defaultBodyFont);
                        if (1.0f <= 0.0d) {
                            ArgumentChecks.fail("invalid weight; must be greater than zero");
                        }
                        // With weight 1 and fill on, the primary block takes the width left after
                        // the spacer and the secondary block.
                        primaryContent.invoke(new LayoutWeightElement(1.0f, true), composer, 48);
                        Kind.spacer(composer, androidx.compose.foundation.layout.b.r(Modifier.Companion, 8));
                        composer.startReplaceGroup(-969829602);
                        if (this.showDivider) {
                            // In the row the secondary block keeps its natural size, unlike the
                            // column, where it gets the same modifier as the primary block.
                            secondaryContent.invoke(Modifier.Companion, composer, 54);
                        }
                        HashUtils.applyFlags(composer, false, true, false);
                    }
                }
                break;
            default:
                RowScope valueTransformer = (RowScope) obj;
                UiComposer composer2 = UiComposer.of(obj2);
                int iIntValue2 = ((Number) obj3).intValue();
                // obj is the row scope; a null receiver fails here before anything is composed.
                ProfileInstallerUtils.checkNotNullParameter(valueTransformer, "$this$SettingsWorkbenchSettingRow");
                // Flags 16 allow skipping when the composer is skipping; 17 or any other low-bit
                // value forces recomposition.
                if ((iIntValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    String str2 = this.title;
                    // The title takes priority: a non-null title shows a text button, otherwise
                    // enabled shows an icon button, otherwise nothing appears.
                    if (str2 != null) {
                        composer2.startReplaceGroup(-1138731917);
                        LabelContent labelContent = new LabelContent(str2, 10);
                        // The text button is given a fixed minimum size and the row's corner
                        // shape.
                        Modifier modifierI = androidx.compose.foundation.layout.b.i(Modifier.Companion, 48, 0.0f, 2);
                        ComposableContent2 labelBlock = CommonUtilsKt.rememberRetainedHandle(-1837406238, labelContent, composer2);
                        RoundedCornerShape contentModifier = (RoundedCornerShape) this.trailing;
                        AgentChecks.textButton(this.onClick, modifierI, false, contentModifier, null, null, labelBlock, composer2, 805306416, 500);
                        Kind.spacer(composer2, androidx.compose.foundation.layout.b.r(Modifier.Companion, 4));
                        composer2.endGroup(false);
                    } else if (this.enabled) {
                        composer2.startReplaceGroup(-1138380904);
                        Modifier modifierN = androidx.compose.foundation.layout.b.n(Modifier.Companion, 48);
                        ValueProvider valueProvider = (ValueProvider) this.content;
                        ThemeColors themeColors = (ThemeColors) this.icon;
                        FlowBuilder.iconButton(valueProvider, modifierN, false, null, (kotlin.jvm.functions.Function2) CommonUtilsKt.rememberRetainedHandle(1942173355, new PrinterActionContent(themeColors, 29), composer2), composer2, 196656, 28);
                        Kind.spacer(composer2, androidx.compose.foundation.layout.b.r(Modifier.Companion, 4));
                        composer2.endGroup(false);
                    } else {
                        // The empty group keeps the three branches structurally distinct, so
                        // switching between them replaces content cleanly.
                        composer2.startReplaceGroup(-1137893677);
                        composer2.endGroup(false);
                    }
                    composer2.startReplaceGroup(-1422173456);
                    Object objAs = composer2.rememberedValue();
                    // DEFAULT means nothing has been remembered yet; the semantics callback is
                    // created once and reused on later recompositions.
                    if (objAs == DefaultLayoutSpec.DEFAULT) {
                        objAs = new SharedConfig(21);
                        composer2.updateRememberedValue(objAs);
                    }
                    Callback callback2 = (Callback) objAs;
                    composer2.endGroup(false);
                    Modifier modifierA = SemanticsModifiers.semantics(Modifier.Companion, false, callback2);
                    boolean z2 = this.checked;
                    Callback callback3 = this.onChange;
                    boolean z3 = this.showDivider;
                    // The switch reflects checked and reports toggles through onChange; the row
                    // keeps no state of its own.
                    MaterialCallsKt.materialSwitch(z2, callback3, modifierA, z3, composer2, 0);
                }
                break;
        }
        return UnitValue.INSTANCE;
    }
}
