/*
 * Holds a timestampUs value and a TimedSource reference on top of StateBase, with no behaviour of
 * its own.
 */
package app.core;

public final class TimedState extends StateBase {
  public long timestampUs;
  public TimedSource source;
}
