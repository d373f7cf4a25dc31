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

/**
 * One class serves two row bodies, picked by variant. The fields hold different types per variant,
 * so each cast in invoke depends on which constructor built the object.
 */
public final class SettingRowContent implements BodyContent {
    public final int variant;
    public final Object trailing;
    public final Object content;
    public final Callback onChange;
    public final boolean showDivider;
    public final Object icon;
    public final String title;
    public final ValueProvider onClick;
    public final boolean enabled;
    public final boolean checked;

    /**
     * Builds variant 1. Here trailing holds a ContentModifier, content the icon-button
     * ValueProvider and icon the ThemeColors.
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
     * Builds variant 0. Here content holds DeckWorkbenchTokens, icon a Palette and trailing a
     * String.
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
                // Variant 0 (the two-part row over BoxWithConstraints) is in SettingRowContent.2.java until its names are joined.
                throw new UnsupportedOperationException("SettingRowContent variant 0");
            default:
                RowScope valueTransformer = (RowScope) obj;
                UiComposer composer2 = UiComposer.of(obj2);
                int iIntValue2 = ((Number) obj3).intValue();
                // Skips only when bit 16 is set and bit 0 is clear.
                ProfileInstallerUtils.checkNotNullParameter(valueTransformer, "$this$SettingsWorkbenchSettingRow");
                if ((iIntValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    String str2 = this.title;
                    // A non-null title wins and shows a text button. Otherwise an icon button
                    // shows if enabled. If neither applies, an empty group still opens so the
                    // group structure stays the same across branches.
                    if (str2 != null) {
                        composer2.startReplaceGroup(-1138731917);
                        LabelContent labelContent = new LabelContent(str2, 10);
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
                        composer2.startReplaceGroup(-1137893677);
                        composer2.endGroup(false);
                    }
                    // The semantics callback is created once and cached. DEFAULT marks a slot that
                    // is still empty.
                    composer2.startReplaceGroup(-1422173456);
                    Object objAs = composer2.rememberedValue();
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
                    MaterialCallsKt.materialSwitch(z2, callback3, modifierA, z3, composer2, 0);
                }
                break;
        }
        return UnitValue.INSTANCE;
    }
}
