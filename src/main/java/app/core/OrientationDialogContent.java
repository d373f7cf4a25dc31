/*
 * Builds the screen-orientation picker as a Compose content lambda with two branches chosen by
 * variant. Variant 0 runs in a BoxWithConstraints scope and lays out a column holding a title, a
 * scrollable list with one row per ScreenOrientation entry (radio, label, subtitle) and a dismiss
 * area; the CompactLayoutLocal value switches between two layouts. Any other variant runs in a
 * DeckDialog scope and hands a variant-0 copy of the same fields to DrawCloudAiCard. A remembered
 * ActionTask delivers row clicks to onSelect, while onDismiss goes to the title and button
 * components.
 */
package app.core;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.Shape;

import androidx.compose.ui.semantics.Role;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.shape.RoundedCornerShape;

import androidx.compose.foundation.layout.b;
import java.util.Iterator;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.Unit;

public final class OrientationDialogContent implements BodyContent {
    /**
     * Chooses the branch in invoke: 0 draws the dialog body, and any other value wraps a variant-0
     * instance as the DeckDialog content.
     */
    public final int variant;
    public final ThemeColors theme;
    /**
     * Used as a shape, not as text styling: it is the dialog's background and border shape outside
     * the compact layout.
     */
    public final RoundedCornerShape titleStyle;
    public final ValueProvider onDismiss;
    public final ScreenOrientation selected;
    /**
     * Also a shape: it clips each option row's background and is handed to the dismiss text
     * button.
     */
    public final RoundedCornerShape optionTextStyle;
    public final Callback onSelect;

    /**
     * The trailing int becomes variant; the other parameters map onto the fields in the order
     * listed.
     */
    public OrientationDialogContent(ThemeColors themeColors, RoundedCornerShape contentModifier, ValueProvider valueProvider, ScreenOrientation screenOrientation, RoundedCornerShape contentModifier2, Callback callback, int i) {
        this.variant = i;
        this.theme = themeColors;
        this.titleStyle = contentModifier;
        this.onDismiss = valueProvider;
        this.selected = screenOrientation;
        this.optionTextStyle = contentModifier2;
        this.onSelect = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                {
                    // obj is the BoxWithConstraints scope, obj2 the composer, and obj3 an int bit
                    // mask.
                    Vj DialogRoot = new Vj(obj);
                    UiComposer depth = UiComposer.of(obj2);
                    int mask = ((Number) obj3).intValue();
                    q00.t(DialogRoot, "$this$BoxWithConstraints");
                    // Skips the content when nothing changed and the composer may skip.
                    if ((((mask & 6) == 0 ? mask | (depth.g(DialogRoot) ? 4 : 2) : mask) & 0x13) != 18 || !depth.ag()) {
                        // When true, the compact layout is used: full width, the
                        // AgentChecks.dialogOutline shape, no border, padding 16, a ConfirmDialog
                        // title and FillWidthContainer buttons. When false, the dialog is a
                        // bordered titleStyle card with padding 20 and a plain text title.
                        boolean hasBottomNav = (Boolean) depth.k(ComposeComponents.CompactLayoutLocal);
                        Modifier companion = Modifier.Companion;
                        float maxWidth = DialogRoot.b();
                        // Outside the compact layout the width is 0.9 × maxWidth passed with 440
                        // to Outlines.coerceDpAtMost; for example, maxWidth 600 gives 540 before
                        // that call. The compact layout uses maxWidth as is.
                        Modifier mod = b.r(companion, !hasBottomNav ? ((zH) Outlines.coerceDpAtMost(440, new zH(maxWidth * 0.9f))).g : maxWidth);
                        ThemeColors theme = this.theme;
                        RoundedCornerShape titleStyle = this.titleStyle;
                        Shape stroke = hasBottomNav ? AgentChecks.dialogOutline : titleStyle;
                        Modifier mod3 = AgentChecks.testTag(SizeModifiers.paddingAll(FlowBuilder.background(mod, theme.background, stroke).then(hasBottomNav ? companion : PrintDeckUtils.withBorder(companion, 1, theme.border, titleStyle)), hasBottomNav ? 16 : 20), "orientation-mode-dialog");
                        androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacing = Dimens3.spacedBy(12);
                        androidx.compose.ui.Alignment.Horizontal horizontalAlignment = CoroutineNameKey.start;
                        // The outer column places its children 12 apart and aligns them to the
                        // start.
                        androidx.compose.ui.layout.MeasurePolicy columnScope = ks.a(spacing, horizontalAlignment, depth, 6);
                        int startReplaceable = Long.hashCode(depth.at);
                        CompositionLocalMap localData = depth.m();
                        Modifier composed = DecoderLike.materialize(depth, mod3);
                        DefaultsHolder.defaults.getClass();
                        NodeFactory typography = PrinterDefaults.defaultWeight;
                        // This sequence recurs for every column and row below, each with its own
                        // measure policy, locals, hash and modifier: J, then l(typography) or T
                        // depending on depth.as, then the WebSocketListener calls in this order.
                        // Every such start is balanced by a later r(true).
                        depth.J();
                        if (depth.as) {
                            depth.l(typography);
                        } else {
                            depth.T();
                        }
                        UpdateAction action = PrinterDefaults.defaultLabelFont;
                        WebSocketListener.set(columnScope, depth, action);
                        UpdateAction fontUi = PrinterDefaults.defaultTitleFont;
                        WebSocketListener.set(localData, depth, fontUi);
                        Integer theme2 = startReplaceable;
                        UpdateAction colors = PrinterDefaults.defaultCaptionFont;
                        WebSocketListener.setHash(depth, theme2, colors);
                        ActionSelector screenColors = PrinterDefaults.defaultTypography;
                        WebSocketListener.runAction(depth, screenColors);
                        UpdateAction useThemingColor = PrinterDefaults.defaultBodyFont;
                        WebSocketListener.set(composed, depth, useThemingColor);
                        ValueProvider onDismiss = this.onDismiss;
                        // Each branch passes its own key to depth.G and balances it with an
                        // r(false) inside the same branch.
                        if (hasBottomNav) {
                            depth.G(2009544012);
                            ComposeComponents.ConfirmDialog("屏幕方向", onDismiss, null, null, false, null, depth, 6, 60);
                            depth.r(false);
                        } else {
                            depth.G(2009632641);
                            long titleSize = TextSizes.sp(18);
                            androidx.compose.ui.text.font.FontWeight titleWeight = FontWeight.Companion.getSemiBold();
                            AppButton.text("屏幕方向", null, theme.textPrimary, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, depth, 199686, 0, 131026);
                            depth.r(false);
                        }
                        // The options column fills the width, gets weight 1 through
                        // Utils.applyCustomModifier and is passed through AppUtils.verticalScroll;
                        // the title and the buttons are its siblings in the outer column.
                        Modifier mod4 = b.e(companion, 1.0f);
                        double weight = 1.0f;
                        if (!(weight > 0.0)) {
                            iZ.a("invalid weight; must be greater than zero");
                        }
                        Modifier rowScope = AppUtils.verticalScroll(Utils.applyCustomModifier(1.0f, mod4, false), AppUtils.rememberMacroModel(depth), false, 14);
                        Modifier inner = SemanticsModifierKt.semantics(rowScope, false, new SharedConfig(8));
                        androidx.compose.ui.layout.MeasurePolicy activity = ks.a(Dimens3.top, horizontalAlignment, depth, 0);
                        int onViewAllClickState = Long.hashCode(depth.at);
                        CompositionLocalMap onClick = depth.m();
                        Modifier drawContent = DecoderLike.materialize(depth, inner);
                        depth.J();
                        if (depth.as) {
                            depth.l(typography);
                        } else {
                            depth.T();
                        }
                        WebSocketListener.set(activity, depth, action);
                        WebSocketListener.set(onClick, depth, fontUi);
                        Utils.composeTwoStates(onViewAllClickState, depth, colors, depth, screenColors);
                        WebSocketListener.set(drawContent, depth, useThemingColor);
                        // Group key for the whole option loop, balanced by the r(false) after the
                        // loop.
                        depth.G(-598675512);
                        // ENTRIES order fixes the row order. optionTextStyle is copied into a
                        // local on every pass, including the final pass that breaks, so it is
                        // definitely assigned for the dismiss button after the loop.
                        Iterator iterator = ScreenOrientation.ENTRIES.iterator();
                        RoundedCornerShape optionTextStyle;
                        while (true) {
                            boolean hasNext = iterator.hasNext();
                            optionTextStyle = this.optionTextStyle;
                            if (!hasNext) {
                                break;
                            }
                            ScreenOrientation orientation = (ScreenOrientation) iterator.next();
                            // Identity comparison on the enum; if selected is null, every row is
                            // unselected.
                            boolean isSelected = orientation == this.selected;
                            Modifier mod5 = b.i(b.e(companion, 1.0f), 56, 0.0f, 2);
                            long active = theme.accent;
                            // The selected row is drawn in the accent colour at 8% alpha; the
                            // others are transparent.
                            Modifier optionBackground = FlowBuilder.background(mod5, isSelected ? ColorValue.withAlpha(0.08f, active) : ColorValue.TRANSPARENT, optionTextStyle);
                            Role colorSet = Utils.createGroupHolder(3, depth, -756080139);
                            Callback onSelect = this.onSelect;
                            // The bitwise | makes both depth.g calls run on every pass. A new
                            // ActionTask(6, onSelect, orientation) is built and stored with
                            // depth.Q only when either call returns true or the stored value is
                            // DefaultLayoutSpec.DEFAULT; otherwise the earlier instance is reused
                            // as the row's action.
                            boolean mapQuantityState = depth.g(onSelect) | depth.g(orientation);
                            Object rememberedValue = depth.as();
                            if (mapQuantityState || rememberedValue == DefaultLayoutSpec.DEFAULT) {
                                rememberedValue = new ActionTask(6, onSelect, orientation);
                                depth.Q(rememberedValue);
                            }
                            ValueProvider isPurged = (ValueProvider) rememberedValue;
                            depth.r(false);
                            // Each row's tag is "orientation-mode-option-" followed by the enum
                            // constant's name().
                            Modifier mod6 = AgentChecks.testTag(PrinterHelpers.withPainterDefault(optionBackground, isSelected, false, colorSet, isPurged, 10), "orientation-mode-option-" + orientation.name());
                            // The value 8 serves as both padding values and as the spacer width
                            // between the radio and the text.
                            float f = 8;
                            Modifier paddedOption = SizeModifiers.paddingSymmetric(mod6, f, f);
                            androidx.compose.ui.Alignment.Vertical verticalAlignment = CoroutineNameKey.centerVertically;
                            androidx.compose.ui.layout.MeasurePolicy activity2 = dF0.a(Dimens3.start, verticalAlignment, depth, 48);
                            int filamentId = Long.hashCode(depth.at);
                            CompositionLocalMap onViewAllClickState2 = depth.m();
                            Modifier drawContent2 = DecoderLike.materialize(depth, paddedOption);
                            DefaultsHolder.defaults.getClass();
                            NodeFactory typography3 = PrinterDefaults.defaultWeight;
                            depth.J();
                            if (depth.as) {
                                depth.l(typography3);
                            } else {
                                depth.T();
                            }
                            UpdateAction action3 = PrinterDefaults.defaultLabelFont;
                            WebSocketListener.set(activity2, depth, action3);
                            UpdateAction fontUi3 = PrinterDefaults.defaultTitleFont;
                            WebSocketListener.set(onViewAllClickState2, depth, fontUi3);
                            Integer optionHash = filamentId;
                            UpdateAction colors3 = PrinterDefaults.defaultCaptionFont;
                            WebSocketListener.setHash(depth, optionHash, colors3);
                            ActionSelector screenColors3 = PrinterDefaults.defaultTypography;
                            WebSocketListener.runAction(depth, screenColors3);
                            UpdateAction useThemingColor3 = PrinterDefaults.defaultBodyFont;
                            WebSocketListener.set(drawContent2, depth, useThemingColor3);
                            // The radio reflects isSelected and is coloured from theme.accent and
                            // theme.textSecondary.
                            RadioIndicator.a(isSelected, null, false, SizeModifiers.radioColors(active, theme.textSecondary, depth), depth, 48, 44);
                            Kind.spacer(depth, b.r(companion, f));
                            if (!(weight > 0.0)) {
                                iZ.a("invalid weight; must be greater than zero");
                            }
                            // Weight 1 with fill set lets the text column take the row width left
                            // over after the radio and the spacer.
                            LayoutWeightElement drawContent3 = new LayoutWeightElement(1.0f, true);
                            androidx.compose.ui.layout.MeasurePolicy scroll = ks.a(Dimens3.top, horizontalAlignment, depth, 0);
                            int break_strategy = Long.hashCode(depth.at);
                            CompositionLocalMap max = depth.m();
                            Modifier taskId = DecoderLike.materialize(depth, drawContent3);
                            depth.J();
                            if (depth.as) {
                                depth.l(typography3);
                            } else {
                                depth.T();
                            }
                            WebSocketListener.set(scroll, depth, action3);
                            WebSocketListener.set(max, depth, fontUi3);
                            Utils.composeTwoStates(break_strategy, depth, colors3, depth, screenColors3);
                            WebSocketListener.set(taskId, depth, useThemingColor3);
                            // The label comes from ScreenOrientationLabels.labelOf and is shown in
                            // bodyMedium at medium weight in the primary text colour.
                            String label = ScreenOrientationLabels.labelOf(orientation);
                            androidx.compose.runtime.ProvidableCompositionLocal localColors = t11.a;
                            androidx.compose.ui.text.TextStyle composer = ((androidx.compose.material3.Typography) depth.k(localColors)).getBodyMedium();
                            androidx.compose.ui.text.font.FontWeight weight2 = FontWeight.Companion.getMedium();
                            AppButton.text(label, null, theme.textPrimary, 0L, weight2, null, 0L, null, 0L, 0, false, 0, 0, composer, depth, 196608, 0, 65498);
                            String subtitle;
                            // The subtitle is chosen by ordinal 0 to 3, so these texts must follow
                            // the ENTRIES order. A constant with ordinal 4 or more throws
                            // RetryException(0) during composition.
                            switch (orientation.ordinal()) {
                                case 0:
                                    subtitle = "遵循系统的自动旋转或方向锁定设置";
                                    break;
                                case 1:
                                    subtitle = "忽略系统旋转锁定，随设备在四个朝向间旋转";
                                    break;
                                case 2:
                                    subtitle = "始终以竖屏显示，支持正反两个朝向";
                                    break;
                                case 3:
                                    subtitle = "始终以横屏显示，支持正反两个朝向";
                                    break;
                                default:
                                    throw new RetryException(0);
                            }
                            androidx.compose.ui.text.TextStyle subtitleStyle = ((androidx.compose.material3.Typography) depth.k(localColors)).getLabelMedium();
                            AppButton.text(subtitle, null, theme.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, depth, 0, 0, 65530);
                            // These two calls balance the text column and then the row started in
                            // this iteration.
                            depth.r(true);
                            depth.r(true);
                        }
                        // Ends the loop group, then balances the options column.
                        depth.r(false);
                        depth.r(true);
                        if (hasBottomNav) {
                            depth.G(2011953921);
                            // Compact layout: the dismiss content is
                            // DialogButtonContent2(onDismiss, 4), retained under key -1138714911
                            // and placed in FillWidthContainer.
                            ComposeComponents.FillWidthContainer(null, CommonUtilsKt.rememberRetainedHandle(-1138714911, new DialogButtonContent2(onDismiss, 4), depth), depth, 48, 1);
                            depth.r(false);
                        } else {
                            depth.G(2012152290);
                            Modifier mod7 = b.e(companion, 1.0f);
                            // Otherwise a full-width row arranged to the end holds one text
                            // button. The button is given onDismiss, uses optionTextStyle as its
                            // shape, and has ComposeLambdaWrapper2(theme, 0) as its content.
                            androidx.compose.ui.layout.MeasurePolicy screenScope = dF0.a(Dimens3.end, CoroutineNameKey.top, depth, 6);
                            int theme3 = Long.hashCode(depth.at);
                            CompositionLocalMap localData2 = depth.m();
                            Modifier composed2 = DecoderLike.materialize(depth, mod7);
                            DefaultsHolder.defaults.getClass();
                            NodeFactory typography2 = PrinterDefaults.defaultWeight;
                            depth.J();
                            if (depth.as) {
                                depth.l(typography2);
                            } else {
                                depth.T();
                            }
                            UpdateAction action2 = PrinterDefaults.defaultLabelFont;
                            WebSocketListener.set(screenScope, depth, action2);
                            UpdateAction fontUi2 = PrinterDefaults.defaultTitleFont;
                            WebSocketListener.set(localData2, depth, fontUi2);
                            UpdateAction colors2 = PrinterDefaults.defaultCaptionFont;
                            WebSocketListener.setHash(depth, theme3, colors2);
                            ActionSelector screenColors2 = PrinterDefaults.defaultTypography;
                            WebSocketListener.runAction(depth, screenColors2);
                            UpdateAction useThemingColor2 = PrinterDefaults.defaultBodyFont;
                            WebSocketListener.set(composed2, depth, useThemingColor2);
                            Modifier mod8 = b.i(companion, 48, 0.0f, 2);
                            AgentChecks.textButton(onDismiss, mod8, false, optionTextStyle, null, null, CommonUtilsKt.rememberRetainedHandle(548710500, new ComposeLambdaWrapper2(theme, 0), depth), depth, 805306416, 500);
                            depth.r(true);
                            depth.r(false);
                        }
                        // Balances the outer dialog column.
                        depth.r(true);
                    } else {
                        depth.A();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Here obj is the DeckDialog scope and obj3 is again an int mask.
                    DeckDialogScope showDialog = (DeckDialogScope) obj;
                    UiComposer buttonContent = UiComposer.of(obj2);
                    int overlayColors = ((Number) obj3).intValue();
                    q00.t(showDialog, "$this$DeckDialog");
                    // Example: a mask of 16 has bit 16 set and bit 1 clear, so depth.ag() decides;
                    // masks of 17 or 0 always build the card.
                    if ((overlayColors & 17) == 16 && buttonContent.ag()) {
                        buttonContent.A();
                    } else {
                        ThemeColors theme4 = this.theme;
                        RoundedCornerShape titleStyle2 = this.titleStyle;
                        RoundedCornerShape optionTextStyle = this.optionTextStyle;
                        Callback onClick2 = this.onSelect;
                        // A new variant-0 instance with the same fields is passed to
                        // DrawCloudAiCard, retained under key -417254414, so the body branch above
                        // does the drawing.
                        CommonUtilsKt.DrawCloudAiCard(null, null, false, CommonUtilsKt.rememberRetainedHandle(-417254414, new OrientationDialogContent(theme4, titleStyle2, this.onDismiss, this.selected, optionTextStyle, onClick2, 0), buttonContent), buttonContent, 3072, 7);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
