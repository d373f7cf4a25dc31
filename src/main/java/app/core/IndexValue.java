// An index held as a value (SignalHolder wraps one in snapshot state; ActionSwitch kinds 24 and 26 read its value).
package app.core;

public final class IndexValue {
    public final int value;

    public IndexValue(int value) {
        this.value = value;
    }
}
