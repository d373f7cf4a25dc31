// The rest of class FieldComparator: the modes whose names are not joined yet. Each moves back into
// FieldComparator.java once what it uses is in the build.
package app.core;

import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

/**
 * Orders two objects by the mode picked at construction, with a delegate whose type that mode
 * fixes. Modes 3, 13 and 19 map each side to a key through the delegate and compare the keys with
 * MiscUtils.compareNullable. Modes 14, 15, 20 and 21 run the delegate comparator first and only
 * fall back to a field of the objects when it returns 0, so the delegate decides and the field
 * just breaks ties. Each mode's casts assume the caller passes objects of the matching type; a
 * wrong type fails with ClassCastException.
 */
public final class FieldComparator implements Comparator {
    public final int compare(Object obj, Object obj2) {
        int compareNullable;
        int compareNullable2;
        int compareNullable3;
        // The mode alone selects the casts below, so a delegate of another type fails at its cast
        // and not at construction.
        switch (this.mode) {
            case 3:
                DispatchFunction4 dispatchFunction4 = (DispatchFunction4) this.delegate;
                Comparable comparable = (Comparable) dispatchFunction4.selectKey(obj);
                Comparable<Object> comparable2 = (Comparable) dispatchFunction4.selectKey(obj2);
                return MiscUtils.compareNullable(comparable, comparable2);
            case 13:
                // The key of obj2 is extracted and passed first, the reverse of the other key
                // modes, so entries come out in the opposite order to their keys.
                Map.Entry entry = (Map.Entry) obj2;
                Object key = entry.getKey();
                KeyExtractor keyExtractor = (KeyExtractor) this.delegate;
                Object extract = keyExtractor.extract(key);
                Object extract2 = keyExtractor.extract(((Map.Entry) obj).getKey());
                return MiscUtils.compareNullable((Comparable) extract, (Comparable) extract2);
            case 14:
                ChainComparator chainComparator = (ChainComparator) this.delegate;
                int compare13 = chainComparator.compare(obj, obj2);
                if (compare13 == 0) {
                    // Equal under the chain, profile entries are ordered by rank.
                    compareNullable2 = MiscUtils.compareNullable(((ProfileEntry) obj).rank, ((ProfileEntry) obj2).rank);
                } else {
                    compareNullable2 = compare13;
                }
                return compareNullable2;
            case 15:
                FieldComparator fieldComparator4 = (FieldComparator) this.delegate;
                int compare14 = fieldComparator4.compare(obj, obj2);
                if (compare14 == 0) {
                    // A null label counts as "", so it sorts together with an empty label and
                    // never reaches compareNullable as null.
                    String str11 = ((ProfileEntry) obj).label;
                    if (str11 == null) {
                        str11 = "";
                    }
                    String str12 = ((ProfileEntry) obj2).label;
                    return MiscUtils.compareNullable(str11, str12 != null ? str12 : "");
                }
                return compare14;
            case 19:
                // Both sides are unboxed to long first, so an Integer and a Long with the same
                // value get the same key.
                long longValue = ((Number) obj).longValue();
                LongExtractor longExtractor = (LongExtractor) this.delegate;
                Comparable extract3 = (Comparable) longExtractor.extract(longValue);
                return MiscUtils.compareNullable(extract3, (Comparable) longExtractor.extract(((Number) obj2).longValue()));
            case 20:
                Comparator comparator213 = (Comparator) this.delegate;
                int compare18 = comparator213.compare(obj, obj2);
                if (compare18 == 0) {
                    // Ties fall to the layout nodes' z-order comparator.
                    compareNullable3 = LayoutNode.ZORDER_COMPARATOR.compare(((NodeTraverser) obj).layoutNode, ((NodeTraverser) obj2).layoutNode);
                } else {
                    compareNullable3 = compare18;
                }
                return compareNullable3;
            case 21:
                FieldComparator fieldComparator6 = (FieldComparator) this.delegate;
                int compare19 = fieldComparator6.compare(obj, obj2);
                if (compare19 == 0) {
                    // Ties fall to the layout id, boxed so compareNullable can take it.
                    compareNullable3 = MiscUtils.compareNullable(Integer.valueOf(((NodeTraverser) obj).layoutId), Integer.valueOf(((NodeTraverser) obj2).layoutId));
                } else {
                    compareNullable3 = compare19;
                }
                return compareNullable3;
        }
    }
}
