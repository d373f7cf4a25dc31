// Card bodies of WorkbenchComposablesKt.FileOpenButton (kind 1) and TimelapseOpenButton (kind 2): an optional thumbnail, then the item's name.
package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.text.font.FontWeight;

/**
 * Function3 is implemented as a raw type, so the rawtypes warning is suppressed for the whole
 * class.
 */
@SuppressWarnings("rawtypes")
public final class OpenButtonCardBody implements BodyContent, Function3 {
    public final boolean showThumbnail;
    /**
     * This size is applied to the square thumbnail slot before it is clipped to cardShape.
     */
    public final float thumbnailSize;
    public final RoundedCornerShape cardShape;
    public final ThemeColors colors;
    /** A FileEntry for kind 1, a Timelapse for kind 2. */
    public final Object item;
    /**
     * Every spacing and text size in the card is this value times a fixed fraction.
     */
    public final float scale;
    public final int kind;

    /**
     * Use this constructor only with kind 1, because invoke casts item to FileEntry when kind is 1
     * and to Timelapse otherwise.
     */
    public OpenButtonCardBody(boolean showThumbnail, float thumbnailSize, RoundedCornerShape cardShape, ThemeColors colors, FileEntry entry, float scale,
            int kind) {
        this.showThumbnail = showThumbnail;
        this.thumbnailSize = thumbnailSize;
        this.cardShape = cardShape;
        this.colors = colors;
        this.item = entry;
        this.scale = scale;
        this.kind = kind;
    }

    /**
     * Use this constructor with any kind other than 1; a kind of 1 would make invoke's FileEntry
     * cast throw ClassCastException.
     */
    public OpenButtonCardBody(boolean showThumbnail, float thumbnailSize, RoundedCornerShape cardShape, ThemeColors colors, Timelapse timelapse,
            float scale, int kind) {
        this.showThumbnail = showThumbnail;
        this.thumbnailSize = thumbnailSize;
        this.cardShape = cardShape;
        this.colors = colors;
        this.item = timelapse;
        this.scale = scale;
        this.kind = kind;
    }

    /** Card content (scope, composer, changed). */
    @Override
    public final Object invoke(Object scope, Object obj2, Object obj3) {
        UiComposer composer = UiComposer.of(obj2);
        int changed = ((Number) obj3).intValue();
        // This is the same skip rule as the other content lambdas: bit 4 set, bit 0 clear, and the
        // composer may skip. In that case the whole card group is skipped.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The gap pads the row and also separates the thumbnail from the text. For example, a
        // scale of 1000 gives 12.
        float gap = 0.012F * this.scale;
        Modifier modifierBase = Modifier.Companion;
        Modifier rowBase = SizeModifiers.padding(androidx.compose.foundation.layout.b.e(modifierBase, 1.0F), gap);
        RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(gap), W61.t, composer, 48);
        int rowKey = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
        Modifier rowModifier = DecoderLike.materialize(composer, rowBase);
        NodeFactory factory = NodeSetters.constructor;
        composer.startReusableNode();
        // A new layout node is created when the composer is inserting; otherwise the existing node
        // is reused. Either way, the setters below apply the policy, locals, key hash and modifier
        // to it.
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Updater.set(rowPolicy, composer, NodeSetters.setMeasurePolicy);
        Updater.set(rowLocals, composer, NodeSetters.setLocals);
        Updater.setKeyHash(composer, rowKey, NodeSetters.setCompositeKeyHash);
        Updater.reconcile(composer, NodeSetters.applyKeyHash);
        Updater.set(rowModifier, composer, NodeSetters.setModifier);
        // This is built once and shared by both branches, so a file preview and a timelapse square
        // have the same size and clip.
        Modifier thumbnailModifier = ClipModifiers.clip(androidx.compose.foundation.layout.b.n(modifierBase, this.thumbnailSize),
                this.cardShape);
        String title;
        String detail;
        // The branch emits different content per kind, so it sits in its own replace group, closed
        // right after the branch.
        composer.startReplaceGroup(-1226061311);
        // Only kind 1 is read as a file. Every other kind is treated as a timelapse.
        if (this.kind == 1) {
            FileEntry entry = (FileEntry) this.item;
            title = entry.name;
            detail = WorkbenchComposablesKt.formatSizeAndDate(entry.size, entry.modified);
            if (this.showThumbnail) {
                // A missing thumbnail URL is passed as an empty string, so ModelPreview always
                // receives a non-null string.
                String thumbnailUrl = entry.thumbnailUrl == null ? "" : entry.thumbnailUrl;
                WorkbenchComposablesKt.ModelPreview(thumbnailUrl, this.colors.surfaceVariant, thumbnailModifier,
                        WorkbenchComposablesKt.cacheKey(entry), composer, 0);
            }
        } else {
            // A timelapse has no thumbnail of its own: its square shows the colour picked from its id.
            Timelapse timelapse = (Timelapse) this.item;
            title = timelapse.name;
            // With no detail, the second text line is skipped further down, and the timelapse card
            // shows only its name.
            detail = null;
            if (this.showThumbnail) {
                BoxPolicies.a(lb0.h(thumbnailModifier, WorkbenchComposablesKt.avatarColor(timelapse), bl0.d), composer, 0);
            }
        }
        composer.end(false);
        // A weight of 1 with fill set lets the text column take the row width left over after the
        // thumbnail and gaps.
        LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
        // The text lines are spaced 0.004 times scale apart; for example, a scale of 1000 gives 4.
        ColumnMeasurePolicy textPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(0.004F * this.scale), W61.v,
                composer, 0);
        int textKey = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap textLocals = composer.currentCompositionLocalMap();
        Modifier textModifier = DecoderLike.materialize(composer, weight);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Updater.set(textPolicy, composer, NodeSetters.setMeasurePolicy);
        Updater.set(textLocals, composer, NodeSetters.setLocals);
        Updater.setKeyHash(composer, textKey, NodeSetters.setCompositeKeyHash);
        Updater.reconcile(composer, NodeSetters.applyKeyHash);
        Updater.set(textModifier, composer, NodeSetters.setModifier);
        // The title is drawn in semi-bold at 0.02 times scale in sp, which is larger than the
        // detail line's 0.015 times scale.
        ZX0.b(title, null, this.colors.onSurface, TextUnitKt.getSp(0.02F * this.scale), FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 2, false, 1, 0,
                null, composer, 0, 3120, 120786);
        // The optional detail line has its own replace group, so its presence or absence does not
        // shift the surrounding groups.
        composer.startReplaceGroup(-1226040417);
        if (detail != null) {
            ZX0.b(detail, null, this.colors.onSurfaceVariant, TextUnitKt.getSp(0.015F * this.scale), null, null, 0L, null, 0L, 2,
                    false, 1, 0, null, composer, 0, 3120, 120818);
        }
        composer.end(false);
        // These two calls close the text column and then the row, innermost first, matching the
        // order in which they were opened.
        composer.end(true);
        composer.end(true);
        return Unit.INSTANCE;
    }
}
