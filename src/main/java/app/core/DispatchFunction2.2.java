// The rest of class DispatchFunction2: kinds 2 and 3 (a lazy layout's frame prefetch) and the constructor they use, whose
// names are not joined yet. They move back into DispatchFunction2.java once what they use is in the build.
package app.core;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.runtime.MutableState;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Collection;
import java.util.List;
import kotlin.Unit;

public abstract class DispatchFunction2 {
    /**
     * Kind 2 expects a g30 and kind 3 a LazyListState as the source; the int is the first frame
     * index that invoke records from.
     */
    public DispatchFunction2(ScrollableSource scrollableSource, int i, int i2) {
        this.kind = i2;
        this.args = scrollableSource;
        this.decoded = i;
    }

    /**
     * Kinds 2 and 3 do the same work on different source types: read the source, then record a run
     * of consecutive frame indices into the collector passed in.
     */
    public final Object invoke(Object obj) {
        int i = 0;
        // With no count from the collector, two frames are recorded.
        int limit = 2;
        switch (this.kind) {
            case 2: {
                FrameEventCollector collector = (FrameEventCollector) obj;
                YE ye = ((g30) this.args).a;
                PO0 snapshot = Formatter.e();
                Callback readObserver = snapshot != null ? snapshot.e() : null;
                Formatter.m(snapshot, Formatter.j(snapshot), readObserver);
                ye.getClass();
                int count = collector.a;
                // A count of -1 keeps the limit of 2. Any other value, zero included, replaces it.
                // So with a stored index of 5 and a count of 3, the collector gets 5, 6 and 7;
                // with a count of 0 it gets nothing.
                if (count != -1) {
                    limit = count;
                }
                while (i < limit) {
                    collector.recordFrame(this.decoded + i);
                    i++;
                }
                return Unit.INSTANCE;
            }
            case 3: {
                FrameEventCollector collector = (FrameEventCollector) obj;
                YE ye = ((LazyListState) this.args).a;
                PO0 snapshot = Formatter.e();
                Callback readObserver = snapshot != null ? snapshot.e() : null;
                Formatter.m(snapshot, Formatter.j(snapshot), readObserver);
                int count = collector.a;
                if (count != -1) {
                    limit = count;
                }
                while (i < limit) {
                    collector.recordFrame(this.decoded + i);
                    i++;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
