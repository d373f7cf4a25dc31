package app.core;

/**
 * Base class of the spool styles; DefaultSpoolStyle extends it and adds nothing.
 */
public abstract class SpoolStyleBase {
}
