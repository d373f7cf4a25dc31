/*
 * Serializes lists for kotlinx.serialization on top of ArrayList. When decoding, the base
 * CollectionSerializer gets a new ArrayList from builder, reserves room through checkCapacity,
 * fills it with insert, and returns it unchanged through toResult. When encoding, it reads size
 * and an iterator from any Collection. The descriptor wraps the element serializer's descriptor in
 * ArrayListClassDesc, which is built once in the constructor.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.ArrayListClassDesc;
import kotlinx.serialization.internal.CollectionSerializer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class ListDescriptor extends CollectionSerializer {

    public final ArrayListClassDesc elementDescriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        // Despite the field name, the value returned is the list-level descriptor that wraps the
        // element's descriptor.
        return this.elementDescriptor;
    }

    @Override
    public final Object builder() {
        return new ArrayList();
    }

    @Override
    public final int builderSize(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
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
    public final void insert(Object builder, int index, Object element) {
        ArrayList arrayList = (ArrayList) builder;
        ProfileInstallerUtils.checkNotNullParameter(arrayList, "<this>");
        // add(index, element) shifts later items, so indices must arrive no larger than the
        // current size. Inserting at 2 into a one-item list throws IndexOutOfBoundsException.
        arrayList.add(index, element);
    }

    /** Room for size elements before they are read (ArrayListSerializer.checkCapacity). */
    @Override
    public final void checkCapacity(Object builder, int size) {
        ((ArrayList) builder).ensureCapacity(size);
    }

    @Override
    public final Object toBuilder(Object obj) {
        Collection collection = (Collection) obj;
        ProfileInstallerUtils.checkNotNullParameter(collection, "<this>");
        // Copying means that merging decoded items into an existing value never mutates the
        // caller's collection.
        return new ArrayList(collection);
    }

    @Override
    public final Object toResult(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        ProfileInstallerUtils.checkNotNullParameter(arrayList, "<this>");
        // The builder itself is the result, with no copy, so whatever decoded it hands over the
        // same list object.
        return arrayList;
    }

    /**
     * The element serializer is required, and its descriptor is read once here and stored wrapped.
     */
    public ListDescriptor(ValueProvider3 element) {
        super(element);
        ProfileInstallerUtils.checkNotNullParameter(element, "element");
        SerialDescriptor descriptor = element.getDescriptor();
        ProfileInstallerUtils.checkNotNullParameter(descriptor, "elementDesc");
        this.elementDescriptor = new ArrayListClassDesc(descriptor);
    }
}
