/*
 * Adapts a two-argument function call into a render of one ProcessItem with its stored content.
 * The renderer is chosen by the kind fixed at construction. The first argument is turned into the
 * composer. The second must be an Integer; it is cast and then ignored.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class ComposableWrapper2 implements Function2 {
    public final ComposableContent2 content;
    public final int changed;
    public final int kind;
    public final ProcessItem item;

    public ComposableWrapper2(ProcessItem processItem, ComposableContent2 composableContent2, int changed, int kind) {
        this.kind = kind;
        this.item = processItem;
        this.content = composableContent2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        UiComposer ov = UiComposer.of(obj);
        ((Integer) obj2).getClass();
        // Kind 0 renders through ProcessViews and every other kind through MeasuredViews; both
        // force bit 0 of the stored change flags on before mixing them.
        switch (kind) {
            case 0:
                int mixBits = CommonUtilsKt.mixBits(this.changed | 1);
                ProcessItem processItem = this.item;
                ProcessViews.render(processItem, this.content, ov, mixBits);
                return UnitValue.INSTANCE;
            default:
                int mixBits2 = CommonUtilsKt.mixBits(this.changed | 1);
                ProcessItem processItem2 = this.item;
                MeasuredViews.renderMeasuredContent(processItem2, this.content, ov, mixBits2);
                return UnitValue.INSTANCE;
        }
    }
}
