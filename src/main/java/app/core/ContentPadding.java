/*
 * Builds an optional scroll modifier that is Modifier.Companion unless both the caller's flag and
 * ScrollConfig.ENABLED are set, and otherwise WrapperKey(action), optionally preceded by the
 * shared PADDING.
 */
package app.core;

import androidx.compose.ui.Modifier;

public abstract class ContentPadding {
    public static final NodeOwner PADDING;

    static {
        float vertical = 40;
        float horizontal = 10;
        // Horizontal 10 and vertical 40, passed in the order (10, 40, 10, 40).
        PADDING = new NodeOwner(horizontal, vertical, horizontal, vertical);
    }

    /**
     * Example: enabled, ENABLED and padded all true give
     * PaddingModifier(PADDING).then(WrapperKey(action)), while a false value in either of the
     * first two gives Modifier.Companion unchanged.
     */
    public static final Modifier scrollIfEnabled(ValueProvider action, boolean enabled, boolean padded) {
        Modifier identityModifier = Modifier.Companion;
        return enabled ? ScrollConfig.ENABLED ? (padded ? new PaddingModifier(PADDING) : identityModifier).then(new WrapperKey(action)) : identityModifier : identityModifier;
    }
}
