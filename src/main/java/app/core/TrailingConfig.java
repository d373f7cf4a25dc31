// What the deck headers draw after their actions (TrailingSlot.local's value): content, shown when enabled.
package app.core;

public final class TrailingConfig {
    public final boolean enabled;
    public final ComposableContent content;

    public TrailingConfig(boolean enabled, ComposableContent content) {
        this.enabled = enabled;
        this.content = content;
    }
}
