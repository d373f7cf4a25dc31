/*
 * Singly linked node pairing a Runnable with an Executor; next chains nodes together, and EMPTY is
 * a shared node with neither set.
 */
package app.core;

import java.util.concurrent.Executor;

public final class TreeNode {

    public static final TreeNode EMPTY = new TreeNode(null, null);

    public final Runnable handler;

    public final Executor context;

    public TreeNode next;

    public TreeNode(Runnable handler, Executor context) {
        this.handler = handler;
        this.context = context;
    }
}
