/*
 * Abstract predicate over a LocationRef, with an inverse and a list of child nodes.
 */
package app.core;

import java.util.ArrayList;

public abstract class PredicateNode {
    public ArrayList children;

    public abstract boolean accepts(LocationRef locationRef);

    public abstract PredicateNode invert();

    public abstract boolean rejects(LocationRef locationRef);
}
