/*
 * Declares a listener that receives each EventData through onEvent.
 */
package app.core;

public interface EventHandler extends BaseListener {
  void onEvent(EventData event);
}
