/*
 * Presents one backing object as a Collection and routes each operation by mode, so reads and
 * writes act on that object directly, with no copy. Operations with no branch for a mode fall back
 * to AbstractCollection, whose contains, remove, removeAll and retainAll walk iterator(). That
 * makes the mode's iterator the path for those calls. For mode 2 the removal calls try that
 * inherited path first. If it throws UnsupportedOperationException, they remove entries through
 * the map's key set instead.
 */
package app.core;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Values view over one of three backing containers, selected by {@code mode}:
 * 0 and 1 wrap specialised maps, 2 wraps a plain {@link AbstractMap}.
 */
public final class MappedCollection extends AbstractCollection {
    /**
     * Only 0 and 1 have their own branches; every other value takes the default branches and needs
     * an AbstractMap source, or the casts throw ClassCastException.
     */
    public final int mode;
    public final Object source;

    /**
     * Nothing is checked here; a mode that does not match the source's type surfaces later, as a
     * ClassCastException in the first call that casts it.
     */
    public MappedCollection(int mode, Serializable source) {
        this.mode = mode;
        this.source = source;
    }

    public MappedCollection(AbstractMap source) {
        this.mode = 2;
        this.source = source;
    }

    @Override
    public final void clear() {
        switch (mode) {
            case 0:
                ((Fg0) source).f();
                return;
            case 1:
                ((IndexedHashMap) source).clear();
                return;
            default:
                ((AbstractMap) source).clear();
                return;
        }
    }

    @Override
    public boolean contains(Object element) {
        // Mode 1 has no case, so the inherited contains scans iterator() element by element.
        switch (mode) {
            case 0:
                return ((Fg0) source).b(element);
            case 2:
                return ((AbstractMap) source).containsValue(element);
            default:
                return super.contains(element);
        }
    }

    @Override
    public boolean isEmpty() {
        switch (mode) {
            case 2:
                return ((AbstractMap) source).isEmpty();
            default:
                return super.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (mode) {
            case 0:
                {
                    Fg0 scatterSource = (Fg0) source;
                    return new an(scatterSource);
                }
            case 1:
                {
                    IndexedHashMap compactSource = (IndexedHashMap) source;
                    Map map = compactSource.backingMap();
                    // A non-null backingMap is read through its own values iterator; only when it
                    // is null does Bt receive the IndexedHashMap itself.
                    return map != null ? map.values().iterator() : new Bt(compactSource, 2);
                }
            default:
                {
                    Iterator iterator = ((AbstractMap) source).entrySet().iterator();
                    return new ab0(iterator);
                }
        }
    }

    @Override
    public boolean remove(Object o) {
        switch (mode) {
            case 2:
                try {
                    // The inherited remove calls Iterator.remove on the ab0 iterator; if that
                    // refuses with UnsupportedOperationException, the loop below does the work.
                    return super.remove(o);
                } catch (UnsupportedOperationException e) {
                    // Fall back to removing the first entry whose value matches.
                    Map mapAsMutableMap = (AbstractMap) source;
                    Iterator it = mapAsMutableMap.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        if (p00.ah(o, entry.getValue())) {
                            // Removing by key drops only one entry per call, even if several keys
                            // hold the value; returning at once avoids advancing the entry
                            // iterator after the map has changed.
                            mapAsMutableMap.remove(entry.getKey());
                            return true;
                        }
                    }
                    return false;
                }
            default:
                return super.remove(o);
        }
    }

    @Override
    public boolean removeAll(Collection elements) {
        switch (mode) {
            case 2:
                try {
                    // Dereferencing elements makes a null argument fail with NullPointerException
                    // before either path runs.
                    elements.getClass();
                    return super.removeAll((Collection) elements);
                } catch (UnsupportedOperationException e) {
                    // Keys are gathered during the scan and removed only afterwards; with {a=1,
                    // b=1, c=2} and elements [1], keys a and b go and the call returns true.
                    HashSet hashSet = new HashSet<>();
                    Map mapAsMutableMap = (AbstractMap) source;
                    for (Map.Entry entry : (Set<Map.Entry>) mapAsMutableMap.entrySet()) {
                        if (elements.contains(entry.getValue())) {
                            hashSet.add(entry.getKey());
                        }
                    }
                    return mapAsMutableMap.keySet().removeAll(hashSet);
                }
            default:
                return super.removeAll(elements);
        }
    }

    @Override
    public boolean retainAll(Collection elements) {
        switch (mode) {
            case 2:
                try {
                    elements.getClass();
                    return super.retainAll((Collection) elements);
                } catch (UnsupportedOperationException e) {
                    // Collects the keys to keep: with {a=1, b=2} and elements [1] only a survives
                    // and true is returned, while an empty elements removes every entry.
                    HashSet hashSet = new HashSet<>();
                    Map mapAsMutableMap = (AbstractMap) source;
                    for (Map.Entry entry : (Set<Map.Entry>) mapAsMutableMap.entrySet()) {
                        if (elements.contains(entry.getValue())) {
                            hashSet.add(entry.getKey());
                        }
                    }
                    return mapAsMutableMap.keySet().retainAll(hashSet);
                }
            default:
                return super.retainAll(elements);
        }
    }

    @Override
    public final int size() {
        switch (mode) {
            case 0:
                return ((Fg0) source).k;
            case 1:
                return ((IndexedHashMap) source).size();
            default:
                return ((AbstractMap) source).size();
        }
    }
}
