// The prefetch scheduler used under Robolectric (RobolectricEnvironment.ROBOLECTRIC_ENV): it schedules nothing, so lazy layouts prefetch no items there.
package app.core;

import androidx.compose.foundation.lazy.layout.PrefetchRequest;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;

public final class RobolectricMarker implements PrefetchScheduler {
    @Override
    public void schedulePrefetch(PrefetchRequest prefetchRequest) {
    }
}
