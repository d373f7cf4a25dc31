/*
 * Builds the body of a side panel that edits one axis coordinate, rendered inside a ColumnScope by
 * invoke. Outside compact layout it first draws a title row with a close control. It then draws a
 * full-width input field bound to valueState, and a message line chosen from text, label or a
 * missing value. Outside compact layout it ends with a row of two weighted buttons, one of which
 * sends inputValue to onClick. Callbacks handed to child components are cached in the composer and
 * rebuilt only when the values they capture change.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.material3.ButtonColors;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.foundation.shape.RoundedCornerShape;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

/**
 * 侧边面板中的坐标输入内容：标题行、坐标输入框、提示文本与移动按钮。
 */
public final class CoordinateInputPanel implements BodyContent {
    public final boolean enabled;
    /**
     * Null when there is no usable coordinate; this drives the input field's flag, the fallback
     * prompt and whether the move button can be active.
     */
    public final Double inputValue;
    /**
     * Only captured by the InputDoneAction given to the input field, and used as the key that
     * decides when that action is rebuilt.
     */
    public final mQ stateHolder;
    public final ThemeColors colorScheme;
    /**
     * Holds the Selection shown in the input field; the field writes back through a StateSetter
     * wrapping this same state.
     */
    public final MutableState valueState;
    public final String text;
    public final String label;
    public final String title;
    public final float fieldHeight;
    public final ValueProvider leadingIcon;
    public final RoundedCornerShape textStyle;
    /**
     * Compared with inputValue so the move button is inactive when the value already equals it.
     */
    public final double threshold;
    /**
     * Its a, b, d and e colors become the ButtonColors of the move button.
     */
    public final Palette indicatorStyle;
    public final Callback onClick;

    /**
     * Stores every argument as given, with no null checks; text, label and inputValue may be null
     * and each case is handled in invoke.
     */
    public CoordinateInputPanel(
            boolean enabled,
            Double inputValue,
            mQ stateHolder,
            ThemeColors colorScheme,
            MutableState valueState,
            String text,
            String label,
            String title,
            float fieldHeight,
            ValueProvider leadingIcon,
            RoundedCornerShape textStyle,
            double threshold,
            Palette indicatorStyle,
            Callback onClick
    ) {
        this.enabled = enabled;
        this.inputValue = inputValue;
        this.stateHolder = stateHolder;
        this.colorScheme = colorScheme;
        this.valueState = valueState;
        this.text = text;
        this.label = label;
        this.title = title;
        this.fieldHeight = fieldHeight;
        this.leadingIcon = leadingIcon;
        this.textStyle = textStyle;
        this.threshold = threshold;
        this.indicatorStyle = indicatorStyle;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        UiComposer composer = UiComposer.of(obj2);
        int intValue = ((Number) obj3).intValue();
        ProfileInstallerUtils.checkNotNullParameter(columnScope, "$this$DeckSidePanelScrollableBody");
        // Skips work only when bit 0 of the flags is clear and bit 4 is set, and only if
        // composer.ag() also agrees. For example, 16 gives 16 & 17 = 16 and may skip, while 17
        // gives 17 and always composes.
        if ((intValue & 17) == 16 && composer.ag()) {
            composer.A();
        } else {
            // Each G opens a group that must be closed by r(false) on every path; the r(false)
            // after this block closes it whether or not the title row was drawn.
            composer.G(-1316112792);
            boolean z = ((Boolean) composer.k(ComposeComponents.compactLayoutLocal)).booleanValue();
            ThemeColors themeColors = this.colorScheme;
            Modifier identityModifier = Modifier.Companion;
            boolean z2 = this.enabled;
            // The title row with the close control is drawn only when compactLayoutLocal is false.
            if (!z) {
                float f = 1.0f;
                Modifier e = androidx.compose.foundation.layout.b.e(identityModifier, 1.0f);
                androidx.compose.ui.layout.MeasurePolicy eF0Var = dF0.a(Dimens3.a, CoroutineNameKey.t, composer, 48);
                // The composer's at value is hashed to an int key and passed to zF0.e with the
                // row's measure policy, locals and modifier.
                int a = Long.hashCode(composer.at);
                CompositionLocalMap eventSource = composer.m();
                Modifier d = DecoderLike.au(composer, e);
                Theme.defaults.getClass();
                NodeFactory compositionLocalDefault = PrinterDefaults.defaultWeight;
                composer.J();
                if (composer.as) {
                    composer.l(compositionLocalDefault);
                } else {
                    composer.T();
                }
                zF0.l(eF0Var, composer, PrinterDefaults.defaultLabelFont);
                zF0.l(eventSource, composer, PrinterDefaults.defaultTitleFont);
                zF0.e(composer, a, PrinterDefaults.defaultCaptionFont);
                zF0.k(composer, PrinterDefaults.defaultTypography);
                zF0.l(d, composer, PrinterDefaults.defaultBodyFont);
                // The title is the axis name plus a fixed suffix; for a title of "X" the text is
                // "X 轴绝对位置".
                String titleText = this.title.concat(" 轴绝对位置");
                long titleSize = TextSizes.m(18);
                if (!(1.0f > 0.0)) {
                    iZ.a("invalid weight; must be greater than zero");
                }
                // The title gets weight 1 with fill, so it takes the row width the close control
                // beside it does not use.
                AppButton.b(titleText, new LayoutWeightElement(f, true), themeColors.j, titleSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131056);
                DeckComponents.j(MiscUtils.getFilledClose(), "关闭坐标输入", this.fieldHeight, this.leadingIcon, null, !z2, null, 0L, 0L, 36, composer, 805306416, 464);
                // r(true) closes the row node started by J() above, before the outer group is
                // closed at the next step.
                composer.r(true);
            }
            composer.r(false);
            MutableState mutableState = this.valueState;
            Selection selection = (Selection) mutableState.getValue();
            boolean z3 = !z2;
            Double d2 = this.inputValue;
            // z4 is true exactly when inputValue is null, and it is passed to the field so the
            // field can react to a missing coordinate.
            boolean z4 = d2 == null;
            B10 b10 = new B10(9, 7, 115);
            composer.G(-1316083812);
            boolean g = composer.i(this.stateHolder);
            Object as = composer.as();
            Object obj4 = DefaultLayoutSpec.DEFAULT;
            // A new InputDoneAction is built and stored with Q only when composer.i reports
            // stateHolder changed or the slot still holds the DEFAULT marker; otherwise the cached
            // action is reused.
            if (g || as == obj4) {
                as = new InputDoneAction(this.stateHolder, 0);
                composer.Q(as);
            }
            composer.r(false);
            z10 z10Var = new z10((Callback) as, null, null, 62);
            dm0 dm0Var = dm0.a;
            long j = themeColors.j;
            YW0 c = dm0.c(
                    j,
                    j,
                    0L,
                    0L,
                    0L,
                    themeColors.r,
                    themeColors.i,
                    0L,
                    themeColors.p,
                    0L,
                    0L,
                    themeColors.l,
                    0L,
                    0L,
                    themeColors.p,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    composer,
                    2071963644,
                    4095);
            // The field fills the width and carries the tag "motion-coordinate-input" before the
            // extra modifier from DeckComponents.ad.
            Modifier av = AgentChecks.av(androidx.compose.foundation.layout.b.e(identityModifier, 1.0f), "motion-coordinate-input").then(DeckComponents.ad(composer));
            composer.G(-1316095762);
            boolean g2 = composer.g(mutableState);
            Object as2 = composer.as();
            // The setter is cached the same way and keyed on the MutableState, so the field keeps
            // one callback while the state object is unchanged.
            if (g2 || as2 == obj4) {
                as2 = new StateSetter(mutableState, 28);
                composer.Q(as2);
            }
            composer.r(false);
            nm0.b(selection, (Callback) as2, av, z3, null, Yu.a, CommonUtilsKt.rememberRetainedHandle(1284892149, new CoordinateFieldContent(z2, mutableState, themeColors, 3), composer), z4, null, b10, z10Var, true, 0, 0, null, c, composer, 806879232);
            String str = this.text;
            String str2 = this.label;
            // 优先显示外部文本，其次是标签；两者皆无且没有数值时提示输入
            String message;
            if (str != null) {
                message = str;
            } else if (str2 != null) {
                message = str2;
            } else if (d2 == null) {
                message = "请输入有效坐标";
            } else {
                message = null;
            }
            composer.G(-1316039660);
            if (message != null) {
                // The message uses color k only when text is null and a value exists, so a label
                // shown next to a value. For example, text null, label "L" and value 12.0 uses k;
                // text "T" uses p; the prompt with no value uses p.
                AppButton.b(message, null, (str == null && d2 != null) ? themeColors.k : themeColors.p, TextSizes.m(12), null, null, 0L, null, TextSizes.m(16), 0, false, 0, 0, null, composer, 3072, 6, 130034);
            }
            composer.r(false);
            // The local is read again here, so the button row follows the same compact rule as the
            // title row.
            if (!((Boolean) composer.k(ComposeComponents.compactLayoutLocal)).booleanValue()) {
                Modifier e = androidx.compose.foundation.layout.b.e(identityModifier, 1.0f);
                androidx.compose.ui.layout.MeasurePolicy eF0Var2 = dF0.a(Dimens3.g(8), CoroutineNameKey.s, composer, 6);
                int a2 = Long.hashCode(composer.at);
                CompositionLocalMap eventSource2 = composer.m();
                Modifier d3 = DecoderLike.au(composer, e);
                Theme.defaults.getClass();
                NodeFactory compositionLocalDefault2 = PrinterDefaults.defaultWeight;
                composer.J();
                if (composer.as) {
                    composer.l(compositionLocalDefault2);
                } else {
                    composer.T();
                }
                zF0.l(eF0Var2, composer, PrinterDefaults.defaultLabelFont);
                zF0.l(eventSource2, composer, PrinterDefaults.defaultTitleFont);
                zF0.e(composer, a2, PrinterDefaults.defaultCaptionFont);
                zF0.k(composer, PrinterDefaults.defaultTypography);
                zF0.l(d3, composer, PrinterDefaults.defaultBodyFont);
                if (!(1.0f > 0.0)) {
                    iZ.a("invalid weight; must be greater than zero");
                }
                LayoutWeightElement f20 = new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true);
                RoundedCornerShape contentModifier = this.textStyle;
                AgentChecks.j(this.leadingIcon, f20, z3, contentModifier, null, null, null, CommonUtilsKt.rememberRetainedHandle(-707627408, new ThemedButtonContent(themeColors, 7), composer), composer, 805306368, 496);
                // The move button's flag is set only when enabled is false, label is null, a value
                // exists and it differs from threshold. For example, value 60.0 with threshold
                // 50.0 sets it, while 50.0 clears it.
                boolean z5 = !z2 && str2 == null && d2 != null && !ProfileInstallerUtils.equalsDouble(d2, this.threshold);
                PaddingValues defaultPadding = PaddingDefaults.defaultPadding;
                Palette palette = this.indicatorStyle;
                long b = palette.b;
                ButtonColors colors = PaddingDefaults.colors(palette.a, b, palette.d, palette.e, composer, 0);
                if (!(1.0f > 0.0)) {
                    iZ.a("invalid weight; must be greater than zero");
                }
                Modifier av2 = AgentChecks.av(new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), "motion-coordinate-move");
                composer.G(729920924);
                boolean g3 = composer.g(d2);
                Callback callback = this.onClick;
                // The bitwise | makes composer.g run for both d2 and onClick on every pass; a
                // change in either one rebuilds the MoveToCoordinateAction.
                boolean z6 = g3 | composer.g(callback);
                Object as3 = composer.as();
                if (z6 || as3 == obj4) {
                    as3 = new MoveToCoordinateAction(d2, callback, 0);
                    composer.Q(as3);
                }
                composer.r(false);
                AgentChecks.e((ValueProvider) as3, av2, z5, contentModifier, colors, null, null, null, CommonUtilsKt.rememberRetainedHandle(-1989433618, new MoveButtonContent(2, z2), composer), composer, 805306368, 480);
                // Closes the button row node; the group opened at 218 was already closed before
                // the button was added.
                composer.r(true);
            }
        }
        // The panel produces only UI, so invoke always returns Unit.
        return Unit.INSTANCE;
    }
}
