/*
 * Extends ValueProvider3 with two arrays of further ValueProvider3 children, one leading and one
 * trailing.
 */
package app.core;

public interface ChildrenProvider extends ValueProvider3 {
    ValueProvider3[] getLeadingChildren();

    ValueProvider3[] getTrailingChildren();
}
