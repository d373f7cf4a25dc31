/*
 * Adds nothing to AuthCallbackBase; it is a concrete, empty subtype.
 */
package app.core;

public final class NoOpStub extends AuthCallbackBase {}
