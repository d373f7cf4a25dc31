/*
 * Continuation for Connection.runCommand: it keeps the connection, text and reply across a
 * suspension, and on resume it re-enters runCommand with itself.
 */
package app.core;

public final class CommandContinuation extends AbstractCoroutineState {
    public Connection savedConnection;
    public String savedText;
    public CommandReply savedReply;
    public Object result;
    public int label;
    public final Connection connection;

    public CommandContinuation(Connection connection, AbstractCoroutineState completion) {
        super(completion);
        this.connection = connection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this continuation as resumed, so runCommand reuses
        // it instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return this.connection.runCommand(null, this);
    }
}
