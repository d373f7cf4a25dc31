package app.core;

import androidx.compose.ui.layout.SubcomposeSlotReusePolicy.SlotIdsSet;

/**
 * Contract pairing an accept hook for SlotIdsSet with a two-object match test.
 */
public interface EventFilter {
    void accept(SlotIdsSet event);

    boolean matches(Object first, Object second);
}
