// How sure the AI diagnosis is of one finding, as its answer states it ("high", "medium", "low"; anything else is UNKNOWN).
package app.core;

public enum Confidence {
    HIGH,
    MEDIUM,
    LOW,
    UNKNOWN
}
