// The compiled code's name GroupSteps for the runtime's outlined group-and-compare step (GroupHelpers).
package app.core;

import androidx.compose.runtime.Composer;

public final class GroupSteps {
    private GroupSteps() {
    }

    /** Ends the open replace group, starts the next one under key and answers changedInstance(value). */
    public static boolean nextChangedInstance(Composer composer, boolean isNode, int key, Object value) {
        return GroupHelpers.nextGroupChangedInstance(composer, isNode, key, value);
    }
}
