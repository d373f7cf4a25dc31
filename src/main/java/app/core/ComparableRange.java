/*
 * Contract for a closed range with Comparable bounds that can report whether it is empty.
 */
package app.core;

public interface ComparableRange {
   Comparable getStart();

   Comparable getEndInclusive();

   boolean isEmpty();
}
