package app.core;

import kotlin.Unit;

// kotlin.Unit under another name: INSTANCE (also spelled instance) is Unit.INSTANCE.
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;
    public static final Unit instance = Unit.INSTANCE;

    private UnitValue() {
    }
}
