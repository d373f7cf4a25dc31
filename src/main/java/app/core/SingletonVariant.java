package app.core;

/**
 * A shared instance whose behaviour is chosen by kind; ProfileInstallerUtils keeps the kind-11 one
 * next to its SingletonKind.
 */
public final class SingletonVariant {
    public final int kind;

    public SingletonVariant(int kind) {
        this.kind = kind;
    }
}
