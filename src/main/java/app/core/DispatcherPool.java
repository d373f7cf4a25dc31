package app.core;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

// kotlinx.coroutines.Dispatchers under the names the files read: background, io and IO are Dispatchers.IO.
public final class DispatcherPool {
    public static final CoroutineDispatcher Default = Dispatchers.getDefault();
    public static final CoroutineDispatcher background = Dispatchers.getIO();
    public static final CoroutineDispatcher io = Dispatchers.getIO();
    public static final CoroutineDispatcher IO = Dispatchers.getIO();

    private DispatcherPool() {
    }
}
