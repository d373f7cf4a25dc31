// The rest of class ComposeContentLambda: the kinds (1, 5, 7, 12, default) whose names are not joined yet. Each moves back
// into ComposeContentLambda.java once what it uses is in the build.
package app.core;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TooltipScope;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.semantics.Role;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

/**
 * Each caseIndex selects one composable body. Every body reads the same two fields: content holds
 * that case's record and palette holds its ThemeColors, each cast to the type the case expects.
 */
public abstract class ComposeContentLambda {
    /**
     * Each case reads three values: the receiver scope, the composer and the boxed changed int. A
     * case whose content does not match its cast throws ClassCastException.
     */
    public final Object invoke(Object... args) {
        switch (this.caseIndex) {
            case 5:
                // A lazy-list item saying that only the tail of the file is shown. With
                // ReadResult.c = 4096 the label reads 仅显示尾部 4096 字节 ("only the last 4096 bytes are
                // shown").
                LazyItemScope item2 = (LazyItemScope) obj;
                UiComposer composer6 = UiComposer.of(obj2);
                int iIntValue5 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(item2, "$this$item");
                // Draws unless the changed int masked with 17 equals 16 and composer6.ag() returns
                // true; in that case composer6.A() runs instead.
                if ((iIntValue5 & 17) != 16 || !composer6.ag()) {
                    AppButton.b(Utils.appendIntString(new StringBuilder("仅显示尾部 "), ((ReadResult) this.content).c, " 字节"), SizeModifiers.am(Modifier.Companion, 0.0f, 0.0f, 0.0f, 6, 7), ((ThemeColors) this.palette).m, TextSizes.m(10), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 3120, 0, 131056);
                } else {
                    composer6.A();
                }
                return Unit.INSTANCE;
            case 7:
                // The detail body for one print-history job: a title line, then one label/value
                // row per field.
                ColumnScope DeckSidePanelScrollableBody = (ColumnScope) obj;
                UiComposer composer8 = UiComposer.of(obj2);
                int iIntValue7 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(DeckSidePanelScrollableBody, "$this$DeckSidePanelScrollableBody");
                // When neither bit 2 nor bit 4 is set, the scope's state is folded in: 4 when
                // composer8.g(scope) is true, otherwise 2. For example, 0 becomes 4 or 2, while 18
                // is left as it is.
                if ((iIntValue7 & 6) == 0) {
                    iIntValue7 |= composer8.g(DeckSidePanelScrollableBody) ? 4 : 2;
                }
                // With mask 19, the body is skipped only when the result is exactly 18 and
                // composer8.ag() holds. The values 4 and 2 from the step above never equal 18, so
                // a call arriving with 0 always draws.
                if ((iIntValue7 & 19) != 18 || !composer8.ag()) {
                    PrintHistoryJob printHistoryJob = (PrintHistoryJob) this.content;
                    String str2 = printHistoryJob.b;
                    String str3 = StringUtils.F(str2, '/', str2);
                    ThemeColors themeColors4 = (ThemeColors) this.palette;
                    long jM2 = TextSizes.m(18);
                    FontWeight fontWeight = FontWeight.Companion.getMedium();
                    AppButton.b(str3, null, themeColors4.j, jM2, fontWeight, null, 0L, null, 0L, 2, false, 2, 0, null, composer8, 199680, 3120, 120786);
                    // i2 keeps the scope bits and i3 adds 48, so 4 gives 52. Every row below
                    // receives this same value.
                    int i2 = iIntValue7 & 14;
                    int i3 = i2 | 48;
                    // The rows are file (文件) with the raw path b, status (状态), start (开始), end
                    // (结束), print time (打印时长) and total time (总耗时). Only the status row passes a
                    // colour from MapUtils.J, and it passes 0 as its last argument instead of 4.
                    MapUtils.y(DeckSidePanelScrollableBody, "文件", str2, 0L, composer8, i3, 4);
                    PrintJobStatus status = printHistoryJob.d;
                    MapUtils.y(DeckSidePanelScrollableBody, "状态", MapUtils.K(status), MapUtils.J(status, composer8), composer8, i3, 0);
                    MapUtils.y(DeckSidePanelScrollableBody, "开始", MapUtils.C(printHistoryJob.e), 0L, composer8, i3, 4);
                    MapUtils.y(DeckSidePanelScrollableBody, "结束", MapUtils.C(printHistoryJob.f), 0L, composer8, i3, 4);
                    MapUtils.y(DeckSidePanelScrollableBody, "打印时长", Config.e(printHistoryJob.g), 0L, composer8, i3, 4);
                    MapUtils.y(DeckSidePanelScrollableBody, "总耗时", Config.e(printHistoryJob.h), 0L, composer8, i3, 4);
                    Number number = printHistoryJob.i;
                    // Filament (耗材) divides i by 1000 and shows two decimals with " m" in the
                    // default locale, so 2500 gives 2.50 m. A null i shows "-".
                    MapUtils.y(DeckSidePanelScrollableBody, "耗材", number != null ? String.format(Locale.getDefault(), "%.2f m", Arrays.copyOf(new Object[]{Double.valueOf(number.doubleValue() / 1000.0d)}, 1)) : "-", 0L, composer8, i3, 4);
                } else {
                    composer8.A();
                }
                return Unit.INSTANCE;
            case 12:
                // One Spoolman filament table row. Its cells are weighted 1.4, 1 and 1, so 340 px
                // left over after the unweighted items is split as 140, 100 and 100.
                RowScope SpoolmanTableRow = (RowScope) obj;
                UiComposer composer13 = UiComposer.of(obj2);
                int iIntValue12 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(SpoolmanTableRow, "$this$SpoolmanTableRow");
                // Uses the same flag folding as the history body, written inline. If bits 6 are
                // clear, 4 or 2 is added from composer13.g; the body is skipped only when the
                // result masked with 19 is 18 and composer13.ag() holds.
                if ((((iIntValue12 & 6) == 0 ? iIntValue12 | (composer13.g(SpoolmanTableRow) ? 4 : 2) : iIntValue12) & 19) != 18 || !composer13.ag()) {
                    FilamentSnapshot filamentSnapshot = (FilamentSnapshot) this.content;
                    // ComposeWidgets.f takes the filament id before any of the weighted cells.
                    ComposeWidgets.f(filamentSnapshot.id, 0, 2, composer13, false);
                    Modifier identityModifier6 = Modifier.Companion;
                    // The first cell is a Row with weight 1.4 and fill. It holds the colour
                    // swatch, an 8 spacer and a text column.
                    Modifier modifierTransform = SpoolmanTableRow.weight(identityModifier6, 1.4f, true);
                    androidx.compose.ui.Alignment.Vertical alignment4 = CoroutineNameKey.t;
                    RowMeasurePolicy my7 = RowPolicies.a(Dimens3.a, alignment4, composer13, 48);
                    // The composite hash from composer13.at, the current locals and the
                    // materialised modifier are all taken before the node opens. They are written
                    // into the node through WebSocketListener after the branch on composer13.as
                    // chooses l(nodeFactory7) or T().
                    int hashCode7 = Long.hashCode(composer13.at);
                    CompositionLocalMap eventSourceM7 = composer13.m();
                    Modifier modifierAu7 = DecoderLike.au(composer13, modifierTransform);
                    DefaultsHolder.defaults.getClass();
                    NodeFactory nodeFactory7 = PrinterDefaults.defaultWeight;
                    composer13.J();
                    if (composer13.as) {
                        composer13.l(nodeFactory7);
                    } else {
                        composer13.T();
                    }
                    WebSocketListener.l(my7, composer13, PrinterDefaults.defaultLabelFont);
                    WebSocketListener.l(eventSourceM7, composer13, PrinterDefaults.defaultTitleFont);
                    UpdateAction updateAction8 = PrinterDefaults.defaultCaptionFont;
                    WebSocketListener.e(composer13, hashCode7, updateAction8);
                    ActionSelector actionSelector4 = PrinterDefaults.defaultTypography;
                    WebSocketListener.k(composer13, actionSelector4);
                    WebSocketListener.l(modifierAu7, composer13, PrinterDefaults.defaultBodyFont);
                    // The swatch receives colorHex together with the multiColorHexes list.
                    ComposeWidgets.e(filamentSnapshot.colorHex, (List) filamentSnapshot.multiColorHexes, composer13, 0);
                    Kind.a(composer13, androidx.compose.foundation.layout.b.r(identityModifier6, 8));
                    if (1.0f <= 0.0d) {
                        ArgumentChecks.a("invalid weight; must be greater than zero");
                    }
                    // The inner column takes the rest of the row cell, at weight 1 with fill.
                    LayoutWeightElement weight4 = new LayoutWeightElement(1.0f, true);
                    // The column reuses nodeFactory7 and the same update actions as the row, so
                    // both nodes are built through the same steps.
                    ColumnMeasurePolicy my8 = ColumnPolicies.a(Dimens3.c, CoroutineNameKey.v, composer13, 0);
                    int hashCode8 = Long.hashCode(composer13.at);
                    CompositionLocalMap eventSourceM8 = composer13.m();
                    Modifier modifierAu8 = DecoderLike.au(composer13, weight4);
                    composer13.J();
                    if (composer13.as) {
                        composer13.l(nodeFactory7);
                    } else {
                        composer13.T();
                    }
                    WebSocketListener.l(my8, composer13, PrinterDefaults.defaultLabelFont);
                    WebSocketListener.l(eventSourceM8, composer13, PrinterDefaults.defaultTitleFont);
                    HashUtils.updateNodes(hashCode8, composer13, updateAction8, composer13, actionSelector4);
                    WebSocketListener.l(modifierAu8, composer13, PrinterDefaults.defaultBodyFont);
                    ThemeColors themeColors8 = (ThemeColors) this.palette;
                    // The filament name is shown on one line, with the vendor name below it. The
                    // vendor name is empty when the vendor or its c is null.
                    AppButton.b(filamentSnapshot.name, null, themeColors8.j, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, ((Typography) composer13.k(TypographyLocals.a)).k, composer13, 0, 3120, 55290);
                    SpoolmanVendorRecord spoolmanVendorRecord = filamentSnapshot.vendor;
                    String str6 = spoolmanVendorRecord != null ? spoolmanVendorRecord.c : null;
                    if (str6 == null) {
                        str6 = "";
                    }
                    AppButton.b(str6, null, themeColors8.k, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, ((Typography) composer13.k(TypographyLocals.a)).o, composer13, 0, 3072, 57338);
                    // Two closes, column first and then row, matching the two opens above. Without
                    // both, the later cells would end up inside the swatch row.
                    composer13.r(true);
                    composer13.r(true);
                    Number number2 = filamentSnapshot.diameter;
                    // The diameter is formatted with ComposeWidgets.formatNumber plus " mm", or is
                    // null when unknown. ListUtils.P0 joins the material and that text with " / ",
                    // and the cell shows "--" when StringUtils.ap(strP0) holds.
                    String strConcat = number2 != null ? ComposeWidgets.formatNumber(number2.doubleValue()).concat(" mm") : null;
                    String strP0 = ListUtils.P0(Lists.q0(new String[]{filamentSnapshot.material, strConcat}), " / ", null, null, null, 62);
                    String str8 = StringUtils.ap(strP0) ? "--" : strP0;
                    AppButton.b(str8, SpoolmanTableRow.weight(identityModifier6, 1.0f, true), themeColors8.k, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer13.k(TypographyLocals.a)).l, composer13, 0, 0, 65528);
                    // A null comment first becomes an empty string, so the "--" check always works
                    // on non-null text.
                    String str9 = filamentSnapshot.comment;
                    if (str9 == null) {
                        str9 = "";
                    }
                    String str10 = !StringUtils.ap(str9) ? str9 : "--";
                    AppButton.b(str10, SpoolmanTableRow.weight(identityModifier6, 1.0f, true), themeColors8.k, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, ((Typography) composer13.k(TypographyLocals.a)).l, composer13, 0, 3120, 55288);
                } else {
                    composer13.A();
                }
                return Unit.INSTANCE;
            default:
                // One Spoolman vendor row: ComposeWidgets.f on a, then the name c at weight 1.4,
                // followed by two cells at weight 1.
                RowScope SpoolmanTableRow2 = (RowScope) obj;
                UiComposer composer15 = UiComposer.of(obj2);
                int iIntValue14 = ((Number) obj3).intValue();
                ProfileInstallerUtils.checkNotNullParameter(SpoolmanTableRow2, "$this$SpoolmanTableRow");
                if ((((iIntValue14 & 6) == 0 ? iIntValue14 | (composer15.g(SpoolmanTableRow2) ? 4 : 2) : iIntValue14) & 19) != 18 || !composer15.ag()) {
                    SpoolmanVendorRecord spoolmanVendorRecord2 = (SpoolmanVendorRecord) this.content;
                    ComposeWidgets.f(spoolmanVendorRecord2.a, 0, 2, composer15, false);
                    ThemeColors themeColors9 = (ThemeColors) this.palette;
                    AppButton.b(spoolmanVendorRecord2.c, SpoolmanTableRow2.weight(Modifier.Companion, 1.4f, true), themeColors9.j, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, ((Typography) composer15.k(TypographyLocals.a)).k, composer15, 0, 3120, 55288);
                    // Shows e through formatNumber with " g" appended, or "--" when e is null.
                    // This is the only cell that passes ThemeDefaults2.t.
                    Number number3 = spoolmanVendorRecord2.e;
                    String strC = number3 != null ? ComposeWidgets.formatNumber(number3.doubleValue()).concat(" g") : null;
                    if (strC == null) {
                        strC = "--";
                    }
                    AppButton.b(strC, SpoolmanTableRow2.weight(Modifier.Companion, 1.0f, true), themeColors9.k, 0L, null, ThemeDefaults2.t, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer15.k(TypographyLocals.a)).l, composer15, 0, 0, 65464);
                    // d falls back to "" and then to "--", using the same StringUtils.ap check as
                    // the filament comment.
                    String str11 = spoolmanVendorRecord2.d;
                    if (str11 == null) {
                        str11 = "";
                    }
                    String str12 = !StringUtils.ap(str11) ? str11 : "--";
                    AppButton.b(str12, SpoolmanTableRow2.weight(Modifier.Companion, 1.0f, true), themeColors9.k, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, ((Typography) composer15.k(TypographyLocals.a)).l, composer15, 0, 3120, 55288);
                } else {
                    composer15.A();
                }
                return Unit.INSTANCE;
        }
    }
}
