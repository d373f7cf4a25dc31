/*
 * Continuation for Connection.connect: it keeps the connection and locale across a suspension and
 * resumes connect, passing itself as the continuation.
 */
package app.core;

public final class ConnectContinuation extends AbstractCoroutineState {
    public Connection savedConnection;
    public LocaleData1 savedLocale;
    public Object result;
    public int label;
    public final Connection connection;

    public ConnectContinuation(Connection connection, AbstractCoroutineState completion) {
        super(completion);
        this.connection = connection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label tells connect that this is a resume, so it reuses this object
        // instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return this.connection.connect(null, null, this);
    }
}
