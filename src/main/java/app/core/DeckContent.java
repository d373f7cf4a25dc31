/*
 * Draws the contents of a file deck card and, through a second id, the dialog that hosts it. With
 * id 0, h lays out a column sized from the surrounding box: a title row with a close control, a
 * middle area built by SwitchContent2, and a row of action buttons. Each part switches between a
 * compact and a wide form by the CompactLayoutLocal value. Any other id wraps a fresh DeckContent
 * with id 0 and the same fields in Mo.as and hands it to Mo.c, so the dialog path ends in the id 0
 * body.
 */
package app.core;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.material3.ButtonColors;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.text.StringsKt;

public final class DeckContent implements GR {
    /**
     * Chooses the branch of h: 0 draws the card body, and any other value draws the dialog
     * wrapper.
     */
    public final int id;
    public final RoundedCornerShape cardShape;
    public final long backgroundColor;
    public final ThemeColors themeColors;
    public final FileEntry fileEntry;
    public final AR onClose;
    /**
     * While true, the compact header gets false for its enable flag and all three wide action
     * buttons are disabled.
     */
    public final boolean inProgress;
    public final float progress;
    public final RoundedCornerShape buttonShape;
    public final MutableState deckState;
    public final AR onExtraAction;
    /**
     * Must be true for any wide action button to be enabled; the primary and toggle buttons also
     * need readFlag(deckState) to be false.
     */
    public final boolean enabled;
    public final boolean showPrimary;
    public final AR onPrimaryAction;
    public final AR onToggleAction;

    /**
     * The last argument i2 becomes id; all other arguments are stored unchanged in the listed
     * order.
     */
    public DeckContent(RoundedCornerShape cardShape, long j2, ThemeColors themeColors, FileEntry fileEntry, AR onClose, boolean z, float f2, RoundedCornerShape buttonShape, MutableState deckState, AR onExtraAction, boolean z2, boolean z3, AR onPrimaryAction, AR onToggleAction, int i2) {
        this.id = i2;
        this.cardShape = cardShape;
        this.backgroundColor = j2;
        this.themeColors = themeColors;
        this.fileEntry = fileEntry;
        this.onClose = onClose;
        this.inProgress = z;
        this.progress = f2;
        this.buttonShape = buttonShape;
        this.deckState = deckState;
        this.onExtraAction = onExtraAction;
        this.enabled = z2;
        this.showPrimary = z3;
        this.onPrimaryAction = onPrimaryAction;
        this.onToggleAction = onToggleAction;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        Unit unit2 = Unit.INSTANCE;
        switch (this.id) {
            case 0: {
                Vj boxWithConstraintsScope = new Vj(obj);
                UiComposer composer = UiComposer.of(obj2);
                int iIntValue = ((Number) obj3).intValue();
                q00.t(boxWithConstraintsScope, "$this$BoxWithConstraints");
                // The body is skipped through composer.A() only when the masked flags equal 18 and
                // composer.ag() is true. If iIntValue & 6 is 0, the value 4 or 2 is first added
                // from composer.g(boxWithConstraintsScope). For example, 16 with composer.g false
                // becomes 18, which matches, while 16 with composer.g true becomes 20 and is
                // drawn.
                if ((((iIntValue & 6) == 0 ? iIntValue | (composer.g(boxWithConstraintsScope) ? 4 : 2) : iIntValue) & 0x13) == 18 && composer.ag()) {
                    composer.A();
                } else {
                    // Two candidate widths come from boxWithConstraintsScope.b(): 78 percent goes
                    // through Outlines.coerceDpAtMost with 620, and 92 percent goes through it
                    // with 480. With b() at 500 the raw values are 390 and 460.
                    float wideWidth = boxWithConstraintsScope.b() * 0.78F;
                    Comparable wideLimit = Outlines.coerceDpAtMost(620, new zH(wideWidth));
                    float narrowWidth = boxWithConstraintsScope.b() * 0.92F;
                    Comparable narrowLimit = Outlines.coerceDpAtMost(480, new zH(narrowWidth));
                    // Whichever of the two results compares larger becomes cardWidth.
                    zH cardWidth = (zH) (((zH) wideLimit).compareTo((zH) narrowLimit) < 0 ? narrowLimit : wideLimit);
                    Modifier identityModifier = Modifier.Companion;
                    androidx.compose.runtime.ProvidableCompositionLocal compactLayoutLocal = ComposeComponents.CompactLayoutLocal;
                    // In compact mode the card takes the full b() width and cardWidth is ignored;
                    // otherwise cardWidth.g is used.
                    Modifier modifierR = androidx.compose.foundation.layout.b.r(identityModifier,
                            ((Boolean) composer.k(compactLayoutLocal)).booleanValue() ? boxWithConstraintsScope.b() : cardWidth.g);
                    boolean zBooleanValue = (Boolean) composer.k(compactLayoutLocal);
                    RoundedCornerShape cardShape = this.cardShape;
                    // Clipping to cardShape is applied only in the wide form; compact mode adds
                    // the identity modifier instead.
                    Modifier modifierClipped = modifierR.then(zBooleanValue ? identityModifier : ClipKt.clip(identityModifier, cardShape));
                    Shape defaultShape = bl0.d;
                    Modifier modifierBackground = lb0.h(modifierClipped, this.backgroundColor, defaultShape);
                    boolean zBooleanValue2 = (Boolean) composer.k(compactLayoutLocal);
                    ThemeColors themeColors = this.themeColors;
                    // DelayUtils.p with 1, themeColors.outline and cardShape is added only in the
                    // wide form. The padding passed to df.ai is 16 in compact mode and 24
                    // otherwise.
                    Modifier modifierPadding = df.ai(modifierBackground.then(zBooleanValue2 ? identityModifier : DelayUtils.p(identityModifier, 1, themeColors.outline, cardShape)),
                            ((Boolean) composer.k(compactLayoutLocal)).booleanValue() ? (float) 16 : 24);
                    androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy = ks.a(he.g(16), W61.v, composer, 6);
                    // The column node follows a fixed order. First the key hash and the local
                    // scope are read and the modifier is materialized. After composer.J(),
                    // constructor goes to composer.l if composer.as is set, or else composer.T()
                    // runs. Finally the measure policy, locals, key hash and modifier are written.
                    // Both rows below repeat this order.
                    int currentCompositeKeyHash = Long.hashCode(composer.at);
                    CompositionLocalMap currentLocalScope = composer.m();
                    Modifier modifierMaterializeModifier = p00.au(composer, modifierPadding);
                    kotlin.jvm.functions.Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    composer.J();
                    if (composer.as) {
                        composer.l(constructor);
                    } else {
                        composer.T();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    zF0.l(columnMeasurePolicy, composer, setMeasurePolicy);
                    Function2 setLocalScope = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    zF0.l(currentLocalScope, composer, setLocalScope);
                    Integer compositeKeyHash = currentCompositeKeyHash;
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    zF0.e(composer, compositeKeyHash, setCompositeKeyHash);
                    Function1 applyCompositeKeyHash = PrinterDefaults.defaultTypography;
                    zF0.k(composer, applyCompositeKeyHash);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    zF0.l(modifierMaterializeModifier, composer, setModifier);
                    androidx.compose.foundation.layout.ColumnScope columnScope = ns.a;
                    boolean zBooleanValue3 = (Boolean) composer.k(compactLayoutLocal);
                    FileEntry fileEntry = this.fileEntry;
                    String str = fileEntry.name;
                    AR onClose = this.onClose;
                    boolean inProgress = this.inProgress;
                    if (zBooleanValue3) {
                        // Each composer.G call in these branches is paired with a
                        // composer.r(false) in the same branch.
                        composer.G(-727634837);
                        // The compact header is a ConfirmDialog titled with the text after the
                        // last '/' of fileEntry.name, so "jobs/part.gcode" gives "part.gcode" and
                        // a name without '/' is kept whole. onClose is its callback, and
                        // !inProgress is passed as a flag.
                        ComposeComponents.ConfirmDialog(StringsKt.substringAfterLast(str, '/', str), (ValueProvider) onClose::invoke, null, null, !inProgress, null, composer, 0, 44);
                        composer.r(false);
                    } else {
                        composer.G(-1547488493);
                        Modifier modifierFillWidth = androidx.compose.foundation.layout.b.e(identityModifier, 1.0F);
                        androidx.compose.ui.Alignment.Vertical verticalAlignment = W61.t;
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = dF0.a(he.a, verticalAlignment, composer, 48);
                        int currentCompositeKeyHash2 = Long.hashCode(composer.at);
                        CompositionLocalMap currentLocalScope2 = composer.m();
                        Modifier modifierMaterializeModifier2 = p00.au(composer, modifierFillWidth);
                        composer.J();
                        if (composer.as) {
                            composer.l(constructor);
                        } else {
                            composer.T();
                        }
                        zF0.l(rowPolicy, composer, setMeasurePolicy);
                        zF0.l(currentLocalScope2, composer, setLocalScope);
                        Outlines.updateCompositeKeyHash(currentCompositeKeyHash2, composer, setCompositeKeyHash, composer, applyCompositeKeyHash);
                        zF0.l(modifierMaterializeModifier2, composer, setModifier);
                        String title = StringsKt.substringAfterLast(str, '/', str);
                        long fontSize = aF0.m(18);
                        androidx.compose.ui.text.font.FontWeight fontWeight = FontWeight.Companion.getMedium();
                        if (!(1.0F > 0.0)) {
                            iZ.a("invalid weight; must be greater than zero");
                        }
                        // The title uses the same last-segment text, in themeColors.accent with
                        // aF0.m(18) and medium weight. LayoutWeightElement(1.0F, true) gives it
                        // the row's remaining width ahead of the close button.
                        ZX0.b(title, new LayoutWeightElement(1.0F, true), themeColors.accent, fontSize, fontWeight, null, 0L, null, 0L, 2, false, 1, 0, null, composer,
                                199680, 3120, 120784);
                        // The close button gets onClose, a size of 48 and
                        // PrinterActionContent(themeColors, 8) as its content.
                        lb0.c(onClose, androidx.compose.foundation.layout.b.n(identityModifier, 48), false, null,
                                Mo.as(1501311588, new PrinterActionContent(themeColors, 8), composer), composer, 196656, 28);
                        // composer.r(true) closes the row opened above, and composer.r(false)
                        // closes group -1547488493.
                        composer.r(true);
                        composer.r(false);
                    }
                    RoundedCornerShape buttonShape = this.buttonShape;
                    float progress = this.progress;
                    MutableState deckState = this.deckState;
                    // The middle area is the same in both forms: SwitchContent2 gets the colours,
                    // progress, button shape, file entry and deckState, and renderAdaptiveIcon
                    // places it in the column scope.
                    ComposeComponents.renderAdaptiveIcon(columnScope, Mo.as(904659154, new SwitchContent2(themeColors, progress, buttonShape, fileEntry, deckState), composer), composer, 54);
                    boolean zBooleanValue4 = (Boolean) composer.k(compactLayoutLocal);
                    AR onExtraAction = this.onExtraAction;
                    boolean enabled = this.enabled;
                    boolean showPrimary = this.showPrimary;
                    AR onPrimaryAction = this.onPrimaryAction;
                    AR onToggleAction = this.onToggleAction;
                    if (zBooleanValue4) {
                        composer.G(-724588436);
                        // Compact actions are handed whole to DeckActionsContent, which receives
                        // every flag and callback that the wide row uses.
                        ComposeComponents.FillWidthContainer(null, Mo.as(1154037456, new DeckActionsContent(deckState, onExtraAction, enabled, inProgress, showPrimary, onPrimaryAction, onToggleAction), composer), composer, 48, 1);
                        composer.r(false);
                    } else {
                        composer.G(-1547371018);
                        Modifier modifierFillWidth = androidx.compose.foundation.layout.b.e(identityModifier, 1.0F);
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = dF0.a(he.b, W61.s, composer, 6);
                        int currentCompositeKeyHash3 = Long.hashCode(composer.at);
                        CompositionLocalMap currentLocalScope3 = composer.m();
                        Modifier modifierMaterializeModifier3 = p00.au(composer, modifierFillWidth);
                        composer.J();
                        if (composer.as) {
                            composer.l(constructor);
                        } else {
                            composer.T();
                        }
                        zF0.l(rowPolicy, composer, setMeasurePolicy);
                        zF0.l(currentLocalScope3, composer, setLocalScope);
                        Outlines.updateCompositeKeyHash(currentCompositeKeyHash3, composer, setCompositeKeyHash, composer, applyCompositeKeyHash);
                        zF0.l(modifierMaterializeModifier3, composer, setModifier);
                        composer.G(55553490);
                        // The primary button exists only when showPrimary is set. It is enabled
                        // when enabled is true, inProgress is false and readFlag(deckState) is
                        // false. It uses accentContainer with accent, the same 48 and 112 sizing
                        // as the other buttons, and a following spacer of 10.
                        if (showPrimary) {
                            boolean z = enabled && !inProgress && !WorkbenchComposablesKt.readFlag(deckState);
                            PaddingValues buttonDefaults = MaterialButtonDefaults.a;
                            long accent = themeColors.accent;
                            ButtonColors colors = MaterialButtonDefaults.a(themeColors.accentContainer, accent, 0L, 0L, composer, 12);
                            bl0.e(onPrimaryAction, androidx.compose.foundation.layout.b.r(androidx.compose.foundation.layout.b.g(identityModifier,
                                    48), 112), z, buttonShape, colors, null, null, null, AppDefaults.defaultConfig, composer, 805306416, 480);
                            SpacerKt.Spacer(androidx.compose.foundation.layout.b.r(identityModifier, 10), composer, 0);
                        }
                        composer.r(false);
                        // The toggle button uses the same enable rule as the primary button, with
                        // surfaceVariant and onSurface colours and ExpansionContent(1, inProgress)
                        // as its label.
                        boolean z = enabled && !inProgress && !WorkbenchComposablesKt.readFlag(deckState);
                        PaddingValues buttonDefaults = MaterialButtonDefaults.a;
                        ButtonColors colors2 = MaterialButtonDefaults.a(themeColors.surfaceVariant, themeColors.onSurface, 0L, 0L, composer, 12);
                        float buttonHeight = 48;
                        Modifier modifierHeight = androidx.compose.foundation.layout.b.g(identityModifier, buttonHeight);
                        float buttonWidth = 112;
                        bl0.e(onToggleAction, androidx.compose.foundation.layout.b.r(modifierHeight, buttonWidth), z, buttonShape, colors2, null, null, null,
                                Mo.as(1910823450, new ExpansionContent(1, inProgress), composer), composer, 805306416, 480);
                        SpacerKt.Spacer(androidx.compose.foundation.layout.b.r(identityModifier, 10), composer, 0);
                        // The extra action ignores readFlag(deckState). With enabled true,
                        // inProgress false and readFlag true, the primary and toggle buttons are
                        // disabled but this one stays enabled.
                        boolean z1 = enabled && !inProgress;
                        ButtonColors colors3 = MaterialButtonDefaults.a(themeColors.stroke, themeColors.onSurface, 0L, 0L, composer, 12);
                        Modifier modifierButton = androidx.compose.foundation.layout.b.r(androidx.compose.foundation.layout.b.g(identityModifier,
                                buttonHeight), buttonWidth);
                        composer.G(55600549);
                        // The click handler is rebuilt only when deckState or onExtraAction
                        // changed, or when nothing is remembered yet (Composer.Companion.getEmpty()). Otherwise the same
                        // instance is reused across recompositions.
                        boolean zChanged = composer.g(deckState) | composer.g(onExtraAction);
                        Object objRememberedValue = composer.as();
                        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                            objRememberedValue = new ActionClickHandler(onExtraAction, deckState, 0);
                            composer.Q(objRememberedValue);
                        }
                        // onClick is the remembered ActionClickHandler built from onExtraAction,
                        // deckState and 0; LeftActionContent(deckState, 1) draws the button's
                        // label.
                        AR onClick = (AR) objRememberedValue;
                        composer.r(false);
                        bl0.e(onClick, modifierButton, z1, buttonShape, colors3, null, null, null, Mo.as(1425710211, new LeftActionContent(deckState, 1), composer), composer,
                                805306416, 480);
                        // Closes the actions row and then group -1547371018; the composer.r(true)
                        // after the branch closes the column.
                        composer.r(true);
                        composer.r(false);
                    }
                    composer.r(true);
                }
                return unit2;
            }
            default: {
                DeckDialogScope dialogScope = (DeckDialogScope) obj;
                UiComposer composer5 = UiComposer.of(obj2);
                int iIntValue = ((Number) obj3).intValue();
                q00.t(dialogScope, "$this$DeckDialog");
                // The dialog body is skipped through composer5.A() only when bit 16 is set, bit 1
                // is clear and composer5.ag() is true.
                if ((iIntValue & 0x11) == 16 && composer5.ag()) {
                    composer5.A();
                } else {
                    // Builds a new DeckContent with id 0 and every field copied from this one,
                    // wraps it in Mo.as with key -14271009, and passes it to Mo.c.
                    Mo.c(null, null, false,
                            Mo.as(-14271009, new DeckContent(this.cardShape, this.backgroundColor, this.themeColors, this.fileEntry, this.onClose, this.inProgress, this.progress, this.buttonShape, this.deckState, this.onExtraAction, this.enabled, this.showPrimary, this.onPrimaryAction, this.onToggleAction, 0), composer5), composer5, 3072, 7);
                }
                return unit2;
            }
        }
    }
}
