package app.core;

import kotlin.Unit;

// kotlin.Unit under its obfuscated name: field a is Unit.INSTANCE.
public final class a21 {
    public static final Unit a = Unit.INSTANCE;

    private a21() {
    }
}
