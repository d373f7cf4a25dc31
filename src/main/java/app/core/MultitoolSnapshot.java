// The printer's multitool (toolchanger) sections as last received: the JSON object of each section by name.
package app.core;

import java.util.Map;

public final class MultitoolSnapshot {
    /** Whether a "multitool" section has ever been seen; it stays true once it has. */
    public final boolean hasMultitool;
    public final Map sections;

    public MultitoolSnapshot(boolean hasMultitool, Map sections) {
        Checks.checkNotNullParameter(sections, "sections");
        this.hasMultitool = hasMultitool;
        this.sections = sections;
    }

    /** Nothing seen yet. */
    public MultitoolSnapshot() {
        this(false, new java.util.LinkedHashMap());
    }
}
