// The rest of class ComposeBlock: kind 0, whose names are not joined yet. It moves back into
// ComposeBlock.java once what it uses is in the build.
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

/**
 * Each kind selects one composable body in h. The seven untyped fields hold whatever that branch
 * casts them to, so an instance must be built with exactly the types its kind reads, or h fails
 * with a ClassCastException.
 */
public final class ComposeBlock implements GR {
    public final int kind;
    /**
     * The fields first through seventh are never reassigned, and their meaning depends entirely on
     * kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    /**
     * The kind comes last. Values 0, 1 and 2 pick their own branches; every other value, including
     * 3, falls through to the default branch.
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
     * This fixes kind 3, which has no case of its own, so it runs the default branch. Values are
     * stored by the slot that branch reads, not by parameter order: the clip goes in first, the
     * colors in second and the shape in third.
     */
    public ComposeBlock(ThemeColors themeColors, Timelapse clip, AR onBack, ExoPlayer exoPlayer, MutableState loadingState, MutableState overlayState, RoundedCornerShape shape) {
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
     * Runs the body picked by kind, with p1 as the receiver scope, p2 as the composer and p3 as
     * the changed bitmask. Every path returns the same unit value.
     */
    @Override
    public final Object h(Object p1, Object p2, Object p3) {
        Unit unit = a21.a;
        // A slot that has never been written returns empty. Each cached block below is created and
        // stored with Q only when its slot still holds empty or one of its inputs changed.
        Object empty = Iv.a;
        Modifier base = Modifier.Companion;
        switch (this.kind) {
            case 0: {
                Vj $this$BoxWithConstraints = new Vj(p1);
                UiComposer $composer = UiComposer.of(p2);
                int $changed = ((Number) p3).intValue();
                q00.t($this$BoxWithConstraints, "$this$BoxWithConstraints");
                // When bits 1-2 say nothing about the scope, they are filled with 4 if g reports
                // it changed and with 2 if not. A masked value of 18 means nothing changed, and
                // the body is then skipped through A only if ag allows it.
                if (((($changed & 6) == 0 ? $changed | ($composer.g($this$BoxWithConstraints) ? 4 : 2) : $changed) & 0x13) == 18 && $composer.ag()) {
                    $composer.A();
                } else {
                    // Worked example: b() at 360 is below 380, so compact is true and the actions
                    // move out of the header row.
                    boolean compact = zH.a($this$BoxWithConstraints.b(), 380) < 0;
                    Modifier columnModifier = androidx.compose.foundation.layout.b.e(base, 1.0F);
                    androidx.compose.foundation.layout.Arrangement.Vertical topArrangement = he.c;
                    androidx.compose.ui.Alignment.Horizontal startAlignment = W61.v;
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = ks.a(topArrangement, startAlignment, $composer, 0);
                    int keyHash = Long.hashCode($composer.at);
                    CompositionLocalMap localMap = $composer.m();
                    Modifier materialized = p00.au($composer, columnModifier);
                    Fv.b.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = Ev.b;
                    // Every node is emitted in the same order. J opens it; a new node comes from
                    // the factory only when as is set, and T reuses the current one otherwise.
                    // Then the policy, locals, key hash and modifier are written. Each J is closed
                    // later by an r(true).
                    $composer.J();
                    if ($composer.as) {
                        $composer.l(nodeFactory);
                    } else {
                        $composer.T();
                    }
                    Function2 setMeasurePolicy = Ev.f;
                    zF0.l(columnPolicy, $composer, setMeasurePolicy);
                    Function2 setLocalMap = Ev.e;
                    zF0.l(localMap, $composer, setLocalMap);
                    Integer boxedKeyHash = keyHash;
                    Function2 setKeyHash = Ev.g;
                    zF0.e($composer, boxedKeyHash, setKeyHash);
                    Function1 applyNode = Ev.h;
                    zF0.k($composer, applyNode);
                    Function2 setModifier = Ev.d;
                    zF0.l(materialized, $composer, setModifier);
                    // Header row: icon, title and optional subtitle
                    Modifier rowModifier = androidx.compose.foundation.layout.b.e(base, 1.0F);
                    androidx.compose.ui.Alignment.Vertical centerAlignment = W61.t;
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
                    IconView.icon((androidx.compose.ui.graphics.vector.ImageVector) this.fifth, null, iconModifier, themeColors.textPrimary, $composer, 432, 0);
                    float gap = 8;
                    TE0.a($composer, androidx.compose.foundation.layout.b.r(base, gap));
                    androidx.compose.runtime.ProvidableCompositionLocal localTypography = t11.a;
                    androidx.compose.ui.text.TextStyle bodyStrong = ((androidx.compose.material3.Typography) $composer.k(localTypography)).getBodyMedium();
                    androidx.compose.ui.text.font.FontWeight titleWeight = gR.j;
                    // The semantics block takes no inputs, so it is created once into its slot and
                    // never rebuilt.
                    $composer.G(-459818535);
                    Object semanticsBlock = $composer.as();
                    if (semanticsBlock == empty) {
                        semanticsBlock = new ClickHandler(3);
                        $composer.Q(semanticsBlock);
                    }
                    BR semanticsProperties = (BR) semanticsBlock;
                    $composer.r(false);
                    Modifier titleSemantics = eK0.a(base, false, semanticsProperties);
                    String subtitle = (String) this.sixth;
                    // Exactly one of title and subtitle carries weight 1: the title when there is
                    // no subtitle, and the subtitle otherwise. The row's leftover width therefore
                    // always goes to one of the two texts.
                    Modifier titleWeightModifier;
                    if (subtitle == null) {
                        // This guard can never fire for the constant 1. The same guard and
                        // Float.MAX_VALUE clamp come before every weight that follows.
                        if (!(1.0F > 0.0)) {
                            iZ.a("invalid weight; must be greater than zero");
                        }
                        titleWeightModifier = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                    } else {
                        titleWeightModifier = base;
                    }
                    Modifier titleModifier = titleSemantics.then(titleWeightModifier);
                    ZX0.b((String) this.seventh, titleModifier, themeColors.textPrimary, 0L, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, bodyStrong, $composer, 196608, 0, 65496);
                    // This group is opened and closed whether or not a subtitle exists. Each G
                    // must stay paired with its r(false) even when the branch inside is skipped.
                    $composer.G(-459812858);
                    if (subtitle != null) {
                        TE0.a($composer, androidx.compose.foundation.layout.b.r(base, gap));
                        androidx.compose.ui.text.TextStyle caption = ((androidx.compose.material3.Typography) $composer.k(localTypography)).getBodyMedium();
                        if (!(1.0F > 0.0)) {
                            iZ.a("invalid weight; must be greater than zero");
                        }
                        LayoutWeightElement subtitleWeight = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                        androidx.compose.ui.text.style.TextAlign textAlign = nW0.box(6);
                        ZX0.b(subtitle, subtitleWeight, themeColors.textPrimary, 0L, null, null, 0L, textAlign, 0L, 2, false, 1, 0, caption, $composer, 0, 3120, 54776);
                    }
                    $composer.r(false);
                    $composer.G(-459796594);
                    FR actions = (FR) this.first;
                    // compact and its negation are exclusive, so the actions render either in the
                    // header row or in their own row below, never in both.
                    if (!compact && actions != null) {
                        actions.i($composer, 0);
                    }
                    $composer.r(false);
                    // This closes the header row. The actions row has to be opened after it so
                    // that it stacks below, inside the outer column.
                    $composer.r(true);
                    $composer.G(-1104580272);
                    // On narrow widths the actions move to their own row below the header
                    if (compact && actions != null) {
                        TE0.a($composer, androidx.compose.foundation.layout.b.g(base, gap));
                        Modifier actionsModifier = androidx.compose.foundation.layout.b.e(base, 1.0F);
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
                        actions.i($composer, 0);
                        $composer.r(true);
                    }
                    $composer.r(false);
                    TE0.a($composer, androidx.compose.foundation.layout.b.g(base, gap));
                    Modifier panelWidth = androidx.compose.foundation.layout.b.e(base, 1.0F);
                    RoundedCornerShape shape = (RoundedCornerShape) this.third;
                    // The background is drawn first, then a border of width 1 in panelBorder using
                    // the same shape, so the outline follows the corners of the fill.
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
                    androidx.compose.foundation.layout.ColumnScope columnScope = ns.a;
                    Integer contentChanged = 6;
                    ((ComposableContent2) this.fourth).invoke(columnScope, $composer, contentChanged);
                    // These close the panel column and then the outer column, matching the two
                    // open J calls in reverse order.
                    $composer.r(true);
                    $composer.r(true);
                }
                return unit;
            }
        }
    }
}
