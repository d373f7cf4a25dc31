/*
 * Renders the body of a constraint-aware box as a composable lambda. An outer column holds a
 * weighted row, and the row holds an elevated, inset inner column. The inner column shows a bars
 * panel or an axis position view, then a spacer, then a motion-bars control or a jog pad, each
 * chosen by the ExtruderUiState's controlMode. When the SidePanelSpec is visible, a spacer and an
 * extruder panel follow the inner column inside the row. Callbacks built from onSelect and the
 * ExtruderActions are cached through the composer and rebuilt only when either input reports a
 * change.
 */
package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import app.core.FR;
import app.core.Vj;
import app.core.W61;
import app.core.ns;
import app.core.q00;
import app.core.zH;
import kotlin.jvm.functions.Function3;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

/**
 * Holds the inputs captured for one invocation. Every field is final, so new values need a new
 * instance.
 */
public final class ConstrainedLayoutContent implements Function3 {
    public final float spacing;
    public final float sizeFactor;
    public final SidePanelSpec visualState;
    public final float topPadding;
    public final ExtruderUiState mode;
    public final ExtruderActions listState;
    public final ExtruderModel contentState;
    public final ClearCallback onDismiss;
    public final ClearTask onSelect;
    public final MotionControlAvailability options;
    public final boolean enabled;

    public ConstrainedLayoutContent(
            float spacing,
            float sizeFactor,
            SidePanelSpec visualState,
            float topPadding,
            ExtruderUiState mode,
            ExtruderActions listState,
            ExtruderModel contentState,
            ClearCallback onDismiss,
            ClearTask onSelect,
            MotionControlAvailability options,
            boolean enabled,
            ClearCallback onRetry
    ) {
        this.spacing = spacing;
        this.sizeFactor = sizeFactor;
        this.visualState = visualState;
        this.topPadding = topPadding;
        this.mode = mode;
        this.listState = listState;
        this.contentState = contentState;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.options = options;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Vj scope = new Vj(p1);
        UiComposer composer = UiComposer.of(p2);
        int changed = ((Number) p3).intValue();
        q00.t(scope, "$this$BoxWithConstraints");
        // When bits 2 and 4 of changed are both clear, the flags gain 4 or 2 from
        // composer.g(scope). The body is skipped only when the value masked with 19 equals 18 and
        // composer.ag() is true. For example, changed 16 with composer.g false gives 16|2 = 18,
        // and 18 & 19 = 18, so only composer.A() runs. Changed 0 gives 2, so the body is emitted.
        if ((((changed & 6) == 0 ? ((composer.g(scope) ? 4 : 2) | changed) : changed) & 19) == 18 && composer.ag()) {
            composer.A();
        } else {
            // constraints is read first because both the narrow test for the bars panel and the
            // spacer size below depend on it.
            float constraints = scope.a();
            scope.b();
            DeckComponents.normalizeDp(this.spacing);
            // The inner column is inset by 1.15 times sizeFactor, so a sizeFactor of 8 gives 9.2.
            // The same value is later passed to the extruder panel.
            float scaledSize = this.sizeFactor * 1.15F;
            Modifier baseModifier = Modifier.Companion;
            Modifier fillMaxSize = androidx.compose.foundation.layout.b.c;

            androidx.compose.foundation.layout.Arrangement.Vertical horizontalAlignment = Arrangements.columnDefault;
            ColumnAlignment verticalArrangement = W61.v;
            // The outer and inner columns are built from the same arrangement and alignment pair,
            // so any change here affects both.
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.of(horizontalAlignment, verticalArrangement, composer, 0);

            // Each node's key is the hash of composer.at read just before that node's modifier is
            // materialized. It is stored through NodeUpdater.setKey or NodeKeyHelper.applyKey.
            int compositeKey = Long.hashCode(composer.at);
            CompositionLocalMap eventSource = composer.m();

            Modifier elementModifier = ModifierMaterializer.materialize(composer, fillMaxSize);

            DefaultsHolder.defaults.getClass();
            NodeFactory defaultComponentList = PrinterDefaults.defaultWeight;

            // This sequence opens the outer column: composer.J, then composer.l or composer.T
            // depending on composer.as. It is matched by the last composer.r(true) in the method.
            composer.J();
            if (composer.as) {
                composer.l(defaultComponentList);
            } else {
                composer.T();
            }

            // Policy, locals map, key, init step and materialized modifier are applied in this
            // same order for all three nodes in this method. Keep that order when editing any of
            // them.
            NodeUpdater.set(columnPolicy, composer, PrinterDefaults.defaultLabelFont);
            NodeUpdater.set(eventSource, composer, PrinterDefaults.defaultTitleFont);

            Integer boxedKey = compositeKey;
            NodeUpdater.setKey(composer, boxedKey, PrinterDefaults.defaultCaptionFont);
            NodeUpdater.init(composer, PrinterDefaults.defaultTypography);
            NodeUpdater.set(elementModifier, composer, PrinterDefaults.defaultBodyFont);

            androidx.compose.foundation.layout.ColumnScope rowScope = ns.a;
            // The row's modifier comes from rowScope.b with 1 and true, applied to
            // b.e(baseModifier, 1.F).
            Modifier percentModifier = rowScope.b(1.F, androidx.compose.foundation.layout.b.e(baseModifier, 1.F), true);
            MeasurePolicy measurePolicy = RowPolicies.of(Arrangements.rowDefault, W61.s, composer, 0);

            int rowKey = Long.hashCode(composer.at);
            CompositionLocalMap eventSource2 = composer.m();

            Modifier elementModifier2 = ModifierMaterializer.materialize(composer, percentModifier);

            // Opens the row node. It is matched by the second composer.r(true) from the end.
            composer.J();
            if (composer.as) {
                composer.l(defaultComponentList);
            } else {
                composer.T();
            }

            NodeUpdater.set(measurePolicy, composer, PrinterDefaults.defaultLabelFont);

            NodeUpdater.set(eventSource2, composer, PrinterDefaults.defaultTitleFont);

            NodeKeyHelper.applyKey(rowKey, composer, PrinterDefaults.defaultCaptionFont, composer, PrinterDefaults.defaultTypography);
            NodeUpdater.set(elementModifier2, composer, PrinterDefaults.defaultBodyFont);

            Modifier weightModifier = androidx.compose.foundation.layout.b.c(baseModifier, 1.F);
            // With the literal weight 1 this check never reports. The ternary keeps 1 because 1
            // does not exceed Float.MAX_VALUE (3.4028235E38).
            if (!(1.F > 0.F)) { ArgumentChecks.reportInvalid("invalid weight; must be greater than zero"); }
            LayoutWeightElement weightElement = new LayoutWeightElement(!(1.F > 3.4028235E38F) ? 1.F : 3.4028235E38F, true);

            Modifier sizeModifier = weightModifier.then(weightElement);

            float sizeValue = this.sizeFactor;
            // The inner column is elevated using sizeFactor, then inset by the 1.15-scaled value
            // computed above.
            Modifier elevatedModifier = DeckComponents.elevated(sizeModifier, sizeValue, 0L, null, null, null, 62);

            Modifier percentModifier2 = ModifierExtras.inset(elevatedModifier, scaledSize);
            ColumnMeasurePolicy columnPolicy2 = ColumnPolicies.of(horizontalAlignment, verticalArrangement, composer, 0);

            int innerKey = Long.hashCode(composer.at);
            CompositionLocalMap eventSource3 = composer.m();

            Modifier elementModifier3 = ModifierMaterializer.materialize(composer, percentModifier2);
            // Opens the inner column. It is matched by the composer.r(true) right after the
            // mode-dependent content.
            composer.J();
            if (composer.as) {
                composer.l(defaultComponentList);
            } else {
                composer.T();
            }

            NodeUpdater.set(columnPolicy2, composer, PrinterDefaults.defaultLabelFont);
            NodeUpdater.set(eventSource3, composer, PrinterDefaults.defaultTitleFont);
            NodeKeyHelper.applyKey(innerKey, composer, PrinterDefaults.defaultCaptionFont, composer, PrinterDefaults.defaultTypography);
            NodeUpdater.set(elementModifier3, composer, PrinterDefaults.defaultBodyFont);

            MotionControlAvailability availability = this.options;

            ExtruderUiState uiState = this.mode;
            MotionControlMode motionControlMode = uiState.controlMode;
            // Two sections below compare controlMode to BARS, one before the spacer and one after
            // it. Switching the mode therefore switches both sections together.
            MotionControlMode barsMode = MotionControlMode.BARS;

            ExtruderActions actions = this.listState;

            float spacingValue = this.spacing;

            // Every composer.G in this method is followed by a matching composer.r(false) on the
            // same path, nested ones included. Keep them paired when adding or removing branches.
            if (motionControlMode == barsMode) {
                composer.G(1241457514);
                Modifier elementModifier4 = androidx.compose.foundation.layout.b.e(baseModifier, 1.F);

                // narrow is true only when zH.a(constraints, 260) is negative. It is passed to the
                // bars panel along with a b.e-based modifier.
                boolean narrow = zH.a(constraints, 260) < 0;
                ControlCardContent.barsPanel(uiState, actions, availability, elementModifier4, narrow, false, composer, 3072, 32);

                composer.r(false);
            } else {
                composer.G(1241645994);

                AxisModel axis = uiState.axis;
                composer.G(-514127139);

                androidx.compose.ui.graphics.Color tintColor;

                // No highlight means a null tint. Otherwise the tint is taken from the theme
                // tokens read through composer.k, chosen by the ordinal of availability.axisKind.
                if (availability.highlight == null) {
                    tintColor = null;
                } else {
                    composer.G(1517712974);

                    DeckWorkbenchTokens deckWorkbenchTokens = (DeckWorkbenchTokens) composer.k(ThemeLocal.tokens);
                    ThemeColors controlColors = deckWorkbenchTokens.colors;

                    long tint;
                    // Ordinal 0 maps to accentPrimary; 1, 2, 3 and 6 map to accentSecondary; 4 and
                    // 5 map to accentTertiary. Any other ordinal throws
                    // NoWhenBranchMatchedException, so a new enum constant needs a case here.
                    switch (availability.axisKind.ordinal()) {
                        case 0:
                            tint = controlColors.accentPrimary;
                            break;
                        case 1:
                        case 2:
                        case 3:
                        case 6:
                            tint = controlColors.accentSecondary;
                            break;
                        case 4:
                        case 5:
                            tint = controlColors.accentTertiary;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }

                    composer.r(false);
                    // The packed long color is boxed so that null can stand for "no tint" in the
                    // positionView call.
                    tintColor = ColorValue.box(tint);
                }

                composer.r(false);

                Modifier fillWidth = androidx.compose.foundation.layout.b.e(baseModifier, 1.F);
                JogControls.positionView(axis, spacingValue, fillWidth, availability.highlight, tintColor, composer, 0xD80);

                composer.r(false);
            }

            composer.G(1242490744);

            // The spacer modifier is given 0.018 times constraints; for constraints 500 that is 9.
            Modifier initialModifier = androidx.compose.foundation.layout.b.g(baseModifier, 0.018F * constraints);
            Spacers.spacer(composer, initialModifier);
            composer.r(false);

            // Any composer.as() result equal to this marker forces a new callback to be built and
            // passed to composer.Q.
            Object terminologyList = DefaultLayoutSpec.DEFAULT;

            MotionControlMode currentMode = uiState.controlMode;
            ClearTask selectHandler = this.onSelect;

            if (currentMode == barsMode) {
                composer.G(1242689082);

                Modifier modifier7D = rowScope.b(1.F, androidx.compose.foundation.layout.b.e(baseModifier, 1.F), true);

                Object cachedStep;
                composer.G(-514094462);
                // The step callback is rebuilt and passed to composer.Q when
                // composer.g(selectHandler) or composer.i(actions) reports true, or when the
                // cached value is the marker. Otherwise the object from composer.as() is reused.
                // The non-short-circuit | runs both checks every time.
                boolean stepChanged = composer.g(selectHandler) | composer.i(actions);
                cachedStep = composer.as();
                if (stepChanged || cachedStep == terminologyList) {
                    cachedStep = new DispatchFunction6(10, selectHandler, actions);
                    composer.Q(cachedStep);
                }
                ClearTask stepAction = (ClearTask) cachedStep;
                composer.r(false);

                composer.G(-514091535);
                boolean inputChanged = composer.g(selectHandler) | composer.i(actions);
                Object cachedInput = composer.as();
                if (inputChanged || cachedInput == terminologyList) {
                    // ControlInputAction takes variant 0 here and variant 1 in the jog branch, so
                    // each branch caches its own instance.
                    cachedInput = new ControlInputAction(selectHandler, actions, 0);
                    composer.Q(cachedInput);
                }

                FR inputAction = (FR) cachedInput;
                composer.r(false);

                MotionControls.MotionBarsControl(uiState.axis, uiState.steps, availability, stepAction, inputAction, modifier7D, null, null, null, null, false, false, false, composer, 0, 6, 7104);
                composer.r(false);
            } else {

                Object cachedTap;

                composer.G(-514082968);

                Modifier modifier2D = rowScope.b(1.F, androidx.compose.foundation.layout.b.e(baseModifier, 1.F), true);
                composer.G(-514070444);

                boolean tapChanged = composer.g(selectHandler) | composer.i(actions);
                cachedTap = composer.as();
                if (tapChanged || cachedTap == terminologyList) {
                    // Tap and release callbacks are both ControlTapAction instances built from the
                    // same handler and actions. They differ only by variant, 0 for tap and 1 for
                    // release.
                    cachedTap = new ControlTapAction(selectHandler, actions, 0);
                    composer.Q(cachedTap);
                }

                ClearCallback tapAction = (ClearCallback) cachedTap;
                composer.r(false);

                composer.G(-514068079);
                boolean inputChanged = composer.g(selectHandler) | composer.i(actions);
                Object cachedInput = composer.as();
                if (inputChanged || cachedInput == terminologyList) {
                    cachedInput = new ControlInputAction(selectHandler, actions, 1);
                    composer.Q(cachedInput);
                }
                FR inputAction = (FR) cachedInput;
                composer.r(false);

                composer.G(-514064701);
                composer.G(-514063053);
                // This cache sits inside two nested composer.G calls, matched by the two
                // composer.r(false) calls that follow it.
                boolean releaseChanged = composer.g(selectHandler) | composer.i(actions);
                Object cachedRelease = composer.as();
                if (releaseChanged || cachedRelease == terminologyList) {
                    cachedRelease = new ControlTapAction(selectHandler, actions, 1);
                    composer.Q(cachedRelease);
                }

                ClearCallback releaseAction = (ClearCallback) cachedRelease;
                composer.r(false);
                composer.r(false);

                // enabled is passed for two separate parameters, along with spacing, constraints
                // and the fixed label "XY".
                JogControls.jogPad(modifier2D, spacingValue, constraints, this.enabled, this.enabled, false, false, "XY", tapAction, inputAction, releaseAction, composer, 0xC00000, 64);
                composer.r(false);
            }
            // Closes the inner column opened at the third composer.J, so the side panel below is
            // emitted as a sibling inside the row.
            composer.r(true);

            composer.G(-1865020872);
            SidePanelSpec visualState = this.visualState;
            // The side panel is emitted only when visible. A spacer sized from topPadding comes
            // first, then a panel whose modifier uses visualState.width. The panel receives the
            // same sizeFactor and scaled inset as the inner column.
            if (visualState.visible) {
                Modifier spacerModifier = androidx.compose.foundation.layout.b.r(baseModifier, this.topPadding);
                Spacers.spacer(composer, spacerModifier);

                Modifier panelModifier = androidx.compose.foundation.layout.b.r(androidx.compose.foundation.layout.b.c(baseModifier, 1.F), visualState.width);

                ExtruderControlsKt.extruderPanel(uiState, actions, this.contentState, spacingValue, sizeValue, scaledSize, this.onDismiss, selectHandler, panelModifier, composer, 0);
            }

            composer.r(false);
            // These two composer.r(true) calls close the row and then the outer column, the
            // reverse of their composer.J order.
            composer.r(true);

            // An empty composer.G and composer.r(false) pair under this key comes right before the
            // outer column closes.
            composer.G(1064050473);
            composer.r(false);
            composer.r(true);
        }

        return Unit.INSTANCE;
    }
}
