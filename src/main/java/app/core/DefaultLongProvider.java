package app.core;

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import kotlin.coroutines.Continuation;

/**
 * Every default ignores its arguments and returns zero or a LongFlow holding zero.
 */
// Compose's NestedScrollConnection: its four members under their decompiled names (onPreScroll, onPostScroll,
// onPreFling, onPostFling), each with the library's zero default; LongFlow is the boxed Velocity.
public interface DefaultLongProvider extends NestedScrollConnection {
    default long getLongAt(int i, long j) { return 0L; }
    default long reduceLong(int i, long j, long j2) { return 0L; }
    default Object emptyFlow(long j, Continuation continuation) { return VelocityValue.box(0L); }
    default Object emptyFlowWith(long j, long j2, Continuation continuation) { return VelocityValue.box(0L); }
}
