/*
 * Wraps a channel id, content and action in a two-argument lambda taking a composer and a bitmask,
 * and re-enters one of two hosting functions with them. The variant field chooses the function,
 * and the stored changed flags are passed on with the lowest bit set.
 */
package app.core;

import kotlin.Unit;

public final class ComposableWrapper extends LambdaBase implements ComposeContentAction {
    public final int variant;
    public final long channelId;
    public final ComposableContent content;
    public final ComposeContentAction action;
    public final int changedFlags;

    public ComposableWrapper(long channelId, ComposableContent composableContent, ComposeContentAction composeContentAction, int changedFlags, int variant) {
        // The arity of 2 matches invoke(composer, bitmask).
        super(2);
        this.variant = variant;
        this.channelId = channelId;
        this.content = composableContent;
        this.action = composeContentAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object bitmask) {
        // Variant 0 goes to ContentHosts.hostContent, and any other value goes to
        // ContentFrames.frameContent with the same arguments.
        switch (this.variant) {
            case 0: {
                UiComposer composerValue = UiComposer.of(composer);
                ((Number) bitmask).intValue();
                // The lowest bit is ORed into the stored flags before
                // ComposeFlags.updateChangedFlags derives the flags for the re-entered call.
                int flags = ComposeFlags.updateChangedFlags(this.changedFlags | 1);
                ContentHosts.hostContent(this.channelId, this.content, this.action, composerValue, flags);
                return Unit.INSTANCE;
            }
            default: {
                UiComposer composerValue = UiComposer.of(composer);
                ((Number) bitmask).intValue();
                int flags = ComposeFlags.updateChangedFlags(this.changedFlags | 1);
                ContentFrames.frameContent(this.channelId, this.content, this.action, composerValue, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
