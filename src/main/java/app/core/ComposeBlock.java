/*
 * Draws one of four screen pieces, picked by kind, from seven untyped slots: a section with a
 * header and a bordered panel (0), a sidebar-coloured strip with a logo, a title and one item per
 * NavDestination (1), a form of fields bound to MutableState values (2), and a video player page
 * with loading and overlay layers (3 or any other kind). h does the work, given a scope, a
 * composer and change flags. Each branch casts the slots it needs and may skip. Otherwise it emits
 * nested nodes through one repeated start, setter and close sequence, caching its callbacks in
 * composer slots.
 */
package app.core;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.media3.exoplayer.ExoPlayer;

import com.evdavia.R;

import java.text.DecimalFormat;
import java.util.List;
import java.util.ListIterator;

import app.core.*;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.layout.SpacerKt;

public final class ComposeBlock implements GR {
    /**
     * Picks the branch in h. The general constructor takes any value. The player constructor
     * always stores 3, which falls into the default branch, as does any value other than 0, 1 or
     * 2.
     */
    public final int kind;
    /**
     * Kind 0: nullable FR actions. Kind 1: AdaptiveLayoutInfo. Kind 2: MutableState of the name
     * text. Kind 3: PlayerState whose title feeds the header.
     */
    public final Object first;
    /**
     * Holds ThemeColors for kinds 0, 1 and 3. Holds FilamentUiState for kind 2, whose busy flag
     * disables the vendor field.
     */
    public final Object second;
    /**
     * Kind 0 and kind 3: RoundedCornerShape. Kind 1: ListBuilder of NavDestination items. Kind 2:
     * MutableState given to the vendor picker callback.
     */
    public final Object third;
    /**
     * Kind 0: ComposableContent2 drawn inside the panel. Kind 1: the selected NavDestination. Kind
     * 2: MutableState of the selected SpoolmanVendorRecord. Kind 3: AR whose b is the header's
     * back action.
     */
    public final Object fourth;
    /**
     * Kind 0: header ImageVector. Kind 1: first List passed to PrintDeckHelpers.badgeFor. Kind 2:
     * MutableState of the material text. Kind 3: the ExoPlayer.
     */
    public final Object fifth;
    /**
     * Kind 0: nullable subtitle String. Kind 1: second badge List. Kind 2: MutableState of the
     * article text. Kind 3: MutableState of the Boolean loading flag.
     */
    public final Object sixth;
    /**
     * Kind 0: title String. Kind 1: BR called when an item is selected. Kind 2: MutableState of
     * the external id text. Kind 3: MutableState of the Boolean overlay flag.
     */
    public final Object seventh;

    /**
     * Stores the arguments in field order, with the kind last, without checks. A slot of the wrong
     * type only fails with ClassCastException when h reaches that kind's cast.
     */
    public ComposeBlock(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
        this.seventh = obj7;
    }

    /**
     * Fixes kind 3. The arguments do not follow field order: clip goes to first, themeColors to
     * second and shape to third. The other four slots take the rest in order.
     */
    public ComposeBlock(ThemeColors themeColors, PlayerState clip, AR onBack, ExoPlayer exoPlayer, MutableState loadingState, MutableState overlayState, RoundedCornerShape shape) {
        this.kind = 3;
        this.second = themeColors;
        this.first = clip;
        this.fourth = onBack;
        this.fifth = exoPlayer;
        this.sixth = loadingState;
        this.seventh = overlayState;
        this.third = shape;
    }

    /**
     * Receives a scope, a composer and an int of change flags, and returns Unit.INSTANCE from
     * every branch, whether it skipped or drew.
     */
    @Override
    public final Object h(Object p1, Object p2, Object p3) {
        Unit unit = Unit.INSTANCE;
        // Compose's empty-slot marker. A cached callback is built only when $composer.as() returns
        // this or when a key input is reported changed.
        Object empty = Composer.Companion.getEmpty();
        Modifier base = Modifier.Companion;
        switch (this.kind) {
            // Draws the logo, the title and the item list. Sizes come in three tiers chosen from
            // the scope's constraints.
            case 1: {
                Vj $this$BoxWithConstraints = new Vj(p1);
                UiComposer $composer = UiComposer.of(p2);
                int $changed = ((Number) p3).intValue();
                q00.t($this$BoxWithConstraints, "$this$BoxWithConstraints");
                // Skips to $composer.A() only when the masked flags equal 18 and $composer.ag() is
                // true. For example, $changed 0 with g false becomes 2, and 2 & 0x13 is 2, so the
                // body draws. $changed 18 already has the 6 bits set, stays 18, and skips if ag
                // agrees.
                if (((($changed & 6) == 0 ? $changed | ($composer.g($this$BoxWithConstraints) ? 4 : 2) : $changed) & 0x13) != 18 || !$composer.ag()) {
                    // compact2 is tested before medium in every ternary below, so when both are
                    // true the compact values win.
                    boolean compact2 = zH.a($this$BoxWithConstraints.a(), 520) < 0;
                    boolean medium = zH.a($this$BoxWithConstraints.a(), 620) < 0;
                    AdaptiveLayoutInfo dimens = (AdaptiveLayoutInfo) this.first;
                    // Worked tiers: compact gives padding 8, logo 30, title gap 10 and item
                    // spacing 5. Medium only gives 12, 34, 16 and 8. Neither gives 16, 40, 28 and
                    // 12.
                    float padding = compact2 ? 8 : medium ? 12 : 16;
                    float logoBoxSize = compact2 ? 30 : medium ? 34 : 40;
                    // Only two tiers here: 9 for compact, and 12 for both medium and wide.
                    float logoCorner = compact2 ? 9 : 12;
                    long titleSize = compact2 ? aF0.m(8) : medium ? aF0.m(9) : aF0.m(10);
                    float titleGap = compact2 ? 10 : medium ? 16 : 28;
                    float itemSpacing = compact2 ? 5 : medium ? 8 : 12;
                    // Item height stays 48 in all three tiers, so only spacing, icon, label and
                    // indicator sizes shrink.
                    float itemHeight = 48;
                    float iconSize = compact2 ? 18 : medium ? 20 : 22;
                    long labelSize = compact2 ? aF0.m(9) : medium ? aF0.m(10) : aF0.m(12);
                    float indicatorWidth = compact2 ? 1.5F : medium ? 2 : 3;
                    // The strip's width is taken from dimens.railWidth, not from the tier values
                    // above.
                    Modifier railModifier = androidx.compose.foundation.layout.b.r(androidx.compose.foundation.layout.b.c(base, 1.0F), dimens.railWidth);
                    ThemeColors themeColors = (ThemeColors) this.second;
                    Shape rectangle = bl0.d;
                    // Paints themeColors.sidebarBackground with the rectangle shape first, then
                    // applies the tier padding through df.ak with 0.0 and 1 beside it.
                    Modifier railPadded = df.ak(lb0.h(railModifier, themeColors.sidebarBackground, rectangle), 0.0F, padding, 1);
                    androidx.compose.ui.Alignment.Horizontal centerHorizontally = W61.w;
                    androidx.compose.foundation.layout.Arrangement.Vertical topArrangement = he.c;
                    androidx.compose.ui.layout.MeasurePolicy railPolicy = ks.a(topArrangement, centerHorizontally, $composer, 48);
                    int keyHash = Long.hashCode($composer.at);
                    CompositionLocalMap localMap = $composer.m();
                    Modifier materialized = p00.au($composer, railPadded);
                    ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // Each node uses this sequence: key hash, locals and the materialized modifier
                    // are read first. Then $composer.J(), then l(nodeFactory) when the as field is
                    // true or T() when it is false, then the setters. Later nodes in this branch
                    // repeat it in the same order.
                    $composer.J();
                    if ($composer.as) {
                        $composer.l(nodeFactory);
                    } else {
                        $composer.T();
                    }
                    // The setters run in a fixed order: measure policy, resolved composition
                    // locals, composite key hash with zF0.k, and then the modifier.
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    zF0.l(railPolicy, $composer, setMeasurePolicy);
                    Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    zF0.l(localMap, $composer, setLocalMap);
                    Integer boxedKeyHash = keyHash;
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    zF0.e($composer, boxedKeyHash, setKeyHash);
                    // This Function1 is the one handed to zF0.k here and to every
                    // SharedHelpers.applyKeyHash call below in this branch.
                    Function1 applyNode = PrinterDefaults.defaultTypography;
                    zF0.k($composer, applyNode);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    zF0.l(materialized, $composer, setModifier);
                    // Logo box
                    Modifier logoModifier = lb0.h(ClipKt.clip(androidx.compose.foundation.layout.b.n(base, logoBoxSize), XE0.a(logoCorner)), Ur.b(0.12F, themeColors.accent), rectangle);
                    // The logo node is clipped to XE0.a(logoCorner) and tinted from
                    // themeColors.accent via Ur.b with 0.12 before this policy is built.
                    MeasurePolicy logoPolicy = BoxPolicies.d(W61.n, false);
                    int logoKeyHash = Long.hashCode($composer.at);
                    CompositionLocalMap logoLocalMap = $composer.m();
                    Modifier logoMaterialized = p00.au($composer, logoModifier);
                    $composer.J();
                    if ($composer.as) {
                        $composer.l(nodeFactory);
                    } else {
                        $composer.T();
                    }
                    zF0.l(logoPolicy, $composer, setMeasurePolicy);
                    zF0.l(logoLocalMap, $composer, setLocalMap);
                    // Does in one call the key-hash and zF0.k steps that the outer node wrote as
                    // separate lines.
                    SharedHelpers.applyKeyHash(logoKeyHash, $composer, setKeyHash, $composer, applyNode);
                    zF0.l(logoMaterialized, $composer, setModifier);
                    // The drawable depends on the Boolean read from ThemeLocal.localLimeLogo, so
                    // changing that local switches the logo mark.
                    androidx.compose.ui.graphics.painter.Painter logoPainter = p00.av(((Boolean) $composer.k(ThemeLocal.localLimeLogo)).booleanValue() ? R.drawable.pd_logo_mark_lime
                            : R.drawable.pd_logo_mark_light, $composer, 0);
                    androidx.compose.ui.layout.ContentScale contentScale = ContentScale.Companion.getFit();
                    bb0.ad(logoPainter, "PrintDeck", androidx.compose.foundation.layout.b.c, null, contentScale, 0.0F, null, $composer, 25016, 104);
                    // Closes the logo node opened by the $composer.J() above.
                    $composer.r(true);
                    // Gap under the logo: 4 when compact, 6 otherwise.
                    SpacerKt.Spacer(androidx.compose.foundation.layout.b.g(base, compact2 ? 4 : 6), $composer, 0);
                    androidx.compose.ui.text.font.FontWeight titleWeight = FontWeight.Companion.getMedium();
                    // The title uses titleSize from the tiers, so it shrinks from 10 to 9 to 8 as
                    // compact2 and medium become true.
                    ZX0.b("PrintDeck", null, themeColors.textPrimary, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 196614, 0, 131026);
                    SpacerKt.Spacer(androidx.compose.foundation.layout.b.g(base, titleGap), $composer, 0);
                    Modifier itemsWidth = androidx.compose.foundation.layout.b.e(base, 1.0F);
                    if (!(1.0F > 0.0)) {
                        iZ.a("invalid weight; must be greater than zero");
                    }
                    // Weight 1.0 is below Float.MAX_VALUE, so the min clamp keeps it at 1.0 with
                    // fill set to true.
                    Modifier itemsModifier = itemsWidth.then(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true));
                    androidx.compose.ui.layout.MeasurePolicy itemsPolicy = ks.a(topArrangement, centerHorizontally, $composer, 48);
                    int itemsKeyHash = Long.hashCode($composer.at);
                    CompositionLocalMap itemsLocalMap = $composer.m();
                    Modifier itemsMaterialized = p00.au($composer, itemsModifier);
                    $composer.J();
                    if ($composer.as) {
                        $composer.l(nodeFactory);
                    } else {
                        $composer.T();
                    }
                    zF0.l(itemsPolicy, $composer, setMeasurePolicy);
                    zF0.l(itemsLocalMap, $composer, setLocalMap);
                    SharedHelpers.applyKeyHash(itemsKeyHash, $composer, setKeyHash, $composer, applyNode);
                    zF0.l(itemsMaterialized, $composer, setModifier);
                    // This group wraps the whole item loop and stays open until
                    // HashUtils.endGroups at the end.
                    $composer.G(-1694411444);
                    // Items are visited in list order starting at index 0. The iterator is cast to
                    // Iterator on every pass.
                    ListIterator iterator = ((ListBuilder) this.third).listIterator(0);
                    while (true) {
                        java.util.Iterator entries = (java.util.Iterator) iterator;
                        if (!entries.hasNext()) {
                            break;
                        }
                        NavDestination item = (NavDestination) entries.next();
                        // Selection compares references with ==, so only the same NavDestination
                        // instance as the fourth slot is highlighted.
                        boolean selected = item == (NavDestination) this.fourth;
                        // Only the Help destination asks PrintDeckHelpers.badgeFor for a badge.
                        // Every other item passes null.
                        AlertBadgeState helpBadge = item == NavDestination.Help ? PrintDeckHelpers.badgeFor((List) this.fifth, (List) this.sixth) : null;
                        WidthClass mediumClass = WidthClass.MEDIUM;
                        // Labels are hidden only when dimens.widthClass is MEDIUM. Both other
                        // width classes show them, whatever compact2 says.
                        boolean showLabel = !(dimens.widthClass == mediumClass);
                        if (!(1.0F > 0.0)) {
                            iZ.a("invalid weight; must be greater than zero");
                        }
                        LayoutWeightElement itemWeight = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                        $composer.G(1219248935);
                        BR onSelect = (BR) this.seventh;
                        // Uses | rather than ||, so $composer.g runs for both onSelect and item on
                        // every pass, even when the first already reports a change.
                        boolean invalid = $composer.g(onSelect) | $composer.g(item);
                        Object onClickBlock = $composer.as();
                        // The TaskRunnable3 for this item is rebuilt and stored through
                        // $composer.Q only when onSelect or item changed or the slot is empty.
                        // Otherwise the cached instance is reused.
                        if (invalid || onClickBlock == empty) {
                            onClickBlock = new TaskRunnable3(onSelect, item, 1);
                            $composer.Q(onClickBlock);
                        }
                        AR onClick = (AR) onClickBlock;
                        // Closes the per-item group opened by $composer.G(1219248935) before the
                        // item itself is drawn.
                        $composer.r(false);
                        NavigationUiKt.NavDrawerItem(item, selected, itemSpacing, itemHeight, iconSize, labelSize, indicatorWidth, helpBadge, showLabel, 0, 0, 0, 0L, 0L, itemWeight, onClick, $composer, 3072);
                    }
                    // At this point the G(-1694411444) group, the items node and the rail node are
                    // the starts not yet matched by an r call.
                    HashUtils.endGroups($composer, false, true, true);
                    return unit;
                }
                // Reached only when the skip test holds. Nothing is drawn on this path.
                $composer.A();
                return unit;
            }
            // Draws a header row with an icon, a title, an optional subtitle and actions, and
            // below it a bordered panel holding the fourth slot's content.
            case 0: {
                Vj $this$BoxWithConstraints = new Vj(p1);
                UiComposer $composer = UiComposer.of(p2);
                int $changed = ((Number) p3).intValue();
                q00.t($this$BoxWithConstraints, "$this$BoxWithConstraints");
                // Same flag test as kind 1 but with the opposite polarity. Flags 18 with
                // $composer.ag() true skip, and anything else draws.
                if (((($changed & 6) == 0 ? $changed | ($composer.g($this$BoxWithConstraints) ? 4 : 2) : $changed) & 0x13) == 18 && $composer.ag()) {
                    $composer.A();
                } else {
                    // Uses the scope's b() against 380, while kind 1 tests a() against 520 and
                    // 620.
                    boolean compact = zH.a($this$BoxWithConstraints.b(), 380) < 0;
                    Modifier columnModifier = androidx.compose.foundation.layout.b.e(base, 1.0F);
                    androidx.compose.foundation.layout.Arrangement.Vertical topArrangement = he.c;
                    androidx.compose.ui.Alignment.Horizontal startAlignment = W61.v;
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = ks.a(topArrangement, startAlignment, $composer, 0);
                    int keyHash = Long.hashCode($composer.at);
                    CompositionLocalMap localMap = $composer.m();
                    Modifier materialized = p00.au($composer, columnModifier);
                    ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    $composer.J();
                    if ($composer.as) {
                        $composer.l(nodeFactory);
                    } else {
                        $composer.T();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    zF0.l(columnPolicy, $composer, setMeasurePolicy);
                    Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    zF0.l(localMap, $composer, setLocalMap);
                    Integer boxedKeyHash = keyHash;
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    zF0.e($composer, boxedKeyHash, setKeyHash);
                    Function1 applyNode = PrinterDefaults.defaultTypography;
                    zF0.k($composer, applyNode);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    zF0.l(materialized, $composer, setModifier);
                    // Header row: icon, title and optional subtitle
                    Modifier rowModifier = androidx.compose.foundation.layout.b.e(base, 1.0F);
                    androidx.compose.ui.Alignment.Vertical centerAlignment = W61.t;
                    // The row policy is built from he.a and W61.t with flags 48. The panel below
                    // reuses the outer column's topArrangement and startAlignment.
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = dF0.a(he.a, centerAlignment, $composer, 48);
                    int rowKeyHash = Long.hashCode($composer.at);
                    CompositionLocalMap rowLocalMap = $composer.m();
                    Modifier rowMaterialized = p00.au($composer, rowModifier);
                    $composer.J();
                    if ($composer.as) {
                        $composer.l(nodeFactory);
                    } else {
                        $composer.T();
                    }
                    zF0.l(rowPolicy, $composer, setMeasurePolicy);
                    zF0.l(rowLocalMap, $composer, setLocalMap);
                    SharedHelpers.applyKeyHash(rowKeyHash, $composer, setKeyHash, $composer, applyNode);
                    zF0.l(rowMaterialized, $composer, setModifier);
                    ThemeColors themeColors = (ThemeColors) this.second;
                    Modifier iconModifier = androidx.compose.foundation.layout.b.n(base, 18);
                    // The icon is drawn at size 18 and tinted textPrimary, with the ImageVector
                    // from the fifth slot.
                    IconView.icon((androidx.compose.ui.graphics.vector.ImageVector) this.fifth, null, iconModifier, themeColors.textPrimary, $composer, 432, 0);
                    // This 8 is reused for every gap in this branch: after the icon, before the
                    // subtitle, above the compact actions row and above the panel.
                    float gap = 8;
                    SpacerKt.Spacer(androidx.compose.foundation.layout.b.r(base, gap), $composer, 0);
                    androidx.compose.runtime.ProvidableCompositionLocal localTypography = t11.a;
                    androidx.compose.ui.text.TextStyle bodyStrong = ((androidx.compose.material3.Typography) $composer.k(localTypography)).getBodyMedium();
                    androidx.compose.ui.text.font.FontWeight titleWeight = FontWeight.Companion.getMedium();
                    $composer.G(-459818535);
                    Object semanticsBlock = $composer.as();
                    // No key input is checked, so the IndexedSemantics(3) block is built once and
                    // then reused for as long as the slot holds it.
                    if (semanticsBlock == empty) {
                        semanticsBlock = new IndexedSemantics(3);
                        $composer.Q(semanticsBlock);
                    }
                    BR semanticsProperties = (BR) semanticsBlock;
                    $composer.r(false);
                    Modifier titleSemantics = SemanticsModifierKt.semantics(base, false, semanticsProperties);
                    String subtitle = (String) this.sixth;
                    Modifier titleWeightModifier;
                    // Whichever text is last takes weight 1.0. With no subtitle, the title fills
                    // the row. With a subtitle, the title keeps its natural width and the subtitle
                    // fills the rest.
                    if (subtitle == null) {
                        if (!(1.0F > 0.0)) {
                            iZ.a("invalid weight; must be greater than zero");
                        }
                        titleWeightModifier = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                    } else {
                        titleWeightModifier = base;
                    }
                    Modifier titleModifier = titleSemantics.then(titleWeightModifier);
                    // The title text comes from the seventh slot and is styled with bodyMedium at
                    // Medium weight.
                    ZX0.b((String) this.seventh, titleModifier, themeColors.textPrimary, 0L, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, bodyStrong, $composer, 196608, 0, 65496);
                    $composer.G(-459812858);
                    if (subtitle != null) {
                        SpacerKt.Spacer(androidx.compose.foundation.layout.b.r(base, gap), $composer, 0);
                        androidx.compose.ui.text.TextStyle caption = ((androidx.compose.material3.Typography) $composer.k(localTypography)).getBodyMedium();
                        if (!(1.0F > 0.0)) {
                            iZ.a("invalid weight; must be greater than zero");
                        }
                        LayoutWeightElement subtitleWeight = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                        androidx.compose.ui.text.style.TextAlign textAlign = nW0.box(6);
                        // The subtitle also uses bodyMedium, with nW0.box(6) as its alignment and
                        // 2 and 1 among its options.
                        ZX0.b(subtitle, subtitleWeight, themeColors.textPrimary, 0L, null, null, 0L, textAlign, 0L, 2, false, 1, 0, caption, $composer, 0, 3120, 54776);
                    }
                    $composer.r(false);
                    $composer.G(-459796594);
                    // When actions is null, neither action site draws anything, and the header
                    // holds only the icon and texts.
                    FR actions = (FR) this.first;
                    // When the width is not compact, the actions render inside the header row,
                    // after the texts.
                    if (!compact && actions != null) {
                        actions.i($composer, 0);
                    }
                    $composer.r(false);
                    // Closes the header row node, so the inline actions above stay inside it while
                    // the compact ones below do not.
                    $composer.r(true);
                    $composer.G(-1104580272);
                    // On narrow widths the actions move to their own row below the header
                    if (compact && actions != null) {
                        SpacerKt.Spacer(androidx.compose.foundation.layout.b.g(base, gap), $composer, 0);
                        Modifier actionsModifier = androidx.compose.foundation.layout.b.e(base, 1.0F);
                        // The compact actions get their own full-width row built from he.b and
                        // W61.s with flags 6.
                        androidx.compose.ui.layout.MeasurePolicy actionsPolicy = dF0.a(he.b, W61.s, $composer, 6);
                        int actionsKeyHash = Long.hashCode($composer.at);
                        CompositionLocalMap actionsLocalMap = $composer.m();
                        Modifier actionsMaterialized = p00.au($composer, actionsModifier);
                        $composer.J();
                        if ($composer.as) {
                            $composer.l(nodeFactory);
                        } else {
                            $composer.T();
                        }
                        zF0.l(actionsPolicy, $composer, setMeasurePolicy);
                        zF0.l(actionsLocalMap, $composer, setLocalMap);
                        SharedHelpers.applyKeyHash(actionsKeyHash, $composer, setKeyHash, $composer, applyNode);
                        zF0.l(actionsMaterialized, $composer, setModifier);
                        // At most one of the two actions.i calls runs, because they test compact
                        // with opposite values.
                        actions.i($composer, 0);
                        $composer.r(true);
                    }
                    // Closes the G(-1104580272) group whether or not the compact actions row was
                    // drawn.
                    $composer.r(false);
                    SpacerKt.Spacer(androidx.compose.foundation.layout.b.g(base, gap), $composer, 0);
                    Modifier panelWidth = androidx.compose.foundation.layout.b.e(base, 1.0F);
                    RoundedCornerShape shape = (RoundedCornerShape) this.third;
                    // The panel paints panelBackground in the third slot's shape, then adds a
                    // width-1 panelBorder in the same shape, so fill and outline share corners.
                    Modifier panelModifier = Borders.border(lb0.h(panelWidth, themeColors.panelBackground, shape), 1, themeColors.panelBorder, shape);
                    androidx.compose.ui.layout.MeasurePolicy panelPolicy = ks.a(topArrangement, startAlignment, $composer, 0);
                    int panelKeyHash = Long.hashCode($composer.at);
                    CompositionLocalMap panelLocalMap = $composer.m();
                    Modifier panelMaterialized = p00.au($composer, panelModifier);
                    $composer.J();
                    if ($composer.as) {
                        $composer.l(nodeFactory);
                    } else {
                        $composer.T();
                    }
                    zF0.l(panelPolicy, $composer, setMeasurePolicy);
                    zF0.l(panelLocalMap, $composer, setLocalMap);
                    SharedHelpers.applyKeyHash(panelKeyHash, $composer, setKeyHash, $composer, applyNode);
                    zF0.l(panelMaterialized, $composer, setModifier);
                    // The content is invoked with the column scope ns.a and a changed value of 6.
                    androidx.compose.foundation.layout.ColumnScope columnScope = ns.a;
                    Integer contentChanged = 6;
                    ((ComposableContent2) this.fourth).invoke(columnScope, $composer, contentChanged);
                    // The first r(true) closes the panel node and the second closes the outer
                    // column.
                    $composer.r(true);
                    $composer.r(true);
                }
                return unit;
            }
            case 2: {
                // Unlike the other branches, the first argument is cast straight to ColumnScope
                // rather than wrapped in Vj.
                androidx.compose.foundation.layout.ColumnScope $this$SpoolmanPanelSection = (androidx.compose.foundation.layout.ColumnScope) p1;
                UiComposer $composer = UiComposer.of(p2);
                int $changed = ((Number) p3).intValue();
                q00.t($this$SpoolmanPanelSection, "$this$SpoolmanPanelSection");
                // Here the skip test is ($changed & 0x11) == 16 together with $composer.ag(). For
                // example, 16 can skip, while 0 or 17 always draws.
                if (($changed & 0x11) == 16 && $composer.ag()) {
                    $composer.A();
                } else {
                    DecimalFormat numberFormat = ComposeWidgets.numberFormat;
                    MutableState nameState = (MutableState) this.first;
                    String name = (String) nameState.getValue();
                    $composer.G(1690520337);
                    // Each field's change callback is keyed on its own MutableState instance.
                    // Swapping in a different state object rebuilds the TextChangeAction, while a
                    // value change alone does not.
                    boolean nameChanged = $composer.g(nameState);
                    Object onNameChange = $composer.as();
                    if (nameChanged || onNameChange == empty) {
                        // TextChangeAction is built with 16 here and 17, 18 and 19 for the later
                        // fields, each paired with a different MutableState.
                        onNameChange = new TextChangeAction(nameState, 16);
                        $composer.Q(onNameChange);
                    }
                    BR onNameChangeBlock = (BR) onNameChange;
                    $composer.r(false);
                    // Only this first field passes true as its fourth argument and uses flags 3078
                    // and 112. The later fields pass false with 6 and 120.
                    ComposeWidgets.TitledField("名称", name, onNameChangeBlock, true, false, false, false, $composer, 3078, 112);
                    MutableState vendorState = (MutableState) this.fourth;
                    SpoolmanVendorRecord selectedVendor = (SpoolmanVendorRecord) vendorState.getValue();
                    // With no vendor selected, both the shown name and the secondary line are
                    // null. Otherwise the secondary line is a literal prefix followed by the
                    // record's spoolId.
                    String str = selectedVendor != null ? selectedVendor.name : null;
                    SpoolmanVendorRecord selectedVendor2 = (SpoolmanVendorRecord) vendorState.getValue();
                    String str2 = selectedVendor2 != null ? "厂商 #" + selectedVendor2.spoolId : null;
                    // z is true only while the filament state is not busy.
                    boolean z = !((FilamentUiState) this.second).busy;
                    $composer.G(1690530303);
                    MutableState pickerState = (MutableState) this.third;
                    boolean pickerChanged = $composer.g(pickerState);
                    Object onPick = $composer.as();
                    if (pickerChanged || onPick == empty) {
                        // The picker and the clear action both use StateUpdater2, with 14 on the
                        // third slot's state and 15 on the vendor state.
                        onPick = new StateUpdater2(pickerState, 14);
                        $composer.Q(onPick);
                    }
                    ValueProvider onPickBlock = (ValueProvider) onPick;
                    // Its result decides whether the clear callback is rebuilt, in the same way
                    // $composer.g on the state decides it for the other callbacks.
                    boolean vendorChanged = GroupOutlines.switchGroupChanged($composer, false, 1690532061, vendorState);
                    Object onClear = $composer.as();
                    if (vendorChanged || onClear == empty) {
                        onClear = new StateUpdater2(vendorState, 15);
                        $composer.Q(onClear);
                    }
                    ValueProvider onClearBlock = (ValueProvider) onClear;
                    $composer.r(false);
                    // z is the enabled argument, so the vendor field follows FilamentUiState.busy
                    // while the text fields ignore it.
                    ComposeWidgets.showSelectField("厂商", str, str2, false, z, onPickBlock, onClearBlock, bl0.av(base, "spoolman-vendor-relation"), $composer,
                            12585990, 0);
                    MutableState materialState = (MutableState) this.fifth;
                    String material = (String) materialState.getValue();
                    $composer.G(1690537429);
                    boolean materialChanged = $composer.g(materialState);
                    Object onMaterialChange = $composer.as();
                    if (materialChanged || onMaterialChange == empty) {
                        onMaterialChange = new TextChangeAction(materialState, 17);
                        $composer.Q(onMaterialChange);
                    }
                    BR onMaterialChangeBlock = (BR) onMaterialChange;
                    $composer.r(false);
                    ComposeWidgets.TitledField("材质", material, onMaterialChangeBlock, false, false, false, false, $composer, 6, 120);
                    MutableState articleState = (MutableState) this.sixth;
                    String article = (String) articleState.getValue();
                    $composer.G(1690539476);
                    boolean articleChanged = $composer.g(articleState);
                    Object onArticleChange = $composer.as();
                    if (articleChanged || onArticleChange == empty) {
                        onArticleChange = new TextChangeAction(articleState, 18);
                        $composer.Q(onArticleChange);
                    }
                    BR onArticleChangeBlock = (BR) onArticleChange;
                    $composer.r(false);
                    ComposeWidgets.TitledField("货号", article, onArticleChangeBlock, false, false, false, false, $composer, 6, 120);
                    MutableState externalIdState = (MutableState) this.seventh;
                    String externalId = (String) externalIdState.getValue();
                    $composer.G(1690541687);
                    boolean externalIdChanged = $composer.g(externalIdState);
                    Object onExternalIdChange = $composer.as();
                    if (externalIdChanged || onExternalIdChange == empty) {
                        onExternalIdChange = new TextChangeAction(externalIdState, 19);
                        $composer.Q(onExternalIdChange);
                    }
                    BR onExternalIdChangeBlock = (BR) onExternalIdChange;
                    $composer.r(false);
                    ComposeWidgets.TitledField("外部 ID", externalId, onExternalIdChangeBlock, false, false, false, false, $composer, 6, 120);
                }
                return unit;
            }
            // Runs for kind 3 and for any kind value other than 0, 1 or 2. It draws a header, a
            // weighted player card, and the loading and overlay layers.
            default: {
                Vj $this$BoxWithConstraints = new Vj(p1);
                UiComposer $composer = UiComposer.of(p2);
                int $changed = ((Number) p3).intValue();
                q00.t($this$BoxWithConstraints, "$this$BoxWithConstraints");
                if (((($changed & 6) == 0 ? $changed | ($composer.g($this$BoxWithConstraints) ? 4 : 2) : $changed) & 0x13) == 18 && $composer.ag()) {
                    $composer.A();
                } else {
                    // All sizes in this branch come from this one LayoutDimens, built from both
                    // scope values and the compact-layout and window-size locals.
                    LayoutDimens dimens2 = DeckComponents.calculateDimensions($this$BoxWithConstraints.a(), $this$BoxWithConstraints.b(),
                            (Boolean) $composer.k(ThemeLocal.localCompactLayout), (WindowSize) $composer.k(WindowSizeUtils.localWindowSize));
                    ThemeColors colors = (ThemeColors) this.second;
                    // The scope's b() is kept apart from dimens2 because the overlay card width is
                    // derived from it below.
                    float availableSize = $this$BoxWithConstraints.b();
                    Modifier fillMaxSize = androidx.compose.foundation.layout.b.c;
                    Shape rectangle = bl0.d;
                    Modifier background = lb0.h(fillMaxSize, colors.background, rectangle);
                    float bottomPadding = dimens2.bottomPadding;
                    float horizontalPadding = dimens2.horizontalPadding;
                    // The horizontal padding is applied to both sides, while top and bottom take
                    // their own values.
                    Modifier padded = df.al(background, horizontalPadding, dimens2.topPadding, horizontalPadding, bottomPadding);
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = ks.a(he.c, W61.v, $composer, 0);
                    int keyHash = Long.hashCode($composer.at);
                    CompositionLocalMap localMap = $composer.m();
                    Modifier materialized = p00.au($composer, padded);
                    ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    $composer.J();
                    if ($composer.as) {
                        $composer.l(nodeFactory);
                    } else {
                        $composer.T();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    zF0.l(columnPolicy, $composer, setMeasurePolicy);
                    Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    zF0.l(localMap, $composer, setLocalMap);
                    Integer boxedKeyHash = keyHash;
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    zF0.e($composer, boxedKeyHash, setKeyHash);
                    Function1 applyNode = PrinterDefaults.defaultTypography;
                    zF0.k($composer, applyNode);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    zF0.l(materialized, $composer, setModifier);
                    $composer.G(487897406);
                    String clipTitle = ((PlayerState) this.first).title;
                    Modifier headerModifier = androidx.compose.foundation.layout.b.e(base, 1.0F);
                    float baseSize = dimens2.baseSize;
                    // The bound method reference reads the fourth slot when this line runs, so a
                    // null slot throws NullPointerException here, during drawing, not on click.
                    DeckComponents.deckHeader("延时摄影", clipTitle, baseSize, ((AR) this.fourth)::b, headerModifier, dimens2.headerPadding, false, null, $composer, 24582, 192);
                    $composer.r(false);
                    // dimens2.sectionSpacing separates the header from the player card.
                    SpacerKt.Spacer(androidx.compose.foundation.layout.b.g(base, dimens2.sectionSpacing), $composer, 0);
                    Modifier playerWidth = androidx.compose.foundation.layout.b.e(base, 1.0F);
                    if (!(1.0F > 0.0)) {
                        iZ.a("invalid weight; must be greater than zero");
                    }
                    // Weight 1.0 with fill true is used for the player card, which comes after the
                    // fixed-height header and spacer.
                    Modifier playerWeight = Utils.weight(1.0F, playerWidth, true);
                    float cornerRadius = dimens2.cornerRadius;
                    long mediaBackground = colors.mediaBackground;
                    // The card uses dimens2.cornerRadius and colors.mediaBackground. The same two
                    // values are reused for the overlay card and its tints.
                    Modifier playerModifier = DeckComponents.deckCardSurface(playerWeight, cornerRadius, mediaBackground, null, null, null, 60);
                    androidx.compose.ui.Alignment center = W61.n;
                    MeasurePolicy boxPolicy = BoxPolicies.d(center, false);
                    int boxKeyHash = Long.hashCode($composer.at);
                    CompositionLocalMap boxLocalMap = $composer.m();
                    Modifier boxMaterialized = p00.au($composer, playerModifier);
                    $composer.J();
                    if ($composer.as) {
                        $composer.l(nodeFactory);
                    } else {
                        $composer.T();
                    }
                    zF0.l(boxPolicy, $composer, setMeasurePolicy);
                    zF0.l(boxLocalMap, $composer, setLocalMap);
                    SharedHelpers.applyKeyHash(boxKeyHash, $composer, setKeyHash, $composer, applyNode);
                    zF0.l(boxMaterialized, $composer, setModifier);
                    $composer.G(-599925574);
                    ExoPlayer player = (ExoPlayer) this.fifth;
                    // This branch tests the player with $composer.i, while the other branches test
                    // their keys with $composer.g.
                    boolean factoryChanged = $composer.i(player);
                    Object factoryBlock = $composer.as();
                    if (factoryChanged || factoryBlock == empty) {
                        // The factory and the update callback are both PlayerViewFactory on the
                        // same player, told apart only by 2 and 3, and both are rebuilt when the
                        // player changes.
                        factoryBlock = new PlayerViewFactory(player, 2);
                        $composer.Q(factoryBlock);
                    }
                    BR factory = (BR) factoryBlock;
                    $composer.r(false);
                    $composer.G(-599910548);
                    boolean updateChanged = $composer.i(player);
                    Object updateBlock = $composer.as();
                    if (updateChanged || updateBlock == empty) {
                        updateBlock = new PlayerViewFactory(player, 3);
                        $composer.Q(updateBlock);
                    }
                    BR update = (BR) updateBlock;
                    $composer.r(false);
                    sz.b(factory, fillMaxSize, update, $composer, 48);
                    $composer.G(-599906531);
                    MutableState loadingState = (MutableState) this.sixth;
                    // Unboxes the state's value, so the loading state must hold a non-null
                    // Boolean, or this line throws NullPointerException.
                    boolean loading = (Boolean) loadingState.getValue();
                    MutableState overlayState = (MutableState) this.seventh;
                    // The loading layer is drawn only when loading is true and the overlay is
                    // false. Loading with the overlay shown draws the overlay alone.
                    if (loading && !(Boolean) overlayState.getValue()) {
                        // The loading layer uses Ur.b with 0.76 on mediaBackground, while the
                        // overlay below uses 0.9.
                        Modifier loadingModifier = lb0.h(fillMaxSize, Ur.b(0.76F, mediaBackground), rectangle);
                        MeasurePolicy loadingPolicy = BoxPolicies.d(center, false);
                        int loadingKeyHash = Long.hashCode($composer.at);
                        CompositionLocalMap loadingLocalMap = $composer.m();
                        Modifier loadingMaterialized = p00.au($composer, loadingModifier);
                        $composer.J();
                        if ($composer.as) {
                            $composer.l(nodeFactory);
                        } else {
                            $composer.T();
                        }
                        zF0.l(loadingPolicy, $composer, setMeasurePolicy);
                        zF0.l(loadingLocalMap, $composer, setLocalMap);
                        SharedHelpers.applyKeyHash(loadingKeyHash, $composer, setKeyHash, $composer, applyNode);
                        zF0.l(loadingMaterialized, $composer, setModifier);
                        // The text size scales with baseSize. For example, baseSize 1000 gives
                        // 18.0, passed to aF0.r with the constant second argument.
                        long loadingTextSize = aF0.r(baseSize * 0.018F, 4294967296L);
                        ZX0.b("正在加载视频", null, colors.textPrimary, loadingTextSize, null, null, 0L, null, 0L, 0,
                                false, 0, 0, null, $composer, 6, 0, 131058);
                        $composer.r(true);
                    }
                    $composer.r(false);
                    $composer.G(-599890874);
                    // The overlay is checked on its own, so it draws whenever its flag is true,
                    // whatever the loading flag holds.
                    if ((Boolean) overlayState.getValue()) {
                        Modifier overlayModifier = lb0.h(fillMaxSize, Ur.b(0.9F, mediaBackground), rectangle);
                        MeasurePolicy overlayPolicy = BoxPolicies.d(center, false);
                        int overlayKeyHash = Long.hashCode($composer.at);
                        CompositionLocalMap overlayLocalMap = $composer.m();
                        Modifier overlayMaterialized = p00.au($composer, overlayModifier);
                        $composer.J();
                        if ($composer.as) {
                            $composer.l(nodeFactory);
                        } else {
                            $composer.T();
                        }
                        zF0.l(overlayPolicy, $composer, setMeasurePolicy);
                        zF0.l(overlayLocalMap, $composer, setLocalMap);
                        SharedHelpers.applyKeyHash(overlayKeyHash, $composer, setKeyHash, $composer, applyNode);
                        zF0.l(overlayMaterialized, $composer, setModifier);
                        $composer.G(1282734732);
                        // Worked example: an availableSize of 600 and a baseSize of 1000 give
                        // candidates 516 and 480 to coerceAtMost, with padding 10 from baseSize
                        // times 0.01.
                        DeckComponents.deckCard(cornerRadius, df.ai(androidx.compose.foundation.layout.b.r(base,
                                ((zH) kotlin.ranges.RangesKt.coerceAtMost(new zH(0.86F * availableSize), new zH(baseSize * 0.48F))).g), baseSize * 0.01F), null, null, null,
                                Mo.as(968778088, new ContentRenderer(baseSize, colors, overlayState, loadingState, player, (RoundedCornerShape) this.third), $composer),
                                $composer, 196608, 28);
                        // Of the two coerceAtMost candidates in the example, 480 is the smaller,
                        // so the card is 480 wide. r(false) closes G(1282734732) and r(true)
                        // closes the overlay node.
                        $composer.r(false);
                        $composer.r(true);
                    }
                    // Called on both paths, whether or not the two layers above were drawn.
                    HashUtils.endGroups($composer, false, true, true);
                }
                return unit;
            }
        }
    }
}
