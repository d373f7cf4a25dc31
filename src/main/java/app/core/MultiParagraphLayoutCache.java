/*
 * Caches text measurement and layout for one annotated string and style. getIntrinsics keeps
 * intrinsics per layout direction, heightForWidth remembers one width-to-height result, and
 * createLayoutResult builds paragraphs for given constraints. updateLayout reuses or rebuilds the
 * stored layout snapshot and reports whether it changed. Measuring reads the density last passed
 * to setDensity, and a density change drops every cached result.
 */
package app.core;

import androidx.compose.ui.text.TextStyle;
import java.util.List;

import app.core.Qb;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.text.MultiParagraphIntrinsics;
import app.core.oG;
import app.core.oZ;
import app.core.q00;
import kotlin.collections.CollectionsKt;

public final class MultiParagraphLayoutCache {
    public Qb annotatedString;
    public TextStyle textStyle;
    public int cachedHeight;
    public MinLinesLimiter paragraphCache;
    public List placeholders;
    public LayoutSnapshot textLayoutResult;
    public oG density;
    public MultiParagraphIntrinsics intrinsics;
    public LayoutDirection intrinsicsDirection;
    public SpoolmanMarker fontFamilyResolver;
    public int cachedWidth;
    public int overflow;
    public boolean softWrap;
    public int maxLines;
    public int minLines;
    public long lastDensity;
    /**
     * Shifted left two bits per event, code 3 for a layout update and 1 for a density change, so
     * the newest event sits in the lowest bits and events older than 32 fall off the top.
     */
    public long history;

    public MultiParagraphLayoutCache(
            Qb annotatedString,
            TextStyle style,
            SpoolmanMarker fontFamilyResolver,
            int overflow,
            boolean softWrap,
            int maxLines,
            int minLines,
            List placeholders
    ) {
        super();
        this.annotatedString = annotatedString;
        this.fontFamilyResolver = fontFamilyResolver;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.placeholders = placeholders;
        // Starts from oZ.a, the same value setDensity uses for a null density.
        this.lastDensity = oZ.a;
        this.textStyle = style;
        // -1 marks the width-to-height cache as empty.
        this.cachedWidth = -1;
        this.cachedHeight = -1;
    }

    public final MultiParagraphIntrinsics getIntrinsics(LayoutDirection direction) {
        MultiParagraphIntrinsics intrinsics = this.intrinsics;
        // Intrinsics are reused only for the same direction and while intrinsics.getHasStaleResolvedFonts() is false.
        // Otherwise they are rebuilt with the style resolved for the direction.
        if (intrinsics != null && direction == this.intrinsicsDirection && !intrinsics.getHasStaleResolvedFonts()) {
            return intrinsics;
        } else {
            // Direction is recorded before rebuilding so the next call with the same direction
            // reuses the new intrinsics.
            this.intrinsicsDirection = direction;
            TextStyle resolvedStyle = StyleResolver.resolveForDirection(this.textStyle, direction);
            oG density = this.density;
            q00.q(density);
            List placeholders = this.placeholders;
            // A null placeholder list is replaced with CollectionsKt.emptyList(), the same substitute that
            // createTextLayoutResult uses.
            if (placeholders == null) {
                placeholders = CollectionsKt.emptyList();
            }
            intrinsics = new MultiParagraphIntrinsics(this.annotatedString, resolvedStyle, placeholders, density, this.fontFamilyResolver);
            this.intrinsics = intrinsics;
            return intrinsics;
        }
    }

    public final int heightForWidth(int width, LayoutDirection direction) {
        int cachedWidth = this.cachedWidth;
        int cachedHeight = this.cachedHeight;
        // Only a width change or an empty cache triggers measurement; the cache holds a single
        // width, so widths 200, 300 and 200 in turn measure three times.
        if (width != cachedWidth || cachedWidth == -1) {
            long constraints = ConstraintMath.create(0, width, 0, 2147483647);
            long adjusted;
            // With more than one minimum line, the limiter is obtained and stored in
            // paragraphCache so later calls can reuse it, then minLines is applied to the
            // constraints.
            if (this.minLines > 1) {
                MinLinesLimiter limiter = this.paragraphCache;
                TextStyle style = this.textStyle;
                oG density = this.density;
                q00.q(density);
                limiter = LimiterFactory.obtain(limiter, direction, style, density, this.fontFamilyResolver);
                this.paragraphCache = limiter;
                adjusted = limiter.applyMinLines(this.minLines, constraints);
            } else {
                adjusted = constraints;
            }

            int height = Rounding.roundToInt(this.createLayoutResult(adjusted, direction).height);
            int minHeight = PackedConstraints.minHeight(adjusted);
            // The height never drops below the minimum height of the adjusted constraints; a
            // 30-pixel layout under a 48 minimum reports 48.
            if (height < minHeight) {
                height = minHeight;
            }

            this.cachedWidth = width;
            this.cachedHeight = height;
            return height;
        } else {
            return cachedHeight;
        }
    }

    public final ParagraphBlock createLayoutResult(long constraints, LayoutDirection direction) {
        MultiParagraphIntrinsics intrinsics = this.getIntrinsics(direction);
        // Final constraints come from DecoderLike.finalConstraints using softWrap, overflow and
        // the maximum intrinsic width.
        long finalConstraints = DecoderLike.finalConstraints(constraints, this.softWrap, this.overflow, intrinsics.getMaxIntrinsicWidth());
        boolean softWrap = this.softWrap;
        int overflow = this.overflow;
        boolean singleLine = !softWrap && (overflow == 2 || overflow == 4 || overflow == 5);

        // Overflow modes 2, 4 and 5 without soft wrap, or a max line count below one, lay out a single line.
        int maxLines = this.maxLines;
        int lines;
        // softWrap false with overflow 4 and maxLines 3 gives 1 line; softWrap true with maxLines
        // 0 also gives 1; softWrap true with maxLines 3 gives 3.
        if (singleLine || maxLines < 1) {
            lines = 1;
        } else {
            lines = maxLines;
        }

        return new ParagraphBlock(intrinsics, finalConstraints, lines, overflow);
    }

    public final boolean updateLayout(long constraints, LayoutDirection direction) {
        boolean changed = true;
        // Each update pushes code 3 into history, whether or not the layout changes.
        this.history = this.history << 2 | 3L;
        long adjusted = constraints;
        // The same minLines adjustment as heightForWidth, so both work with equal constraints.
        if (this.minLines > 1) {
            MinLinesLimiter limiter = this.paragraphCache;
            TextStyle style = this.textStyle;
            oG density = this.density;
            q00.q(density);
            limiter = LimiterFactory.obtain(limiter, direction, style, density, this.fontFamilyResolver);
            this.paragraphCache = limiter;
            adjusted = limiter.applyMinLines(this.minLines, constraints);
        }

        LayoutSnapshot current;
        boolean reusable;
        label67:
        {
            current = this.textLayoutResult;
            if (current != null) {
                ParagraphBlock paragraphs = current.paragraphs;
                // Reuse needs fonts that are not stale and the same direction as the stored
                // request.
                if (!paragraphs.intrinsics.getHasStaleResolvedFonts() && direction == current.input.direction) {
                    long previous = current.input.constraints;
                    // Constraints may differ only in height: same min and max width, a max height
                    // still at least the laid-out height, and paragraphs not cut by maxLines.
                    // Stored height 40 with a new max height 80 reuses the paragraphs; a new max
                    // height 30 forces a rebuild.
                    if (PackedConstraints.isEqual(adjusted, previous)
                            || PackedConstraints.maxWidth(adjusted) == PackedConstraints.maxWidth(previous)
                            && PackedConstraints.minWidth(adjusted) == PackedConstraints.minWidth(previous)
                            && !(PackedConstraints.maxHeight(adjusted) < paragraphs.height)
                            && !paragraphs.exceedsMaxLines) {
                        reusable = true;
                        break label67;
                    }
                }
            }

            reusable = false;
        }

        if (reusable) {
            current = this.textLayoutResult;
            q00.q(current);
            // Identical constraints keep the snapshot and report no change; otherwise a new
            // snapshot wraps the existing paragraphs with the new constraints.
            if (PackedConstraints.isEqual(adjusted, current.input.constraints)) {
                changed = false;
            } else {
                current = this.textLayoutResult;
                q00.q(current);
                this.textLayoutResult = this.createTextLayoutResult(direction, adjusted, current.paragraphs);
            }

            return changed;
        } else {
            // Not reusable: paragraphs are laid out again and the method reports a change.
            this.textLayoutResult = this.createTextLayoutResult(direction, adjusted, this.createLayoutResult(adjusted, direction));
            return true;
        }
    }

    public final void setDensity(oG density) {
        oG previous = this.density;
        long packed;
        if (density != null) {
            int stableFlags = oZ.b;
            packed = oZ.a(density.getDensity(), density.k());
        } else {
            packed = oZ.a;
        }

        // The first density is stored without invalidating anything or touching history.
        if (previous == null) {
            this.density = density;
            this.lastDensity = packed;
        } else if (density == null || this.lastDensity != packed) {
            this.density = density;
            this.lastDensity = packed;
            this.history = this.history << 2 | 1L;
            this.intrinsics = null;
            this.textLayoutResult = null;
            this.cachedHeight = -1;
            this.cachedWidth = -1;
        }

    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("MultiParagraphLayoutCache(textLayoutResult=");
        Object layoutText;
        if (this.textLayoutResult != null) {
            // Only whether a layout exists is printed, not its content.
            layoutText = "<TextLayoutResult>";
        } else {
            layoutText = "null";
        }

        builder.append(layoutText);
        builder.append(", lastDensity=");
        builder.append(oZ.b(this.lastDensity));
        builder.append(", history=");
        builder.append(this.history);
        builder.append(", constraints=");
        LayoutSnapshot result = this.textLayoutResult;
        Object constraints = "null";
        if (result != null) {
            LayoutRequest input = result.input;
            if (input != null) {
                constraints = new PackedConstraints(input.constraints);
            }
        }

        builder.append(constraints);
        builder.append(')');
        return builder.toString();
    }

    public final LayoutSnapshot createTextLayoutResult(LayoutDirection direction, long constraints, ParagraphBlock paragraphs) {
        // The width is the smaller of intrinsics.getMaxIntrinsicWidth() and the paragraph width. Width and height are
        // then rounded and packed with width in the high 32 bits. For example, 120.4 x 33.6
        // becomes (120L << 32) | 34.
        float width = Math.min(paragraphs.intrinsics.getMaxIntrinsicWidth(), paragraphs.width);
        oG density = this.density;
        q00.q(density);
        // The request records the constraints, direction and density used, so updateLayout can
        // compare against them next time; the packed size is passed through
        // ConstraintMath.constrain with those constraints.
        return new LayoutSnapshot(
                new LayoutRequest(
                        this.annotatedString,
                        this.textStyle,
                        (List)(this.placeholders == null ? CollectionsKt.emptyList() : this.placeholders),
                        this.maxLines,
                        this.softWrap,
                        this.overflow,
                        density,
                        direction,
                        this.fontFamilyResolver,
                        constraints
                ),
                paragraphs,
                ConstraintMath.constrain(constraints, (long) Rounding.roundToInt(width) << 32 | Rounding.roundToInt(paragraphs.height) & 0xffffffffL)
        );
    }
}
