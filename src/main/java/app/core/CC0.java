/*
 * Per-key cache of BC0 objects in a SparseArray, where a(i) returns the entry for i and creates
 * and stores an empty one on the first request, so a must be set before a(i) is called.
 */
package app.core;

import android.util.SparseArray;

import java.util.Set;

public final class CC0 {
    public SparseArray a;
    public int b;
    public Set c;

    public final BC0 a(int i) {
        SparseArray entries = this.a;
        BC0 bc0 = (BC0) entries.get(i);
        if (bc0 == null) {
            bc0 = new BC0();
            entries.put(i, bc0);
        }
        return bc0;
    }
}
