package app.core;

// Outlined string-building steps and a Compose group step shared by the Kotlin screens.
public final class OutlinedHelpers {
    private OutlinedHelpers() {
    }

    public static void appendAll(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }

    public static String concat(String prefix, String value) {
        return prefix + value;
    }

    /** Closes the open replace group, opens the next one under key and reports whether state changed. */
    public static boolean restartGroupChanged(UiComposer composer, boolean isNode, int key, Object state) {
        composer.endGroup(isNode);
        composer.startGroup(key);
        return composer.changed(state);
    }
}
