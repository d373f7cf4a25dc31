/*
 * Concrete spool style that adds nothing to SpoolStyleBase.
 */
package app.core;

public final class DefaultSpoolStyle extends SpoolStyleBase {}
