package app.core;

import java.util.Set;

/**
 * Presents a wrapped element as nullable. The name gains a trailing '?', isNullable is always
 * true, and every other query goes to the original.
 */
public final class NullableTypeWrapper implements NamedElement, NameCache {
    public final NamedElement original;
    public final Set names;
    public final String nullableName;

    public NullableTypeWrapper(NamedElement namedElement) {
        Intrinsics.checkNotNullParameter(namedElement, "original");
        this.original = namedElement;
        this.nullableName = namedElement.getName() + '?';
        this.names = ComposeHelpers.toSet(namedElement);
    }

    @Override
    public final String getName() {
        return this.nullableName;
    }

    @Override
    public final Kind getKind() {
        return this.original.getKind();
    }

    @Override
    public final int getElementCount() {
        return this.original.getElementCount();
    }

    @Override
    public final String getElementName(int i) {
        return this.original.getElementName(i);
    }

    @Override
    public final Set getNameSet() {
        return this.names;
    }

    /**
     * Equality looks only at the wrapped original, so two wrappers around equal elements are
     * equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NullableTypeWrapper)) {
            return false;
        }
        return Intrinsics.areEqual(this.original, ((NullableTypeWrapper) obj).original);
    }

    @Override
    public final boolean isNullable() {
        return true;
    }

    @Override
    public final NamedElement getElementDescriptor(int i) {
        return this.original.getElementDescriptor(i);
    }

    @Override
    public final boolean isElementOptional(int i) {
        return this.original.isElementOptional(i);
    }

    public final int hashCode() {
        // Multiplying by 31 keeps this consistent with equals, and the result usually differs from
        // the unwrapped original's hash.
        return this.original.hashCode() * 31;
    }

    public final String toString() {
        // This uses the original's toString, which can differ from getName.
        return this.original + "?";
    }
}
