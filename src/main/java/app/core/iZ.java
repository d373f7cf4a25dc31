// Obfuscated compose precondition helper the Java files call as iZ.a(message): throwIllegalArgumentException (androidx.compose internal InlineClassHelper), written out since the served one is internal to each module.
package app.core;

public final class iZ {
    private iZ() {
    }

    /** Throws IllegalArgumentException(message): a failed requirePrecondition. */
    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
