/*
 * Holds an ordered stack of pointer nodes and fans a dispatch pass out to each of them, reporting
 * whether any handled it. pruneDone then drops nodes that no longer track any pointer ids.
 */
package app.core;

import io.sentry.android.core.I;

public class ChildDispatcher {
    public final NodeStack children = new NodeStack(new PointerNode[16]);
    public final Zg0 queue = new Zg0(10);

    public boolean dispatch(ChildList users, Y10 root, I pass, boolean consume) {
        NodeStack nodeStack = this.children;
        Object[] objArr = nodeStack.elements;
        int i = nodeStack.size;
        boolean dispatched = false;
        for (int i2 = 0; i2 < i; i2++) {
            // The previous result sits on the right of the OR, so dispatch still runs on every
            // child even after one has returned true.
            if (((PointerNode) objArr[i2]).dispatch(users, root, pass, consume) || dispatched) {
                dispatched = true;
            }
        }
        return dispatched;
    }

    public void pruneDone(I pass) {
        // Walks from the end so that removeAt shifting later elements never skips an unvisited
        // node.
        for (int i = this.children.size - 1; -1 < i; i--) {
            if (((PointerNode) this.children.elements[i]).pointerIds.size == 0) {
                this.children.removeAt(i);
            }
        }
    }
}
