package app.core;

import kotlin.coroutines.Continuation;

/**
 * Every default ignores its arguments and returns zero or a LongFlow holding zero.
 */
public interface DefaultLongProvider {
    default long getLongAt(int i, long j) { return 0L; }
    default long reduceLong(int i, long j, long j2) { return 0L; }
    default Object emptyFlow(long j, Continuation continuation) { return new LongFlow(0L); }
    default Object emptyFlowWith(long j, long j2, Continuation continuation) { return new LongFlow(0L); }
}
