package app.core;

/**
 * Compare-and-set done under a lock on the FutureState. Each operation is atomic only against
 * other code that locks the same object. Comparisons use identity, not equals.
 */
public final class FieldUpdater extends FlowBuilder {
    @Override
    public final void setNext(ThreadOwner waiter, ThreadOwner next) {
        waiter.next = next;
    }

    @Override
    public final void setThread(ThreadOwner waiter, Thread thread) {
        waiter.owner = thread;
    }

    @Override
    public final boolean compareAndSetFirst(FutureState state, TreeNode treeNode, TreeNode treeNode2) {
        synchronized (state) {
            if (state.first != treeNode) {
                return false;
            }
            state.first = treeNode2;
            return true;
        }
    }

    @Override
    public final boolean compareAndSetValue(FutureState state, Object obj, Object obj2) {
        synchronized (state) {
            if (state.value != obj) {
                return false;
            }
            state.value = obj2;
            return true;
        }
    }

    @Override
    public final boolean compareAndSetLast(FutureState state, ThreadOwner waiter, ThreadOwner waiter2) {
        synchronized (state) {
            if (state.last != waiter) {
                return false;
            }
            state.last = waiter2;
            return true;
        }
    }
}
