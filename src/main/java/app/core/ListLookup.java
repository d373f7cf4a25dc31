/*
 * Declares one lookup from an Integer key to an untyped List.
 */
package app.core;

import java.util.List;

public interface ListLookup {

    List lookup(Integer name);
}
