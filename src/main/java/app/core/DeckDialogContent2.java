/*
 * Renders the body of a DeckDialog: a column holding a title, a subtitle and a row with a confirm
 * button and a dismiss button. invoke first lets the composer skip the whole body. Otherwise it
 * builds the column's modifier chain, emits the column node and draws both texts. It then emits
 * the nested row node with the two buttons and a spacer between them. Colors for the subtitle and
 * the dismiss button come from isSelected and isHighlighted, and both buttons are enabled only
 * when isDisabled is false. Each opened node is closed by a matching end call at the bottom.
 */
package app.core;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.shape.RoundedCornerShape;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class DeckDialogContent2 implements BodyContent {
    /**
     * Shape handed to both buttons, while font is the shape used for the outer column's filter and
     * border.
     */
    public final RoundedCornerShape buttonFont;
    public final long borderColor;
    public final RoundedCornerShape font;
    public final long backgroundColor;
    public final String subtitle;
    public final long selectedColor;
    public final boolean isHighlighted;
    public final ValueProvider onConfirm;
    public final String title;
    public final long unselectedColor;
    public final boolean isSelected;
    public final ValueProvider onDismiss;
    public final ThemeColors colors;
    public final boolean isDisabled;
    public final long titleColor;
    public final String label;

    /**
     * Only stores its arguments; the str and modifier2 parameters become title and buttonFont.
     */
    public DeckDialogContent2(RoundedCornerShape font, long backgroundColor, long borderColor, String str, long titleColor, String subtitle, boolean isSelected, long selectedColor, long unselectedColor, ValueProvider onConfirm, boolean isDisabled, RoundedCornerShape modifier2, ValueProvider onDismiss, boolean isHighlighted, ThemeColors themeColors, String label) {
        this.font = font;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.title = str;
        this.titleColor = titleColor;
        this.subtitle = subtitle;
        this.isSelected = isSelected;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.onConfirm = onConfirm;
        this.isDisabled = isDisabled;
        this.buttonFont = modifier2;
        this.onDismiss = onDismiss;
        this.isHighlighted = isHighlighted;
        this.colors = themeColors;
        this.label = label;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object unused) {
        Modifier modifier2;
        DeckDialogScope scope = (DeckDialogScope)receiver;
        UiComposer composer2 = UiComposer.of(composer);
        final int changed = ((Number)unused).intValue();
        ProfileInstallerUtils.checkNotNullParameter(scope, "$this$DeckDialog");
        // The mask 0x11 tests two bits, and 16 means bit 4 is set and bit 0 is clear. For example,
        // changed = 0x10 may skip, while 0x11 or 0x00 always runs the else branch. Skipping also
        // needs composer2.isSkipping(), and then nothing is emitted for this group.
        if ((changed & 0x11) == 16 && composer2.isSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            Modifier base = Modifier.Companion;
            // The modifier starts from b.r applied to 440, and each step wraps the previous
            // result. The steps are a filter with font, a background in backgroundColor, a border
            // of width 1 in borderColor with the same shape, and then padding 20.
            modifier2 = ImageUtils.withColorFilter(
                androidx.compose.foundation.layout.b.r(base, 440), 
                this.font
            );
            modifier2 = FlowBuilder.background(
                modifier2, 
                this.backgroundColor, 
                AgentChecks.plainShape
            );
            modifier2 = PrintDeckUtils.withBorder(
                modifier2, 
                1, 
                this.borderColor, 
                this.font
            );
            modifier2 = SizeModifiers.padding(modifier2, 20);
            ColumnLayoutPolicy measurePolicy = ColumnDefaults.rememberColumnPolicy(Dimens3.spacing(16), AlignmentPresets.centerHorizontally, composer2, 6);
            final int compositeKeyHash = Long.hashCode(composer2.compoundKeyHash);
            CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
            Modifier materializedModifier = DecoderLike.materialize(composer2, modifier2);
            NodeFactory constructor = NodeSetters.constructor;
            // emit the column node, reusing an existing one when not inserting
            composer2.startReusableNode();
            // The setters that follow apply the measure policy, composition locals, key hash and
            // modifier to whichever node is current, whether it was created or reused.
            if (composer2.inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdates.set(measurePolicy, composer2, setMeasurePolicy);
            Function2 setLocalMap = NodeSetters.setLocalMap;
            NodeUpdates.set(localMap, composer2, setLocalMap);
            Function2 setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
            NodeUpdates.setHash(composer2, compositeKeyHash, setCompositeKeyHash);
            Function1 reuseCheck = NodeSetters.reuseCheck;
            NodeUpdates.check(composer2, reuseCheck);
            Function2 setModifier = NodeSetters.setModifier;
            NodeUpdates.set(materializedModifier, composer2, setModifier);
            final long textColor = this.titleColor;
            final androidx.compose.ui.text.font.FontWeight fontWeight = TextWeight.semiBold;
            TextContent.text(
                this.title, 
                null, 
                textColor, 
                TextSizes.sp(18), 
                fontWeight, 
                null, 
                0L, 
                null, 
                0L, 
                0, 
                false, 
                0, 0, 
                null, composer2, 
                199680, 
                0, 
                131026
            );
            // The subtitle color depends on selection only: selectedColor when isSelected, else
            // unselectedColor; highlight does not affect it.
            final long subtitleColor = this.isSelected ? this.selectedColor : this.unselectedColor;
            TextContent.text(
                this.subtitle, 
                null, 
                subtitleColor, 
                TextSizes.sp(13), 
                null, 
                null, 
                0L, 
                null, 
                TextSizes.sp(19), 
                0, false, 0, 0, 
                null, composer2, 
                3072, 
                6, 
                130034
            );
            Modifier fillWidth = androidx.compose.foundation.layout.b.e(base, 1.0F);
            RowLayoutPolicy rowNoneCenter = RowDefaults.rememberRowPolicy(Dimens3.none, AlignmentPresets.defaultVertical, composer2, 6);
            int rowHash = Long.hashCode(composer2.compoundKeyHash);
            CompositionLocalMap localMap4 = composer2.getCurrentCompositionLocalMap();
            Modifier materializedModifier4 = DecoderLike.materialize(composer2, fillWidth);
            // emit the row node holding both buttons
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            NodeUpdates.set(rowNoneCenter, composer2, setMeasurePolicy);
            NodeUpdates.set(localMap4, composer2, setLocalMap);
            // Same setup as the column node, with the hash and the reuse check combined into one
            // helper call.
            HashUpdates.setHashAndCheck(rowHash, composer2, setCompositeKeyHash, composer2, reuseCheck);
            NodeUpdates.set(materializedModifier4, composer2, setModifier);
            // Shared by both buttons, so they are enabled exactly when isDisabled is false.
            boolean simulcastQueue = !this.isDisabled;
            ComposableContent2 defaultContent = ComposeDefaults.defaultHolder;
            AgentChecks.Button(
                this.onConfirm, 
                null, 
                simulcastQueue, 
                this.buttonFont, 
                null, 
                null, 
                null, 
                null, 
                defaultContent, 
                composer2, 
                805306368, 
                498
            );
            Kind.Spacer(
                composer2, 
                androidx.compose.foundation.layout.b.r(base, 10)
            );
            Theme defaultPadding = PaddingDefaults.defaultPadding;
            // Selection picks the pair and highlight picks the source. isSelected=true with
            // isHighlighted=false gives ThemeDefaults2.defaultSelectedHighlight, and
            // isSelected=false with isHighlighted=true gives colors.unselectedHighlight. colors is
            // read only when highlighted.
            long selectedTint = this.isSelected ? this.isHighlighted ? this.colors.selectedHighlight : ThemeDefaults2.defaultSelectedHighlight : this.isHighlighted ? this.colors.unselectedHighlight : ThemeDefaults2.defaultUnselectedHighlight;
            // Highlight wins over selection here. Any highlighted state uses
            // colors.highlightContent; otherwise a selected state uses ColorValue.selectedContent
            // and an unselected one uses ThemeDefaults2.defaultContent.
            long contentTint = this.isHighlighted ? this.colors.highlightContent : this.isSelected ? ColorValue.selectedContent : ThemeDefaults2.defaultContent;
            final int tintChanged = 12;
            ColorValues buttonColors = PaddingDefaults.colors(
                selectedTint, 
                contentTint, 
                0L, 
                0L, 
                composer2, 
                tintChanged
            );
            int labelChanged = -1325969601;
            // The dismiss button's content is a LabelLambda over label with mode 4, obtained
            // through rememberRetainedHandle under a fixed integer key. The confirm button instead
            // uses ComposeDefaults.defaultHolder and default colors.
            ContentLambda labelContent = CommonUtilsKt.rememberRetainedHandle(labelChanged, new LabelLambda(this.label, 4), composer2);
            AgentChecks.Button(
                this.onDismiss, 
                null, 
                simulcastQueue, 
                this.buttonFont, 
                buttonColors, 
                null, 
                null, 
                null, 
                labelContent, 
                composer2, 
                805306368, 
                482
            );
            // The first end closes the row node and the second closes the column node, so they
            // must stay paired with the two startReusableNode calls.
            composer2.end(true);
            composer2.end(true);
        }
        return Unit.INSTANCE;
    }
}
