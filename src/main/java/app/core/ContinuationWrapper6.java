package app.core;

public final class ContinuationWrapper6 extends AbstractCoroutineState {
    public Object result;
    public final ImagingClient client;
    public int state;
    public ImagingClient clientCache;
    public SoapResponse soapResponse;
    public SoapResponse soapResponseCopy;

    public ContinuationWrapper6(ImagingClient client, AbstractCoroutineState completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the continuation as resumed.
        this.state |= Integer.MIN_VALUE;
        // Re-enters loadOptions with this continuation. The resumed value is kept in result for
        // loadOptions to read.
        return this.client.loadOptions(this);
    }
}
