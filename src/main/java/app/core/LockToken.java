// The lock object FilamentSpec takes while it numbers its instances; kind is the tag it is built with.
package app.core;

public final class LockToken {
    public final int kind;

    public LockToken(int kind) {
        this.kind = kind;
    }
}
