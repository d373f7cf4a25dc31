/*
 * Wraps a NamedElementImpl so that it reports a name carrying a type argument, while taking kind,
 * element count, element names, element descriptors and optionality straight from the wrapped
 * element's fields. For example, serial name "Foo" with a kClass named "Bar" gives "Foo<Bar>".
 */
package app.core;

public final class ContextDescriptor implements NamedElement {
    public final String name; public final TypeRef kClass; public final NamedElementImpl original;
    /**
     * The composite name is built once here, and getDescriptorName and hashCode both read this
     * stored string.
     */
    public ContextDescriptor(NamedElementImpl original, TypeRef kClass) { this.original=original; this.kClass=kClass; this.name=(original.serialName +"<"+ kClass.name() + ">"); }
    @Override public String getDescriptorName() { return name; }
    @Override public Kind getKind() { return original.kind; }
    @Override public int getElementCount() { return original.elementsCount; }
    /**
     * Index i is not range-checked here, so an out-of-range i raises
     * ArrayIndexOutOfBoundsException from the wrapped arrays.
     */
    @Override public String getElementName(int i) { return original.elementNames[i]; }
    @Override public boolean equals(Object o) { return (o instanceof ContextDescriptor) && original.equals(((ContextDescriptor)o).original) && ((ContextDescriptor)o).kClass.equals(kClass); }
    /**
     * Reports false whatever the wrapped element says.
     */
    @Override public boolean isNullable() { return false; }
    @Override public NamedElement getElementDescriptor(int i) { return original.elementDescriptors[i]; }
    @Override public boolean isElementOptional(int i) { return original.elementOptionality[i]; }
    @Override public int hashCode() { return name.hashCode() + (kClass.hashCode() * 31); }
    @Override public String toString() { return "ContextDescriptor(kClass: " + kClass + ", original: " + original + ")"; }
}
