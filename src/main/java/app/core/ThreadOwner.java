package app.core;

/**
 * Node recording a waiting thread; SENTINEL holds no thread.
 */
public final class ThreadOwner {
    public static final ThreadOwner SENTINEL = new ThreadOwner(0);
    public volatile Thread owner;
    public volatile ThreadOwner next;

    public ThreadOwner() {
        // Stores the creating thread as owner.
        FutureBase.ATOMIC_HELPER.putThread(this, Thread.currentThread());
    }

    // Used for the sentinel; registers no thread.
    public ThreadOwner(int i) {}
}
