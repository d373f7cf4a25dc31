// Second name of ComposableContent (the runtime's composable lambda); callers that say ComposableContent2 get the same object.
package app.core;

public final class ComposableContent2 extends ComposableContent {
    public ComposableContent2(Object block, boolean tracked, int key) {
        super(block, tracked, key);
    }
}
