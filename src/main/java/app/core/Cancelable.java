/*
 * Declares a task that callers can run with execute or stop with cancel.
 */
package app.core;

public interface Cancelable {

  void execute();

  void cancel();
}
