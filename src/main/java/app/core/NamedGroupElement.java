/*
 * Named element of kind GROUP whose children are built lazily by ElementFactory on first access.
 * Equality holds against any NamedElement of kind GROUP with the same name and equal Checks.toSet
 * results. The hash folds the name together with the strings yielded by ChildIterator.
 */
package app.core;

import kotlin.Lazy;

public final class NamedGroupElement extends ElementBase {
    public final ElementKind kind;
    public final Lazy children;

    public NamedGroupElement(String str, int i) {
        super(str, null, i);
        this.kind = ElementKind.GROUP;
        // Children are created on the first getChild call, not at construction.
        this.children = LazyUtils.lazy(new ElementFactory(i, str, this));
    }

    @Override
    public final Kind getKind() {
        return this.kind;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof NamedElement)) {
            return false;
        }
        NamedElement standardElement = (NamedElement) obj;
        // Any element whose kind is not GROUP is unequal, even with the same name.
        if (standardElement.getKind() != ElementKind.GROUP) {
            return false;
        }
        if (name.equals(standardElement.getName()) && Intrinsics.safeEquals(Checks.toSet(this), Checks.toSet(standardElement))) {
            return true;
        }
        return false;
    }

    @Override
    public final NamedElement getChild(int i) {
        // An index outside the child array throws ArrayIndexOutOfBoundsException.
        return ((NamedElement[]) this.children.getValue())[i];
    }

    @Override
    public final int hashCode() {
        // Example: children "a" and "b" give an inner value of (1*31+97)*31+98 = 4066, so the
        // result is name.hashCode()*31 + 4066; null children contribute 0.
        int hashCode = name.hashCode();
        ChildIterator it = new ChildIterator(this);
        int i = 1;
        while (it.hasNext()) {
            String str = (String) it.next();
            int i2 = 0;
            if (str != null) {
                i2 = str.hashCode();
            }
            i = (i * 31) + i2;
        }
        return (hashCode * 31) + i;
    }

    @Override
    public final String toString() {
        // Joins the ChildrenSequence entries with ", " between name( and ).
        return ListUtils.joinToString(new ChildrenSequence(2, this), ", ", name.concat("("), ")", null, 56);
    }
}
