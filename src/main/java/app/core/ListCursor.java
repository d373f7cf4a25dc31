/*
 * An index into a list. hasNext stays true while index is below the list size.
 */
package app.core;

import java.util.ArrayList;

public final class ListCursor {

    public int index;

    public ArrayList list;

    public boolean hasNext() {
        return this.index < this.list.size();
    }
}
