package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Describes list-shaped values. The builder is always an ArrayList, and toResult hands that same
 * list back.
 */
public final class ListDescriptor extends ElementDescriptor {

    public final Serializer elementDescriptor;

    @Override
    public final NamedElement getDescriptor() {
        return this.elementDescriptor;
    }

    @Override
    public final Object newBuilder() {
        return new ArrayList();
    }

    @Override
    public final int builderSize(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        // The null check runs before the size call, so a null builder fails with the parameter
        // name.
        ProfileInstallerUtils.checkNotNullParameter(arrayList, "<this>");
        return arrayList.size();
    }

    @Override
    public final Iterator collectionIterator(Object obj) {
        Collection collection = (Collection) obj;
        ProfileInstallerUtils.checkNotNullParameter(collection, "<this>");
        return collection.iterator();
    }

    @Override
    public final int collectionSize(Object obj) {
        Collection collection = (Collection) obj;
        ProfileInstallerUtils.checkNotNullParameter(collection, "<this>");
        return collection.size();
    }

    @Override
    public final void insert(int index, Object builder, Object element) {
        ArrayList arrayList = (ArrayList) builder;
        ProfileInstallerUtils.checkNotNullParameter(arrayList, "<this>");
        // Inserting shifts later elements right. The index must be within 0..size or ArrayList
        // throws IndexOutOfBoundsException.
        arrayList.add(index, element);
    }

    @Override
    public final Object toBuilder(Object obj) {
        Collection collection = (Collection) obj;
        ProfileInstallerUtils.checkNotNullParameter(collection, "<this>");
        // Copies the source, so edits to the builder never change the collection passed in.
        return new ArrayList(collection);
    }

    @Override
    public final Object toResult(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        ProfileInstallerUtils.checkNotNullParameter(arrayList, "<this>");
        // No copy here: later edits to this ArrayList show through in the returned result.
        return arrayList;
    }

    public ListDescriptor(ValueProvider3 element) {
        super(element);
        ProfileInstallerUtils.checkNotNullParameter(element, "element");
        NamedElement descriptor = element.getDescriptor();
        ProfileInstallerUtils.checkNotNullParameter(descriptor, "elementDesc");
        // The wrapped element descriptor is built once per list descriptor in the constructor.
        this.elementDescriptor = new Serializer(descriptor, 1);
    }
}
