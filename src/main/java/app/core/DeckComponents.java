package app.core;
import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.foundation.relocation.BringIntoViewRequesterKt;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.MeasurePolicy;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import com.evdavia.R;

import java.util.AbstractList;
import java.util.Locale;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.runtime.Composer;

public abstract class DeckComponents {
    /**
     * White at 8% alpha (ColorValue.withAlpha with 0.08 over WHITE), assigned once in the static
     * block; backButton draws its border in this color when the dark local is false.
     */
    public static final long borderColor;

    /**
     * Background of backButton when the dark local is false; in dark mode the token primary color
     * is used instead.
     */
    public static final long accentColor;

    /**
     * Assigned in the static block from FloatRangeUtil.shiftColorBits, the same way accentColor
     * is.
     */
    public static final long successColor;

    /**
     * Copy of ThemeDefaults2.fallbackSurface taken when the class is initialized; being a
     * primitive long, later changes to that field do not reach it.
     */
    public static final long surfaceColor;

    /**
     * Read with c.consume in weightedScrollColumn, which casts the result to Boolean and passes it
     * as the fill argument of the column-scope weight; the static block builds it around a
     * provider returning Boolean.TRUE.
     */
    public static final NullableValueHolder shapeCache;

    static {
        FloatRangeUtil.shiftColorBits(3642499358L);
        borderColor = ColorValue.withAlpha(0.08F, ColorValue.WHITE);
        accentColor = FloatRangeUtil.shiftColorBits(4279704344L);
        successColor = FloatRangeUtil.shiftColorBits(4280889900L);
        FloatRangeUtil.shiftColorBits(4280297249L);
        surfaceColor = ThemeDefaults2.fallbackSurface;
        // The default is DefaultKeyStoreProvider's kind 10 (true), written as the lambda it stands for.
        ValueProvider provider = () -> Boolean.TRUE;
        shapeCache = new NullableValueHolder(provider);
    }

    /**
     * The extra modifier the side panels' text fields take after their width (the edit-printer panel, the spool picker's
     * search field). It adds nothing.
     */
    public static Modifier fieldModifier(UiComposer c) {
        return Modifier.Companion;
    }

    /** 可复用的返回按钮 */
    public static final void backButton(float size, ValueProvider onClick, Modifier modifier, float padding,
            UiComposer c, int changed) {
        // The key -326689214 identifies this button's restart group; everything up to
        // getScopeUpdate runs inside it, including the skipped path.
        c.startRestartGroup(-326689214);
        int flags;
        // Slot 0 (size) occupies bits 1 to 3. When the caller leaves those bits at 0 the value is
        // compared here: 4 marks it changed and 2 unchanged; otherwise the caller's bits are kept
        // as given.
        if ((changed & 6) == 0) {
            flags = (c.changedFloat(size) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        // Slot 1 (onClick) works the same way one slot up, compared by instance: 32 changed, 16
        // unchanged.
        if ((changed & 0x30) == 0) {
            flags |= c.changedInstance(onClick) ? 32 : 16;
        }
        Modifier mod;
        // modifier and padding are never compared: 0x180 marks slot 2 known, and 0x400 is added
        // for slot 3 only when the caller gave nothing for it. Skipping needs bit 0 clear and the
        // low bit of all four slots set (0x492 = 1170). Example: changed 0 with size and onClick
        // unchanged gives 2 | 16 | 0x580 = 0x592, and 0x592 & 0x493 = 0x492, so the group is
        // skipped while the composer allows it.
        if ((((changed & 0xc00) == 0 ? flags | 0x580 : flags | 0x180) & 0x493) == 1170 && c.getSkipping()) {
            c.skipToGroupEnd();
            mod = modifier;
        } else {
            c.startDefaults();
            // Bit 0 of changed set with defaults still valid means last time's defaults stand and
            // the defaults group is skipped; any other case evaluates defaults anew.
            if ((changed & 1) != 0 && !c.getDefaultsInvalid()) {
                c.skipToGroupEnd();
                mod = modifier;
            } else {
                // On this path the passed modifier and padding are both replaced: mod becomes
                // Modifier.Companion and padding becomes backButtonSize(size), so a size of 1200
                // gives max(62.4, 48) = 62.4 and a size of 720 gives max(37.44, 48) = 48.
                Modifier empty = Modifier.Companion;
                padding = backButtonSize(size);
                mod = empty;
            }
            c.endDefaults();
            // Tokens and the dark flag are read only after the defaults group closes; the dark
            // flag then decides the shape, fill and border chosen below.
            DeckWorkbenchTokens tokens = (DeckWorkbenchTokens) c.consume(ThemeLocal.tokensLocal);
            ThemeColors tc = tokens.colors;
            boolean dark = (Boolean) c.consume(ThemeLocal.darkLocal);
            RoundedCornerShape shape;
            // Dark mode takes the token corner radius; otherwise the radius scales with size, for
            // example 0.018 × 720 = 12.96.
            if (dark) {
                shape = CornerSizes.uniform(tokens.shapes.cornerRadius);
            } else {
                shape = CornerSizes.uniform(0.018F * size);
            }
            // bg and ib are picked as a pair: dark mode uses the token primary and borderDark,
            // light mode the static accentColor and borderColor.
            long bg = dark ? tc.primary : accentColor;
            long ib = dark ? tc.borderDark : borderColor;
            // Modifier order matters: b.n with padding comes first, then the clip to shape so the
            // background follows the rounded corners, the background, a border of width 1 in ib on
            // the same shape, the clickable carrying the label string, role 0 and onClick, and
            // last SizeModifiers.padding of 0.012 × size (8.64 at 720), which lies inside the
            // clickable area around the icon.
            Modifier btn = SizeModifiers.padding(Clickables.clickable(Borders.border(
                    FlowBuilder.background(ClipModifiers.clip(
                            androidx.compose.foundation.layout.b.n(mod, padding), shape), bg, ModifierExtras.RECTANGLE),
                    1, ib, shape), false, "\u8fd4\u56de", Clickables.role(0), onClick, 9), 0.012F * size);
            // A centered box policy; the arrow icon is its only child.
            MeasurePolicy policy = BoxPolicies.boxPolicy(CoroutineNameKey.CENTER, false);
            // Node emission, repeated for every layout node in this class: take the compound key
            // hash and composition context, materialize the modifier, start the node, create it
            // from the applier in PrinterDefaults.defaultWeight when c.inserting is true or reuse
            // it with useNode otherwise, then pass policy, context, key hash, the init hook and
            // the resolved modifier to WebSocketListener in that order. Children follow, and
            // endGroup(true) closes the node.
            int compKey = Long.hashCode(c.compoundKeyHash);
            CompositionLocalMap cc = c.getCompositionContext();
            Modifier resolved = Materialize.materialize(c, btn);
            Applier factory = PrinterDefaults.defaultWeight;
            c.startNode();
            if (c.inserting) {
                c.createNode(factory);
            } else {
                c.useNode();
            }
            WebSocketListener.set(policy, c, PrinterDefaults.defaultLabelFont);
            WebSocketListener.set(cc, c, PrinterDefaults.defaultTitleFont);
            WebSocketListener.setInt(c, compKey, PrinterDefaults.defaultCaptionFont);
            WebSocketListener.init(c, PrinterDefaults.defaultTypography);
            WebSocketListener.set(resolved, c, PrinterDefaults.defaultBodyFont);
            ImageVector ph = MiscUtils.getAutoMirroredArrowBack();
            // The icon carries the same label string as the clickable and is tinted with the token
            // textPrimary; 432 and 0 are passed as its masks.
            TintedVectorIcon.TintedVectorIcon(ph, "\u8fd4\u56de", androidx.compose.foundation.layout.b.c, tc.textPrimary,
                    c, 432, 0);
            c.endGroup(true);
        }
        // Runs on both the skipped and the composed path. ConfigUpdate receives the caller's
        // changed rather than the computed flags, together with mod and padding as resolved on
        // this pass.
        RestartScope lr = c.getScopeUpdate();
        if (lr != null) {
            lr.block = new ConfigUpdate(size, onClick, mod, padding, changed);
        }
    }

    /** 根据窗口尺寸计算布局度量 */
    public static final LayoutDimens deckLayoutMetrics(float width, float height, boolean limitSizes,
            Orientation orientation) {
        // Portrait ignores limitSizes and returns fixed dimensions with base 720; only the compact
        // flag (width under 520) and the third argument (16 when height is under 600, else 24)
        // depend on the window. Width 400 and height 700 give compact true and 24.
        if (orientation.isPortrait()) {
            float gap;
            float inset;
            // gap (8) and inset (12) are assigned inside the argument list and passed again later,
            // so those two pairs of positions always carry equal values in portrait.
            return new LayoutDimens(DpMath.compare(width, 520) < 0, 720,
                    DpMath.compare(height, 600) < 0 ? (float) 16 : 24, gap = 8, 16, inset = 12, 56, 32, 48,
                    gap, inset, 144);
        }
        // A landscape window under 600 tall is measured with its width bounded through atMost by
        // 1.55 × height: height 400 gives a bound of 620, so a width of 1000 is treated as 620
        // from here on.
        if (DpMath.compare(height, 600) < 0) {
            width = ((Dp) ComposeHelpers.atMost(1.55F * height, DpMath.box(width))).getValue();
        }
        boolean compact;
        // compact looks at the width after that bound, so the short 1000-wide window above (620)
        // is not compact while a 480-wide one is.
        if (DpMath.compare(width, 520) < 0) {
            compact = true;
        } else {
            compact = false;
        }
        float base;
        // A compact base is scaled by 1.38 with a floor of 500: width 480 gives 662.4, width 300
        // gives 414 and so 500. A wide window uses its width as the base unchanged.
        if (compact) {
            Dp scaled = DpMath.box(1.38F * width);
            Dp floor = DpMath.box(500);
            base = (DpMath.compare(scaled.getValue(), floor.getValue()) < 0 ? floor : scaled).getValue();
        } else {
            base = width;
        }
        // Compact outer padding scales with the raw width, the wide one with the base: width 480
        // gives 24.96, width 1000 gives 44.
        float outerPadding = compact ? 0.052F * width : 0.044F * base;
        // The gap is 1.6% of base when compact and 2.4% otherwise: base 1000 gives 24, which
        // limitSizes then sends through atMost with 16.
        float gap = (compact ? 0.016F : 0.024F) * base;
        float cappedGap = limitSizes ? ((Dp) ComposeHelpers.atMost(16, DpMath.box(gap))).getValue() : gap;
        // control and touch both come from the base: base 1000 gives 52 for controlSize before its
        // bounds of 28 and 36 apply, so 36, and touchTargetSize then gives 48.
        float control = controlSize(base);
        float touch = touchTargetSize(base);
        float rowHeight;
        // Under limitSizes the row height is exactly the touch target; otherwise it is the larger
        // of 7% of base and the touch target, so base 1000 gives max(70, 48) = 70 and base 500
        // gives max(35, 48) = 48.
        if (limitSizes) {
            rowHeight = touch;
        } else {
            Dp scaled = DpMath.box(0.07F * base);
            Dp floor = DpMath.box(touch);
            rowHeight = (DpMath.compare(scaled.getValue(), floor.getValue()) < 0 ? floor : scaled).getValue();
        }
        float sectionPadding;
        // Section padding follows the same split as the outer padding: 3.4% of width when compact,
        // 4% of base otherwise (40 at base 1000), then passed through atMost with 24 under
        // limitSizes.
        if (compact) {
            sectionPadding = 0.034F * width;
        } else {
            sectionPadding = 0.04F * base;
        }
        // Positions after compact and base: outer padding, section padding, 3% of width or 3.6% of
        // base, the capped gap, row height, control, touch, itemSpacing(base), 1.8% of base and
        // 19% of base; at base 1000 the last three are 12, 18 and 190.
        return new LayoutDimens(compact, base, outerPadding,
                limitSizes ? ((Dp) ComposeHelpers.atMost(24, DpMath.box(sectionPadding))).getValue() : sectionPadding,
                compact ? width * 0.03F : 0.036F * base, cappedGap, rowHeight, control, touch,
                itemSpacing(base), base * 0.018F, base * 0.19F);
    }

    public static final void insetsBox(Modifier modifier, androidx.compose.ui.Alignment alignment, boolean applyInsets,
            ComposableContent content, UiComposer c, int changed, int defaults) {
        c.startRestartGroup(-264282810);
        int dirty;
        // Slot 0 (modifier) is compared by equality: 4 changed, 2 unchanged.
        if ((changed & 6) == 0) {
            dirty = (c.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 2 of defaults means alignment was left out; its slot is then marked known with 0x30
        // instead of compared, and TOP_START is filled in once the body runs.
        int defaultAlignment = 2 & defaults;
        if (defaultAlignment != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= c.changed(alignment) ? 32 : 16;
        }
        // Bit 4 of defaults does the same for applyInsets, marking slot 2 with 0x180; its default
        // is true.
        int defaultInsets = 4 & defaults;
        if (defaultInsets != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= c.changedBoolean(applyInsets) ? 256 : 128;
        }
        // The mask checks bit 0 and the low bits of slots 0 to 3. content is never compared in
        // this method, so its low bit (0x400) comes only from the caller's changed mask.
        if ((dirty & 0x493) == 1170 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            if (defaultAlignment != 0) {
                alignment = CoroutineNameKey.TOP_START;
            }
            if (defaultInsets != 0) {
                applyInsets = true;
            }
            Orientation orientation = (Orientation) c.consume(OrientationLocals.orientation);
            // The replace group wraps the inset choice so the groups opened around
            // InsetsHolders.current stay at a fixed place whichever branch runs.
            c.startReplaceGroup(208887834);
            Modifier inset;
            // Only portrait without applyInsets leaves the modifier untouched. Every other case
            // pads by window insets chosen by orientation ordinal: 0 takes the system bars, 1 the
            // safe drawing area, and any other ordinal ends in the exception
            // ComposeHelpers.noBranch returns.
            if (orientation == Orientation.PORTRAIT && !applyInsets) {
                inset = modifier;
            } else {
                int ordinal = orientation.ordinal();
                androidx.compose.foundation.layout.WindowInsets insets;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw ComposeHelpers.noBranch(208893118, c, false);
                    }
                    // Each holder lookup sits in its own replace group with a distinct key, so
                    // switching orientation swaps whole groups instead of reusing the other
                    // branch's remembered slots.
                    c.startReplaceGroup(208895630);
                    WindowInsetsHolder holder = InsetsHolders.current(c);
                    c.endGroup(false);
                    insets = holder.getSafeDrawing();
                } else {
                    c.startReplaceGroup(208898064);
                    WindowInsetsHolder holder = InsetsHolders.current(c);
                    c.endGroup(false);
                    insets = holder.getSystemBars();
                }
                inset = InsetsModifiers.windowInsetsPadding(modifier, insets);
            }
            c.endGroup(false);
            // The box aligns children with the resolved alignment and emits through the same node
            // sequence as backButton.
            MeasurePolicy policy = BoxPolicies.boxPolicy(alignment, false);
            int keyHash = Long.hashCode(c.compoundKeyHash);
            CompositionLocalMap locals = c.getCompositionContext();
            Modifier resolved = Materialize.materialize(c, inset);
            Applier factory = PrinterDefaults.defaultWeight;
            c.startNode();
            if (c.inserting) {
                c.createNode(factory);
            } else {
                c.useNode();
            }
            WebSocketListener.set(policy, c, PrinterDefaults.defaultLabelFont);
            WebSocketListener.set(locals, c, PrinterDefaults.defaultTitleFont);
            WebSocketListener.setInt(c, keyHash, PrinterDefaults.defaultCaptionFont);
            WebSocketListener.init(c, PrinterDefaults.defaultTypography);
            WebSocketListener.set(resolved, c, PrinterDefaults.defaultBodyFont);
            // content runs inside the box node with BoxItems.INSTANCE as its scope and 54 as its
            // mask.
            content.invokeScoped(BoxItems.INSTANCE, c, 54);
            c.endGroup(true);
        }
        androidx.compose.ui.Alignment finalAlignment = alignment;
        RestartScope scope = c.getScopeUpdate();
        if (scope != null) {
            // The restart block replays the resolved alignment and applyInsets with the caller's
            // changed and defaults; the trailing 1 is handed to BoxContentRestart as given.
            scope.block = new BoxContentRestart(modifier, finalAlignment, applyInsets, content, changed, defaults, 1);
        }
    }

    public static final void motionHeader(ImageVector icon, String subtitle, float scale, Modifier modifier, UiComposer c,
            int changed) {
        c.startRestartGroup(603315913);
        // All five slots are compared on every call, whatever the caller's mask already says. Slot
        // 1 compares the fixed title literal, which keeps the slot layout aligned with the title
        // text call that reads dirty >> 3 & 0xe.
        int dirty = changed | (c.changed(icon) ? 4 : 2) | (c.changed("\u8fd0\u52a8") ? 32 : 16)
                | (c.changed(subtitle) ? 256 : 128) | (c.changedFloat(scale) ? 2048 : 1024)
                | (c.changed(modifier) ? 16384 : 8192);
        // 0x2492 = 9362 is the low bit of slots 0 to 4 with bit 0 clear; any other combination, or
        // a composer not in skipping mode, recomposes.
        if ((dirty & 0x2493) == 9362 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            DeckWorkbenchTokens tokens = (DeckWorkbenchTokens) c.consume(ThemeLocal.tokensLocal);
            ThemeColors colors = tokens.colors;
            RoundedCornerShape shape = CornerSizes.uniform(tokens.shapes.cornerRadius);
            boolean dark = (Boolean) c.consume(ThemeLocal.darkLocal);
            float badgeSize;
            // Badge size in dark mode is 4.2% of scale bounded by 30 and 38 (30.24 at scale 720);
            // in light mode it is 5% of scale with no bounds (36 at 720).
            if (dark) {
                badgeSize = ((Dp) ComposeHelpers.clamp(38, DpMath.box(0.042F * scale), DpMath.box(30))).getValue();
            } else {
                badgeSize = 0.05F * scale;
            }
            // The icon follows the badge in dark mode, 58% of it bounded by 18 and 22 (17.54 at
            // scale 720 lies outside those bounds); light mode uses 3% of scale (21.6 at 720).
            float iconSize = dark
                    ? ((Dp) ComposeHelpers.clamp(22, DpMath.box(0.58F * badgeSize), DpMath.box(18))).getValue()
                    : 0.03F * scale;
            // Every text size is packed with TextSizes.pack and the same second argument. The
            // title is 1.9% of scale (13.68 at 720); its line height is the size plus 2 in dark
            // mode (15.68) and 2.1% of scale in light mode (15.12).
            long titleSize = TextSizes.pack(0.019F * scale, 4294967296L);
            long titleLineHeight = dark ? TextSizes.pack(TextSizes.valueOf(titleSize) + 2.0F, 4294967296L)
                    : TextSizes.pack(0.021F * scale, 4294967296L);
            // The subtitle is 1.4% of scale (10.08 at 720), with a line height of the size plus 2
            // in dark mode or 1.6% of scale (11.52) in light mode.
            long subtitleSize = TextSizes.pack(0.014F * scale, 4294967296L);
            long subtitleLineHeight = dark
                    ? TextSizes.pack(TextSizes.valueOf(subtitleSize) + 2.0F, 4294967296L)
                    : TextSizes.pack(0.016F * scale, 4294967296L);
            androidx.compose.ui.Alignment.Vertical centerVertically = CoroutineNameKey.CENTER_VERTICALLY;
            // Outer row, start-arranged and vertically centered: badge box, spacer, then the text
            // column.
            MeasurePolicy row = RowPolicies.rowPolicy(Arrangements.START, centerVertically, c, 48);
            int keyHash = Long.hashCode(c.compoundKeyHash);
            CompositionLocalMap locals = c.getCompositionContext();
            Modifier resolved = Materialize.materialize(c, modifier);
            Applier factory = PrinterDefaults.defaultWeight;
            c.startNode();
            if (c.inserting) {
                c.createNode(factory);
            } else {
                c.useNode();
            }
            // The setter functions are held in locals because the badge and column nodes below
            // reuse the same five.
            Function2 setPolicy = PrinterDefaults.defaultLabelFont;
            WebSocketListener.set(row, c, setPolicy);
            Function2 setLocals = PrinterDefaults.defaultTitleFont;
            WebSocketListener.set(locals, c, setLocals);
            Integer boxedKeyHash = keyHash;
            Function2 setKeyHash = PrinterDefaults.defaultCaptionFont;
            WebSocketListener.setInt(c, boxedKeyHash, setKeyHash);
            Function1 onReuse = PrinterDefaults.defaultTypography;
            WebSocketListener.init(c, onReuse);
            Function2 setModifier = PrinterDefaults.defaultBodyFont;
            WebSocketListener.set(resolved, c, setModifier);
            Modifier empty = Modifier.Companion;
            // Badge modifier: b.n with badgeSize, clipped to the token corner shape, filled with
            // the accent color at 12% alpha.
            Modifier badge = FlowBuilder.background(
                    ClipModifiers.clip(androidx.compose.foundation.layout.b.n(empty, badgeSize), shape),
                    ColorValue.withAlpha(0.12F, colors.accent), ModifierExtras.RECTANGLE);
            MeasurePolicy badgePolicy = BoxPolicies.boxPolicy(CoroutineNameKey.CENTER, false);
            int badgeKeyHash = Long.hashCode(c.compoundKeyHash);
            CompositionLocalMap badgeLocals = c.getCompositionContext();
            Modifier badgeResolved = Materialize.materialize(c, badge);
            c.startNode();
            if (c.inserting) {
                c.createNode(factory);
            } else {
                c.useNode();
            }
            WebSocketListener.set(badgePolicy, c, setPolicy);
            WebSocketListener.set(badgeLocals, c, setLocals);
            // Nested nodes pass the key hash and the init hook through ComposeHelpers.applyKeyHash
            // instead of separate setInt and init calls.
            ComposeHelpers.applyKeyHash(badgeKeyHash, c, setKeyHash, c, onReuse);
            WebSocketListener.set(badgeResolved, c, setModifier);
            // dirty & 0xe forwards the icon's slot; 0x30 marks the null description as known.
            TintedVectorIcon.TintedVectorIcon(icon, null, androidx.compose.foundation.layout.b.n(empty, iconSize),
                    colors.accent, c, dirty & 0xe | 0x30, 0);
            c.endGroup(true);
            // A spacer of 1% of scale (7.2 at 720) separates badge and column.
            Spacers.spacer(c, androidx.compose.foundation.layout.b.r(empty, 0.01F * scale));
            // The weight is the literal 1.0, which passes this check, so failArgument is not
            // reached.
            if (!(1.0F > 0.0)) {
                Preconditions.failArgument("invalid weight; must be greater than zero");
            }
            // The column takes weight 1 with fill true, so it claims the row width left after the
            // badge and the spacer.
            WeightModifier weight = new WeightModifier(1.0F, true);
            ColumnMeasurePolicy column = ColumnPolicies.columnPolicy(Arrangements.TOP, CoroutineNameKey.START, c, 0);
            int columnKeyHash = Long.hashCode(c.compoundKeyHash);
            CompositionLocalMap columnLocals = c.getCompositionContext();
            Modifier columnResolved = Materialize.materialize(c, weight);
            c.startNode();
            if (c.inserting) {
                c.createNode(factory);
            } else {
                c.useNode();
            }
            WebSocketListener.set(column, c, setPolicy);
            WebSocketListener.set(columnLocals, c, setLocals);
            ComposeHelpers.applyKeyHash(columnKeyHash, c, setKeyHash, c, onReuse);
            WebSocketListener.set(columnResolved, c, setModifier);
            FontWeight fontWeight = FontWeights.MEDIUM;
            // The title text is a fixed literal rather than a parameter; dirty >> 3 & 0xe moves
            // slot 1, where that literal was compared, into the text call's slot 0.
            AppButton.text("\u8fd0\u52a8", null, colors.textPrimary, titleSize, fontWeight, null, 0L, null,
                    titleLineHeight, 2, false, 1, 0, null, c, dirty >> 3 & 0xe | 0x30000, 3120, 119762);
            // The subtitle sits in its own replace group so its presence or absence does not shift
            // later groups; dirty >> 6 & 0xe moves slot 2 to the text call's slot 0.
            c.startReplaceGroup(2028465485);
            if (subtitle != null) {
                AppButton.text(subtitle, null, colors.textSecondary, subtitleSize, null, null, 0L, null,
                        subtitleLineHeight, 2, false, 1, 0, null, c, dirty >> 6 & 0xe, 3120, 119794);
            }
            // endGroups with false, true, true matches what is open at this point: the subtitle
            // replace group, then the column node, then the row node.
            GroupHelpers.endGroups(c, false, true, true);
        }
        RestartScope scope = c.getScopeUpdate();
        if (scope != null) {
            // DeferredAction4 receives the arguments and the caller's changed, so a restart of
            // this header alone replays them.
            scope.block = new DeferredAction4(icon, subtitle, scale, modifier, changed);
        }
    }

    public static final void deckDialogWindow(ValueProvider onDismissRequest, boolean dismissOnBack,
            boolean dismissOnClickOutside, ComposableContent content, UiComposer c, int changed) {
        c.startRestartGroup(-1420097965);
        int dirty;
        // Four slots: onDismissRequest and content compared by instance, the two booleans by
        // value.
        if ((changed & 6) == 0) {
            dirty = (c.changedInstance(onDismissRequest) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= c.changedBoolean(dismissOnBack) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= c.changedBoolean(dismissOnClickOutside) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= c.changedInstance(content) ? 2048 : 1024;
        }
        // Skip test over the low bits of all four slots (0x492 = 1170) with bit 0 clear.
        if ((dirty & 0x493) == 1170 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            // dirty >> 3 & 0x380 moves the content slot (0x1c00) into the third slot of dialog.
            // The two booleans travel inside the DialogProperties object, so their slots are not
            // forwarded.
            androidx.compose.ui.window.AndroidDialog_androidKt.Dialog(onDismissRequest, new androidx.compose.ui.window.DialogProperties(dismissOnBack, dismissOnClickOutside, androidx.compose.ui.window.SecureFlagPolicy.Inherit, false, false, ""),
                    (Function2) content, c, dirty & 0xe | dirty >> 3 & 0x380, 0);
        }
        // DialogWindowRestart replays the same four arguments with the caller's changed.
        RestartScope scope = c.getScopeUpdate();
        if (scope != null) {
            scope.block = new DialogWindowRestart(onDismissRequest, dismissOnBack, dismissOnClickOutside, content,
                    changed);
        }
    }

    public static final void deckIconButton(ImageVector icon, String contentDescription, float scale,
            ValueProvider onClick, Modifier modifier, boolean enabled, String clickLabel, long tint,
            long disabledTint, float size, UiComposer c, int changed, int defaults) {
        // The passed description is kept under a second name because it becomes the click label
        // whenever that argument is defaulted.
        String description = contentDescription;
        c.startRestartGroup(-1729295715);
        int dirty;
        // Slots 0 to 3 hold icon, contentDescription, scale and onClick, each compared here unless
        // the caller already filled its bits.
        if ((changed & 6) == 0) {
            dirty = (c.changed(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= c.changed(contentDescription) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= c.changedFloat(scale) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= c.changedInstance(onClick) ? 2048 : 1024;
        }
        // Defaults bits follow parameter positions: 0x10 modifier, 0x20 enabled, 0x40 clickLabel,
        // 0x80 tint, 0x200 size. A defaulted slot is marked known instead of compared.
        int defaultModifier = defaults & 0x10;
        if (defaultModifier != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= c.changed(modifier) ? 16384 : 8192;
        }
        int defaultEnabled = defaults & 0x20;
        if (defaultEnabled != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= c.changedBoolean(enabled) ? 131072 : 65536;
        }
        String label;
        // The label slot (bits 19 to 21) is compared only when not defaulted; a defaulted label
        // reports unchanged (524288) here and has its slot cleared once the default value is in
        // place.
        if ((0x180000 & changed) == 0) {
            int labelBits;
            if ((defaults & 0x40) == 0) {
                label = clickLabel;
                if (c.changed(clickLabel)) {
                    labelBits = 1048576;
                } else {
                    labelBits = 524288;
                }
            } else {
                label = clickLabel;
                labelBits = 524288;
            }
            dirty |= labelBits;
        } else {
            label = clickLabel;
        }
        int defaultTint = defaults & 0x80;
        if (defaultTint != 0) {
            dirty |= 0xc00000;
        } else if ((0xc00000 & changed) == 0) {
            dirty |= c.changedLong(tint) ? 8388608 : 4194304;
        }
        // 0x6000000 marks disabledTint's slot 8 as known, so that argument is never compared.
        int flags = dirty | 0x6000000;
        if ((changed & 0x30000000) == 0) {
            int sizeBits;
            // size is compared only when not defaulted; otherwise 268435456 reports it unchanged.
            if ((defaults & 0x200) == 0 && c.changedFloat(size)) {
                sizeBits = 536870912;
            } else {
                sizeBits = 268435456;
            }
            flags |= sizeBits;
        }
        Modifier mod;
        // The mask covers bit 0 and the low bits of all ten slots: 0x12492492 = 306783378.
        if ((flags & 0x12492493) == 306783378 && c.getSkipping()) {
            c.skipToGroupEnd();
            mod = modifier;
        } else {
            c.startDefaults();
            Modifier empty = Modifier.Companion;
            // Keeping last time's defaults still clears the slots of label and size when they were
            // defaulted: ~0x380000 empties bits 19 to 21 and 0x8fffffff empties bits 28 to 30,
            // since those values are chosen here rather than by the caller.
            if ((changed & 1) != 0 && !c.getDefaultsInvalid()) {
                c.skipToGroupEnd();
                if ((defaults & 0x40) != 0) {
                    flags &= ~0x380000;
                }
                if ((defaults & 0x200) != 0) {
                    flags &= 0x8fffffff;
                }
                mod = modifier;
            } else {
                // Fresh defaults: Modifier.Companion, enabled true, the content description as
                // label, an unspecified tint and touchTargetSize(scale) as size (48 at scale 720).
                mod = defaultModifier != 0 ? empty : modifier;
                if (defaultEnabled != 0) {
                    enabled = true;
                }
                if ((defaults & 0x40) != 0) {
                    flags &= ~0x380000;
                    label = description;
                }
                if (defaultTint != 0) {
                    tint = ColorValue.UNSPECIFIED;
                }
                // disabledTint is set to ColorValue.UNSPECIFIED whenever defaults are evaluated,
                // whatever the caller passed, so the theme's disabledIcon color is what gets drawn
                // for a disabled button on this path.
                disabledTint = ColorValue.UNSPECIFIED;
                if ((defaults & 0x200) != 0) {
                    size = touchTargetSize(scale);
                    flags &= 0x8fffffff;
                }
            }
            c.endDefaults();
            ThemeColors colors = ((DeckWorkbenchTokens) c.consume(ThemeLocal.tokensLocal)).colors;
            long unspecified = ColorValue.UNSPECIFIED;
            long savedTint;
            // An unspecified tint becomes textSecondary for drawing, while savedTint keeps the
            // passed value; tint is restored from it after the node so the restart block replays
            // the argument, not the theme color.
            if (ColorValue.same(tint, unspecified)) {
                savedTint = tint;
                tint = colors.textSecondary;
            } else {
                savedTint = tint;
            }
            long disabledColor;
            // An unspecified disabled tint falls back to colors.disabledIcon; any other value is
            // used as given.
            if (ColorValue.same(disabledTint, unspecified)) {
                disabledColor = colors.disabledIcon;
            } else {
                disabledColor = disabledTint;
                disabledTint = disabledColor;
            }
            Modifier sized = androidx.compose.foundation.layout.b.n(mod, size);
            c.startReplaceGroup(-1331400507);
            // The semantics block is rebuilt only when contentDescription's slot reports changed
            // ((flags & 0x70) == 32) or nothing is remembered yet; a slot value of 16 reuses the
            // cached TextLambda.
            int invalid = (flags & 0x70) == 32 ? 1 : 0;
            Object cached = c.rememberedValue();
            if (invalid != 0 || cached == Composer.Companion.getEmpty()) {
                cached = new TextLambda(contentDescription, 4);
                c.updateRememberedValue(cached);
            }
            ValueConsumer semanticsBlock = (ValueConsumer) cached;
            c.endGroup(false);
            // Semantics are applied to the sized modifier before the clickable, which then
            // receives enabled, the label, role 0 and onClick.
            Modifier clickable = Clickables.clickable(SemanticsModifiers.semantics(sized, false, semanticsBlock), enabled,
                    label, Clickables.role(0), onClick, 8);
            MeasurePolicy policy = BoxPolicies.boxPolicy(CoroutineNameKey.CENTER, false);
            int keyHash = Long.hashCode(c.compoundKeyHash);
            CompositionLocalMap locals = c.getCompositionContext();
            Modifier resolved = Materialize.materialize(c, clickable);
            Applier factory = PrinterDefaults.defaultWeight;
            c.startNode();
            if (c.inserting) {
                c.createNode(factory);
            } else {
                c.useNode();
            }
            WebSocketListener.set(policy, c, PrinterDefaults.defaultLabelFont);
            WebSocketListener.set(locals, c, PrinterDefaults.defaultTitleFont);
            WebSocketListener.setInt(c, keyHash, PrinterDefaults.defaultCaptionFont);
            WebSocketListener.init(c, PrinterDefaults.defaultTypography);
            WebSocketListener.set(resolved, c, PrinterDefaults.defaultBodyFont);
            // A disabled button draws its icon in disabledColor, an enabled one in the resolved
            // tint.
            long iconColor = !enabled ? disabledColor : tint;
            // Icon size is 2.8% of scale bounded by 18 and 24: 20.16 at scale 720. flags & 0xe
            // forwards the icon's slot and 0x30 marks the null description known.
            TintedVectorIcon.TintedVectorIcon(icon, null,
                    androidx.compose.foundation.layout.b.n(empty,
                            ((Dp) ComposeHelpers.clamp(24, DpMath.box(0.028F * scale), DpMath.box(18))).getValue()),
                    iconColor, c, flags & 0xe | 0x30, 0);
            c.endGroup(true);
            // Restores the caller's tint for the restart block below.
            tint = savedTint;
        }
        RestartScope scope = c.getScopeUpdate();
        if (scope != null) {
            // The restart block gets the resolved modifier and label together with the caller's
            // changed and defaults.
            scope.block = new IconButtonRestart(icon, contentDescription, scale, onClick, mod, enabled, label, tint,
                    disabledTint, size, changed, defaults);
        }
    }

    public static final void statusIndicator(String text, boolean active, float scale, Modifier modifier,
            float height, StatusTone tone, UiComposer c, int changed, int defaults) {
        c.startRestartGroup(1926530880);
        // Only scale and height are compared here. text and active take their slots from the
        // caller alone, and 0xc00 marks the modifier slot as known.
        int dirty = changed | (c.changedFloat(scale) ? 256 : 128) | 0xc00 | (c.changedFloat(height) ? 16384 : 8192);
        StatusTone dotTone;
        // tone's slot is compared unless bit 0x20 of defaults is set, in which case it reports
        // unchanged (65536).
        if ((changed & 0x30000) == 0) {
            int toneBits;
            if ((defaults & 0x20) == 0) {
                dotTone = tone;
                if (c.changed(tone)) {
                    toneBits = 131072;
                } else {
                    toneBits = 65536;
                }
            } else {
                dotTone = tone;
                toneBits = 65536;
            }
            dirty |= toneBits;
        } else {
            dotTone = tone;
        }
        Modifier mod;
        // 0x12492 = 74898 is the low bit of slots 0 to 5 with bit 0 clear.
        if ((dirty & 0x12493) == 74898 && c.getSkipping()) {
            c.skipToGroupEnd();
            mod = modifier;
        } else {
            c.startDefaults();
            Modifier empty = Modifier.Companion;
            if ((changed & 1) != 0 && !c.getDefaultsInvalid()) {
                c.skipToGroupEnd();
                mod = modifier;
            } else {
                // A defaulted tone follows active: SUCCESS when true, NEUTRAL when false.
                if ((defaults & 0x20) != 0) {
                    dotTone = active ? StatusTone.SUCCESS : StatusTone.NEUTRAL;
                }
                // mod is set to Modifier.Companion on this path whatever modifier was passed.
                mod = empty;
            }
            c.endDefaults();
            DeckWorkbenchTokens tokens = (DeckWorkbenchTokens) c.consume(ThemeLocal.tokensLocal);
            // One tone color drives both the dot and the text.
            long toneColor = tokens.colors.statusColor(dotTone);
            // b.g is given the height; the row then centers dot, spacer and label vertically.
            Modifier sized = androidx.compose.foundation.layout.b.g(mod, height);
            androidx.compose.ui.Alignment.Vertical centerVertically = CoroutineNameKey.CENTER_VERTICALLY;
            MeasurePolicy row = RowPolicies.rowPolicy(Arrangements.START, centerVertically, c, 48);
            int keyHash = Long.hashCode(c.compoundKeyHash);
            CompositionLocalMap locals = c.getCompositionContext();
            Modifier resolved = Materialize.materialize(c, sized);
            Applier factory = PrinterDefaults.defaultWeight;
            c.startNode();
            if (c.inserting) {
                c.createNode(factory);
            } else {
                c.useNode();
            }
            WebSocketListener.set(row, c, PrinterDefaults.defaultLabelFont);
            WebSocketListener.set(locals, c, PrinterDefaults.defaultTitleFont);
            WebSocketListener.setInt(c, keyHash, PrinterDefaults.defaultCaptionFont);
            WebSocketListener.init(c, PrinterDefaults.defaultTypography);
            WebSocketListener.set(resolved, c, PrinterDefaults.defaultBodyFont);
            // Dot size is 1.2% of scale bounded by 6 and 8: 8.64 at scale 720 lies above both
            // bounds, while 0.012 × 500 = 6 sits on the lower one. The dot is clipped to a circle
            // and filled with the tone color.
            Dp scaledDot = DpMath.box(0.012F * scale);
            Dp minDot = DpMath.box(6);
            float maxDot = 8;
            BoxPolicies.box(FlowBuilder.background(ClipModifiers.clip(
                    androidx.compose.foundation.layout.b.n(empty,
                            ((Dp) ComposeHelpers.clamp(maxDot, scaledDot, minDot)).getValue()),
                    CornerSizes.CIRCLE), toneColor, ModifierExtras.RECTANGLE), c, 0);
            // Gap between dot and text: 0.8% of scale bounded by 4 and 8 (5.76 at 720).
            Spacers.spacer(c, androidx.compose.foundation.layout.b.r(empty,
                    ((Dp) ComposeHelpers.clamp(maxDot, DpMath.box(0.008F * scale), DpMath.box(4))).getValue()));
            TextStyle labelStyle = tokens.typography.label;
            // The label uses the tone color, medium weight and the token label style.
            AppButton.text(text, null, toneColor, 0L, FontWeights.MEDIUM, null, 0L, null, 0L, 2, false, 1, 0,
                    labelStyle, c, 196614, 3120, 55258);
            c.endGroup(true);
        }
        RestartScope scope = c.getScopeUpdate();
        if (scope != null) {
            // HeaderBlock replays the text, the resolved modifier and the resolved tone with the
            // caller's masks.
            scope.block = new HeaderBlock(text, active, scale, mod, height, dotTone, changed, defaults);
        }
    }

    public static final void weightedScrollColumn(ColumnItems columnScope, Modifier modifier,
            androidx.compose.foundation.layout.Arrangement.Vertical arrangement, androidx.compose.ui.Alignment.Horizontal alignment, ComposableContent content, UiComposer c,
            int changed, int defaults) {
        c.startRestartGroup(417054843);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (c.changed(columnScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Defaults bits 1, 2 and 4 stand for modifier, arrangement and alignment; a defaulted slot
        // is marked known rather than compared.
        int defaultModifier = defaults & 1;
        if (defaultModifier != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= c.changed(modifier) ? 32 : 16;
        }
        int defaultArrangement = defaults & 2;
        if (defaultArrangement != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= c.changed(arrangement) ? 256 : 128;
        }
        int defaultAlignment = defaults & 4;
        if (defaultAlignment != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= c.changed(alignment) ? 2048 : 1024;
        }
        // content's slot 4 is compared by instance.
        if ((changed & 0x6000) == 0) {
            dirty |= c.changedInstance(content) ? 16384 : 8192;
        }
        androidx.compose.foundation.layout.Arrangement.Vertical columnArrangement;
        androidx.compose.ui.Alignment.Horizontal columnAlignment;
        // 0x2492 = 9362: bit 0 clear and slots 0 to 4 unchanged.
        if ((dirty & 0x2493) == 9362 && c.getSkipping()) {
            c.skipToGroupEnd();
            columnArrangement = arrangement;
            columnAlignment = alignment;
        } else {
            // Defaults: Modifier.Companion, Arrangements.TOP and START alignment.
            if (defaultModifier != 0) {
                modifier = Modifier.Companion;
            }
            if (defaultArrangement != 0) {
                columnArrangement = Arrangements.TOP;
            } else {
                columnArrangement = arrangement;
            }
            if (defaultAlignment != 0) {
                columnAlignment = CoroutineNameKey.START;
            } else {
                columnAlignment = alignment;
            }
            // fillFlag decides the fill argument of the weight below; see shapeCache for where its
            // value comes from.
            boolean fillFlag = (Boolean) c.consume(shapeCache);
            // Order: b.e with 1.0 on the modifier, then the column-scope weight of 1, then a
            // vertical scroll with a remembered scroll state; the weight comes from columnScope so
            // it is measured by the parent column.
            Modifier scrolling = Scrolling.verticalScroll(
                    columnScope.weight(1.0F, androidx.compose.foundation.layout.b.e(modifier, 1.0F), fillFlag),
                    Scrolling.rememberScrollState(c), false, 14);
            // Shifting moves slots down to the callee's positions. Arrangement sits in bits 7 to
            // 9; >> 3 puts it at 4 to 6 and the second >> 3 at 1 to 3, so columnPolicy receives
            // arrangement in slot 0 and alignment in slot 1 (mask 0x7e).
            int shifted = dirty >> 3 & 0x1ff0;
            ColumnMeasurePolicy column = ColumnPolicies.columnPolicy(columnArrangement, columnAlignment, c,
                    shifted >> 3 & 0x7e);
            int keyHash = Long.hashCode(c.compoundKeyHash);
            CompositionLocalMap locals = c.getCompositionContext();
            Modifier resolved = Materialize.materialize(c, scrolling);
            Applier factory = PrinterDefaults.defaultWeight;
            c.startNode();
            if (c.inserting) {
                c.createNode(factory);
            } else {
                c.useNode();
            }
            WebSocketListener.set(column, c, PrinterDefaults.defaultLabelFont);
            WebSocketListener.set(locals, c, PrinterDefaults.defaultTitleFont);
            WebSocketListener.setInt(c, keyHash, PrinterDefaults.defaultCaptionFont);
            WebSocketListener.init(c, PrinterDefaults.defaultTypography);
            WebSocketListener.set(resolved, c, PrinterDefaults.defaultBodyFont);
            // content's slot 4 (bits 13 to 15) lands in bits 4 to 6 after >> 3 and >> 6 combined,
            // slot 1 of the call; 6 marks the ColumnItems scope slot known.
            content.invokeScoped(ColumnItems.INSTANCE, c, shifted >> 6 & 0x70 | 6);
            c.endGroup(true);
        }
        Modifier mod = modifier;
        RestartScope scope = c.getScopeUpdate();
        if (scope != null) {
            scope.block = new ScrollColumnRestart(columnScope, mod, columnArrangement, columnAlignment, content,
                    changed, defaults);
        }
    }

    public static final void deckTabs(AbstractList tabs, Object selected, float scale, float height,
            ValueConsumer onSelect, Modifier modifier, String tag, boolean scrollable, androidx.compose.foundation.ScrollState scrollState,
            UiComposer c, int changed, int defaults) {
        c.startRestartGroup(-29014541);
        int dirty;
        if ((changed & 6) == 0) {
            // tabs is compared by instance, so a new list holding the same items still counts as
            // changed.
            dirty = (c.changedInstance(tabs) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // selected is compared by instance when bit 0x40 of the caller's mask is set, and by
            // equality otherwise.
            dirty |= ((changed & 0x40) == 0 ? c.changed(selected) : c.changedInstance(selected)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= c.changedFloat(scale) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= c.changedFloat(height) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= c.changedInstance(onSelect) ? 16384 : 8192;
        }
        // Defaults bits 0x20 modifier, 0x40 tag, 0x80 scrollable and 0x100 scrollState; defaulted
        // slots are marked known.
        int defaultModifier = defaults & 0x20;
        Modifier mod;
        if (defaultModifier != 0) {
            dirty |= 0x30000;
            mod = modifier;
        } else {
            mod = modifier;
            if ((changed & 0x30000) == 0) {
                dirty |= c.changed(modifier) ? 131072 : 65536;
            }
        }
        int defaultTag = defaults & 0x40;
        String rowTag;
        if (defaultTag != 0) {
            dirty |= 0x180000;
            rowTag = tag;
        } else {
            rowTag = tag;
            if ((changed & 0x180000) == 0) {
                dirty |= c.changed(tag) ? 1048576 : 524288;
            }
        }
        int defaultScrollable = 0x80 & defaults;
        if (defaultScrollable != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= c.changedBoolean(scrollable) ? 8388608 : 4194304;
        }
        androidx.compose.foundation.ScrollState position;
        // scrollState's slot reports unchanged when defaulted; the remembered state then replaces
        // it and the slot is cleared.
        if ((changed & 0x6000000) == 0) {
            int positionBits;
            if ((defaults & 0x100) == 0) {
                position = scrollState;
                if (c.changed(scrollState)) {
                    positionBits = 67108864;
                } else {
                    positionBits = 33554432;
                }
            } else {
                position = scrollState;
                positionBits = 33554432;
            }
            dirty |= positionBits;
        } else {
            position = scrollState;
        }
        // 0x2492492 = 38347922: bit 0 clear and slots 0 to 8 unchanged.
        if ((dirty & 0x2492493) == 38347922 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            c.startDefaults();
            Modifier empty = Modifier.Companion;
            // Keeping earlier defaults still clears the scrollState slot (bits 25 to 27) when it
            // was defaulted, since the state then comes from remember rather than the caller.
            if ((changed & 1) != 0 && !c.getDefaultsInvalid()) {
                c.skipToGroupEnd();
                if ((0x100 & defaults) != 0) {
                    dirty &= 0xf1ffffff;
                }
            } else {
                // Fresh defaults: no tag, scrollable true and a scroll state from
                // Scrolling.rememberScrollState.
                if (defaultModifier != 0) {
                    mod = empty;
                }
                if (defaultTag != 0) {
                    rowTag = null;
                }
                if (defaultScrollable != 0) {
                    scrollable = true;
                }
                if ((0x100 & defaults) != 0) {
                    position = Scrolling.rememberScrollState(c);
                    dirty &= 0xf1ffffff;
                }
            }
            c.endDefaults();
            DeckWorkbenchTokens tokens = (DeckWorkbenchTokens) c.consume(ThemeLocal.tokensLocal);
            // The row box chains b.g with height, then the test tag when a tag was given, then a
            // horizontal scroll when scrollable; without a tag or scroll, Modifier.Companion
            // stands in for that link.
            Modifier sized = androidx.compose.foundation.layout.b.g(mod, height);
            Modifier tagged;
            if (rowTag == null || (tagged = ModifierExtras.testTag(empty, rowTag)) == null) {
                tagged = empty;
            }
            Modifier combined = sized.then(tagged)
                    .then(scrollable ? Scrolling.horizontalScroll(empty, position, true, false) : empty);
            // The outer box aligns at CENTER_START; inside it a row spaced by itemSpacing(scale),
            // 8.64 at scale 720 and 8 at scale 500.
            MeasurePolicy policy = BoxPolicies.boxPolicy(CoroutineNameKey.CENTER_START, false);
            int keyHash = Long.hashCode(c.compoundKeyHash);
            CompositionLocalMap locals = c.getCompositionContext();
            Modifier resolved = Materialize.materialize(c, combined);
            Applier factory = PrinterDefaults.defaultWeight;
            c.startNode();
            if (c.inserting) {
                c.createNode(factory);
            } else {
                c.useNode();
            }
            Function2 setPolicy = PrinterDefaults.defaultLabelFont;
            WebSocketListener.set(policy, c, setPolicy);
            Function2 setLocals = PrinterDefaults.defaultTitleFont;
            WebSocketListener.set(locals, c, setLocals);
            Integer boxedKeyHash = keyHash;
            Function2 setKeyHash = PrinterDefaults.defaultCaptionFont;
            WebSocketListener.setInt(c, boxedKeyHash, setKeyHash);
            Function1 onReuse = PrinterDefaults.defaultTypography;
            WebSocketListener.init(c, onReuse);
            Function2 setModifier = PrinterDefaults.defaultBodyFont;
            WebSocketListener.set(resolved, c, setModifier);
            androidx.compose.foundation.layout.Arrangement.Horizontal arrangeStart = Arrangements.START;
            MeasurePolicy row = RowPolicies.rowPolicy(Arrangements.spacedBy(itemSpacing(scale)),
                    CoroutineNameKey.CENTER_VERTICALLY, c, 48);
            int rowKeyHash = Long.hashCode(c.compoundKeyHash);
            CompositionLocalMap rowLocals = c.getCompositionContext();
            Modifier rowResolved = Materialize.materialize(c, empty);
            c.startNode();
            if (c.inserting) {
                c.createNode(factory);
            } else {
                c.useNode();
            }
            WebSocketListener.set(row, c, setPolicy);
            WebSocketListener.set(rowLocals, c, setLocals);
            ComposeHelpers.applyKeyHash(rowKeyHash, c, setKeyHash, c, onReuse);
            WebSocketListener.set(rowResolved, c, setModifier);
            // Tabs are emitted in list order with no key per item, so each tab's remembered
            // callback is matched by position; after a reorder the tab-instance check rebuilds the
            // callbacks whose position now holds another tab.
            c.startReplaceGroup(943443474);
            for (TabItem tab : (AbstractList<TabItem>) tabs) {
                // Tab width is 9.6% of scale bounded by 48 and 72: 69.12 at scale 720, while 38.4
                // at scale 400 lies under the lower bound.
                Dp scaledWidth = DpMath.box(0.096F * scale);
                float minSize = 48;
                Dp tabWidthDp = (Dp) ComposeHelpers.clamp(72, scaledWidth, DpMath.box(minSize));
                // A tab is selected when Checks.areEqual reports selected equal to its key.
                boolean isSelected = Checks.areEqual(selected, tab.key);
                float tabWidth = tabWidthDp.getValue();
                Modifier widthModifier = androidx.compose.foundation.layout.b.r(empty, tabWidth);
                // Tab height is the larger of height and 48.
                Dp tabHeight = DpMath.box(height);
                Dp minHeight = DpMath.box(minSize);
                if (DpMath.compare(tabHeight.getValue(), minHeight.getValue()) < 0) {
                    tabHeight = minHeight;
                }
                Modifier tabModifier = ModifierExtras.testTag(
                        androidx.compose.foundation.layout.b.g(widthModifier, tabHeight.getValue()), tab.tag);
                androidx.compose.ui.semantics.Role role = ComposeHelpers.createGroupHolder(4, c, 677303233);
                // The select callback is rebuilt when onSelect's slot reports changed (bits 0xe000
                // equal 16384) or this position holds a different tab instance.
                boolean invalid = (dirty & 0xe000) == 16384 | c.changedInstance(tab);
                Object cached = c.rememberedValue();
                if (invalid || cached == Composer.Companion.getEmpty()) {
                    cached = new IndexedPairCallback(13, onSelect, tab);
                    c.updateRememberedValue(cached);
                }
                ValueProvider select = (ValueProvider) cached;
                c.endGroup(false);
                // selectable receives the selection state, the role from createGroupHolder and the
                // remembered callback.
                Modifier selectable = Clickables.selectable(tabModifier, isSelected, false, role, select, 10);
                MeasurePolicy tabPolicy = BoxPolicies.boxPolicy(CoroutineNameKey.CENTER, false);
                int tabKeyHash = Long.hashCode(c.compoundKeyHash);
                CompositionLocalMap tabLocals = c.getCompositionContext();
                Modifier tabResolved = Materialize.materialize(c, selectable);
                Applier tabFactory = PrinterDefaults.defaultWeight;
                c.startNode();
                if (c.inserting) {
                    c.createNode(tabFactory);
                } else {
                    c.useNode();
                }
                WebSocketListener.set(tabPolicy, c, PrinterDefaults.defaultLabelFont);
                WebSocketListener.set(tabLocals, c, PrinterDefaults.defaultTitleFont);
                WebSocketListener.setInt(c, tabKeyHash, PrinterDefaults.defaultCaptionFont);
                WebSocketListener.init(c, PrinterDefaults.defaultTypography);
                WebSocketListener.set(tabResolved, c, PrinterDefaults.defaultBodyFont);
                BoxItems boxScope = BoxItems.INSTANCE;
                long textColor;
                // The selected label uses the accent color, others textPrimary.
                if (isSelected) {
                    textColor = tokens.colors.accent;
                } else {
                    textColor = tokens.colors.textPrimary;
                }
                TextStyle labelStyle = tokens.typography.label;
                AppButton.text(tab.label, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, labelStyle,
                        c, 0, 3072, 57338);
                // The underline aligns BOTTOM_CENTER in the tab box; its width is the larger of
                // 58% of the tab width and 28 (40.09 for a 69.12 tab), and b.g receives 2.
                Modifier aligned = boxScope.align(empty, CoroutineNameKey.BOTTOM_CENTER);
                Dp indicatorWidth = DpMath.box(0.58F * tabWidth);
                Dp minIndicator = DpMath.box(28);
                if (DpMath.compare(indicatorWidth.getValue(), minIndicator.getValue()) < 0) {
                    indicatorWidth = minIndicator;
                }
                Modifier indicator = androidx.compose.foundation.layout.b.g(
                        androidx.compose.foundation.layout.b.r(aligned, indicatorWidth.getValue()), 2);
                long indicatorColor;
                if (isSelected) {
                    indicatorColor = tokens.colors.accent;
                } else {
                    // Unselected tabs still emit the underline box in TRANSPARENT, so every tab
                    // has the same children and switching selection only changes a color.
                    indicatorColor = ColorValue.TRANSPARENT;
                }
                BoxPolicies.box(FlowBuilder.background(indicator, indicatorColor,
                        ModifierExtras.RECTANGLE), c, 0);
                c.endGroup(true);
            }
            // endGroups closes the loop's replace group, then the row, then the outer box.
            GroupHelpers.endGroups(c, false, true, true);
        }
        RestartScope scope = c.getScopeUpdate();
        if (scope != null) {
            // The restart replays the resolved modifier, tag, scrollable flag and scroll state
            // with the caller's masks.
            scope.block = new ComposableInvoker3(tabs, selected, scale, height, onSelect, mod, rowTag, scrollable, position,
                    changed, defaults);
        }
    }

    public static final float backButtonSize(float size) {
        // 5.2% of size with a floor of 48: 720 gives 37.44 and so 48; 1200 gives 62.4.
        Dp scaled = DpMath.box(size * 0.052F);
        Dp floor = DpMath.box(48);
        return (DpMath.compare(scaled.getValue(), floor.getValue()) < 0 ? floor : scaled).getValue();
    }

    public static final Palette buttonColors(ButtonStyle emphasis, UiComposer c) {
        // The replace group keeps the conditional dark-local read of the SECONDARY branch inside a
        // stable group.
        c.startReplaceGroup(56153698);
        ThemeColors colors = ((DeckWorkbenchTokens) c.consume(ThemeLocal.tokensLocal)).colors;
        Palette result;
        // Palette arguments follow the locals' order: container, content, border, disabled
        // container, disabled content. PRIMARY draws onAccent on the accent with no border.
        if (emphasis == ButtonStyle.PRIMARY) {
            long transparent = ColorValue.TRANSPARENT;
            long disabledContainer = colors.disabledContainer;
            long disabledContent = colors.disabledContent;
            long container = colors.accent;
            long content = colors.onAccent;
            result = new Palette(container, content, transparent, disabledContainer, disabledContent);
        } else if (emphasis == ButtonStyle.SECONDARY) {
            long border = ((Boolean) c.consume(ThemeLocal.darkLocal)).booleanValue() ? colors.borderDark
                    : ColorValue.TRANSPARENT;
            long disabledContainer = colors.disabledContainer;
            long disabledContent = colors.disabledContent;
            long container = colors.primary;
            long content = colors.textPrimary;
            result = new Palette(container, content, border, disabledContainer, disabledContent);
        } else if (emphasis == ButtonStyle.GHOST) {
            long transparent = ColorValue.TRANSPARENT;
            long disabledContent = colors.disabledContent;
            long content = colors.textSecondary;
            result = new Palette(transparent, content, transparent, transparent, disabledContent);
        } else {
            // DESTRUCTIVE draws onAccent on danger; any other style, including null, throws
            // RetryException.
            if (emphasis != ButtonStyle.DESTRUCTIVE) {
                throw new RetryException(0);
            }
            long transparent = ColorValue.TRANSPARENT;
            long disabledContainer = colors.disabledContainer;
            long disabledContent = colors.disabledContent;
            long container = colors.danger;
            long content = colors.onAccent;
            result = new Palette(container, content, transparent, disabledContainer, disabledContent);
        }
        c.endGroup(false);
        return result;
    }

    public static final Modifier deckFullscreenInsets(int sides, int defaults, UiComposer c, Modifier modifier) {
        c.startReplaceGroup(952036091);
        // Defaults bit 1 replaces sides with both horizontal and vertical.
        if ((defaults & 1) != 0) {
            sides = InsetSides.HORIZONTAL | InsetSides.VERTICAL;
        }
        // Unlike insetsBox this always pads: ordinal 0 uses system bars, ordinal 1 safe drawing,
        // and any other ordinal throws what noBranch returns.
        int ordinal = ((Orientation) c.consume(OrientationLocals.orientation)).ordinal();
        androidx.compose.foundation.layout.WindowInsets insets;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw ComposeHelpers.noBranch(538431464, c, false);
            }
            c.startReplaceGroup(538434457);
            WindowInsetsHolder holder = InsetsHolders.current(c);
            c.endGroup(false);
            insets = holder.getSafeDrawing();
        } else {
            c.startReplaceGroup(538436635);
            WindowInsetsHolder holder = InsetsHolders.current(c);
            c.endGroup(false);
            insets = holder.getSystemBars();
        }
        // LimitedInsets pairs the chosen insets with sides, and the padding is applied on the
        // caller's modifier.
        Modifier result = InsetsModifiers.windowInsetsPadding(modifier, new LimitedInsets(insets, sides));
        c.endGroup(false);
        return result;
    }

    public static final float itemSpacing(float scale) {
        // 1.2% of scale with a floor of 8: 720 gives 8.64, 600 gives 7.2 and so 8.
        Dp scaled = DpMath.box(scale * 0.012F);
        Dp floor = DpMath.box(8);
        return (DpMath.compare(scaled.getValue(), floor.getValue()) < 0 ? floor : scaled).getValue();
    }

    public static final float touchTargetSize(float scale) {
        // The larger of controlSize(scale) and 48; controlSize's bounds are 28 and 36, both under
        // 48, so scale 720 (controlSize 36) gives 48.
        float control = controlSize(scale);
        Dp scaled = DpMath.box(control);
        Dp floor = DpMath.box(48);
        return (DpMath.compare(scaled.getValue(), floor.getValue()) < 0 ? floor : scaled).getValue();
    }

    public static final float controlSize(float scale) {
        // 5.2% of scale bounded by 28 and 36: 600 gives 31.2, while 720 gives 37.44, above the
        // upper bound.
        return ((Dp) ComposeHelpers.clamp(36, DpMath.box(scale * 0.052F), DpMath.box(28))).getValue();
    }

    /** buttonColors under the name ComposeComponents.ActionButton calls it by. */
    public static final Palette getToolButtonColors(ButtonStyle emphasis, UiComposer c) {
        return buttonColors(emphasis, c);
    }

    /** deckIconButton under the name ComposeComponents.ConfirmDialog calls it by (same arguments and masks). */
    public static final void IconTextButton(ImageVector icon, String contentDescription, float scale, ValueProvider onClick,
            Modifier modifier, boolean enabled, String label, long tint, long disabledTint, float size, UiComposer c,
            int changed, int defaults) {
        deckIconButton(icon, contentDescription, scale, onClick, modifier, enabled, label, tint, disabledTint, size, c,
                changed, defaults);
    }

    /**
     * weightedScrollColumn under the name ComposeComponents.renderAdaptiveIcon calls it by; the column scope is the one
     * ColumnScope instance, so the receiver passed is ColumnItems'.
     */
    public static final void AdaptiveRow(androidx.compose.foundation.layout.ColumnScope columnScope, Modifier modifier,
            androidx.compose.foundation.layout.Arrangement.Vertical arrangement, androidx.compose.ui.Alignment.Horizontal alignment,
            ComposableContent content, UiComposer c, int changed, int defaults) {
        weightedScrollColumn(ColumnItems.INSTANCE, modifier, arrangement, alignment, content, c, changed, defaults);
    }

    /** deckFullscreenInsets under the name ControlCardUi calls it by (same arguments and defaults). */
    public static final Modifier deckColumnScopeWeight(int sides, int defaults, UiComposer c, Modifier modifier) {
        return deckFullscreenInsets(sides, defaults, c, modifier);
    }

    /** deckFullscreenInsets under the name the spool screens call it by. */
    public static final Modifier scrolled(int sides, int defaults, UiComposer c, Modifier modifier) {
        return deckFullscreenInsets(sides, defaults, c, modifier);
    }

    /** deckIconButton under the name the bed-mesh side panel calls it by. */
    public static final void iconButton(ImageVector icon, String contentDescription, float scale, ValueProvider onClick,
            Modifier modifier, boolean enabled, String label, long tint, long disabledTint, float size, UiComposer c,
            int changed, int defaults) {
        deckIconButton(icon, contentDescription, scale, onClick, modifier, enabled, label, tint, disabledTint, size, c,
                changed, defaults);
    }

    /** touchTargetSize under the name the release panel calls it by. */
    public static final float minTouchTarget(float scale) {
        return touchTargetSize(scale);
    }

    public static final void deckDialog(ValueProvider onDismissRequest, boolean dismissOnBack,
            boolean dismissOnClickOutside, boolean expanded, ComposableContent content, UiComposer c, int changed,
            int defaults) {
        c.startRestartGroup(441485472);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (c.changedInstance(onDismissRequest) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Defaults bits 2, 4 and 8 stand for dismissOnBack, dismissOnClickOutside and expanded.
        int defaultBack = defaults & 2;
        if (defaultBack != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= c.changedBoolean(dismissOnBack) ? 32 : 16;
        }
        int defaultOutside = defaults & 4;
        if (defaultOutside != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= c.changedBoolean(dismissOnClickOutside) ? 256 : 128;
        }
        int defaultExpanded = defaults & 8;
        if (defaultExpanded != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= c.changedBoolean(expanded) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= c.changedInstance(content) ? 16384 : 8192;
        }
        // 0x2492 = 9362: bit 0 clear and slots 0 to 4 unchanged.
        if ((dirty & 0x2493) == 9362 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            // Defaults: dismiss on back and on an outside click, not expanded.
            if (defaultBack != 0) {
                dismissOnBack = true;
            }
            if (defaultOutside != 0) {
                dismissOnClickOutside = true;
            }
            if (defaultExpanded != 0) {
                expanded = false;
            }
            // The body is a remembered DeckDialogBody holding expanded, dismissOnClickOutside,
            // onDismissRequest and content. The mask keeps onDismissRequest and the two booleans
            // in their own slots and marks the wrapper's slot known with 0xc00.
            deckDialogWindow(onDismissRequest, dismissOnBack, dismissOnClickOutside,
                    ContentLambdas.rememberContent(200597647,
                            new DeckDialogBody(expanded, dismissOnClickOutside, onDismissRequest, content), c),
                    c, dirty & 0xe | 0xc00 | dirty & 0x70 | dirty & 0x380);
        }
        RestartScope scope = c.getScopeUpdate();
        if (scope != null) {
            scope.block = new AppInvoker(onDismissRequest, dismissOnBack, dismissOnClickOutside, expanded,
                    (ComposableContent2) content, changed, defaults);
        }
    }

    /** deckDialog under the name the panels call it by (same arguments and masks). */
    public static final void dialog(ValueProvider onDismissRequest, boolean dismissOnBack, boolean dismissOnClickOutside,
            boolean expanded, ComposableContent content, UiComposer c, int changed, int defaults) {
        deckDialog(onDismissRequest, dismissOnBack, dismissOnClickOutside, expanded, content, c, changed, defaults);
    }

    /**
     * A page's layout dimensions for its constraints (the account page's body): the deck metrics
     * for the window's width and height, portrait unless the window is landscape, sizes limited
     * in immersive mode.
     */
    public static final LayoutDimens layoutDimens(float maxWidth, float maxHeight, Boolean immersive, DeviceLayout layout) {
        // A null immersive counts as false; any layout other than LANDSCAPE, null included, is
        // measured as portrait.
        return deckLayoutMetrics(maxWidth, maxHeight, immersive != null && immersive.booleanValue(),
                layout == DeviceLayout.LANDSCAPE ? Orientation.LANDSCAPE : Orientation.PORTRAIT);
    }

    /** subpageHeader under the name the account page calls it by (same arguments and masks). */
    public static final void sectionHeader(String title, String subtitle, float scale, ValueProvider onBack,
            Modifier modifier, float height, boolean sideContent, ComposableContent2 content, UiComposer c, int changed, int defaults) {
        subpageHeader(title, subtitle, scale, onBack, modifier, height, sideContent, content, c, changed, defaults);
    }

    /** deckModal under the name the account page calls it by (same arguments and masks). */
    public static final void overlayDialog(ValueProvider onDismiss, boolean dismissible, float widthFraction, float minWidth,
            float maxWidth, long background, ComposableContent content, UiComposer c, int changed, int defaults) {
        deckModal(onDismiss, dismissible, widthFraction, minWidth, maxWidth, background, content, c, changed, defaults);
    }

    /** The messages panel's metrics from its box's size (MessagesPanel.messagesMetrics). */
    public static MessagesMetrics messagesMetrics(float maxWidth, float maxHeight, Boolean expanded, WindowSize window) {
        return MessagesPanel.messagesMetrics(maxWidth, maxHeight, expanded, window);
    }

    /** The messages panel's header: printerHeader under the name the panel calls it by (same arguments and masks). */
    public static void panelHeader(String title, String subtitle, PrinterSnapshot snapshot, float scale, Modifier modifier,
            ConnectionRoute route, CoordinatedConnectionState connection, boolean cloudOffline, float statusHeight,
            float height, ComposableContent2 actions, UiComposer composer, int changed, int changed1, int defaults) {
        printerHeader(title, subtitle, snapshot, scale, modifier, route, connection, cloudOffline, statusHeight,
                height, actions, composer, changed, changed1, defaults);
    }

    /**
     * The workbench page's dimensions for its constraints: the deck metrics (as layoutDimens), with
     * the page's scale (the base size), base unit (a seventh of it: 100 at 720), header height
     * (subpageHeader's landscape row) and section gap.
     */
    public static final LayoutDimens calculateDimensions(float maxHeight, float maxWidth, Boolean limitSizes, WindowSize windowSize) {
        // Parameters arrive height first and are passed back in deckLayoutMetrics' width, height
        // order. Landscape only when width exceeds height, so a square window is portrait.
        LayoutDimens dimens = deckLayoutMetrics(maxWidth, maxHeight, limitSizes != null && limitSizes.booleanValue(),
                maxWidth > maxHeight ? Orientation.LANDSCAPE : Orientation.PORTRAIT);
        // The aliases below are written into the returned object itself; portrait always has base
        // 720, so baseUnit is 100 there.
        dimens.scale = dimens.baseSize;
        dimens.baseUnit = dimens.baseSize / 7.2f;
        dimens.headerPadding = dimens.headerHeight;
        dimens.sectionGap = dimens.sectionSpacing;
        // Several aliases share a source: padding takes controlSize, headerPadding and
        // headerSpacing both take headerHeight, and contentSpacing, spacing and landscapeColumns
        // all take itemSpacing.
        dimens.padding = dimens.controlSize;
        dimens.headerSpacing = dimens.headerHeight;
        dimens.contentSpacing = dimens.itemSpacing;
        dimens.spacing = dimens.itemSpacing;
        dimens.contentTopPadding = dimens.topPadding;
        dimens.contentBottomPadding = dimens.bottomPadding;
        dimens.landscapeColumns = dimens.itemSpacing;
        dimens.titleStyle = dimens.buttonSize;
        return dimens;
    }

    /** subpageHeader under the name the workbench, console and timelapse pages call it by (same arguments and masks). */
    public static final void deckHeader(String title, String subtitle, float scale, ValueProvider onClose, Modifier modifier,
            float height, boolean sideContent, ComposableContent2 content, UiComposer c, int changed, int defaults) {
        subpageHeader(title, subtitle, scale, onClose, modifier, height, sideContent, content, c, changed, defaults);
    }

    /**
     * The filament workbench's header section: printerHeader with the header content (the workbench
     * tabs) as its actions (same arguments and masks).
     */
    public static final void statusSection(String title, String subtitle, PrinterSnapshot snapshot, float scale,
            Modifier modifier, ConnectionRoute route, CoordinatedConnectionState connectionState, boolean cloudOffline,
            float statusHeight, float height, ComposableContent2 header, UiComposer c, int changed, int changed1, int defaults) {
        printerHeader(title, subtitle, snapshot, scale, modifier, route, connectionState, cloudOffline, statusHeight,
                height, header, c, changed, changed1, defaults);
    }

    public static final void deckModal(ValueProvider onDismiss, boolean dismissible, float widthFraction,
            float minWidth, float maxWidth, long background, ComposableContent content, UiComposer c, int changed,
            int defaults) {
        c.startRestartGroup(-1806188120);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (c.changedInstance(onDismiss) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Defaults bits 2, 4, 8 and 0x10 stand for dismissible, widthFraction, minWidth and
        // maxWidth.
        int defaultDismissible = defaults & 2;
        if (defaultDismissible != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= c.changedBoolean(dismissible) ? 32 : 16;
        }
        int defaultFraction = defaults & 4;
        if (defaultFraction != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= c.changedFloat(widthFraction) ? 256 : 128;
        }
        int defaultMin = defaults & 8;
        if (defaultMin != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= c.changedFloat(minWidth) ? 2048 : 1024;
        }
        int defaultMax = defaults & 0x10;
        if (defaultMax != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= c.changedFloat(maxWidth) ? 16384 : 8192;
        }
        // 0x30000 marks background's slot known without comparing it; content's slot is compared
        // by instance.
        int flags = dirty | 0x30000;
        if ((0x180000 & changed) == 0) {
            flags |= c.changedInstance(content) ? 1048576 : 524288;
        }
        // 0x92492 = 599186: bit 0 clear and slots 0 to 6 unchanged.
        if ((0x92493 & flags) == 599186 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            // Defaults: dismissible, 49% of the width, held between 420 and 660.
            if (defaultDismissible != 0) {
                dismissible = true;
            }
            if (defaultFraction != 0) {
                widthFraction = 0.49F;
            }
            if (defaultMin != 0) {
                minWidth = 420;
            }
            float resolvedMax = defaultMax != 0 ? 660 : maxWidth;
            // The body receives ColorValue.UNSPECIFIED as its background value.
            long unspecified = ColorValue.UNSPECIFIED;
            ThemeColors colors = ((DeckWorkbenchTokens) c.consume(ThemeLocal.tokensLocal)).colors;
            // portrait is handed to the body content together with the theme colors.
            boolean portrait = ((Orientation) c.consume(OrientationLocals.orientation)).isPortrait();
            c.startReplaceGroup(-1730213709);
            // The dismiss wrapper is rebuilt when dismissible's slot reports changed (32) or
            // onDismiss's slot does (4); other slot values reuse the remembered ModalDismiss.
            int dismissBits = flags & 0x70;
            int invalid = (dismissBits == 32 ? 1 : 0) | ((flags & 0xe) == 4 ? 1 : 0);
            Object cached = c.rememberedValue();
            if (invalid != 0 || cached == Composer.Companion.getEmpty()) {
                cached = new ModalDismiss(0, onDismiss, dismissible);
                c.updateRememberedValue(cached);
            }
            ValueProvider dismiss = (ValueProvider) cached;
            c.endGroup(false);
            float appliedMax;
            float appliedFraction;
            boolean appliedDismissible;
            long appliedBackground;
            // The assignments inside the argument list capture the resolved values so they can be
            // written back below; dismissBits | 0x180 passes dismissible's slot along and marks
            // the content slot known.
            FlowBuilderHolder.modalHost(dismiss, appliedDismissible = dismissible,
                    ContentLambdas.rememberContent(272131215,
                            new BoxWithConstraintsContent3(appliedFraction = widthFraction, minWidth, appliedMax = resolvedMax,
                                    appliedBackground = unspecified, content, colors, onDismiss, portrait,
                                    appliedDismissible), c),
                    c, dismissBits | 0x180);
            // Writing back means ModalRestart replays the defaulted values and UNSPECIFIED rather
            // than the caller's originals.
            background = appliedBackground;
            maxWidth = appliedMax;
            dismissible = appliedDismissible;
            widthFraction = appliedFraction;
        }
        RestartScope scope = c.getScopeUpdate();
        if (scope != null) {
            scope.block = new ModalRestart(onDismiss, dismissible, widthFraction, minWidth, maxWidth, background,
                    content, changed, defaults);
        }
    }

    /** deckModal under the names the panels call it by (same arguments and masks). */
    public static final void dialog(ValueProvider onDismiss, boolean dismissible, float widthFraction, float minWidth,
            float maxWidth, long background, ComposableContent content, UiComposer c, int changed, int defaults) {
        deckModal(onDismiss, dismissible, widthFraction, minWidth, maxWidth, background, content, c, changed, defaults);
    }

    /**
     * Forwards every argument and mask unchanged to deckModal.
     */
    public static final void sizedDialog(ValueProvider onDismiss, boolean dismissible, float widthFraction, float minWidth,
            float maxWidth, long background, ComposableContent content, UiComposer c, int changed, int defaults) {
        deckModal(onDismiss, dismissible, widthFraction, minWidth, maxWidth, background, content, c, changed, defaults);
    }

    /**
     * Forwards every argument and mask unchanged to deckModal.
     */
    public static final void deckModalSheet(ValueProvider onDismiss, boolean dismissible, float widthFraction, float minWidth,
            float maxWidth, long background, ComposableContent content, UiComposer c, int changed, int defaults) {
        deckModal(onDismiss, dismissible, widthFraction, minWidth, maxWidth, background, content, c, changed, defaults);
    }

    /** 卡片表面修饰 */
    public static Modifier deckCardSurface(Modifier modifier, float scale, long color, CardLevel level,
            ValueProvider onClick, String label, int defaults) {
        // Defaults bit 2 sets the surface color to UNSPECIFIED, 8 the level to SECTION, 0x10 drops
        // onClick and 0x20 drops the label; the border is UNSPECIFIED in every case.
        long surface = (defaults & 2) != 0 ? ColorValue.UNSPECIFIED : color;
        long border = ColorValue.UNSPECIFIED;
        CardLevel cardLevel;
        if ((defaults & 8) != 0) {
            cardLevel = CardLevel.SECTION;
        } else {
            cardLevel = level;
        }
        ValueProvider click = (defaults & 0x10) != 0 ? null : onClick;
        String cardLabel = (defaults & 0x20) != 0 ? null : label;
        // Materialize.composed wraps the modifier with a CardSurfaceFactory holding the resolved
        // values.
        return Materialize.composed(modifier, new CardSurfaceFactory(surface, border, scale, click, cardLabel,
                cardLevel));
    }

    /** deckCardSurface under the names the panels call it by (same arguments and defaults). */
    public static Modifier elevated(Modifier modifier, float scale, long color, CardLevel level, ValueProvider onClick,
            String label, int defaults) {
        return deckCardSurface(modifier, scale, color, level, onClick, label, defaults);
    }

    public static Modifier cardSurface(Modifier modifier, float scale, long color, CardLevel level, ValueProvider onClick,
            String label, int defaults) {
        return deckCardSurface(modifier, scale, color, level, onClick, label, defaults);
    }

    /** deckCardSurface under its default-arguments name (Kotlin's deckCardSurface$default): the same mask. */
    public static Modifier deckCardSurface$default(Modifier modifier, float scale, long color, CardLevel level, ValueProvider onClick,
            String label, int defaults) {
        return deckCardSurface(modifier, scale, color, level, onClick, label, defaults);
    }

    /** The page's primary header with its actions row (ControlCardParts.deckSection); route and the coordinated state are shown through snapshot and isRemoteAgent. */
    public static final void DeckSection(String title, String subtitle, PrinterSnapshot snapshot, float gap, Modifier modifier, ConnectionRoute route,
            CoordinatedConnectionState connectionState, boolean isRemoteAgent, float topPadding, float bottomPadding, ComposableContent2 actions, UiComposer composer,
            int changed, int changed1, int defaults) {
        ControlCardParts.deckSection(title, subtitle, snapshot, gap, modifier, isRemoteAgent, topPadding, bottomPadding, actions, composer, 0);
    }

    /**
     * A clickable card's modifier (TemperatureCardParts.clickableCardModifier): onClick with its label when given. The mask's bits 2, 4
     * and 8 leave elevation, colour and shape at their defaults, which the card container draws.
     */
    public static final Modifier clickableCard(Modifier modifier, float elevation, long color, androidx.compose.ui.graphics.Shape shape, ValueProvider onClick,
            String label, int mask) {
        return TemperatureCardParts.clickableCardModifier(modifier, onClick, label);
    }

    public static final void deckCard(float scale, Modifier modifier, CardLevel level, ValueProvider onClick,
            String label, ComposableContent content, UiComposer c, int changed, int defaults) {
        c.startRestartGroup(-896755208);
        int dirty;
        if ((changed & 6) == 0) {
            // Slots: scale, modifier, level, onClick, label, content.
            dirty = (c.changedFloat(scale) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= c.changed(modifier) ? 32 : 16;
        }
        // Defaults bits 4, 8 and 0x10 stand for level, onClick and label.
        int defaultLevel = defaults & 4;
        CardLevel cardLevel;
        if (defaultLevel != 0) {
            dirty |= 0x180;
            cardLevel = level;
        } else if ((changed & 0x180) == 0) {
            cardLevel = level;
            dirty |= c.changed(level) ? 256 : 128;
        } else {
            cardLevel = level;
        }
        int defaultClick = defaults & 8;
        ValueProvider click;
        if (defaultClick != 0) {
            dirty |= 0xc00;
            click = onClick;
        } else if ((changed & 0xc00) == 0) {
            click = onClick;
            dirty |= c.changedInstance(onClick) ? 2048 : 1024;
        } else {
            click = onClick;
        }
        int defaultLabel = defaults & 0x10;
        String cardLabel;
        if (defaultLabel != 0) {
            dirty |= 0x6000;
            cardLabel = label;
        } else if ((changed & 0x6000) == 0) {
            cardLabel = label;
            dirty |= c.changed(label) ? 16384 : 8192;
        } else {
            cardLabel = label;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= c.changedInstance(content) ? 131072 : 65536;
        }
        // 0x12492 = 74898: bit 0 clear and slots 0 to 5 unchanged.
        if ((0x12493 & dirty) == 74898 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            // Defaults: SECTION level, no click, no label.
            if (defaultLevel != 0) {
                cardLevel = CardLevel.SECTION;
            }
            if (defaultClick != 0) {
                click = null;
            }
            if (defaultLabel != 0) {
                cardLabel = null;
            }
            // Color is passed as 0 with defaults 6; bit 2 turns it into UNSPECIFIED, while bit 4
            // is not read by deckCardSurface, so cardLevel, click and label all pass through.
            Modifier surface = deckCardSurface(modifier, scale, 0L, cardLevel, click, cardLabel, 6);
            MeasurePolicy policy = BoxPolicies.boxPolicy(CoroutineNameKey.TOP_START, false);
            int keyHash = Long.hashCode(c.compoundKeyHash);
            CompositionLocalMap locals = c.getCompositionContext();
            Modifier resolved = Materialize.materialize(c, surface);
            Applier factory = PrinterDefaults.defaultWeight;
            c.startNode();
            if (c.inserting) {
                c.createNode(factory);
            } else {
                c.useNode();
            }
            WebSocketListener.set(policy, c, PrinterDefaults.defaultLabelFont);
            WebSocketListener.set(locals, c, PrinterDefaults.defaultTitleFont);
            WebSocketListener.setInt(c, keyHash, PrinterDefaults.defaultCaptionFont);
            WebSocketListener.init(c, PrinterDefaults.defaultTypography);
            WebSocketListener.set(resolved, c, PrinterDefaults.defaultBodyFont);
            // content's slot 5 (bits 16 to 18) moves to slot 1 via >> 12; 6 marks the BoxItems
            // scope known.
            content.invokeScoped(BoxItems.INSTANCE, c, dirty >> 12 & 0x70 | 6);
            c.endGroup(true);
        }
        RestartScope scope = c.getScopeUpdate();
        if (scope != null) {
            scope.block = new DeckCardRestart(scale, modifier, cardLevel, click, cardLabel, content, changed, defaults);
        }
    }

    public static final void systemBarsEffect(int changed, UiComposer c) {
        c.startRestartGroup(-1445077977);
        // There are no parameters, so any nonzero changed, such as bit 0, recomposes.
        if (changed == 0 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            // A window is found only when the view's parent is a DialogWindowProvider, as inside a dialog.
            // Otherwise null is handed to the effect.
            ViewParent parent = ((View) c.consume(AndroidLocals.localView)).getParent();
            boolean isHost = parent instanceof androidx.compose.ui.window.DialogWindowProvider;
            Window window = null;
            androidx.compose.ui.window.DialogWindowProvider host;
            if (isHost) {
                host = (androidx.compose.ui.window.DialogWindowProvider) parent;
            } else {
                host = null;
            }
            if (host != null) {
                window = host.getWindow();
            }
            // The styler depends on the window, the orientation and the light-theme local.
            boolean portrait = ((Orientation) c.consume(OrientationLocals.orientation)).isPortrait();
            boolean light = (Boolean) c.consume(ThemeDefaults2.lightThemeLocal);
            c.startReplaceGroup(1013987561);
            // A new StatusBarStyler is remembered when any of the three changed; otherwise the
            // cached one is handed on.
            boolean invalid = c.changedInstance(window) | c.changedBoolean(portrait) | c.changedBoolean(light);
            Object cached = c.rememberedValue();
            if (invalid || cached == Composer.Companion.getEmpty()) {
                cached = new StatusBarStyler(window, portrait, light);
                c.updateRememberedValue(cached);
            }
            AR effect = (AR) cached;
            c.endGroup(false);
            // Effects.sideEffect receives the remembered styler on every composed pass.
            Effects.sideEffect(effect, c);
        }
        RestartScope scope = c.getScopeUpdate();
        if (scope != null) {
            // IntRestart gets changed and 6.
            scope.block = new IntRestart(changed, 6);
        }
    }


    /**
     * Shared header. In defaults, 4 stands for modifier (Modifier), 0x10 for onBack (null),
     * 0x20 for scrollContent (true), 0x40 for sideContent (false), 0x80 for height
     * (touchTargetSize(scale)), 0x100 for actions (null) and 0x200 for content (null).
     */
    public static final void deckHeader(String title, float scale, Modifier modifier, String subtitle,
            ValueProvider onBack, boolean scrollContent, boolean sideContent, float height, ComposableContent actions,
            ComposableContent content, UiComposer c, int changed, int defaults) {
        c.startRestartGroup(1127254770);
        int dirty;
        // Slots by parameter order: title 0, scale 1, modifier 2, subtitle 3, onBack 4,
        // scrollContent 5, sideContent 6, height 7, actions 8, content 9.
        if ((changed & 6) == 0) {
            dirty = (c.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= c.changedFloat(scale) ? 32 : 16;
        }
        int defaultModifier = defaults & 4;
        Modifier mod;
        if (defaultModifier != 0) {
            dirty |= 0x180;
            mod = modifier;
        } else if ((changed & 0x180) == 0) {
            mod = modifier;
            dirty |= c.changed(modifier) ? 256 : 128;
        } else {
            mod = modifier;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= c.changed(subtitle) ? 2048 : 1024;
        }
        int defaultOnBack = defaults & 0x10;
        ValueProvider back;
        if (defaultOnBack != 0) {
            dirty |= 0x6000;
            back = onBack;
        } else if ((changed & 0x6000) == 0) {
            back = onBack;
            dirty |= c.changedInstance(onBack) ? 16384 : 8192;
        } else {
            back = onBack;
        }
        int defaultScroll = defaults & 0x20;
        if (defaultScroll != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= c.changedBoolean(scrollContent) ? 131072 : 65536;
        }
        int defaultSide = defaults & 0x40;
        if (defaultSide != 0) {
            dirty |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            dirty |= c.changedBoolean(sideContent) ? 1048576 : 524288;
        }
        // height is compared only when bit 0x80 of defaults is clear.
        if ((0xc00000 & changed) == 0) {
            int heightBits;
            if ((defaults & 0x80) == 0 && c.changedFloat(height)) {
                heightBits = 8388608;
            } else {
                heightBits = 4194304;
            }
            dirty |= heightBits;
        }
        int defaultActions = defaults & 0x100;
        if (defaultActions != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= c.changedInstance(actions) ? 67108864 : 33554432;
        }
        int defaultContent = defaults & 0x200;
        if (defaultContent != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= c.changedInstance(content) ? 536870912 : 268435456;
        }
        ComposableContent actionSlot;
        ComposableContent contentSlot;
        // 0x12492492: bit 0 clear and all ten slots unchanged.
        if ((dirty & 0x12492493) == 306783378 && c.getSkipping()) {
            c.skipToGroupEnd();
            actionSlot = actions;
            contentSlot = content;
        } else {
            c.startDefaults();
            Modifier empty = Modifier.Companion;
            if ((changed & 1) != 0 && !c.getDefaultsInvalid()) {
                c.skipToGroupEnd();
                mod = modifier;
                actionSlot = actions;
                // A defaulted height still has its slot (bits 22 to 24) cleared when earlier
                // defaults are kept, since touchTargetSize supplies that value.
                dirty = (defaults & 0x80) != 0 ? dirty & 0xfe3fffff : dirty;
                contentSlot = content;
            } else {
                // Fresh defaults as the method's doc lists them; height becomes
                // touchTargetSize(scale), 48 at scale 720.
                if (defaultModifier != 0) {
                    mod = empty;
                } else {
                    mod = modifier;
                }
                if (defaultOnBack != 0) {
                    back = null;
                }
                if (defaultScroll != 0) {
                    scrollContent = true;
                }
                if (defaultSide != 0) {
                    sideContent = false;
                }
                if ((defaults & 0x80) != 0) {
                    height = touchTargetSize(scale);
                    dirty &= 0xfe3fffff;
                }
                actionSlot = defaultActions != 0 ? null : actions;
                if (defaultContent != 0) {
                    contentSlot = null;
                } else {
                    contentSlot = content;
                }
            }
            c.endDefaults();
            DeckWorkbenchTokens tokens = (DeckWorkbenchTokens) c.consume(ThemeLocal.tokensLocal);
            // The replace group wraps the orientation split so the portrait and landscape bodies
            // keep separate slots; portrait closes it at its very end, landscape right after the
            // check.
            c.startReplaceGroup(766205660);
            boolean portrait = ((Orientation) c.consume(OrientationLocals.orientation)).isPortrait();
            androidx.compose.ui.Alignment.Vertical centerVertically = CoroutineNameKey.CENTER_VERTICALLY;
            androidx.compose.ui.Alignment.Horizontal alignStart = CoroutineNameKey.START;
            // Portrait stacks a full-width column: a 56-tall row with back button, title column,
            // optional scrolling content and header actions, then side content beneath that row.
            if (portrait) {
                Modifier fullWidth = androidx.compose.foundation.layout.b.e(mod, 1.0F);
                androidx.compose.foundation.layout.Arrangement.Vertical top = Arrangements.TOP;
                ColumnMeasurePolicy column = ColumnPolicies.columnPolicy(top, alignStart, c, 0);
                int keyHash = Long.hashCode(c.compoundKeyHash);
                CompositionLocalMap locals = c.getCompositionContext();
                Modifier resolved = Materialize.materialize(c, fullWidth);
                Applier factory = PrinterDefaults.defaultWeight;
                c.startNode();
                if (c.inserting) {
                    c.createNode(factory);
                } else {
                    c.useNode();
                }
                Function2 setPolicy = PrinterDefaults.defaultLabelFont;
                WebSocketListener.set(column, c, setPolicy);
                Function2 setLocals = PrinterDefaults.defaultTitleFont;
                WebSocketListener.set(locals, c, setLocals);
                Integer boxedKeyHash = keyHash;
                Function2 setKeyHash = PrinterDefaults.defaultCaptionFont;
                WebSocketListener.setInt(c, boxedKeyHash, setKeyHash);
                Function1 onReuse = PrinterDefaults.defaultTypography;
                WebSocketListener.init(c, onReuse);
                Function2 setModifier = PrinterDefaults.defaultBodyFont;
                WebSocketListener.set(resolved, c, setModifier);
                // b.e with 1.0 and b.g with 56 give the row its fixed portrait size; the height
                // argument plays no part in this branch.
                Modifier rowModifier = androidx.compose.foundation.layout.b.g(
                        androidx.compose.foundation.layout.b.e(empty, 1.0F), 56);
                MeasurePolicy row = RowPolicies.rowPolicy(Arrangements.START, centerVertically, c, 48);
                int rowKeyHash = Long.hashCode(c.compoundKeyHash);
                CompositionLocalMap rowLocals = c.getCompositionContext();
                Modifier rowResolved = Materialize.materialize(c, rowModifier);
                c.startNode();
                if (c.inserting) {
                    c.createNode(factory);
                } else {
                    c.useNode();
                }
                WebSocketListener.set(row, c, setPolicy);
                WebSocketListener.set(rowLocals, c, setLocals);
                ComposeHelpers.applyKeyHash(rowKeyHash, c, setKeyHash, c, onReuse);
                WebSocketListener.set(rowResolved, c, setModifier);
                c.startReplaceGroup(-1707010745);
                // The back button appears only when onBack is non-null.
                if (back != null) {
                    // Mask mapping: dirty << 3 & 0x380 moves scale from slot 1 to deckIconButton's
                    // slot 2, dirty >> 3 & 0x1c00 moves onBack from slot 4 to slot 3, and 0x6030
                    // marks the description and modifier slots known. Defaults 992 (0x3e0) set the
                    // bits for enabled, label, tint, disabledTint and size, so the false, null, 0L
                    // and 0.0F passed are replaced by true, the description, theme colors and
                    // touchTargetSize(scale).
                    deckIconButton(MiscUtils.getAutoMirroredArrowBack(), "\u8fd4\u56de", scale, back,
                            ModifierExtras.testTag(empty, "deck-header-back-action"), false, null, 0L, 0L, 0.0F,
                            c, dirty << 3 & 0x380 | 0x6030 | dirty >> 3 & 0x1c00, 992);
                }
                c.endGroup(false);
                if (!(1.0F > 0.0)) {
                    Preconditions.failArgument("invalid weight; must be greater than zero");
                }
                // The title column takes whatever row width remains after the back button.
                WeightModifier weight = new WeightModifier(1.0F, true);
                ColumnMeasurePolicy titleColumn = ColumnPolicies.columnPolicy(top, alignStart, c, 0);
                int titleKeyHash = Long.hashCode(c.compoundKeyHash);
                CompositionLocalMap titleLocals = c.getCompositionContext();
                Modifier titleResolved = Materialize.materialize(c, weight);
                c.startNode();
                if (c.inserting) {
                    c.createNode(factory);
                } else {
                    c.useNode();
                }
                WebSocketListener.set(titleColumn, c, setPolicy);
                WebSocketListener.set(titleLocals, c, setLocals);
                ComposeHelpers.applyKeyHash(titleKeyHash, c, setKeyHash, c, onReuse);
                WebSocketListener.set(titleResolved, c, setModifier);
                ThemeColors titleColors = tokens.colors;
                TextStyle titleStyle = tokens.typography.title;
                // The title reads slot 0 directly; the subtitle call moves slot 3 to slot 0 with
                // >> 9.
                AppButton.text(title, null, titleColors.textPrimary, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                        titleStyle, c, dirty & 0xe, 3120, 55290);
                c.startReplaceGroup(-1040801543);
                if (subtitle != null) {
                    ThemeColors subtitleColors = tokens.colors;
                    TextStyle labelStyle = tokens.typography.label;
                    AppButton.text(subtitle, null, subtitleColors.textSecondary, 0L, null, null, 0L, null, 0L, 2,
                            false, 1, 0, labelStyle, c, dirty >> 9 & 0xe, 3120, 55290);
                }
                c.endGroup(false);
                c.endGroup(true);
                c.startReplaceGroup(-1706986081);
                // Non-side content scrolls horizontally inside a box given b.t with 0, 96 and 1.
                if (contentSlot != null && !sideContent) {
                    Modifier scrollBox = Scrolling.horizontalScroll(
                            androidx.compose.foundation.layout.b.t(empty, 0.0F, 96, 1),
                            Scrolling.rememberScrollState(c), true, false);
                    MeasurePolicy box = BoxPolicies.boxPolicy(CoroutineNameKey.TOP_START, false);
                    int boxKeyHash = Long.hashCode(c.compoundKeyHash);
                    CompositionLocalMap boxLocals = c.getCompositionContext();
                    Modifier boxResolved = Materialize.materialize(c, scrollBox);
                    c.startNode();
                    if (c.inserting) {
                        c.createNode(factory);
                    } else {
                        c.useNode();
                    }
                    WebSocketListener.set(box, c, setPolicy);
                    WebSocketListener.set(boxLocals, c, setLocals);
                    ComposeHelpers.applyKeyHash(boxKeyHash, c, setKeyHash, c, onReuse);
                    WebSocketListener.set(boxResolved, c, setModifier);
                    // content's slot 9 (bits 28 to 30) reaches slot 0 via >> 27.
                    BoxContent.invokeAndEnd(dirty >> 27 & 0xe, contentSlot, c, true);
                }
                c.endGroup(false);
                // actions' slot 8 (bits 25 to 27) reaches slot 0 via >> 24.
                headerActions(actionSlot, c, dirty >> 24 & 0xe);
                c.endGroup(true);
                c.startReplaceGroup(-950367416);
                // Side content is invoked after the row closes but inside the column, so in
                // portrait it sits below the header row.
                if (sideContent && contentSlot != null) {
                    contentSlot.invoke(c, dirty >> 27 & 0xe);
                }
                c.endGroup(false);
                c.endGroup(true);
                c.endGroup(false);
                // Portrait registers its own restart block, variant 0, and returns, so the
                // registration at the end runs only for landscape and the skipped path.
                RestartScope scope = c.getScopeUpdate();
                if (scope != null) {
                    scope.block = new DeckHeaderRestart(title, scale, mod, subtitle, back, scrollContent, sideContent,
                            height, actionSlot, contentSlot, changed, defaults, 0);
                    return;
                }
                return;
            }
            c.endGroup(false);
            // Landscape: one row of the given height holding a weighted leading row (back button,
            // title, content) followed by the trailing slot.
            Modifier rowModifier = androidx.compose.foundation.layout.b.g(mod, height);
            androidx.compose.foundation.layout.Arrangement.Horizontal arrangeStart = Arrangements.START;
            MeasurePolicy row = RowPolicies.rowPolicy(arrangeStart, centerVertically, c, 48);
            int keyHash = Long.hashCode(c.compoundKeyHash);
            CompositionLocalMap locals = c.getCompositionContext();
            Modifier resolved = Materialize.materialize(c, rowModifier);
            Applier factory = PrinterDefaults.defaultWeight;
            c.startNode();
            if (c.inserting) {
                c.createNode(factory);
            } else {
                c.useNode();
            }
            Function2 setPolicy = PrinterDefaults.defaultLabelFont;
            WebSocketListener.set(row, c, setPolicy);
            Function2 setLocals = PrinterDefaults.defaultTitleFont;
            WebSocketListener.set(locals, c, setLocals);
            Integer boxedKeyHash = keyHash;
            Function2 setKeyHash = PrinterDefaults.defaultCaptionFont;
            WebSocketListener.setInt(c, boxedKeyHash, setKeyHash);
            Function1 onReuse = PrinterDefaults.defaultTypography;
            WebSocketListener.init(c, onReuse);
            Function2 setModifier = PrinterDefaults.defaultBodyFont;
            WebSocketListener.set(resolved, c, setModifier);
            RowScopeItems rowScope = RowScopeItems.INSTANCE;
            Modifier leading = rowScope.weight(1.0F, empty, true);
            MeasurePolicy leadingRow = RowPolicies.rowPolicy(arrangeStart, centerVertically, c, 48);
            int leadingKeyHash = Long.hashCode(c.compoundKeyHash);
            CompositionLocalMap leadingLocals = c.getCompositionContext();
            Modifier leadingResolved = Materialize.materialize(c, leading);
            c.startNode();
            if (c.inserting) {
                c.createNode(factory);
            } else {
                c.useNode();
            }
            WebSocketListener.set(leadingRow, c, setPolicy);
            WebSocketListener.set(leadingLocals, c, setLocals);
            ComposeHelpers.applyKeyHash(leadingKeyHash, c, setKeyHash, c, onReuse);
            WebSocketListener.set(leadingResolved, c, setModifier);
            c.startReplaceGroup(-1706967801);
            // Here the button is tinted textPrimary and sized to the header height: dirty << 6 &
            // 0x70000000 moves height from slot 7 to deckIconButton's slot 9. Defaults 352 (0x160)
            // still default enabled, label and disabledTint.
            if (back != null) {
                ImageVector arrow = MiscUtils.getAutoMirroredArrowBack();
                ThemeColors colors = tokens.colors;
                deckIconButton(arrow, "\u8fd4\u56de", scale, back,
                        ModifierExtras.testTag(empty, "deck-header-back-action"), false, null, colors.textPrimary, 0L,
                        height, c, dirty << 6 & 0x70000000 | (dirty << 3 & 0x380 | 0x6030 | dirty >> 3 & 0x1c00), 352);
                // A spacer of 2.2% of scale (15.84 at 720) follows the button.
                Spacers.spacer(c, androidx.compose.foundation.layout.b.r(empty, 0.022F * scale));
            }
            c.endGroup(false);
            Modifier titleModifier;
            // With side content the title column gets b.t with 0 and 42% of scale (302.4 at 720);
            // otherwise it takes weight 1.
            if (sideContent) {
                titleModifier = androidx.compose.foundation.layout.b.t(empty, 0.0F, 0.42F * scale, 1);
            } else {
                titleModifier = rowScope.weight(1.0F, empty, true);
            }
            ColumnMeasurePolicy titleColumn = ColumnPolicies.columnPolicy(Arrangements.TOP, alignStart, c, 0);
            int titleKeyHash = Long.hashCode(c.compoundKeyHash);
            CompositionLocalMap titleLocals = c.getCompositionContext();
            Modifier titleResolved = Materialize.materialize(c, titleModifier);
            c.startNode();
            if (c.inserting) {
                c.createNode(factory);
            } else {
                c.useNode();
            }
            WebSocketListener.set(titleColumn, c, setPolicy);
            WebSocketListener.set(titleLocals, c, setLocals);
            ComposeHelpers.applyKeyHash(titleKeyHash, c, setKeyHash, c, onReuse);
            WebSocketListener.set(titleResolved, c, setModifier);
            ThemeColors titleColors = tokens.colors;
            TextStyle titleStyle = tokens.typography.title;
            AppButton.text(title, null, titleColors.textPrimary, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                    titleStyle, c, dirty & 0xe, 3120, 55290);
            c.startReplaceGroup(-1040743913);
            if (subtitle != null) {
                ThemeColors subtitleColors = tokens.colors;
                TextStyle labelStyle = tokens.typography.label;
                AppButton.text(subtitle, null, subtitleColors.textSecondary, 0L, null, null, 0L, null, 0L, 2, false,
                        1, 0, labelStyle, c, dirty >> 9 & 0xe, 3120, 55290);
            }
            c.endGroup(false);
            c.endGroup(true);
            c.startReplaceGroup(-1706923386);
            // Content placement: side content gets a spacer of itemSpacing(scale) and weight 1;
            // non-side scrollable content scrolls inside b.t with 0 and 72% of scale (518.4 at
            // 720); otherwise Modifier.Companion.
            if (contentSlot != null) {
                c.startReplaceGroup(-1706922593);
                if (sideContent) {
                    Spacers.spacer(c, androidx.compose.foundation.layout.b.r(empty, itemSpacing(scale)));
                }
                c.endGroup(false);
                c.startReplaceGroup(-1706917239);
                Modifier contentModifier = sideContent ? rowScope.weight(1.0F, empty, true)
                        : scrollContent
                        ? Scrolling.horizontalScroll(androidx.compose.foundation.layout.b.t(empty, 0.0F, 0.72F * scale, 1),
                                Scrolling.rememberScrollState(c), true, false)
                        : empty;
                c.endGroup(false);
                MeasurePolicy box = BoxPolicies.boxPolicy(CoroutineNameKey.TOP_START, false);
                int boxKeyHash = Long.hashCode(c.compoundKeyHash);
                CompositionLocalMap boxLocals = c.getCompositionContext();
                Modifier boxResolved = Materialize.materialize(c, contentModifier);
                c.startNode();
                if (c.inserting) {
                    c.createNode(factory);
                } else {
                    c.useNode();
                }
                WebSocketListener.set(box, c, setPolicy);
                WebSocketListener.set(boxLocals, c, setLocals);
                ComposeHelpers.applyKeyHash(boxKeyHash, c, setKeyHash, c, onReuse);
                WebSocketListener.set(boxResolved, c, setModifier);
                BoxContent.invokeAndEnd(dirty >> 27 & 0xe, contentSlot, c, true);
            }
            c.endGroup(false);
            c.endGroup(true);
            c.startReplaceGroup(-950293933);
            // The trailing slot, when its local is enabled, follows an 8-wide spacer outside the
            // weighted leading row.
            if (((TrailingConfig) c.consume(TrailingSlot.local)).enabled) {
                Spacers.spacer(c, androidx.compose.foundation.layout.b.r(empty, 8));
                TrailingSlot.render(0, c);
            }
            c.endGroup(false);
            c.endGroup(true);
        }
        RestartScope scope = c.getScopeUpdate();
        if (scope != null) {
            // Variant 1 marks the landscape or skipped path.
            scope.block = new DeckHeaderRestart(title, scale, mod, subtitle, back, scrollContent, sideContent, height,
                    actionSlot, contentSlot, changed, defaults, 1);
        }
    }


    public static final void connectionStatus(boolean ready, String label, float scale, Modifier modifier,
            float height, String description, boolean degraded, boolean connecting, ImageVector icon, UiComposer c,
            int changed, int defaults) {
        c.startRestartGroup(-787269856);
        int dirty;
        if ((changed & 6) == 0) {
            // Slots: ready 0, label 1, scale 2, modifier 3 (marked known with 0xc00), height 4,
            // description 5, degraded 6, connecting 7, icon 8.
            dirty = (c.changedBoolean(ready) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        String labelText;
        if ((changed & 0x30) == 0) {
            labelText = label;
            dirty |= c.changed(label) ? 32 : 16;
        } else {
            labelText = label;
        }
        int flags = ((changed & 0x180) == 0 ? dirty | (c.changedFloat(scale) ? 256 : 128) : dirty) | 0xc00;
        if ((changed & 0x6000) == 0) {
            flags |= c.changedFloat(height) ? 16384 : 8192;
        }
        String desc;
        if ((changed & 0x30000) == 0) {
            int descBits;
            // description defaults with bit 0x20 and then takes the label text.
            if ((defaults & 0x20) == 0) {
                desc = description;
                if (c.changed(description)) {
                    descBits = 131072;
                } else {
                    descBits = 65536;
                }
            } else {
                desc = description;
                descBits = 65536;
            }
            flags |= descBits;
        } else {
            desc = description;
        }
        if ((0x180000 & changed) == 0) {
            flags |= c.changedBoolean(degraded) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            flags |= c.changedBoolean(connecting) ? 8388608 : 4194304;
        }
        // icon defaults with bit 0x100 to null, which selects the drawable-plus-label layout.
        int defaultIcon = defaults & 0x100;
        ImageVector statusIcon;
        if (defaultIcon != 0) {
            flags |= 0x6000000;
            statusIcon = icon;
        } else {
            statusIcon = icon;
            if ((changed & 0x6000000) == 0) {
                flags |= c.changed(icon) ? 67108864 : 33554432;
            }
        }
        Modifier mod;
        // 0x2492492: bit 0 clear and slots 0 to 8 unchanged.
        if ((flags & 0x2492493) == 38347922 && c.getSkipping()) {
            c.skipToGroupEnd();
            mod = modifier;
        } else {
            c.startDefaults();
            Modifier empty = Modifier.Companion;
            if ((changed & 1) != 0 && !c.getDefaultsInvalid()) {
                c.skipToGroupEnd();
                statusIcon = icon;
                // When description was defaulted its slot (bits 16 to 18) is cleared even if
                // earlier defaults are kept.
                flags = (defaults & 0x20) != 0 ? flags & ~0x70000 : flags;
                mod = modifier;
            } else {
                // Both branches set mod to Modifier.Companion, so the modifier passed in is not
                // used on this path.
                if ((defaults & 0x20) != 0) {
                    flags &= ~0x70000;
                    desc = labelText;
                }
                if (defaultIcon != 0) {
                    mod = empty;
                    statusIcon = null;
                } else {
                    statusIcon = icon;
                    mod = empty;
                }
            }
            c.endDefaults();
            DeckWorkbenchTokens tokens = (DeckWorkbenchTokens) c.consume(ThemeLocal.tokensLocal);
            boolean light = (Boolean) c.consume(ThemeDefaults2.lightThemeLocal);
            // Tone order: connecting gives INFO when an icon is shown or the theme is not light;
            // otherwise ready gives SUCCESS, degraded WARNING, anything else OFFLINE. Connecting
            // in a light theme without an icon falls through, so a ready printer then shows
            // SUCCESS.
            StatusTone tone = connecting && (statusIcon != null || !light) ? StatusTone.INFO
                    : ready ? StatusTone.SUCCESS : degraded ? StatusTone.WARNING : StatusTone.OFFLINE;
            long toneColor = tokens.colors.statusColor(tone);
            Modifier tagged = ModifierExtras.testTag(androidx.compose.foundation.layout.b.g(mod, height),
                    "deck-header-connection-status");
            c.startReplaceGroup(-1099215579);
            // Semantics are rebuilt when ready's slot reports changed (4), degraded's does
            // (1048576), or description's slot calls for it: 0x20000 means changed; 0x10000 means
            // unchanged (0x10000 ^ 0x30000 = 0x20000, not above it); 0 is uncertain (0 ^ 0x30000 =
            // 0x30000) and asks c.changed(desc).
            int invalid = ((flags & 0xe) == 4 ? 1 : 0)
                    | ((flags & 0x70000 ^ 0x30000) > 131072 && c.changed(desc) || (flags & 0x30000) == 131072 ? 1 : 0)
                    | ((flags & 0x380000) == 1048576 ? 1 : 0);
            Object cached = c.rememberedValue();
            if (invalid != 0 || cached == Composer.Companion.getEmpty()) {
                cached = new StatusSemantics(desc, ready, degraded);
                c.updateRememberedValue(cached);
            }
            ValueConsumer semanticsBlock = (ValueConsumer) cached;
            c.endGroup(false);
            Modifier withSemantics = SemanticsModifiers.semantics(tagged, false, semanticsBlock);
            androidx.compose.ui.Alignment.Vertical centerVertically = CoroutineNameKey.CENTER_VERTICALLY;
            MeasurePolicy row = RowPolicies.rowPolicy(Arrangements.START, centerVertically, c, 48);
            int keyHash = Long.hashCode(c.compoundKeyHash);
            CompositionLocalMap locals = c.getCompositionContext();
            Modifier resolved = Materialize.materialize(c, withSemantics);
            Applier factory = PrinterDefaults.defaultWeight;
            c.startNode();
            if (c.inserting) {
                c.createNode(factory);
            } else {
                c.useNode();
            }
            WebSocketListener.set(row, c, PrinterDefaults.defaultLabelFont);
            WebSocketListener.set(locals, c, PrinterDefaults.defaultTitleFont);
            WebSocketListener.setInt(c, keyHash, PrinterDefaults.defaultCaptionFont);
            WebSocketListener.init(c, PrinterDefaults.defaultTypography);
            WebSocketListener.set(resolved, c, PrinterDefaults.defaultBodyFont);
            // With an icon only the tinted icon is drawn, 2.6% of scale bounded by 16 and 20
            // (18.72 at 720); the label text appears only in the drawable branch.
            if (statusIcon != null) {
                c.startReplaceGroup(1526037586);
                TintedVectorIcon.TintedVectorIcon(statusIcon, null,
                        androidx.compose.foundation.layout.b.n(empty,
                                ((Dp) ComposeHelpers.clamp(20, DpMath.box(0.026F * scale), DpMath.box(16))).getValue()),
                        toneColor, c, flags >> 24 & 0xe | 0x30, 0);
                c.endGroup(false);
            } else {
                c.startReplaceGroup(1526306511);
                androidx.compose.ui.graphics.painter.Painter wifi = Materialize.drawableResource(
                        !ready && !degraded ? R.drawable.pd_icon_wifi_neutral : R.drawable.pd_icon_wifi_lime, c, 0);
                androidx.compose.ui.layout.ContentScale fit = ContentScale.Companion.getFit();
                // A light theme draws the drawable untinted; other themes tint it with the tone
                // color.
                androidx.compose.ui.graphics.ColorFilter tint = light ? null : ColorValue.tint(toneColor);
                bb0.ad(wifi, null,
                        androidx.compose.foundation.layout.b.n(empty,
                                ((Dp) ComposeHelpers.clamp(20, DpMath.box(scale * 0.026F), DpMath.box(16))).getValue()),
                        null, fit, 0.0F, tint, c, 24632, 40);
                // Spacer of 0.8% of scale bounded by 6 and 8 (5.76 at 720 lies under both).
                Spacers.spacer(c, androidx.compose.foundation.layout.b.r(empty,
                        ((Dp) ComposeHelpers.clamp(8, DpMath.box(0.008F * scale), DpMath.box(6))).getValue()));
                // The label reads textPrimary when ready and the tone color otherwise.
                AppButton.text(label, null, ready ? tokens.colors.textPrimary : toneColor, 0L, null, null, 0L, null,
                        0L, 2, false, 1, 0, tokens.typography.label, c, flags >> 3 & 0xe, 3120, 55290);
                c.endGroup(false);
            }
            c.endGroup(true);
        }
        RestartScope scope = c.getScopeUpdate();
        if (scope != null) {
            scope.block = new ConnectionStatusRestart(ready, label, scale, mod, height, desc, degraded, connecting,
                    statusIcon, changed, defaults);
        }
    }


    public static final void headerActions(ComposableContent actions, UiComposer c, int changed) {
        c.startRestartGroup(1216116734);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (c.changedInstance(actions) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // One slot: skip when actions reports unchanged (2) and bit 0 is clear.
        if ((dirty & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            boolean trailing = ((TrailingConfig) c.consume(TrailingSlot.local)).enabled;
            c.startReplaceGroup(-1442106044);
            // Null actions emit nothing in this replace group; otherwise an 8-wide spacer, the
            // actions, and a second spacer only when the trailing slot is enabled.
            if (actions != null) {
                Modifier empty = Modifier.Companion;
                float gap = 8;
                Spacers.spacer(c, androidx.compose.foundation.layout.b.r(empty, gap));
                actions.invoke(c, dirty & 0xe);
                if (trailing) {
                    Spacers.spacer(c, androidx.compose.foundation.layout.b.r(empty, gap));
                }
            }
            c.endGroup(false);
            // TrailingSlot.render runs whether or not actions is null.
            TrailingSlot.render(0, c);
        }
        RestartScope scope = c.getScopeUpdate();
        if (scope != null) {
            scope.block = new ContentRestart(changed, 2, actions);
        }
    }


    public static final void subpageHeader(String title, String subtitle, float scale, ValueProvider onBack,
            Modifier modifier, float height, boolean sideContent, ComposableContent content, UiComposer c, int changed,
            int defaults) {
        c.startRestartGroup(-262651613);
        int dirty;
        // Slots: title 0, subtitle 1, scale 2, onBack 3, modifier 4, height 5, sideContent 6,
        // content 7. scale, onBack and height are compared on every call; modifier's slot comes
        // only from the caller.
        if ((changed & 6) == 0) {
            dirty = changed | (c.changed(title) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int flags = ((changed & 0x30) == 0 ? dirty | (c.changed(subtitle) ? 32 : 16) : dirty)
                | (c.changedFloat(scale) ? 256 : 128) | (c.changedInstance(onBack) ? 2048 : 1024)
                | (c.changedFloat(height) ? 131072 : 65536);
        int defaultSide = defaults & 0x40;
        if (defaultSide != 0) {
            flags |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            flags |= c.changedBoolean(sideContent) ? 1048576 : 524288;
        }
        int defaultContent = defaults & 0x80;
        ComposableContent slot;
        if (defaultContent != 0) {
            flags |= 0xc00000;
            slot = content;
        } else if ((changed & 0xc00000) == 0) {
            slot = content;
            flags |= c.changedInstance(content) ? 8388608 : 4194304;
        } else {
            slot = content;
        }
        // 0x492492 = 4793490: bit 0 clear and slots 0 to 7 unchanged.
        if ((0x492493 & flags) == 4793490 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            c.startDefaults();
            if ((changed & 1) != 0 && !c.getDefaultsInvalid()) {
                c.skipToGroupEnd();
            } else {
                // Defaults: no side content and no content.
                sideContent = defaultSide != 0 ? false : sideContent;
                if (defaultContent != 0) {
                    slot = null;
                }
            }
            c.endDefaults();
            // Each slot moves to deckHeader's position: title stays, scale 2 to 1 (>> 3), subtitle
            // 1 to 3 (<< 6), onBack 3 to 4 (<< 3), height 5 to 7 and content 7 to 9 (<< 6),
            // sideContent stays at 6, and 0x180 marks the modifier known. Defaults 288 (0x120)
            // make scrollContent true and actions null, so the false passed for scrollContent does
            // not stick.
            int shifted = flags << 6;
            deckHeader(title, scale, modifier, subtitle, onBack, false, sideContent, height, null, slot, c,
                    flags & 0x380000 | (flags & 0xe | flags >> 3 & 0x70 | 0x180 | shifted & 0x1c00 | 0xe000 & flags << 3)
                            | 0x1c00000 & shifted | 0x70000000 & shifted, 288);
        }
        RestartScope scope = c.getScopeUpdate();
        if (scope != null) {
            // LoadingPanel replays the resolved sideContent and content with the caller's masks.
            scope.block = new LoadingPanel(title, subtitle, scale, onBack, modifier, height, sideContent, (ComposableContent2) slot,
                    changed, defaults);
        }
    }

    public static final void connectionIndicator(PrinterSnapshot snapshot, ConnectionRoute mode,
            CoordinatedConnectionState connectionState, boolean cloudOffline, float scale, UiComposer c, int changed) {
        c.startRestartGroup(838412893);
        // snapshot, mode and connectionState are compared on every call, cloudOffline only when
        // the caller's slot 3 is empty, and scale always.
        int dirty = (c.changedInstance(snapshot) ? 4 : 2) | changed | (c.changed(mode) ? 32 : 16)
                | (c.changedInstance(connectionState) ? 256 : 128);
        int flags = ((changed & 0xc00) == 0 ? dirty | (c.changedBoolean(cloudOffline) ? 2048 : 1024) : dirty)
                | (c.changedFloat(scale) ? 16384 : 8192);
        // 0x2492 = 9362: bit 0 clear and slots 0 to 4 unchanged.
        if ((flags & 0x2493) == 9362 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            boolean needsPermission = connectionState instanceof PermissionRequiredEvent;
            boolean moonrakerConnected = snapshot.moonrakerConnected;
            boolean klipperReady = snapshot.klipperReady;
            ImageVector icon;
            // Icon precedence: permission required, then connecting, then moonrakerConnected
            // without klipperReady, then any other not-ready state, then the REMOTE_AGENT route,
            // then the default.
            if (needsPermission) {
                icon = SdkUtils.getFilledSecurityIcon();
            } else if (connectionState instanceof ConnectingState) {
                // Vector icons are built on first use and kept in static caches, so later
                // compositions reuse the same ImageVector instance.
                icon = SyncIconCache.icon;
                if (icon == null) {
                    // Named Filled.Sync, 24 by 24 in both size and viewport, drawn as two closed
                    // subpaths in solid black and stored in SyncIconCache.icon.
                    VectorBuilder builder = new VectorBuilder("Filled.Sync", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false,
                            96);
                    int fillType = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
                    SolidColor brush = ColorValue.solid(ColorValue.BLACK);
                    androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                    path.moveTo(12.0F, 4.0F);
                    path.lineTo(12.0F, 1.0F);
                    path.lineTo(8.0F, 5.0F);
                    path.lineToRelative(4.0F, 4.0F);
                    path.lineTo(12.0F, 6.0F);
                    path.curveToRelative(3.31F, 0.0F, 6.0F, 2.69F, 6.0F, 6.0F);
                    path.curveToRelative(0.0F, 1.01F, -0.25F, 1.97F, -0.7F, 2.8F);
                    path.lineToRelative(1.46F, 1.46F);
                    path.curveTo(19.54F, 15.03F, 20.0F, 13.57F, 20.0F, 12.0F);
                    path.curveToRelative(0.0F, -4.42F, -3.58F, -8.0F, -8.0F, -8.0F);
                    path.close();
                    path.moveTo(12.0F, 18.0F);
                    path.curveToRelative(-3.31F, 0.0F, -6.0F, -2.69F, -6.0F, -6.0F);
                    path.curveToRelative(0.0F, -1.01F, 0.25F, -1.97F, 0.7F, -2.8F);
                    path.lineTo(5.24F, 7.74F);
                    path.curveTo(4.46F, 8.97F, 4.0F, 10.43F, 4.0F, 12.0F);
                    path.curveToRelative(0.0F, 4.42F, 3.58F, 8.0F, 8.0F, 8.0F);
                    path.verticalLineToRelative(3.0F);
                    path.lineToRelative(4.0F, -4.0F);
                    path.lineToRelative(-4.0F, -4.0F);
                    path.verticalLineToRelative(3.0F);
                    path.close();
                    VectorBuilder.addPath(builder, path.getNodes(), brush);
                    icon = builder.build();
                    SyncIconCache.icon = icon;
                }
            } else if (moonrakerConnected && !klipperReady) {
                icon = AppHelpers.getWarningIcon();
            } else if (!klipperReady) {
                // Same build-once pattern for the WifiOff vector, kept in WifiOffIconCache.icon.
                icon = WifiOffIconCache.icon;
                if (icon == null) {
                    VectorBuilder builder = new VectorBuilder("Filled.WifiOff", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                            false, 96);
                    int fillType = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
                    SolidColor brush = ColorValue.solid(ColorValue.BLACK);
                    androidx.compose.ui.graphics.vector.PathBuilder path = ComposeHelpers.pathFrom(22.99F, 9.0F);
                    path.curveTo(19.15F, 5.16F, 13.8F, 3.76F, 8.84F, 4.78F);
                    path.lineToRelative(2.52F, 2.52F);
                    path.curveToRelative(3.47F, -0.17F, 6.99F, 1.05F, 9.63F, 3.7F);
                    path.lineToRelative(2.0F, -2.0F);
                    path.close();
                    path.moveTo(18.99F, 13.0F);
                    path.curveToRelative(-1.29F, -1.29F, -2.84F, -2.13F, -4.49F, -2.56F);
                    path.lineToRelative(3.53F, 3.53F);
                    path.lineToRelative(0.96F, -0.97F);
                    path.close();
                    path.moveTo(2.0F, 3.05F);
                    path.lineTo(5.07F, 6.1F);
                    path.curveTo(3.6F, 6.82F, 2.22F, 7.78F, 1.0F, 9.0F);
                    path.lineToRelative(1.99F, 2.0F);
                    path.curveToRelative(1.24F, -1.24F, 2.67F, -2.16F, 4.2F, -2.77F);
                    path.lineToRelative(2.24F, 2.24F);
                    path.curveTo(7.81F, 10.89F, 6.27F, 11.73F, 5.0F, 13.0F);
                    path.verticalLineToRelative(0.01F);
                    path.lineTo(6.99F, 15.0F);
                    path.curveToRelative(1.36F, -1.36F, 3.14F, -2.04F, 4.92F, -2.06F);
                    path.lineTo(18.98F, 20.0F);
                    path.lineToRelative(1.27F, -1.26F);
                    ComposeHelpers.finishPath(path, 3.29F, 1.79F, 2.0F, 3.05F);
                    path.moveTo(9.0F, 17.0F);
                    path.lineToRelative(3.0F, 3.0F);
                    path.lineToRelative(3.0F, -3.0F);
                    path.curveToRelative(-1.65F, -1.66F, -4.34F, -1.66F, -6.0F, 0.0F);
                    path.close();
                    VectorBuilder.addPath(builder, path.getNodes(), brush);
                    icon = builder.build();
                    WifiOffIconCache.icon = icon;
                }
            } else if (mode == ConnectionRoute.REMOTE_AGENT) {
                // The CloudDone vector for the remote-agent route, kept in
                // CloudDoneIconCache.icon.
                icon = CloudDoneIconCache.icon;
                if (icon == null) {
                    VectorBuilder builder = new VectorBuilder("Filled.CloudDone", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                            false, 96);
                    int fillType = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
                    SolidColor brush = ColorValue.solid(ColorValue.BLACK);
                    androidx.compose.ui.graphics.vector.PathBuilder path = ComposeHelpers.pathFrom(19.35F, 10.04F);
                    path.curveTo(18.67F, 6.59F, 15.64F, 4.0F, 12.0F, 4.0F);
                    path.curveTo(9.11F, 4.0F, 6.6F, 5.64F, 5.35F, 8.04F);
                    path.curveTo(2.34F, 8.36F, 0.0F, 10.91F, 0.0F, 14.0F);
                    path.curveToRelative(0.0F, 3.31F, 2.69F, 6.0F, 6.0F, 6.0F);
                    path.horizontalLineToRelative(13.0F);
                    path.curveToRelative(2.76F, 0.0F, 5.0F, -2.24F, 5.0F, -5.0F);
                    path.curveToRelative(0.0F, -2.64F, -2.05F, -4.78F, -4.65F, -4.96F);
                    path.close();
                    path.moveTo(10.0F, 17.0F);
                    path.lineToRelative(-3.5F, -3.5F);
                    path.lineToRelative(1.41F, -1.41F);
                    path.lineTo(10.0F, 14.17F);
                    path.lineTo(15.18F, 9.0F);
                    path.lineToRelative(1.41F, 1.41F);
                    path.lineTo(10.0F, 17.0F);
                    path.close();
                    VectorBuilder.addPath(builder, path.getNodes(), brush);
                    icon = builder.build();
                    CloudDoneIconCache.icon = icon;
                }
            } else {
                // The Wifi vector for a ready printer on any other route, kept in
                // WifiIconCache.icon.
                icon = WifiIconCache.icon;
                if (icon == null) {
                    VectorBuilder builder = new VectorBuilder("Filled.Wifi", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false,
                            96);
                    int fillType = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
                    SolidColor brush = ColorValue.solid(ColorValue.BLACK);
                    androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                    path.moveTo(1.0F, 9.0F);
                    path.lineToRelative(2.0F, 2.0F);
                    path.curveToRelative(4.97F, -4.97F, 13.03F, -4.97F, 18.0F, 0.0F);
                    path.lineToRelative(2.0F, -2.0F);
                    path.curveTo(16.93F, 2.93F, 7.08F, 2.93F, 1.0F, 9.0F);
                    path.close();
                    path.moveTo(9.0F, 17.0F);
                    path.lineToRelative(3.0F, 3.0F);
                    path.lineToRelative(3.0F, -3.0F);
                    path.curveToRelative(-1.65F, -1.66F, -4.34F, -1.66F, -6.0F, 0.0F);
                    path.close();
                    path.moveTo(5.0F, 13.0F);
                    path.lineToRelative(2.0F, 2.0F);
                    path.curveToRelative(2.76F, -2.76F, 7.24F, -2.76F, 10.0F, 0.0F);
                    path.lineToRelative(2.0F, -2.0F);
                    path.curveTo(15.14F, 9.14F, 8.87F, 9.14F, 5.0F, 13.0F);
                    path.close();
                    VectorBuilder.addPath(builder, path.getNodes(), brush);
                    icon = builder.build();
                    WifiIconCache.icon = icon;
                }
            }
            // A row spaced by 8 holds the optional cloud-off icon followed by the status.
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spaced = Arrangements.spacedBy(8);
            androidx.compose.ui.Alignment.Vertical centerVertically = CoroutineNameKey.CENTER_VERTICALLY;
            Modifier empty = Modifier.Companion;
            MeasurePolicy row = RowPolicies.rowPolicy(spaced, centerVertically, c, 54);
            int keyHash = Long.hashCode(c.compoundKeyHash);
            CompositionLocalMap locals = c.getCompositionContext();
            Modifier resolved = Materialize.materialize(c, empty);
            Applier factory = PrinterDefaults.defaultWeight;
            c.startNode();
            if (c.inserting) {
                c.createNode(factory);
            } else {
                c.useNode();
            }
            WebSocketListener.set(row, c, PrinterDefaults.defaultLabelFont);
            WebSocketListener.set(locals, c, PrinterDefaults.defaultTitleFont);
            WebSocketListener.setInt(c, keyHash, PrinterDefaults.defaultCaptionFont);
            WebSocketListener.init(c, PrinterDefaults.defaultTypography);
            WebSocketListener.set(resolved, c, PrinterDefaults.defaultBodyFont);
            c.startReplaceGroup(1038405456);
            // cloudOffline adds a cloud-off icon tinted with the OFFLINE status color, 2.6% of
            // scale bounded by 16 and 20.
            if (cloudOffline) {
                ImageVector cloudOff = CloudIcons.cloudOff();
                long offlineColor = ((DeckWorkbenchTokens) c.consume(ThemeLocal.tokensLocal)).colors
                        .statusColor(StatusTone.OFFLINE);
                TintedVectorIcon.TintedVectorIcon(cloudOff, "Cloud \u79bb\u7ebf",
                        androidx.compose.foundation.layout.b.n(empty,
                                ((Dp) ComposeHelpers.clamp(20, DpMath.box(0.026F * scale), DpMath.box(16))).getValue()),
                        offlineColor, c, 48, 0);
            }
            c.endGroup(false);
            // Label precedence matches connectionDescription: connecting type, permission,
            // disconnect, then the klipperState text when only moonrakerConnected holds, then the
            // route when klipperReady.
            boolean connecting = connectionState instanceof ConnectingState;
            String klipperState = snapshot.klipperState;
            String label;
            if (connecting) {
                // Connecting type ordinals 0 and 1 have their own labels; any other ordinal throws
                // RetryException.
                int ordinal = ((ConnectingState) connectionState).type.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new RetryException(0);
                    }
                    label = "\u6b63\u5728\u8fde\u63a5";
                } else {
                    label = "\u6b63\u5728\u5207\u6362";
                }
            } else if (needsPermission) {
                label = "\u9700\u8981\u6743\u9650";
            } else if (!(connectionState instanceof DisconnectEvent)) {
                if (moonrakerConnected && !klipperReady) {
                    // Matching after toLowerCase(Locale.ROOT) makes the state case-insensitive
                    // without the device locale's case rules; a null klipperState throws
                    // NullPointerException here.
                    String state = klipperState.toLowerCase(Locale.ROOT);
                    switch (state) {
                        case "startup":
                            label = "Klipper \u542f\u52a8\u4e2d";
                            break;
                        case "disconnected":
                            label = "Klipper \u672a\u8fde\u63a5";
                            break;
                        case "shutdown":
                            label = "Klipper \u505c\u673a";
                            break;
                        case "error":
                            label = "Klipper \u9519\u8bef";
                            break;
                        default:
                            label = "Moonraker \u5728\u7ebf";
                            break;
                    }
                } else if (klipperReady) {
                    // A ready printer shows the remote label for REMOTE_AGENT and the local label
                    // for any other route.
                    label = mode == ConnectionRoute.REMOTE_AGENT ? "\u8fdc\u7a0b" : "\u672c\u5730";
                } else {
                    label = "\u79bb\u7ebf";
                }
            } else {
                label = "\u79bb\u7ebf";
            }
            String description = connectionDescription(mode, connectionState, klipperReady, moonrakerConnected,
                    klipperState);
            // Height is fixed at 32, and 0x6000 in statusFlags marks its slot known.
            float height = 32;
            boolean degraded = moonrakerConnected && !klipperReady;
            // flags >> 6 & 0x380 moves scale from slot 4 into connectionStatus's slot 2.
            int statusFlags = flags >> 6 & 0x380 | 0x6000;
            // ready is taken from snapshot.klipperReady; degraded is true when moonrakerConnected
            // holds without klipperReady.
            connectionStatus(snapshot.klipperReady, label, scale, null, height, description, degraded, connecting,
                    icon, c, statusFlags, 8);
            c.endGroup(true);
        }
        RestartScope scope = c.getScopeUpdate();
        if (scope != null) {
            scope.block = new ConnectionIndicatorRestart(snapshot, mode, connectionState, cloudOffline, scale,
                    changed);
        }
    }


    /** 连接状态的详细说明文字 */
    public static final String connectionDescription(ConnectionRoute mode, CoordinatedConnectionState state, boolean ready,
            boolean moonrakerOnline, String klipperState) {
        // Checks run in a fixed order: connecting type, permission required, disconnect,
        // moonrakerOnline without ready, not ready, then the route.
        if (state instanceof ConnectingState) {
            int ordinal = ((ConnectingState) state).type.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new RetryException(0);
                }
                return "\u6b63\u5728\u8fde\u63a5";
            }
            return "\u6b63\u5728\u5207\u6362";
        }
        if (state instanceof PermissionRequiredEvent) {
            return "\u9700\u8981\u5c40\u57df\u7f51\u6743\u9650";
        }
        if (state instanceof DisconnectEvent) {
            return "\u79bb\u7ebf";
        }
        // moonrakerOnline without ready reads klipperState case-insensitively: startup,
        // disconnected, shutdown and error have their own text and anything else gets the generic
        // text; a null klipperState throws NullPointerException from toLowerCase.
        if (moonrakerOnline && !ready) {
            String lower = klipperState.toLowerCase(Locale.ROOT);
            switch (lower) {
                case "startup":
                    return "Moonraker \u5df2\u8fde\u63a5 \u00b7 Klipper \u542f\u52a8\u4e2d";
                case "disconnected":
                    return "Moonraker \u5df2\u8fde\u63a5 \u00b7 Klipper \u672a\u8fde\u63a5";
                case "shutdown":
                    return "Moonraker \u5df2\u8fde\u63a5 \u00b7 Klipper \u5df2\u505c\u673a";
                case "error":
                    return "Moonraker \u5df2\u8fde\u63a5 \u00b7 Klipper \u542f\u52a8\u9519\u8bef";
                default:
                    break;
            }
            return "Moonraker \u5df2\u8fde\u63a5";
        }
        if (!ready) {
            return "\u79bb\u7ebf";
        }
        // When ready, LOCAL_MOONRAKER and REMOTE_AGENT have their own text and any other route the
        // generic connected text.
        if (mode == ConnectionRoute.LOCAL_MOONRAKER) {
            return "Moonraker \u76f4\u8fde";
        }
        if (mode == ConnectionRoute.REMOTE_AGENT) {
            return "\u8fdc\u7a0b\u8fde\u63a5";
        }
        return "\u5df2\u8fde\u63a5";
    }

    public static final String printerStatusDetail(PrinterSnapshot snapshot) {
        // Ready: the snapshot's stateMessage, or a fixed text when StringUtils.isBlank reports it
        // blank.
        if (snapshot.klipperReady) {
            String message = snapshot.stateMessage;
            return StringUtils.isBlank(message) ? "\u6253\u5370\u673a\u72b6\u6001\u5df2\u540c\u6b65" : message;
        }
        // Connected but not ready: klipperStateMessage when not blank, otherwise a text chosen
        // from klipperState (startup, disconnected, anything else). Neither connected nor ready: a
        // fixed waiting text.
        if (snapshot.moonrakerConnected) {
            String klipperMessage = snapshot.klipperStateMessage;
            if (StringUtils.isBlank(klipperMessage)) {
                Locale locale = Locale.ROOT;
                String state = snapshot.klipperState.toLowerCase(locale);
                if (state.equals("startup")) {
                    return "Moonraker \u5df2\u8fde\u63a5\uff0c\u6b63\u5728\u7b49\u5f85 Klipper \u5c31\u7eea";
                }
                if (state.equals("disconnected")) {
                    return "Moonraker \u5df2\u8fde\u63a5\uff0c\u4f46 Klipper \u901a\u4fe1\u5df2\u65ad\u5f00";
                }
                return "Moonraker \u5df2\u8fde\u63a5\uff0cKlipper \u5f53\u524d\u4e0d\u53ef\u63a7\u5236";
            }
            return klipperMessage;
        }
        return "\u7b49\u5f85\u6062\u590d\u8fde\u63a5";
    }


    public static final String printerStatusTitle(PrinterSnapshot snapshot) {
        // Ready: snapshot.state unless blank, else a fixed text.
        if (snapshot.klipperReady) {
            String stateLabel = snapshot.state;
            return StringUtils.isBlank(stateLabel) ? "\u5c31\u7eea" : stateLabel;
        }
        // Connected but not ready: startup, disconnected, shutdown and error each map to a title,
        // any other state to the generic connected title; not connected gives the offline title.
        if (snapshot.moonrakerConnected) {
            Locale locale = Locale.ROOT;
            String state = snapshot.klipperState.toLowerCase(locale);
            switch (state) {
                case "startup":
                    return "Klipper \u542f\u52a8\u4e2d";
                case "disconnected":
                    return "Klipper \u672a\u8fde\u63a5";
                case "shutdown":
                    return "Klipper \u5df2\u505c\u673a";
                case "error":
                    return "Klipper \u542f\u52a8\u9519\u8bef";
                default:
                    break;
            }
            return "Moonraker \u5df2\u8fde\u63a5";
        }
        return "\u79bb\u7ebf";
    }

    public static final Modifier bringIntoViewOnFocus(UiComposer c) {
        // The outer replace group holds three remembered values in order: requester, coroutine
        // scope and focus callback.
        c.startReplaceGroup(307015066);
        c.startReplaceGroup(-94859165);
        Object cached = c.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // Requester and scope have no keys, so each is created on the first composition at this
        // call site and kept afterwards.
        if (cached == empty) {
            cached = BringIntoViewRequesterKt.BringIntoViewRequester();
            c.updateRememberedValue(cached);
        }
        BringIntoViewRequester requester = (BringIntoViewRequester) cached;
        c.endGroup(false);
        Object cachedScope = c.rememberedValue();
        if (cachedScope == empty) {
            cachedScope = Effects.rememberScope(c);
            c.updateRememberedValue(cachedScope);
        }
        CoroutineScope scope = (CoroutineScope) cachedScope;
        Modifier withRequester = BringIntoViewRequesterKt.bringIntoViewRequester(Modifier.Companion, requester);
        c.startReplaceGroup(-94853752);
        // The callback is rebuilt only when scope or requester change instance, which the keyless
        // remembering above keeps stable.
        boolean invalid = c.changedInstance(scope) | c.changedInstance(requester);
        Object cachedCallback = c.rememberedValue();
        if (invalid || cachedCallback == empty) {
            cachedCallback = new DispatchLambda3(13, scope, requester);
            c.updateRememberedValue(cachedCallback);
        }
        Callback onFocus = (Callback) cachedCallback;
        c.endGroup(false);
        // onFocusChanged is chained after bringIntoViewRequester on the same modifier, and its
        // callback holds that same requester.
        Modifier result = FocusChangedModifierKt.onFocusChanged(withRequester, onFocus);
        c.endGroup(false);
        return result;
    }

    /**
     * Printer header. Bit 0x400 in defaults replaces the actions with ComposableHolder.emptyContent, and changed1
     * carries the slot for the actions parameter. Skipping requires both dirty masks to be
     * unchanged.
     */
    public static final void printerHeader(String title, String subtitle, PrinterSnapshot snapshot, float scale,
            Modifier modifier, ConnectionRoute mode, CoordinatedConnectionState connectionState, boolean cloudOffline,
            float statusHeight, float height, ComposableContent2 actions, UiComposer c, int changed, int changed1,
            int defaults) {
        c.startRestartGroup(1766016820);
        int dirty;
        if ((changed & 6) == 0) {
            // Slots: title 0, subtitle 1, snapshot 2, scale 3, modifier 4, mode 5, connectionState
            // 6, cloudOffline 7, statusHeight 8, height 9; actions lives in slot 0 of changed1.
            dirty = (c.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= c.changed(subtitle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= c.changedInstance(snapshot) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= c.changedFloat(scale) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= c.changed(modifier) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= c.changed(mode) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= c.changedInstance(connectionState) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= c.changedBoolean(cloudOffline) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= c.changedFloat(statusHeight) ? 67108864 : 33554432;
        }
        int flags = (0x30000000 & changed) == 0 ? dirty | (c.changedFloat(height) ? 536870912 : 268435456) : dirty;
        int defaultActions = defaults & 0x400;
        int dirty1;
        ComposableContent2 slot;
        // Defaulted actions get slot value 6 in dirty1, known and unchanged.
        if (defaultActions != 0) {
            dirty1 = 6;
            slot = actions;
        } else if ((changed1 & 6) == 0) {
            slot = actions;
            dirty1 = changed1 | (c.changedInstance(actions) ? 4 : 2);
        } else {
            slot = actions;
            dirty1 = changed1;
        }
        // Skipping needs all ten slots in flags (0x12492492) and actions in dirty1 reporting
        // unchanged.
        if ((flags & 0x12492493) == 306783378 && (dirty1 & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            c.startDefaults();
            if ((changed & 1) != 0 && !c.getDefaultsInvalid()) {
                c.skipToGroupEnd();
            } else if (defaultActions != 0) {
                slot = ComposableHolder.emptyContent;
            }
            c.endDefaults();
            c.startReplaceGroup(1818052590);
            // Portrait: a full-width column with the title header, whose actions are the status
            // content, above a scrolling row for the actions slot.
            if (((Orientation) c.consume(OrientationLocals.orientation)).isPortrait()) {
                Modifier fullWidth = androidx.compose.foundation.layout.b.e(modifier, 1.0F);
                ColumnMeasurePolicy column = ColumnPolicies.columnPolicy(Arrangements.TOP, CoroutineNameKey.START, c, 0);
                int keyHash = Long.hashCode(c.compoundKeyHash);
                CompositionLocalMap locals = c.getCompositionContext();
                Modifier resolved = Materialize.materialize(c, fullWidth);
                Applier factory = PrinterDefaults.defaultWeight;
                c.startNode();
                if (c.inserting) {
                    c.createNode(factory);
                } else {
                    c.useNode();
                }
                Function2 setPolicy = PrinterDefaults.defaultLabelFont;
                WebSocketListener.set(column, c, setPolicy);
                Function2 setLocals = PrinterDefaults.defaultTitleFont;
                WebSocketListener.set(locals, c, setLocals);
                Integer boxedKeyHash = keyHash;
                Function2 setKeyHash = PrinterDefaults.defaultCaptionFont;
                WebSocketListener.setInt(c, boxedKeyHash, setKeyHash);
                Function1 onReuse = PrinterDefaults.defaultTypography;
                WebSocketListener.init(c, onReuse);
                Function2 setModifier = PrinterDefaults.defaultBodyFont;
                WebSocketListener.set(resolved, c, setModifier);
                // deckHeader mask: title stays in slot 0, scale moves 3 to 1 (>> 6), subtitle 1 to
                // 3 (<< 6), and 0x6000000 marks the remembered status content known. Defaults 756
                // (0x2f4) cover modifier, onBack, scrollContent, sideContent, height and content,
                // so this header gets a touchTargetSize height and no back button.
                deckHeader(title, scale, null, subtitle, null, false, false, 0.0F,
                        ContentLambdas.rememberContent(1803526072,
                                new PortraitStatusContent(snapshot, mode, connectionState, cloudOffline, scale), c),
                        null, c, flags & 0xe | 0x6000000 | flags >> 6 & 0x70 | flags << 6 & 0x1c00, 756);
                // The actions row fills the width and scrolls horizontally, its children spaced by
                // 8.
                Modifier actionRow = Scrolling.horizontalScroll(
                        androidx.compose.foundation.layout.b.e(Modifier.Companion, 1.0F),
                        Scrolling.rememberScrollState(c), true, false);
                androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spaced = Arrangements.spacedBy(8);
                androidx.compose.ui.Alignment.Vertical centerVertically = CoroutineNameKey.CENTER_VERTICALLY;
                // rowFlags moves dirty1's slot 0 to bits 10 to 12; >> 6 & 0x70 then brings it to
                // slot 1 of the invoke, with 6 marking RowScopeItems known.
                int rowFlags = dirty1 << 9 & 0x1c00 | 0x1b0;
                MeasurePolicy row = RowPolicies.rowPolicy(spaced, centerVertically, c, 54);
                int rowKeyHash = Long.hashCode(c.compoundKeyHash);
                CompositionLocalMap rowLocals = c.getCompositionContext();
                Modifier rowResolved = Materialize.materialize(c, actionRow);
                c.startNode();
                if (c.inserting) {
                    c.createNode(factory);
                } else {
                    c.useNode();
                }
                WebSocketListener.set(row, c, setPolicy);
                WebSocketListener.set(rowLocals, c, setLocals);
                ComposeHelpers.applyKeyHash(rowKeyHash, c, setKeyHash, c, onReuse);
                WebSocketListener.set(rowResolved, c, setModifier);
                slot.invoke(RowScopeItems.INSTANCE, c, rowFlags >> 6 & 0x70 | 6);
                c.endGroup(true);
                c.endGroup(true);
                c.endGroup(false);
                // Portrait registers StreamCard variant 0 and returns early.
                RestartScope scope = c.getScopeUpdate();
                if (scope != null) {
                    scope.block = new StreamCard(title, subtitle, snapshot, scale, modifier, mode,
                            connectionState, cloudOffline, statusHeight, height, slot, changed, changed1, defaults, 0);
                    return;
                }
                return;
            }
            c.endGroup(false);
            ComposableContent2 landscapeActions;
            // Landscape: status and actions go into one LandscapeStatusContent, remembered and
            // placed as deckHeader's side content.
            LandscapeStatusContent statusContent = new LandscapeStatusContent(scale, cloudOffline, statusHeight,
                    snapshot, mode, connectionState, landscapeActions = slot);
            slot = landscapeActions;
            ComposableContent rowContent = ContentLambdas.rememberContent(-71957880, statusContent, c);
            int shifted = flags >> 6;
            // Mask: title stays, scale 3 to 1 and modifier 4 to 2 via >> 6, subtitle 1 to 3 via <<
            // 6, height 9 to 7 via >> 6; 0x301b0000 marks scrollContent, sideContent and content
            // known. Defaults 272 (0x110) leave onBack and actions to deckHeader's nulls.
            deckHeader(title, scale, modifier, subtitle, null, false, true, height, null, rowContent, c,
                    flags & 0xe | 0x301b0000 | shifted & 0x70 | shifted & 0x380 | flags << 6 & 0x1c00
                            | shifted & 0x1c00000, 272);
        }
        RestartScope scope = c.getScopeUpdate();
        if (scope != null) {
            // Variant 1 covers the landscape and skipped paths.
            scope.block = new StreamCard(title, subtitle, snapshot, scale, modifier, mode, connectionState,
                    cloudOffline, statusHeight, height, slot, changed, changed1, defaults, 1);
        }
    }
}
