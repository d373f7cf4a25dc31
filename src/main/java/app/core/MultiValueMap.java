/*
 * Abstract base for a map from keys to collections of values. Its asMap and keySet views are built
 * on first use by the subclass factories and then cached in transient fields. equals, hashCode and
 * toString all delegate to asMap, so instances with equal asMap contents are equal whatever their
 * subclass.
 */
package app.core;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class MultiValueMap {
    public transient Map backingMap;
    public transient Set keySetView;
    public transient Collection valuesView;

    public MultiValueMap() {
    }

    /**
     * The first call builds the view with createAsMap; every later call returns that same cached
     * object.
     */
    public Map asMap() {
        Map multimap = this.backingMap;
        if (multimap == null) {
            multimap = createAsMap();
            this.backingMap = multimap;
        }
        return multimap;
    }

    public boolean containsValue(Object value) {
        // Checks each value collection in turn and stops at the first that contains the value. An
        // empty map gives false.
        for (Collection collection : (Collection<Collection>) asMap().values()) {
            if (collection.contains(value)) {
                return true;
            }
        }
        return false;
    }

    public abstract Map createAsMap();

    public abstract Set createKeySet();

    public Set keySet() {
        Set keySet = this.keySetView;
        if (keySet == null) {
            keySet = createKeySet();
            this.keySetView = keySet;
        }
        return keySet;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof MultiValueMap) {
            MultiValueMap other = (MultiValueMap) object;
            return asMap().equals(other.asMap());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return asMap().hashCode();
    }

    @Override
    public final String toString() {
        return asMap().toString();
    }

    public MultiValueMap(int i) {
    }

}
