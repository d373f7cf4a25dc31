package app.core;

/**
 * Every default ignores its arguments and returns zero or a LongFlow holding zero.
 */
public interface DefaultLongProvider {
    default long getLongAt(int i, long j) { return 0L; }
    default long reduceLong(int i, long j, long j2) { return 0L; }
    default Object emptyFlow(long j, ResumableContinuation2 continuation) { return new LongFlow(0L); }
    default Object emptyFlowWith(long j, long j2, ResumableContinuation2 continuation) { return new LongFlow(0L); }
}
