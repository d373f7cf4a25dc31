/*
 * Builds an ExtrasBase whose map is filled through putAll with every entry of the given extras, in
 * that map's iteration order.
 */
package app.core;

import java.util.LinkedHashMap;

public final class CopiedExtras extends ExtrasBase {
    public CopiedExtras(ExtrasBase initialExtras) {
        super();
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        LinkedHashMap linkedHashMap = initialExtras.map;
        Intrinsics.checkNotNullParameter(linkedHashMap, "initialExtras");
        this.map.putAll(linkedHashMap);
    }
}
