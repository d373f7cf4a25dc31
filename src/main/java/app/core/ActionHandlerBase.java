package app.core;

/**
 * Base class of the action handlers; DefaultActionHandler dispatches every event with code 8.
 */
public abstract class ActionHandlerBase {
    public abstract void handle(ActionEvent event);
}
