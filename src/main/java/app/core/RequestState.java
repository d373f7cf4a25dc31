/*
 * Plain mutable holder for request fields with no logic. Unset fields stay null or false.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class RequestState {
    public Config config;
    public ErrorInfo error;
    public boolean isDirty;
    public boolean isReady;
    public boolean isLoading;
    public Session session;
    public Function2 callback;
    public Object value;
}
