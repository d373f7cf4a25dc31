/*
 * Presents a nullable view of an element descriptor. The serial name gets a trailing '?', and
 * isNullable is always true. Every other query is forwarded to the wrapped element. Serial names
 * are cached once at construction. Equality and hashing depend only on the wrapped element, so two
 * wrappers around equal originals behave as one key.
 */
package app.core;

import java.util.List;
import java.util.Set;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.CachedNames;
import kotlinx.serialization.internal.Platform_commonKt;

public final class NullableTypeWrapper implements NamedElement, CachedNames {
    public final NamedElement original;
    public final Set names;
    /**
     * For example, a wrapped name of "Point" becomes "Point?".
     */
    public final String nullableName;

    public NullableTypeWrapper(NamedElement namedElement) {
        // Fails fast on a null original, because every forwarded call needs one.
        Intrinsics.checkNotNullParameter(namedElement, "original");
        this.original = namedElement;
        this.nullableName = namedElement.getSerialName() + '?';
        // Computed once here, so getSerialNames returns the same set on every call.
        this.names = Platform_commonKt.cachedSerialNames(namedElement);
    }

    @Override
    public final String getSerialName() {
        return this.nullableName;
    }

    @Override
    public final SerialKind getKind() {
        return this.original.getKind();
    }

    @Override
    public final int getElementsCount() {
        return this.original.getElementsCount();
    }

    @Override
    public final String getElementName(int i) {
        return this.original.getElementName(i);
    }

    @Override
    public final Set getSerialNames() {
        return this.names;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NullableTypeWrapper)) {
            return false;
        }
        // Wrappers of equal originals are equal, whatever their instances.
        return Intrinsics.areEqual(this.original, ((NullableTypeWrapper) obj).original);
    }

    @Override
    public final boolean isNullable() {
        return true;
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int i) {
        return this.original.getElementDescriptor(i);
    }

    @Override
    public final int getElementIndex(String name) {
        return this.original.getElementIndex(name);
    }

    @Override
    public final List getElementAnnotations(int i) {
        return this.original.getElementAnnotations(i);
    }

    @Override
    public final boolean isElementOptional(int i) {
        return this.original.isElementOptional(i);
    }

    public final int hashCode() {
        // Multiplying by 31 keeps the hash consistent with equals while keeping it separate from
        // the original's own hash.
        return this.original.hashCode() * 31;
    }

    public final String toString() {
        // Uses the original's toString, which can differ from its serial name.
        return this.original + "?";
    }
}
