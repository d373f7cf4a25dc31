/*
 * Builds small pieces of Compose UI (button labels, icons, list rows, option pickers and tooltips)
 * from one pair of captured objects, picked by a fixed integer index. invoke receives a layout
 * scope, an object that UiComposer.of turns into a composer, and an int flag word. It checks the
 * scope for null, then switches on caseIndex and casts content and palette to that case's types.
 * Except for the tooltip case 6, each body first runs a bit test on the flags and composer.ag(),
 * and calls composer.A() in place of the body when that test fails. Cases 13 and 15 hand off to
 * private helpers; every path that does not throw returns Unit.INSTANCE.
 */
package app.core;
import androidx.compose.material3.TooltipScope;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.semantics.Role;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.Modifier;

/**
 * One class serves many content bodies. caseIndex picks the body, and each case casts content and
 * palette to its own types, so the index and the two objects must be chosen together. The pairings
 * are: 0 AccountCloudStatusPresentation/ThemeColors, 1 AccountProviderPresentation/ThemeColors, 2
 * ControlUiState/ThemeColors, 3 List/ThemeColors, 4 ImageVector/String, 5 ReadResult/ThemeColors,
 * 6 String/String, 7 PrintHistoryJob/ThemeColors, 8 Shape/ValueProvider, 9 ThemeMode/Callback, 10
 * EmergencyStopButtonMode/Callback, 11 AiDiagnosisManager/ThemeColors, 12
 * FilamentSnapshot/ThemeColors, 13 MutableState/ThemeColors, 14 Integer/Callback, 15
 * RelationResource/ThemeColors, and any other index SpoolmanVendorRecord/ThemeColors. A mismatched
 * non-null object fails with ClassCastException only when that body runs.
 */
public final class ComposeContentLambda implements BodyContent {
    /**
     * Set once by either constructor and read only by the switch in invoke, so one instance always
     * renders the same body.
     */
    public final int caseIndex;
    /**
     * The main data for the chosen body: an enum value to compare against, a presentation object,
     * a list, a state holder, a label or an icon. Each case casts it to its own type.
     */
    public final Object content;
    /**
     * The second captured object, usually ThemeColors for tints and text colours, but a Callback
     * in cases 9, 10 and 14, a String in cases 4 and 6, and a ValueProvider in case 8.
     */
    public final Object palette;

    /**
     * Stores the index and both objects unchecked; a wrong type only shows up as a
     * ClassCastException when invoke reaches the matching case.
     */
    public ComposeContentLambda(int caseIndex, Object obj, Object obj2) {
        this.caseIndex = caseIndex;
        this.content = obj;
        this.palette = obj2;
    }

    /**
     * Same fields as the other constructor, with a different argument order and the palette typed
     * as ThemeColors, so it only fits the cases that cast palette to ThemeColors.
     */
    public ComposeContentLambda(ThemeColors themeColors, Object obj, int i) {
        this.caseIndex = i;
        this.palette = themeColors;
        this.content = obj;
    }

    /**
     * obj is the receiver scope, obj2 is turned into a UiComposer, and obj3 must be a Number whose
     * int value is the flag word; a non-Number obj3 fails with ClassCastException.
     */
    @Override // app.core.BodyContent
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Cases are not in numeric order, and cases 5, 7 and 12 have no branch, so those indices
        // reach default.
        switch (this.caseIndex) {
            // Lists every ThemeMode in ThemeMode.k as a selectable row with a radio indicator, a
            // label and a fixed description line. content is the current mode and palette is the
            // Callback that receives a choice.
            case 9:
                ColumnScope DeckDialogScrollableBody = (ColumnScope) obj;
                UiComposer composer10 = UiComposer.of(obj2);
                // The flag word comes in boxed; only bits 0 and 4 are read here, through the mask
                // 17.
                int iIntValue9 = ((Number) obj3).intValue();
                // Fails fast if the receiver scope is null, before any composer call is made.
                ProfileInstallerUtils.checkNotNullParameter(DeckDialogScrollableBody, "$this$DeckDialogScrollableBody");
                // The body is bypassed only when bit 4 is set, bit 0 is clear and composer.ag()
                // returns true. For flags 16, 16 & 17 gives 16, so ag() decides; for flags 17 the
                // result is 17 and the body runs without calling ag().
                if ((iIntValue9 & 17) != 16 || !composer10.ag()) {
                    // One row per ThemeMode in the order of ThemeMode.k; each loop pass emits a
                    // complete row, so the closing calls at its end must stay inside the loop.
                    for (ThemeMode themeMode : (Iterable<ThemeMode>) ThemeMode.k) {
                        // Reference comparison is enough for enum constants; a null content leaves
                        // every row unselected.
                        boolean z = themeMode == ((ThemeMode) this.content);
                        Modifier identityModifier4 = Modifier.Companion;
                        Modifier modifierI2 = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(identityModifier4, 1.0f), 56, 0.0f, 2);
                        composer10.G(-982467076);
                        // The selected row gets the outline colour passed through ColorValue.b
                        // with 0.08, and every other row gets ColorValue.j. The G and r(false)
                        // calls around it keep the two branches under one group key.
                        long background = z ? ColorValue.b(0.08f, AgentSettingsPanels.currentOutlineColor(composer10)) : ColorValue.j;
                        composer10.r(false);
                        Modifier modifierInvoke = FlowBuilder.h(modifierI2, background, AgentSettingsPanels.getPrimaryTextStyle(composer10));
                        Role colorSetCreateGroupHolder = Utils.createGroupHolder(3, composer10, -1476901234);
                        Callback callback5 = (Callback) this.palette;
                        // The non-short-circuit | makes both g() calls run on every pass, so the
                        // composer sees the callback and the mode each time even when the first
                        // already reports true.
                        boolean zG = composer10.g(callback5) | composer10.g(themeMode);
                        Object obj4 = ComposerSlots.a;
                        Object objAs = composer10.as();
                        // A new handler is built when either g() check reports true or as()
                        // returns the ComposerSlots.a marker; otherwise the object from as() is
                        // reused as the click handler.
                        if (zG || objAs == obj4) {
                            // Task kind 27 binds this row's mode to the callback; case 10 uses
                            // kind 28 for its own rows.
                            objAs = new MultiActionTask(27, callback5, themeMode);
                            composer10.Q(objAs);
                        }
                        ValueProvider valueProvider = (ValueProvider) objAs;
                        composer10.r(false);
                        Modifier modifier = PrinterHelpers.withPainterDefault(modifierInvoke, z, false, colorSetCreateGroupHolder, valueProvider, 10);
                        // The tag is built from the enum constant name, so renaming a ThemeMode
                        // constant changes this string; a constant named X gives
                        // "theme-mode-option-X".
                        Modifier modifierAv = AgentChecks.av(modifier, "theme-mode-option-" + themeMode.name());
                        float f3 = 8;
                        Modifier modifierAj = SizeModifiers.aj(modifierAv, f3, 4);
                        androidx.compose.ui.Alignment.Vertical alignment2 = CoroutineNameKey.t;
                        RowMeasurePolicy my3 = RowPolicies.a(Dimens3.a, alignment2, composer10, 48);
                        // Long.hashCode folds the composer's at value into an int, (int)(v ^ (v
                        // >>> 32)); for at equal to 5 this gives 5. It is read before J() and
                        // passed to WebSocketListener.e below.
                        int hashCode3 = Long.hashCode(composer10.at);
                        CompositionLocalMap eventSourceM3 = composer10.m();
                        Modifier modifierAu3 = DecoderLike.au(composer10, modifierAj);
                        DefaultsHolder.defaults.getClass();
                        NodeFactory nodeFactory3 = PrinterDefaults.defaultWeight;
                        composer10.J();
                        // composer.as chooses between l(nodeFactory3) and T(); the same choice
                        // repeats for the inner column.
                        if (composer10.as) {
                            composer10.l(nodeFactory3);
                        } else {
                            composer10.T();
                        }
                        WebSocketListener.l(my3, composer10, PrinterDefaults.defaultLabelFont);
                        WebSocketListener.l(eventSourceM3, composer10, PrinterDefaults.defaultTitleFont);
                        UpdateAction updateAction4 = PrinterDefaults.defaultCaptionFont;
                        WebSocketListener.e(composer10, hashCode3, updateAction4);
                        ActionSelector actionSelector2 = PrinterDefaults.defaultTypography;
                        WebSocketListener.k(composer10, actionSelector2);
                        WebSocketListener.l(modifierAu3, composer10, PrinterDefaults.defaultBodyFont);
                        RadioIndicator.a(z, null, false, SizeModifiers.m(AgentSettingsPanels.currentOutlineColor(composer10), AgentSettingsPanels.getDefaultColor(composer10), composer10), composer10, 48, 44);
                        Kind.a(composer10, androidx.compose.foundation.layout.b.r(identityModifier4, f3));
                        // The weight is the literal 1.0, so ArgumentChecks.a is never reached
                        // here; WeightModifier on the next line must get the same positive value.
                        if (1.0f <= 0.0d) {
                            ArgumentChecks.a("invalid weight; must be greater than zero");
                        }
                        WeightModifier weight2 = new WeightModifier(1.0f, true);
                        ColumnMeasurePolicy my4 = ColumnPolicies.a(Dimens3.c, CoroutineNameKey.v, composer10, 0);
                        int hashCode4 = Long.hashCode(composer10.at);
                        CompositionLocalMap eventSourceM4 = composer10.m();
                        Modifier modifierAu4 = DecoderLike.au(composer10, weight2);
                        composer10.J();
                        if (composer10.as) {
                            composer10.l(nodeFactory3);
                        } else {
                            composer10.T();
                        }
                        WebSocketListener.l(my4, composer10, PrinterDefaults.defaultLabelFont);
                        WebSocketListener.l(eventSourceM4, composer10, PrinterDefaults.defaultTitleFont);
                        // Takes the place of the e and k pair used for the outer row, passing this
                        // column's hash with the same UpdateAction and ActionSelector.
                        Utils.composeTwoStates(hashCode4, composer10, updateAction4, composer10, actionSelector2);
                        WebSocketListener.l(modifierAu4, composer10, PrinterDefaults.defaultBodyFont);
                        String strThemeModeLabel = AgentSettingsPanels.themeModeLabel(themeMode);
                        long highlightColor = AgentSettingsPanels.getHighlightColor(composer10);
                        AppButton.b(strThemeModeLabel, null, highlightColor, 0L, FontWeight.Companion.getMedium(), null, 0L, null, 0L, 2, false, 1, 0, ((Typography) composer10.k(TypographyLocals.a)).k, composer10, 196608, 3120, 55258);
                        // Picks the description text by ordinal; a ThemeMode with ordinal 3 or
                        // more throws NoWhenBranchMatchedException, so a new mode needs its own
                        // branch here.
                        int iOrdinal = themeMode.ordinal();
                        String str4;
                        if (iOrdinal == 0) {
                            str4 = "始终使用深色工作台";
                        } else if (iOrdinal == 1) {
                            str4 = "始终使用浅色工作台";
                        } else if (iOrdinal == 2) {
                            str4 = "随 Android 外观设置切换";
                        } else {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        AppButton.b(str4, null, AgentSettingsPanels.getDefaultColor(composer10), 0L, null, null, 0L, null, 0L, 2, false, 1, 0, ((Typography) composer10.k(TypographyLocals.a)).n, composer10, 0, 3120, 55290);
                        // Two r(true) calls balance the two J() calls made in this pass, the inner
                        // column first and then the row; adding or removing a nested layout means
                        // keeping these counts equal.
                        composer10.r(true);
                        composer10.r(true);
                    }
                } else {
                    // Reached only when the flag test at the top of the case fails; no rows are
                    // emitted on that path.
                    composer10.A();
                }
                return Unit.INSTANCE;
            // Follows case 9 step for step, but over EmergencyStopButtonMode.m with content as the
            // current mode, palette as the Callback, task kind 28 and different group keys.
            case 10:
                ColumnScope DeckDialogScrollableBody2 = (ColumnScope) obj;
                UiComposer composer11 = UiComposer.of(obj2);
                int iIntValue10 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(DeckDialogScrollableBody2, "$this$DeckDialogScrollableBody");
                if ((iIntValue10 & 17) != 16 || !composer11.ag()) {
                    for (EmergencyStopButtonMode emergencyStopButtonMode : (Iterable<EmergencyStopButtonMode>) EmergencyStopButtonMode.m) {
                        // A null content leaves every row unselected, as in case 9.
                        boolean z2 = emergencyStopButtonMode == ((EmergencyStopButtonMode) this.content);
                        Modifier identityModifier5 = Modifier.Companion;
                        Modifier modifierI3 = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(identityModifier5, 1.0f), 56, 0.0f, 2);
                        composer11.G(1848571261);
                        long background2 = z2 ? ColorValue.b(0.08f, AgentSettingsPanels.currentOutlineColor(composer11)) : ColorValue.j;
                        composer11.r(false);
                        Modifier modifierInvoke2 = FlowBuilder.h(modifierI3, background2, AgentSettingsPanels.getPrimaryTextStyle(composer11));
                        Role colorSetCreateGroupHolder2 = Utils.createGroupHolder(3, composer11, -1324784497);
                        Callback callback6 = (Callback) this.palette;
                        // Both g() calls always run because of the non-short-circuit |; a change
                        // in either rebuilds the click task below.
                        boolean zG2 = composer11.g(callback6) | composer11.g(emergencyStopButtonMode);
                        Object obj5 = ComposerSlots.a;
                        Object objAs2 = composer11.as();
                        if (zG2 || objAs2 == obj5) {
                            objAs2 = new MultiActionTask(28, callback6, emergencyStopButtonMode);
                            composer11.Q(objAs2);
                        }
                        ValueProvider valueProvider2 = (ValueProvider) objAs2;
                        composer11.r(false);
                        Modifier modifier2 = PrinterHelpers.withPainterDefault(modifierInvoke2, z2, false, colorSetCreateGroupHolder2, valueProvider2, 10);
                        // The row tag comes from the constant name, so renaming a mode changes the
                        // tag string.
                        Modifier modifierAv2 = AgentChecks.av(modifier2, "emergency-stop-mode-option-" + emergencyStopButtonMode.name());
                        float f4 = 8;
                        Modifier modifierAj2 = SizeModifiers.aj(modifierAv2, f4, 4);
                        androidx.compose.ui.Alignment.Vertical alignment3 = CoroutineNameKey.t;
                        RowMeasurePolicy my5 = RowPolicies.a(Dimens3.a, alignment3, composer11, 48);
                        int hashCode5 = Long.hashCode(composer11.at);
                        CompositionLocalMap eventSourceM5 = composer11.m();
                        Modifier modifierAu5 = DecoderLike.au(composer11, modifierAj2);
                        DefaultsHolder.defaults.getClass();
                        NodeFactory nodeFactory5 = PrinterDefaults.defaultWeight;
                        composer11.J();
                        if (composer11.as) {
                            composer11.l(nodeFactory5);
                        } else {
                            composer11.T();
                        }
                        WebSocketListener.l(my5, composer11, PrinterDefaults.defaultLabelFont);
                        WebSocketListener.l(eventSourceM5, composer11, PrinterDefaults.defaultTitleFont);
                        UpdateAction updateAction6 = PrinterDefaults.defaultCaptionFont;
                        WebSocketListener.e(composer11, hashCode5, updateAction6);
                        ActionSelector actionSelector3 = PrinterDefaults.defaultTypography;
                        WebSocketListener.k(composer11, actionSelector3);
                        WebSocketListener.l(modifierAu5, composer11, PrinterDefaults.defaultBodyFont);
                        RadioIndicator.a(z2, null, false, SizeModifiers.m(AgentSettingsPanels.currentOutlineColor(composer11), AgentSettingsPanels.getDefaultColor(composer11), composer11), composer11, 48, 44);
                        Kind.a(composer11, androidx.compose.foundation.layout.b.r(identityModifier5, f4));
                        if (1.0f <= 0.0d) {
                            ArgumentChecks.a("invalid weight; must be greater than zero");
                        }
                        WeightModifier weight3 = new WeightModifier(1.0f, true);
                        ColumnMeasurePolicy my6 = ColumnPolicies.a(Dimens3.c, CoroutineNameKey.v, composer11, 0);
                        int hashCode6 = Long.hashCode(composer11.at);
                        CompositionLocalMap eventSourceM6 = composer11.m();
                        Modifier modifierAu6 = DecoderLike.au(composer11, weight3);
                        composer11.J();
                        if (composer11.as) {
                            composer11.l(nodeFactory5);
                        } else {
                            composer11.T();
                        }
                        WebSocketListener.l(my6, composer11, PrinterDefaults.defaultLabelFont);
                        WebSocketListener.l(eventSourceM6, composer11, PrinterDefaults.defaultTitleFont);
                        Utils.composeTwoStates(hashCode6, composer11, updateAction6, composer11, actionSelector3);
                        WebSocketListener.l(modifierAu6, composer11, PrinterDefaults.defaultBodyFont);
                        String strVisibilityModeLabel = AgentSettingsPanels.visibilityModeLabel(emergencyStopButtonMode);
                        long highlightColor2 = AgentSettingsPanels.getHighlightColor(composer11);
                        AppButton.b(strVisibilityModeLabel, null, highlightColor2, 0L, FontWeight.Companion.getMedium(), null, 0L, null, 0L, 2, false, 1, 0, ((Typography) composer11.k(TypographyLocals.a)).k, composer11, 196608, 3120, 55258);
                        // Three ordinals have fixed descriptions; any later ordinal throws
                        // NoWhenBranchMatchedException.
                        int iOrdinal2 = emergencyStopButtonMode.ordinal();
                        String str5;
                        if (iOrdinal2 == 0) {
                            str5 = "点击后立即提交急停指令";
                        } else if (iOrdinal2 == 1) {
                            str5 = "点击后需再次确认";
                        } else if (iOrdinal2 == 2) {
                            str5 = "隐藏页面右上角的急停按钮";
                        } else {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        AppButton.b(str5, null, AgentSettingsPanels.getDefaultColor(composer11), 0L, null, null, 0L, null, 0L, 2, false, 1, 0, ((Typography) composer11.k(TypographyLocals.a)).n, composer11, 0, 3120, 55290);
                        composer11.r(true);
                        composer11.r(true);
                    }
                } else {
                    composer11.A();
                }
                return Unit.INSTANCE;
            // Button label for the macro list: content is a ControlUiState, and the text is a
            // fixed prefix joined by Utils.appendInt with the size of its consoleMacros list,
            // drawn in palette colour l.
            case 2:
                RowScope TextButton = (RowScope) obj;
                UiComposer composer3 = UiComposer.of(obj2);
                int iIntValue2 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(TextButton, "$this$TextButton");
                if ((iIntValue2 & 17) != 16 || !composer3.ag()) {
                    // A null consoleMacros list fails here with NullPointerException when size()
                    // is called.
                    AppButton.b(Utils.appendInt("宏命令 · ", ((ControlUiState) this.content).consoleMacros.size()), null, ((ThemeColors) this.palette).l, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131066);
                } else {
                    composer3.A();
                }
                return Unit.INSTANCE;
            // Icon-and-text button body: content is the ImageVector and palette is the label
            // String, with a spacer between them and text size 13.
            case 4:
                RowScope Button2 = (RowScope) obj;
                UiComposer composer5 = UiComposer.of(obj2);
                int iIntValue4 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(Button2, "$this$Button");
                if ((iIntValue4 & 17) != 16 || !composer5.ag()) {
                    Modifier identityModifier3 = Modifier.Companion;
                    // The icon always gets the size-18 modifier and the tint argument 0L; only the
                    // vector changes between uses.
                    TintedVectorIcon.TintedVectorIcon((ImageVector) this.content, null, androidx.compose.foundation.layout.b.n(identityModifier3, 18), 0L, composer5, 432, 8);
                    Kind.a(composer5, androidx.compose.foundation.layout.b.r(identityModifier3, 8));
                    AppButton.b((String) this.palette, null, 0L, TextSizes.m(13), null, null, 0L, null, 0L, 0, false, 1, 0, null, composer5, 3072, 3072, 122870);
                } else {
                    composer5.A();
                }
                return Unit.INSTANCE;
            // Trailing arrow for a settings row: content is only tested for null and never
            // dereferenced.
            case 11:
                RowScope SettingsWorkbenchSettingRow = (RowScope) obj;
                UiComposer composer12 = UiComposer.of(obj2);
                int iIntValue11 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(SettingsWorkbenchSettingRow, "$this$SettingsWorkbenchSettingRow");
                if ((iIntValue11 & 17) != 16 || !composer12.ag()) {
                    ImageVector arrowForwardIcon = PrintDeckUtils.getArrowForwardIcon();
                    ThemeColors themeColors7 = (ThemeColors) this.palette;
                    // A non-null AiDiagnosisManager tints the arrow with palette colour k
                    // directly; a null one passes that colour through ColorValue.b with 0.35.
                    TintedVectorIcon.TintedVectorIcon(arrowForwardIcon, null, androidx.compose.foundation.layout.b.n(Modifier.Companion, 20), ((AiDiagnosisManager) this.content) != null ? themeColors7.k : ColorValue.b(0.35f, themeColors7.k), composer12, 432, 0);
                } else {
                    composer12.A();
                }
                return Unit.INSTANCE;
            // Account status row: an icon, a spacer, then a weighted column holding the title and
            // a detail line of up to two text lines.
            case 0:
                ColumnScope AccountWorkbenchGroup = (ColumnScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int intValue = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(AccountWorkbenchGroup, "$this$AccountWorkbenchGroup");
                if ((intValue & 17) != 16 || !composer.ag()) {
                    Modifier identityModifier = Modifier.Companion;
                    Modifier modifierI = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(identityModifier, 1.0f), 68, 0.0f, 2);
                    // The same 12 goes to SizeModifiers.ai and to the spacer after the icon, so
                    // changing f changes both.
                    float f = 12;
                    float f2 = f;
                    Modifier modifierAi = SizeModifiers.ai(modifierI, f2);
                    androidx.compose.ui.Alignment.Vertical alignment = CoroutineNameKey.t;
                    RowMeasurePolicy my = RowPolicies.a(Dimens3.a, alignment, composer, 48);
                    int hashCode = Long.hashCode(composer.at);
                    CompositionLocalMap eventSourceM = composer.m();
                    Modifier modifierAu = DecoderLike.au(composer, modifierAi);
                    DefaultsHolder.defaults.getClass();
                    NodeFactory nodeFactory = PrinterDefaults.defaultWeight;
                    composer.J();
                    if (composer.as) {
                        composer.l(nodeFactory);
                    } else {
                        composer.T();
                    }
                    WebSocketListener.l(my, composer, PrinterDefaults.defaultLabelFont);
                    WebSocketListener.l(eventSourceM, composer, PrinterDefaults.defaultTitleFont);
                    UpdateAction updateAction2 = PrinterDefaults.defaultCaptionFont;
                    WebSocketListener.e(composer, hashCode, updateAction2);
                    ActionSelector actionSelector = PrinterDefaults.defaultTypography;
                    WebSocketListener.k(composer, actionSelector);
                    WebSocketListener.l(modifierAu, composer, PrinterDefaults.defaultBodyFont);
                    // content is cast once and its icon, tint, title and detail are read from it
                    // below; a null content fails on the icon read.
                    AccountCloudStatusPresentation accountCloudStatusPresentation = (AccountCloudStatusPresentation) this.content;
                    TintedVectorIcon.TintedVectorIcon(accountCloudStatusPresentation.icon, null, androidx.compose.foundation.layout.b.n(identityModifier, 24), accountCloudStatusPresentation.tint, composer, 432, 0);
                    Kind.a(composer, androidx.compose.foundation.layout.b.r(identityModifier, f2));
                    // The literal 1.0 always passes this check. The same value goes to
                    // LayoutWeightElement below, so any replacement weight has to stay above zero
                    // to keep away from ArgumentChecks.a.
                    if (1.0f <= 0.0d) {
                        ArgumentChecks.a("invalid weight; must be greater than zero");
                    }
                    LayoutWeightElement weight = new LayoutWeightElement(1.0f, true);
                    ColumnMeasurePolicy my2 = ColumnPolicies.a(Dimens3.c, CoroutineNameKey.v, composer, 0);
                    int hashCode2 = Long.hashCode(composer.at);
                    CompositionLocalMap eventSourceM2 = composer.m();
                    Modifier modifierAu2 = DecoderLike.au(composer, weight);
                    composer.J();
                    if (composer.as) {
                        composer.l(nodeFactory);
                    } else {
                        composer.T();
                    }
                    WebSocketListener.l(my2, composer, PrinterDefaults.defaultLabelFont);
                    WebSocketListener.l(eventSourceM2, composer, PrinterDefaults.defaultTitleFont);
                    // Does for the inner column what WebSocketListener.e and k do for the outer
                    // row, using hashCode2 read before this column's J().
                    HashUtils.updateNodes(hashCode2, composer, updateAction2, composer, actionSelector);
                    WebSocketListener.l(modifierAu2, composer, PrinterDefaults.defaultBodyFont);
                    ThemeColors themeColors = (ThemeColors) this.palette;
                    // Title in palette colour j with semibold weight; the detail line below uses
                    // colour k and the integer arguments 2 twice.
                    AppButton.b(accountCloudStatusPresentation.title, null, themeColors.j, 0L, FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.k(TypographyLocals.a)).k, composer, 196608, 0, 65498);
                    AppButton.b(accountCloudStatusPresentation.detail, null, themeColors.k, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, ((Typography) composer.k(TypographyLocals.a)).n, composer, 0, 3120, 55290);
                    // These two r(true) calls match the two J() calls for the column and the row
                    // above.
                    composer.r(true);
                    composer.r(true);
                } else {
                    composer.A();
                }
                return Unit.INSTANCE;
            // List item shown when no macro is displayed; content is the macro List and palette
            // gives the text colour k.
            case 3:
                LazyItemScope item = (LazyItemScope) obj;
                UiComposer composer4 = UiComposer.of(obj2);
                int iIntValue3 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(item, "$this$item");
                if ((iIntValue3 & 17) != 16 || !composer4.ag()) {
                    // The message depends only on whether content is empty, so a non-empty list
                    // that shows nothing here gets the second text; a null list throws
                    // NullPointerException.
                    String str = ((List) this.content).isEmpty() ? "没有可用宏" : "没有匹配的宏";
                    ThemeColors themeColors3 = (ThemeColors) this.palette;
                    long jM = TextSizes.m(14);
                    AppButton.b(str, SizeModifiers.ak(Modifier.Companion, 0.0f, 20, 1), themeColors3.k, jM, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 3120, 0, 131056);
                } else {
                    composer4.A();
                }
                return Unit.INSTANCE;
            // Tooltip body whose inner text comes from a ComposeTextLambda of kind 6 built over
            // two Strings: content and palette.
            case 6:
                TooltipScope tooltipScope = (TooltipScope) obj;
                UiComposer composer7 = UiComposer.of(obj2);
                int iIntValue6 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(tooltipScope, "$this$TooltipBox");
                // Unlike the other cases, there is no flag test here, so TooltipBoxHelper.TooltipBox
                // runs on every call. The flag word passed on keeps bits 1 to 3 of the incoming
                // one (mask 14) and ORs in 100663296; an incoming 6 gives 100663302.
                TooltipBoxHelper.TooltipBox(tooltipScope, null, 0L, null, 0L, 0L, 0.0f, 0.0f, CommonUtilsKt.rememberRetainedHandle(-1380786115, new ComposeTextLambda(6, (String) this.content, (String) this.palette), composer7), composer7, (iIntValue6 & 14) | 100663296);
                return Unit.INSTANCE;
            // Delegates the whole group to AgentSettingsPanels.renderCloudStatus, with content
            // cast to CloudState and palette to ValueProvider.
            case 8:
                ColumnScope SettingsWorkbenchGroup = (ColumnScope) obj;
                UiComposer composer9 = UiComposer.of(obj2);
                int iIntValue8 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(SettingsWorkbenchGroup, "$this$SettingsWorkbenchGroup");
                if ((iIntValue8 & 17) != 16 || !composer9.ag()) {
                    // Any other content type fails here with ClassCastException.
                    AgentSettingsPanels.renderCloudStatus((CloudState) this.content, (ValueProvider) this.palette, composer9);
                } else {
                    composer9.A();
                }
                return Unit.INSTANCE;
            // Item that clears the vendor link: it is marked selected when content is null, and
            // its action is built from the Callback in palette.
            case 14:
                LazyItemScope item3 = (LazyItemScope) obj;
                UiComposer composer14 = UiComposer.of(obj2);
                int iIntValue13 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(item3, "$this$item");
                if ((iIntValue13 & 17) != 16 || !composer14.ag()) {
                    // Only nullness of content matters; any Integer value, including 0, gives
                    // false.
                    boolean z3 = ((Integer) this.content) == null;
                    composer14.G(-253733956);
                    Callback callback = (Callback) this.palette;
                    boolean zG3 = composer14.g(callback);
                    Object objAs3 = composer14.as();
                    // The ActionDispatcher2 of kind 15 is rebuilt when g(callback) reports true or
                    // as() returns the ComposerSlots.a marker; otherwise the object from as() is
                    // reused.
                    if (zG3 || objAs3 == ComposerSlots.a) {
                        objAs3 = new ActionDispatcher2(15, callback);
                        composer14.Q(objAs3);
                    }
                    composer14.r(false);
                    // z3 is passed on as this entry's selected state, with the action built above.
                    ComposeWidgets.w("不关联厂商", "清除当前厂商关联", z3, (AR) objAs3, null, null, composer14, 54, 48);
                } else {
                    composer14.A();
                }
                return Unit.INSTANCE;
            // No-match item for a RelationResource list; see renderNoMatchItem.
            case 15:
                return renderNoMatchItem(obj, obj2, obj3);
            // Save button whose label follows a Boolean state; see renderSaveButton.
            case 13:
                return renderSaveButton(obj, obj2, obj3);
            // Bind button: shows a small progress indicator and spacer while authenticating, then
            // a text label.
            case 1:
                RowScope Button = (RowScope) obj;
                UiComposer composer2 = UiComposer.of(obj2);
                int iIntValue = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(Button, "$this$Button");
                if ((iIntValue & 17) != 16 || !composer2.ag()) {
                    composer2.G(871298616);
                    AccountProviderPresentation accountProviderPresentation = (AccountProviderPresentation) this.content;
                    // The indicator is emitted only while authenticating, between G(871298616) and
                    // r(false), so both branches stay under that group key.
                    if (accountProviderPresentation.authenticating) {
                        ThemeColors themeColors2 = (ThemeColors) this.palette;
                        Modifier identityModifier2 = Modifier.Companion;
                        ProgressIndicators.circular(2, 0, 390, 24, themeColors2.s, 0L, composer2, androidx.compose.foundation.layout.b.n(identityModifier2, 16));
                        Kind.a(composer2, androidx.compose.foundation.layout.b.r(identityModifier2, 8));
                    }
                    composer2.r(false);
                    // authenticating takes priority over usesQr: authenticating true gives the
                    // first label whatever usesQr is; false and usesQr true gives the second; both
                    // false gives the third.
                    AppButton.b(accountProviderPresentation.authenticating ? "授权中" : accountProviderPresentation.usesQr ? "扫码绑定" : "绑定", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, composer2, 0, 3072, 122878);
                } else {
                    composer2.A();
                }
                return Unit.INSTANCE;
            // Indices 5, 7 and 12, any index of 16 or more and any negative index all end here
            // with an exception naming the index.
            default:
                // The other kinds are in ComposeContentLambda.2.java until the names they use are joined.
                throw new UnsupportedOperationException("ComposeContentLambda kind " + this.caseIndex);
        }
    }
    /**
     * Centered placeholder for an empty lookup: an inventory icon, a spacer and the text formed by
     * joining a fixed prefix with ComposeWidgets.getTypeLabel of the RelationResource in content.
     * The flag test works as in invoke.
     */
    private final Object renderNoMatchItem(Object obj, Object obj2, Object obj3) {
        LazyItemScope item = (LazyItemScope) obj;
        UiComposer composer = UiComposer.of(obj2);
        int iIntValue = ((Number) obj3).intValue();
        ProfileInstallerUtils.checkNotNullParameter(item, "$this$item");
        if ((iIntValue & 17) != 16 || !composer.ag()) {
            Modifier identityModifier = Modifier.Companion;
            Modifier modifierI = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(identityModifier, 1.0f), 140, 0.0f, 2);
            androidx.compose.ui.Alignment.Horizontal alignment = CoroutineNameKey.w;
            // The integer 54 here differs from the 0 used for the inner columns in invoke; the
            // alignment is CoroutineNameKey.w instead of v.
            ColumnMeasurePolicy my = ColumnPolicies.a(Dimens3.d, alignment, composer, 54);
            int hashCode = Long.hashCode(composer.at);
            CompositionLocalMap eventSourceM = composer.m();
            Modifier modifierAu = DecoderLike.au(composer, modifierI);
            DefaultsHolder.defaults.getClass();
            NodeFactory nodeFactory = PrinterDefaults.defaultWeight;
            composer.J();
            if (composer.as) {
                composer.l(nodeFactory);
            } else {
                composer.T();
            }
            WebSocketListener.l(my, composer, PrinterDefaults.defaultLabelFont);
            WebSocketListener.l(eventSourceM, composer, PrinterDefaults.defaultTitleFont);
            WebSocketListener.e(composer, hashCode, PrinterDefaults.defaultCaptionFont);
            WebSocketListener.k(composer, PrinterDefaults.defaultTypography);
            WebSocketListener.l(modifierAu, composer, PrinterDefaults.defaultBodyFont);
            // Icon and text both use palette colour k, so the placeholder has a single tone.
            ImageVector inventoryIcon = ProfileInstallerUtils.getFilledInventory2();
            ThemeColors themeColors = (ThemeColors) this.palette;
            TintedVectorIcon.TintedVectorIcon(inventoryIcon, null, null, themeColors.k, composer, 48, 4);
            Kind.a(composer, androidx.compose.foundation.layout.b.g(identityModifier, 8));
            // String.concat needs a non-null result from getTypeLabel; a null one throws
            // NullPointerException.
            AppButton.b("没有匹配的".concat(ComposeWidgets.getTypeLabel((RelationResource) this.content)), null, themeColors.k, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.k(TypographyLocals.a)).k, composer, 0, 0, 65530);
            // A single r(true) balances the single J() opened for this column.
            composer.r(true);
        } else {
            composer.A();
        }
        return Unit.INSTANCE;
    }

    /**
     * Button label that shows a progress indicator and a saving text while the Boolean state in
     * content is true, and a plain save text otherwise.
     */
    private final Object renderSaveButton(Object obj, Object obj2, Object obj3) {
        RowScope Button = (RowScope) obj;
        UiComposer composer = UiComposer.of(obj2);
        int iIntValue = ((Number) obj3).intValue();
        ProfileInstallerUtils.checkNotNullParameter(Button, "$this$Button");
        if ((iIntValue & 17) != 16 || !composer.ag()) {
            MutableState mutableState = (MutableState) this.content;
            DecimalFormat decimalFormat = ComposeWidgets.decimalFormat;
            // The state value must be a non-null Boolean: null throws NullPointerException and
            // another type throws ClassCastException.
            if (((Boolean) mutableState.getValue()).booleanValue()) {
                // Each branch opens its own group key and closes it with r(false), so switching
                // between saving and idle changes the group structure as well as the text.
                composer.G(1075574213);
                Modifier identityModifier = Modifier.Companion;
                ProgressIndicators.circular(2, 0, 390, 24, ((ThemeColors) this.palette).s, 0L, composer, androidx.compose.foundation.layout.b.n(identityModifier, 18));
                Kind.a(composer, androidx.compose.foundation.layout.b.r(identityModifier, 8));
                AppButton.b("保存中", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                composer.r(false);
            } else {
                composer.G(-1350771070);
                AppButton.b("保存", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                composer.r(false);
            }
        } else {
            composer.A();
        }
        return Unit.INSTANCE;
    }
}
