/*
 * DialogBase subclass with no members; all of its behaviour comes from DialogBase.
 */
package app.core;

public final class FallbackLayout extends DialogBase {
}
