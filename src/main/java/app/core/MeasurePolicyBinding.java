package app.core;
import androidx.compose.foundation.text.TextRangeLayoutMeasureResult;
import androidx.compose.foundation.text.TextRangeLayoutMeasureScope;
import androidx.compose.foundation.text.TextRangeLayoutModifier;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.window.PopupLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

/**
 * Measure policy whose behaviour is chosen by kind; target and extra are cast differently per
 * kind.
 */
// compose-ui Popup's measure policy (kind 0: target = the PopupLayout, extra = the layout direction) and foundation BasicText's
// TextMeasurePolicy (kind 1: target = shouldMeasureLinks, extra = the inline-content placements).
public final class MeasurePolicyBinding
  extends PackedMeasurePolicy
{

    public final int kind;

    public final Object target;

    public final Object extra;

    public MeasurePolicyBinding(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, java.util.List measurables, long constraints) {
        switch (this.kind) {
            // Kind 0 updates the target's parent layout direction and reports a zero-by-zero size.
            case 0: {
                ((PopupLayout) this.target).setParentLayoutDirection((LayoutDirection) this.extra);
                return measureScope.layout(0, 0, dK.g, (Function1) scope -> Unit.INSTANCE);
            }
            default: {
                int size = measurables.size();
                ArrayList list = new ArrayList(size);
                int size1 = measurables.size();
                for (int i = 0; i < size1; i += 1) {
                    Object t = measurables.get(i);
                    // Measurables that are not links (TextRangeLayoutModifier) are kept in order; rects are matched to these
                    // by index.
                    if (!(((Measurable) t).getParentData() instanceof TextRangeLayoutModifier)) {
                        list.add(t);
                    }
                }
                ArrayList placeables = null;
                // When the callback yields null, no rect-based placeables are produced and null is
                // passed on.
                List rects = (List) ((Function0) this.extra).invoke();
                if (rects != null) {
                    int size2 = rects.size();
                    ArrayList list2 = new ArrayList(size2);
                    int size3 = rects.size();
                    for (int i = 0; i < size3; i += 1) {
                        Rect it = (Rect) rects.get(i);
                        Pair2 plus = null;
                        if (it != null) {
                            // A null rect is skipped but still uses up index i, so rect i always
                            // pairs with the i-th kept measurable.
                            Measurable measurable = (Measurable) list.get(i);
                            // Width and height are floored, e.g. left=1.2 and right=11.9 give a width of
                            // 10.
                            Placeable placeable = Measurables.measure(measurable, ConstraintsFactory.create(0, (int) (float) Math.floor(it.getRight() - it.getLeft()), 0, (int) (float) Math.floor(it.getBottom() - it.getTop())));
                            int x = Math.round(it.getLeft());
                            // Masking y keeps a negative y from overwriting x; x=3, y=5 pack to
                            // 0x0000000300000005.
                            int y = Math.round(it.getTop());
                            // x goes into the high, y into the low 32 bits
                            long position = y & 0xffffffffL | (long) x << 32;
                            plus = new Pair2(placeable, position);
                        }
                        if (plus != null) {
                            list2.add(plus);
                        }
                    }
                    placeables = list2;
                }
                int size4 = measurables.size();
                ArrayList matching = new ArrayList(size4);
                int size5 = measurables.size();
                for (int i = 0; i < size5; i += 1) {
                    Object t = measurables.get(i);
                    if (((Measurable) t).getParentData() instanceof TextRangeLayoutModifier) {
                        matching.add(t);
                    }
                }
                List measuredMatching = measureWithTextRangeMeasureConstraints(matching, (Function0) this.target);
                int l = ConstraintsUtil.maxWidth(constraints);
                int l2 = ConstraintsUtil.maxHeight(constraints);
                return measureScope.layout(l, l2, dK.g, placeText(placeables, measuredMatching));
            }
        }
    }
    /**
     * BasicText's link measuring: when shouldMeasureLinks says so, each link child (parent data TextRangeLayoutModifier) is
     * measured at the size its range measure policy gives, paired with that policy's position; null otherwise.
     */
    private static List measureWithTextRangeMeasureConstraints(List measurables, Function0 shouldMeasureLinks) {
        if (!((Boolean) shouldMeasureLinks.invoke())) {
            return null;
        }
        TextRangeLayoutMeasureScope rangeScope = new TextRangeLayoutMeasureScope();
        ArrayList result = new ArrayList(measurables.size());
        for (int i = 0; i < measurables.size(); i += 1) {
            Measurable measurable = (Measurable) measurables.get(i);
            TextRangeLayoutMeasureResult range = ((TextRangeLayoutModifier) measurable.getParentData()).getMeasurePolicy().measure(rangeScope);
            Placeable placeable = Measurables.measure(measurable, ConstraintUtils.fitPrioritizingWidth(range.getWidth(), range.getWidth(), range.getHeight(), range.getHeight()));
            result.add(new Pair2(placeable, range.getPlace()));
        }
        return result;
    }

    /** The text's placement: inline content at its packed position, links where their position function says (origin if none). */
    private static Function1 placeText(List placeables, List links) {
        return obj -> {
            Placeable.PlacementScope scope = (Placeable.PlacementScope) obj;
            if (placeables != null) {
                for (int i = 0; i < placeables.size(); i += 1) {
                    Pair2 pair = (Pair2) placeables.get(i);
                    long position = (Long) pair.second;
                    scope.place((Placeable) pair.first, (int) (position >> 32), (int) position, 0.0f);
                }
            }
            if (links != null) {
                for (int i = 0; i < links.size(); i += 1) {
                    Pair2 pair = (Pair2) links.get(i);
                    Function0 place = (Function0) pair.second;
                    long position = place != null ? IntOffsets.packed(place.invoke()) : 0L;
                    scope.place((Placeable) pair.first, (int) (position >> 32), (int) position, 0.0f);
                }
            }
            return Unit.INSTANCE;
        };
    }
}
