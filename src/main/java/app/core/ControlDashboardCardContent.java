/*
 * Composable body of a lighting control card. It builds a full-size column holding a header, a row
 * with a coloured indicator, the bound output type and a footer. Each layout node is created or
 * reused, has its measure policy, locals, key hash and modifier set, and is then closed by a
 * matching composer.end call. The closing order must mirror the opening order, or the composer's
 * group structure goes out of step.
 */
package app.core;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

import androidx.compose.foundation.shape.RoundedCornerShape;

import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;

import com.evdavia.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The constructor captures every value the card needs, and invoke reads them on each recomposition
 * without changing them.
 */
public final class ControlDashboardCardContent implements SettingsContent {
    public final ValueProvider binding;
    public final boolean disabled;
    public final String title;
    public final String subtitle;
    public final StatusTone style;
    public final boolean enabled;
    public final boolean hasBadge;
    public final LightingComponent pin;
    public final boolean useCustomColor;
    public final Callback footer;
    public final LightingState customColors;
    public final ThemeColors theme;

    public ControlDashboardCardContent(final ValueProvider binding, final boolean disabled, final String title, final String subtitle, final StatusTone style, final boolean enabled, final boolean hasBadge, final LightingComponent pin, final boolean useCustomColor, final Callback footer, final LightingState customColors, final ThemeColors theme) {
        this.binding = binding;
        this.disabled = disabled;
        this.title = title;
        this.subtitle = subtitle;
        this.style = style;
        this.enabled = enabled;
        this.hasBadge = hasBadge;
        this.pin = pin;
        this.useCustomColor = useCustomColor;
        this.footer = footer;
        this.customColors = customColors;
        this.theme = theme;
    }

    // Card body: header, lighting indicator row with the bound output type, and footer.
    @Override
    public final Object invoke(Object scopeArg, Object layoutArg, Object composerArg, Object changedArg) {
        BoxScope cardScope = (BoxScope) scopeArg;
        ControlCardLayout layout = (ControlCardLayout) layoutArg;
        UiComposer composer = UiComposer.of(composerArg);
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(cardScope, "$this$ControlDashboardCard");
        Intrinsics.checkNotNullParameter(layout, "layout");
        // Runs only when neither bit of 48 is already set in the incoming flags. It then sets 32
        // if the composer reports that layout changed, and 16 otherwise.
        if ((changed & 48) == 0) {
            changed |= composer.changed(layout) ? 32 : 16;
        }

        // The body is skipped only when bits 16 and 128 are set, bit 1 is clear and the composer
        // is skipping. For example, flags of 144 skip, but 145 or 16 recompose.
        if ((changed & 145) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = Modifier.Companion;
            Modifier fillMaxSize = androidx.compose.foundation.layout.b.c;
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical alignment = Arrangements.spaceBetween;
            ColumnMeasurePolicy measurePolicy = ColumnPolicies.create(alignment, CoroutineNameKey.columnAlignment, composer, 6);
            int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocals();
            Modifier columnModifier = DecoderLike.materialize(composer, fillMaxSize);
            PrinterDefaults.INSTANCE.getClass();
            NodeFactory nodeFactory = PrinterDefaults.nodeFactory;

            // The column node opened here is closed by the last composer.end call, after the
            // footer. Everything up to that point becomes its content.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }

            Function2 setMeasurePolicy = PrinterDefaults.setMeasurePolicy;
            WebSocketListener.updateNode(measurePolicy, composer, setMeasurePolicy);
            Function2 setLocalMap = PrinterDefaults.setLocalMap;
            WebSocketListener.updateNode(localMap, composer, setLocalMap);
            Integer keyHash = compositeKeyHash;
            Function2 setCompositeKeyHash = PrinterDefaults.setCompositeKeyHash;
            WebSocketListener.updateKeyHash(composer, keyHash, setCompositeKeyHash);
            Function1 onAttach = PrinterDefaults.onAttach;
            WebSocketListener.runAction(composer, onAttach);
            Function2 setModifier = PrinterDefaults.setModifier;
            WebSocketListener.updateNode(columnModifier, composer, setModifier);

            // This local shadows the enabled field. The header is enabled only when a binding
            // exists and the card is not disabled, while the footer below receives the
            // constructor's enabled flag unchanged.
            boolean enabled = this.binding != null && !this.disabled;

            // The flags are shifted left 9, masked to 57344, and then 196608 is ORed in. For
            // example, 32 becomes 16384 and then 212992.
            DashboardUi.CardHeader(R.drawable.pd_control_v2_lighting, this.title, this.subtitle, this.style, layout, androidx.compose.foundation.layout.b.e(modifier, 1f), enabled, composer, changed << 9 & 57344 | 196608, 0);

            Modifier row = androidx.compose.foundation.layout.b.e(modifier, 1f);
            androidx.compose.ui.Alignment.Vertical rowAlignment = CoroutineNameKey.rowAlignment;
            RowMeasurePolicy rowPolicy = RowPolicies.create(alignment, rowAlignment, composer, 54);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowLocals = composer.currentLocals();
            Modifier rowModifier = DecoderLike.materialize(composer, row);

            // The row node is always created, even in CELL format, so the structure stays the
            // same. It is closed by the composer.end(true) that comes before the column's.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }

            WebSocketListener.updateNode(rowPolicy, composer, setMeasurePolicy);
            WebSocketListener.updateNode(rowLocals, composer, setLocalMap);
            ComposeHelpers.applyKeyHash(rowKeyHash, composer, setCompositeKeyHash, composer, onAttach);
            WebSocketListener.updateNode(rowModifier, composer, setModifier);

            // This replace group wraps the optional row content so that switching format in or out
            // of CELL replaces just this part. It is closed by composer.end(false) below.
            composer.startReplaceGroup(578716747);
            // In CELL format the row stays empty, and only the header and footer show content.
            if (layout.format != CardFormat.CELL) {
                if (!(1.0F > 0.0)) {
                    Checks.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                // A weight of 1 with fill set to true lets the label row take the space the parent
                // row leaves over.
                LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                RowMeasurePolicy labelPolicy = RowPolicies.create(Dimens3.startArrangement, rowAlignment, composer, 48);
                int labelKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap labelLocals = composer.currentLocals();
                Modifier labelModifier = DecoderLike.materialize(composer, weight);

                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }

                WebSocketListener.updateNode(labelPolicy, composer, setMeasurePolicy);
                WebSocketListener.updateNode(labelLocals, composer, setLocalMap);
                ComposeHelpers.applyKeyHash(labelKeyHash, composer, setCompositeKeyHash, composer, onAttach);
                WebSocketListener.updateNode(labelModifier, composer, setModifier);

                // The indicator is 20 wide in tight layouts and 24 otherwise.
                Modifier indicator = androidx.compose.foundation.layout.b.n(modifier, layout.tight ? 20 : 24);
                RoundedCornerShape shape = CornerSizes.ALL_DEFAULT;
                Modifier card = ImageUtils.withColorFilter(indicator, shape);

                LightingState state;
                LightingColor colors;
                long color;
                // The custom colour is used only when the flag is on, custom colours are present
                // and the clamped channels are not all zero. For example, with useCustomColor true
                // but every channel clamping to zero, isZero holds and the theme's inactive colour
                // is used instead.
                if (this.useCustomColor && (state = this.customColors) != null && !(colors = new LightingColor(LightingColor.clamp(state.red), LightingColor.clamp(state.green), LightingColor.clamp(state.blue), LightingColor.clamp(state.white))).isZero()) {
                    color = ProfileInstallerUtils.toColorLong(colors);
                } else {
                    color = this.theme.inactiveColor;
                }

                // The background colour is painted first and the 1-wide outline is drawn on top,
                // using the same shape as the clip.
                card = FlowBuilder.background(card, color, AgentChecks.DEFAULT_SHAPE);
                card = Borders.border(card, 1, this.theme.outlineColor, shape);

                BoxPolicies.box(card, composer, 0);
                // The spacer width comes from layout.gap, which separates the indicator from the
                // type label.
                Kind.spacer(composer, androidx.compose.foundation.layout.b.r(modifier, layout.gap));

                PinType type;
                if (this.pin != null) {
                    type = this.pin.type;
                } else {
                    type = null;
                }
                String typeLabel;
                // A missing pin and a pin without a type both map to -1 and show the unbound
                // label. Mapped values 1 to 6 pick a type name, and any other value reaches
                // default and throws RetryException.
                switch (type == null ? -1 : PinTypeSwitchMap.$SwitchMap$x$f50[type.ordinal()]) {
                    case -1:
                        typeLabel = "\u672a\u7ed1\u5b9a";
                        break;
                    case 4:
                        typeLabel = "DotStar";
                        break;
                    case 2:
                        typeLabel = "LED";
                        break;
                    case 1:
                        typeLabel = "输出引脚";
                        break;
                    case 5:
                        typeLabel = "PCA9533";
                        break;
                    case 6:
                        typeLabel = "PCA9632";
                        break;
                    case 3:
                        typeLabel = "NeoPixel";
                        break;
                    default:
                        throw new RetryException(0);
                }

                // The label uses the secondary text colour and the layout's supporting size.
                AppButton.text(typeLabel, null, this.theme.secondaryTextColor, layout.supportingSize, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 3120, 120818);
                // Closes the label row opened inside the CELL check, before the replace group
                // ends.
                composer.end(true);
            }

            composer.end(false);
            // The footer shows a colour only when there is a badge, a pin is bound and the custom
            // colour is enabled, whether or not customColors holds a value.
            boolean showColor = this.hasBadge && this.pin != null && this.useCustomColor;
            ControlCardParts.footer(this.enabled, showColor, this.disabled, this.subtitle, this.footer, composer, 0);
            composer.end(true);
            composer.end(true);
        }
        return Unit.INSTANCE;
    }
}
