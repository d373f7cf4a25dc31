package app.core;

/**
 * What the Spoolman edit panel works on: a new record of some kind, or an existing one. Either
 * way it names the kind of record; each implementation gives it under its own name.
 */
public interface EditTarget {
    default RelationResource getResource() {
        return getKind();
    }

    default RelationResource getKind() {
        return getResource();
    }
}
