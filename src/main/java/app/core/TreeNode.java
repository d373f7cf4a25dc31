package app.core;

public final class TreeNode {

    /**
     * Shared instance with null handler and context; its next field is still writable.
     */
    public static final TreeNode EMPTY = new TreeNode(null, null);

    public final HandlerFunction handler;

    public final HandlerContext context;

    public TreeNode next;

    public TreeNode(HandlerFunction handler, HandlerContext context) {
        this.handler = handler;
        this.context = context;
    }
}
