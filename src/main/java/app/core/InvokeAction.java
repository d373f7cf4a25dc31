/*
 * Replays a ModelPreview call with the stored key, timestamp, modifier and tag whenever it is
 * invoked with a composer.
 */
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class InvokeAction implements ComposeContentAction {

    public final String key;
    public final long timestamp;
    public final Modifier source;
    public final String tag;

    public InvokeAction(String key, long timestamp, Modifier source, String tag, int flags) {
        this.key = key;
        this.timestamp = timestamp;
        this.source = source;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UiComposer composerInstance = UiComposer.of(composer);
        ((Integer)changed).intValue();
        // The flags passed on are always the fixed value 385 put through mixBits, whatever the
        // constructor received.
        int flags = CommonUtilsKt.mixBits(385);
        WorkbenchComposablesKt.ModelPreview(key, timestamp, source, tag, composerInstance, flags);
        return Unit.INSTANCE;
    }
}
