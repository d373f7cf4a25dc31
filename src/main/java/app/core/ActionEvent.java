package app.core;

/**
 * An event that an ActionHandlerBase handles by dispatching a code and an argument.
 */
public interface ActionEvent {
    void dispatch(int code, Object arg);
}
