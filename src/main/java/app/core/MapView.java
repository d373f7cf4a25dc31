/*
 * A Set view over a CardMap whose mode is set by kind. Kind 0 presents map entries, and any other
 * kind presents keys, with iterators built as CardMapIterator mode 0 or 1. Size, emptiness and
 * clear all go to the backing map, so clearing the view clears the map. add and addAll always
 * throw. Every removal path calls ensureWritable on the map before changing it.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapView extends CountedSet {

    /**
     * 0 means the view holds entries; every other value means it holds keys.
     */
    public final int kind;
    public final CardMap map;

    public MapView(CardMap cardMap, int kind) {
        super(0);
        this.kind = kind;

        this.map = cardMap;
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                return this.map.size;
            default:
                return this.map.size;
        }
    }

    @Override
    public final boolean add(Object obj) {
        // Adding is unsupported in both modes. Kind 0 still rejects a null element first.
        switch (this.kind) {
            case 0:
                Map.Entry entry = (Map.Entry) obj;
                ProfileInstallerUtils.checkNotNullParameter(entry, "element");
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        switch (this.kind) {
            case 0:
                ProfileInstallerUtils.checkNotNullParameter(collection, "elements");
                throw new UnsupportedOperationException();
            default:
                ProfileInstallerUtils.checkNotNullParameter(collection, "elements");
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                this.map.clear();
                break;
            default:
                this.map.clear();
                break;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        boolean containsKey;
        switch (this.kind) {
            case 0:
                // In entry mode, objects that are not Map.Entry are never contained, and no
                // exception is thrown.
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                ProfileInstallerUtils.checkNotNullParameter(entry, "element");
                return this.map.containsEntry(entry);
            default:
                // In key mode, the check is a plain key lookup in the map.
                containsKey = this.map.containsKey(obj);
                break;
        }
        return containsKey;
    }

    @Override
    public boolean containsAll(Collection collection) {
        switch (this.kind) {
            case 0:
                ProfileInstallerUtils.checkNotNullParameter(collection, "elements");
                // Entry mode hands the whole collection to the map. Key mode uses the superclass
                // implementation.
                return this.map.containsAllEntries(collection);
            default:
                return super.containsAll(collection);
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return this.map.isEmpty();
            default:
                return this.map.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new CardMapIterator(this.map, 0);
            default:
                return new CardMapIterator(this.map, 1);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                // An entry is removed only if its key is present and the stored value matches. For
                // a map {a→1}, removing a=2 returns false and removing a=1 deletes the key.
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                ProfileInstallerUtils.checkNotNullParameter(entry, "element");
                CardMap map = this.map;
                // ensureWritable runs before the lookup, so it runs even when nothing ends up
                // being removed.
                map.ensureWritable();
                int indexOf = map.indexOf(entry.getKey());
                if (indexOf < 0) {
                    return false;
                }

                Object[] objArr = map.values;
                // The values array is required to be non-null once a key index has been found.
                ProfileInstallerUtils.checkNotNull(objArr);
                if (!ProfileInstallerUtils.safeEquals(objArr[indexOf], entry.getValue())) {
                    return false;
                }
                map.removeAt(indexOf);
                return true;
            default:
                CardMap map2 = this.map;
                map2.ensureWritable();
                // In key mode, any present key is removed regardless of its value.
                int indexOf2 = map2.indexOf(obj);
                if (indexOf2 < 0) {
                    return false;
                }
                map2.removeAt(indexOf2);
                return true;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 0:
                ProfileInstallerUtils.checkNotNullParameter(collection, "elements");
                // The map is made writable before the superclass walks the collection.
                this.map.ensureWritable();
                return super.removeAll(collection);
            default:
                ProfileInstallerUtils.checkNotNullParameter(collection, "elements");
                this.map.ensureWritable();
                return super.removeAll(collection);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 0:
                ProfileInstallerUtils.checkNotNullParameter(collection, "elements");
                this.map.ensureWritable();
                return super.retainAll(collection);
            default:
                ProfileInstallerUtils.checkNotNullParameter(collection, "elements");
                this.map.ensureWritable();
                return super.retainAll(collection);
        }
    }

}
