/*
 * Empty marker interface that gives its implementers no methods.
 */
package app.core;

public interface SpoolmanMarker {}
