/*
 * Tracks prefetch progress for one host over a list of states. It keeps one bucket slot per state,
 * counts for loaded items and for the current index, and a finished flag. An empty state list is
 * reported through Requirements.fail.
 */
package app.core;

import java.util.List;

public final class NestedPrefetchController {
    public final List states;
    public final PrefetchHost owner;

    public final List[] stateBuckets;

    public int loadedCount;

    public int currentIndex;

    public boolean finished;

    public NestedPrefetchController(PrefetchHost state, List states) {
        this.owner = state;
        this.states = states;
        this.stateBuckets = new List[states.size()];

        if (states.isEmpty()) {
            Requirements.fail("NestedPrefetchController shouldn't be created with no states");
        }
    }
}
