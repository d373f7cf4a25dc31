package app.core;

public interface TransferHandler {
    StateRecord getSession();

    void setSession(StateRecord stateRecord);

    /**
     * The default returns null whatever the three records are.
     */
    default StateRecord resolve(StateRecord stateRecord, StateRecord stateRecord2, StateRecord stateRecord3) {
        return null;
    }
}
