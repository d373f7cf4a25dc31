/*
 * An empty abstract base type for subclasses to extend.
 */
package app.core;

public abstract class BaseState {}
