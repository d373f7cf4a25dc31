/*
 * A kind-dispatched callback that fills a LazyColumn scope. Kind 0 casts data to an ArrayList and
 * adds one row per element, each drawn by an ItemRenderer with scale. Any other kind throws
 * UnsupportedOperationException naming the kind.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function4;
import java.util.ArrayList;
import kotlin.Unit;

public final class LazyListBuilder implements Callback {
    public final int kind;
    public final Object data;
    public final float scale;

    public LazyListBuilder(Object data, float scale, int kind) {
        this.kind = kind;
        this.data = data;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                LazyListScope listScope = (LazyListScope) arg;
                ProfileInstallerUtils.checkNotNullParameter(listScope, "$this$LazyColumn");
                ArrayList<Object> items = (ArrayList) this.data;
                int size = items.size();
                // The row count is read once here. LazyListScope.items(count, key, contentType,
                // itemContent) calls each callback with a row index, and all three are given the
                // same list to look that index up in.
                listScope.items(size, new ItemKeyFunction(4, new VelocityRequest(7), items), new ListIndexAction(2, items), (Function4) new ComposableContent2(new ItemRenderer(items, this.scale), true, 802480018));
                return Unit.INSTANCE;
            }
            default:
                // Kinds 1 and 2 (an animation spec rescaled by scale, a frame step of a transition) are in
                // LazyListBuilder.2.java until the names they use are joined.
                throw new UnsupportedOperationException("LazyListBuilder kind " + this.kind);
        }
    }
}
