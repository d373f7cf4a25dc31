/*
 * Stores the locals of OnvifClient.requestWithAuth across suspensions and re-enters that method on
 * resume, passing itself as the continuation.
 */
package app.core;

import okhttp3.HttpUrl;

public final class RequestWithAuthContinuation extends AbstractCoroutineState {
    /**
     * Fields from count through producer keep the suspended call's working values between
     * resumptions; requestWithAuth alone reads and writes them.
     */
    public int count;
    public int index;
    public boolean flag;
    public int labelBits;
    public Object previous;
    public Object state;
    public String tag;
    public Long timestamp;
    public HttpUrl holder;
    public String source;
    public String label;
    public OnvifClient producer;
    public final OnvifClient owner;
    public Object result;

    public RequestWithAuthContinuation(OnvifClient onvifClient, AbstractCoroutineState abstractCoroutineState) {
        super(abstractCoroutineState);
        this.owner = onvifClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.labelBits |= Integer.MIN_VALUE;
        // The null and false arguments go unused on resume; requestWithAuth receives this
        // continuation and continues from its saved fields.
        return this.owner.requestWithAuth(null, null, null, null, false, false, null, null, this);
    }
}
