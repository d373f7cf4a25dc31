package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;

/**
 * kotlinx.serialization's ListLikeDescriptor on the served SerialDescriptor (EK0): a descriptor with exactly one element whose
 * child is always inner. The name comes from getSerialName() in the subclass.
 */
public abstract class SingleChildSpec implements SerialDescriptor {
    public final SerialDescriptor inner;

    public SingleChildSpec(SerialDescriptor inner) {
        this.inner = inner;
    }

    @Override
    public final SerialKind getKind() {
        return StructureKind.LIST.INSTANCE;
    }

    @Override
    public final int getElementsCount() {
        return 1;
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    /**
     * Negative indices throw. Any non-negative index, even one past getElementsCount(), returns inner.
     */
    @Override
    public final SerialDescriptor getElementDescriptor(int index) {
        if (index < 0) {
            throw new IllegalArgumentException(Checks.newBuilderOf("Illegal index ", index, ", ").append(getSerialName()).append(" expects only non-negative indices").toString());
        }
        return this.inner;
    }

    /**
     * Element names are just the index as text, e.g. 3 gives "3".
     */
    @Override
    public final String getElementName(int index) {
        return String.valueOf(index);
    }

    @Override
    public final boolean isElementOptional(int index) {
        if (index < 0) {
            throw new IllegalArgumentException(Checks.newBuilderOf("Illegal index ", index, ", ").append(getSerialName()).append(" expects only non-negative indices").toString());
        }
        return false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SingleChildSpec)) {
            return false;
        }
        SingleChildSpec singleChildSpec = (SingleChildSpec) other;
        // Equality ignores the concrete subclass, so two subclasses with the same getSerialName() and inner
        // compare equal.
        return q00.n(this.inner, singleChildSpec.inner) && q00.n(getSerialName(), singleChildSpec.getSerialName());
    }

    @Override
    public final int hashCode() {
        // Uses the same two values as equals, so equal instances hash alike.
        return getSerialName().hashCode() + (this.inner.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return getSerialName() + "(" + this.inner + ")";
    }
}
