/*
 * Composable lambda that draws a dashboard card, with mode picking the branch: mode 0 is
 * BoxWithConstraints content that builds the card, and any other mode is DeckDialog content that
 * builds a new mode-0 instance from the same fields and hands it to DrawCloudAiCard. The
 * CompactLayoutLocal flag is read again at each decision point. When it is set, the card uses the
 * full available width, no scroll, clip or border, 16 padding, and the compact header and footer
 * helpers. When it is not set, the card gets a capped width, vertical scroll, a clip and border in
 * the background shape, 24 padding, and hand-built header and action rows.
 */
package app.core;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.shape.RoundedCornerShape;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

/**
 * Every field is final and is set once by the constructor, so the default branch can pass the same
 * values on unchanged to the mode-0 instance it builds.
 */
public final class DashboardContent implements BodyContent {
    public final RoundedCornerShape background;
    public final long seed;
    public final ThemeColors settings;
    public final String title;
    public final ValueProvider icon;
    public final MutableState onBack;
    public final MutableState onForward;
    public final ComposeContentAction sheet;
    public final RoundedCornerShape tint;
    public final int mode;

    /**
     * Parameter i becomes mode: 0 selects the card-building branch of invoke, and any other value
     * selects the dialog wrapper.
     */
    public DashboardContent(RoundedCornerShape contentModifier, long j, ThemeColors leftBracket, String str, ValueProvider valueProvider, MutableState compositionHost, MutableState lifecycle, ComposeContentAction accent, RoundedCornerShape gradient, int i) {
        this.mode = i;
        this.background = contentModifier;
        this.seed = j;
        this.settings = leftBracket;
        this.title = str;
        this.icon = valueProvider;
        this.onBack = compositionHost;
        this.onForward = lifecycle;
        this.sheet = accent;
        this.tint = gradient;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The three arguments have different types in each branch (scope, composer, changed
        // flags), so they are cast only after the branch is chosen.
        int i = this.mode;
        Unit context = Unit.INSTANCE;
        switch (i) {
            case 0:
                BoxWithConstraintsScope scope = (BoxWithConstraintsScope) obj;
                UiComposer composer = UiComposer.of(obj2);
                int i2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
                // The low bits of the changed flags say whether the caller already knows if the
                // scope changed; if not, bit 4 (changed) or bit 2 (unchanged) is filled in from
                // composer.changed(scope).
                if ((i2 & 6) == 0) {
                    i2 |= composer.changed(scope) ? 4 : 2;
                }
                // The whole body is skipped only when the flags show nothing relevant changed
                // (masked value 18) and the composer allows skipping; otherwise every node is
                // emitted again.
                if ((i2 & 19) != 18 || !composer.getSkipping()) {
                    // Two candidate widths are each capped and the larger is kept. At maxWidth
                    // 600, 0.78 gives 468 (under 580) and 0.92 gives 552, capped to 480, so 480
                    // wins. At maxWidth 1000, 780 caps to 580 and 920 caps to 480, so 580 wins.
                    float wide = ConstraintsScope.maxWidth(scope) * 0.78f;
                    Comparable cappedWide = Utils.coerceAtMost(580, DpMath.box(wide));
                    float narrow = ConstraintsScope.maxWidth(scope) * 0.92f;
                    Comparable cappedNarrow = Utils.coerceAtMost(480, DpMath.box(narrow));
                    Dp contain = (Dp) (((Dp) cappedWide).compareTo(cappedNarrow) < 0 ? cappedNarrow : cappedWide);
                    Modifier modifier = Modifier.Companion;
                    androidx.compose.runtime.ProvidableCompositionLocal compactLocal = ComposeComponents.CompactLayoutLocal;
                    // The width passed to b.r is the full maxWidth in compact mode and the capped
                    // width otherwise, and maxHeight is passed to b.i.
                    Modifier modifier2 = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.r(modifier,
                            ((Boolean) composer.consume(compactLocal)).booleanValue() ? ConstraintsScope.maxWidth(scope) : contain.getValue()), 0.0f, ConstraintsScope.maxHeight(scope), 1);
                    // The replace group wraps the branch because rememberScrollState is called
                    // only when the layout is not compact, which keeps the composer's remembered
                    // slots consistent when the flag flips.
                    composer.startReplaceGroup(1642183270);
                    Modifier modifier3 = ((Boolean) composer.consume(compactLocal)).booleanValue() ? modifier : AppUtils.verticalScroll(modifier, AppUtils.rememberScrollState(composer), false, 14);
                    composer.end(false);
                    Modifier modifier5 = modifier2.then(modifier3);
                    boolean isCompact = (Boolean) composer.consume(compactLocal);
                    RoundedCornerShape shape = this.background;
                    // The clip, and the border below, both use the stored background shape, so the
                    // outline follows the clipped corners. Both are dropped in compact mode.
                    Modifier clipped = modifier5.then(isCompact ? modifier : PaddingDefaults.clip(modifier, shape));
                    RectShape rectangle = AgentChecks.rectangle;
                    // The stored seed value is used as the fill colour, drawn with the rectangle
                    // shape from AgentChecks.
                    Modifier filled = FlowBuilder.background(clipped, this.seed, rectangle);
                    boolean isCompact2 = (Boolean) composer.consume(compactLocal);
                    ThemeColors colors = this.settings;
                    Modifier bordered;
                    if (isCompact2) {
                        bordered = modifier;
                    } else {
                        bordered = BorderUtils.border(modifier, 1, colors.borderColor, shape);
                    }
                    // The padding is applied after the background and border, so the 16 or 24 gap
                    // sits inside the drawn card edge.
                    Modifier modifier6 = DimensDefaults.padding(filled.then(bordered), ((Boolean) composer.consume(compactLocal)).booleanValue() ? (float) 16 : 24);
                    // The column puts 14 units of space between children and aligns them at the
                    // start.
                    ColumnMeasurePolicy measurePolicy = ColumnPolicies.measurePolicy(Dimens3.spacedBy(14), CoroutineNameKey.start, composer, 6);
                    // The compound key hash and the current locals are captured before the node
                    // starts; they are written into the node by the update calls below.
                    int i3 = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(composer, modifier6);
                    UiNodeConstants.companion.getClass();
                    NodeFactory nodeFactory = PrinterDefaults.defaultWeight;
                    // A new node is created only while the composer is inserting; on recomposition
                    // the existing node is reused, and the update calls write only values that
                    // changed.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    UpdateAction resolve4 = PrinterDefaults.defaultLabelFont;
                    // The measure policy, locals, key hash and materialized modifier are written
                    // in a fixed order, and the same update actions are reused for the two nested
                    // rows.
                    WebSocketListener.update(measurePolicy, composer, resolve4);
                    UpdateAction setLocals = PrinterDefaults.defaultTitleFont;
                    WebSocketListener.update(localMap, composer, setLocals);
                    Integer num = i3;
                    UpdateAction setHash = PrinterDefaults.defaultCaptionFont;
                    WebSocketListener.updateHash(composer, num, setHash);
                    Function1 applyNode = PrinterDefaults.defaultTypography;
                    WebSocketListener.apply(composer, applyNode);
                    UpdateAction resolve5 = PrinterDefaults.defaultBodyFont;
                    WebSocketListener.update(materialized, composer, resolve5);
                    ColumnScope column = ColumnScopeInstance.INSTANCE;
                    boolean isCompact3 = (Boolean) composer.consume(compactLocal);
                    String titleText = this.title;
                    ValueProvider iconAction = this.icon;
                    // Compact mode draws the header through ConfirmDialog with the title and icon
                    // action. Otherwise a row is built by hand, and each branch gets its own
                    // replace-group key.
                    if (isCompact3) {
                        composer.startReplaceGroup(-363188692);
                        ComposeComponents.ConfirmDialog(titleText, iconAction, null, null, false, null, composer, 0, 60);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1812827931);
                        Modifier p5 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f);
                        androidx.compose.ui.Alignment.Vertical centered = CoroutineNameKey.centerVertically;
                        // The header row aligns at the start and centres its children vertically.
                        MeasurePolicy rowPolicy = RowPolicies.measurePolicy(Dimens3.start, centered, composer, 48);
                        int rowHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ModifierMaterializer.materialize(composer, p5);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        WebSocketListener.update(rowPolicy, composer, resolve4);
                        WebSocketListener.update(rowLocals, composer, setLocals);
                        Utils.setCompositeKeyHash(rowHash, composer, setHash, composer, applyNode);
                        WebSocketListener.update(rowModifier, composer, resolve5);
                        long fontSize = TextSizes.sp(18);
                        FontWeight weight = FontWeight.Companion.getMedium();
                        // The title is drawn at 18 sp, medium weight, in the theme text colour.
                        AppButton.text(titleText, null, colors.textColor, fontSize, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
                        // The literal weight 1.0 passes this check, so the spacer takes all the
                        // free row width and pushes the 48-unit icon button to the row's end.
                        if (!(1.0F > 0.0)) {
                            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                        }
                        AnimatableKt.spacer(composer, new LayoutWeightElement(1.0F, true));
                        Modifier f = androidx.compose.foundation.layout.b.n(modifier, 48);
                        // The icon-button content is kept under a fixed key, so the same lambda
                        // object is reused across recompositions.
                        ComposableLambda closeIcon = CommonUtilsKt.rememberRetainedHandle(71220149, new PrinterActionContent(colors, 9), composer);
                        FlowBuilder.iconButton(iconAction, f, false, null, closeIcon, composer, 196656, 28);
                        // end(true) closes the row node and end(false) closes the replace group.
                        // The two must stay paired with the starts above.
                        composer.end(true);
                        composer.end(false);
                    }
                    MutableState back = this.onBack;
                    MutableState forward = this.onForward;
                    // The body slot gets the two MutableStates through DashboardBody in both
                    // layouts.
                    ComposeComponents.body(column, CommonUtilsKt.rememberRetainedHandle(-920191993, new DashboardBody(back, forward, 0), composer), composer, 54);
                    boolean isCompact4 = (Boolean) composer.consume(compactLocal);
                    ComposeContentAction sheetAction = this.sheet;
                    // Compact mode hands the icon action, sheet action and both states to the
                    // footer helper. Otherwise it builds an end-aligned row holding one button.
                    if (isCompact4) {
                        composer.startReplaceGroup(-362000090);
                        ComposeComponents.footer(null, CommonUtilsKt.rememberRetainedHandle(1715158729, new DashboardActions(iconAction, sheetAction, back, forward, 1), composer), composer, 48, 1);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1812783370);
                        Modifier p6 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f);
                        MeasurePolicy actionsPolicy = RowPolicies.measurePolicy(Dimens3.end, CoroutineNameKey.top, composer, 6);
                        int actionsHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap actionsLocals = composer.getCurrentCompositionLocalMap();
                        Modifier actionsModifier = ModifierMaterializer.materialize(composer, p6);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        WebSocketListener.update(actionsPolicy, composer, resolve4);
                        WebSocketListener.update(actionsLocals, composer, setLocals);
                        Utils.setCompositeKeyHash(actionsHash, composer, setHash, composer, applyNode);
                        WebSocketListener.update(actionsModifier, composer, resolve5);
                        ContentPadding defaultPadding = ButtonColorsFactory.defaults;
                        long contentColor = colors.buttonTextColor;
                        // The button takes its container and content colours from the theme's
                        // buttonColor and buttonTextColor.
                        ButtonColors buttonColors = ButtonColorsFactory.colors(colors.buttonColor, contentColor, 0L, 0L, composer, 12);
                        Modifier buttonModifier = androidx.compose.foundation.layout.b.r(androidx.compose.foundation.layout.b.g(modifier,
                                48), 88);
                        composer.startReplaceGroup(544033896);
                        // The click handler is rebuilt only when the sheet action or either state
                        // changes, or when no value has been remembered yet; otherwise the stored
                        // DashboardConfirm is reused.
                        boolean invalid = composer.changed(sheetAction) | composer.changed(back) | composer.changed(forward);
                        Object remembered = composer.rememberedValue();
                        if (invalid || remembered == ComposerSentinel.EMPTY) {
                            remembered = new DashboardConfirm(sheetAction, back, forward, 0);
                            composer.updateRememberedValue(remembered);
                        }
                        ValueProvider onClick = (ValueProvider) remembered;
                        composer.end(false);
                        ComposableLambda buttonContent = ComposableSingletons.buttonContent;
                        // The button uses the stored tint shape and the shared buttonContent
                        // lambda.
                        AgentChecks.button(onClick, buttonModifier, false, this.tint, buttonColors, null, null, null, buttonContent, composer, 805306416, 484);
                        composer.end(true);
                        composer.end(false);
                    }
                    // Closes the column node opened before the header.
                    composer.end(true);
                } else {
                    // Nothing relevant changed, so the composer skips past this group's stored
                    // content.
                    composer.skipToGroupEnd();
                }
                return context;
            default:
                // The DeckDialog branch uses a separate changed-flag mask, 17, and skips only when
                // the masked value is 16.
                DeckDialogScope call = (DeckDialogScope) obj;
                UiComposer composer7 = UiComposer.of(obj2);
                int changed7 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(call, "$this$DeckDialog");
                if ((changed7 & 17) != 16 || !composer7.getSkipping()) {
                    // A fresh mode-0 copy carrying the same fields is wrapped under a fixed key
                    // and passed as the content of DrawCloudAiCard.
                    CommonUtilsKt.DrawCloudAiCard(null, null, false, CommonUtilsKt.rememberRetainedHandle(-1859080678, new DashboardContent(background, seed, settings, title, icon, onBack, onForward, sheet, tint, 0), composer7), composer7, 3072, 7);
                } else {
                    composer7.skipToGroupEnd();
                }
                return context;
        }
    }
}
