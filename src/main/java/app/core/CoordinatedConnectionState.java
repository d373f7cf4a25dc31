package app.core;

/**
 * State of the coordinated printer connection as published by the connection manager. The target id
 * names the printer profile the state is about; Idle has none.
 */
public interface CoordinatedConnectionState {
    CoordinatedConnectionState Idle = NoneEvent.INSTANCE;

    String getTargetId();
}
