// The single shared defaults instance that UiDefaults exposes (UiDefaults.defaults); the files use none of its members.
package app.core;

public final class UiDefaultsImpl {
    public static final UiDefaultsImpl defaults = new UiDefaultsImpl();

    private UiDefaultsImpl() {
    }
}
