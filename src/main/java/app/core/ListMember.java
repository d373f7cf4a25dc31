package app.core;

/**
 * Something that can tell whether it is still in its list.
 */
public interface ListMember {
    boolean isInList();
}
