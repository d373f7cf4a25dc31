// The runtime's snapshot int state (SnapshotMutableIntStateImpl, what mutableIntStateOf makes) with the accessor names the compiled code calls.
package app.core;

import androidx.compose.runtime.SnapshotMutableIntStateImpl;

public class Counter2 extends SnapshotMutableIntStateImpl {
    public Counter2(int value) {
        super(value);
    }

    public int get() {
        return getIntValue();
    }

    public void set(int value) {
        setIntValue(value);
    }

    /** getIntValue under the name the Kotlin callers use (revision counters). */
    public int intValue() {
        return getIntValue();
    }

    /** Obfuscated getIntValue. */
    public int g() {
        return getIntValue();
    }

    /** Obfuscated setIntValue. */
    public void h(int value) {
        setIntValue(value);
    }

    /** getIntValue under the name the settings screen calls (its blocked-request counter). */
    public int getCount() {
        return getIntValue();
    }

    /** setIntValue under the name the settings screen calls. */
    public void setCount(int value) {
        setIntValue(value);
    }
}
