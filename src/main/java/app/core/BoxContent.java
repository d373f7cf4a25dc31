// A layout node's content call as DeckComponents' headers make it: the content slot with its change bits, then the node's end.
package app.core;

public final class BoxContent {
    private BoxContent() {
    }

    /** content(composer, changed), then the enclosing group ends (a node's when node is true). */
    public static void invokeAndEnd(int changed, ComposableContent content, UiComposer c, boolean node) {
        content.invoke(c, changed);
        c.endGroup(node);
    }
}
