// Identity sentinels of the compiled code: DEFAULT and EMPTY are the runtime's remember-slot sentinel Composer.Empty; instances are named markers compared by identity.
package app.core;

import androidx.compose.runtime.Composer;

public final class SentinelValue {
    /** Composer.Empty: what rememberedValue() returns for a slot not yet written. */
    public static final Object DEFAULT = Composer.Companion.getEmpty();
    public static final Object EMPTY = DEFAULT;

    private final String name;

    public SentinelValue() {
        this.name = null;
    }

    public SentinelValue(int kind) {
        this.name = null;
    }

    public SentinelValue(int kind, boolean unused) {
        this.name = null;
    }

    /** A named marker (as kotlinx's Symbol): its name is its text. */
    public SentinelValue(String name, int kind) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name != null ? "<" + name + ">" : super.toString();
    }
}
