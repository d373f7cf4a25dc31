package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Composable bodies chosen by id. Id 5 (MotionControls.LevelItem's tooltip box content) draws the
 * tile's content; ids 0 and 1 (the content panel) are in ContentLambda6.2.java until the names they
 * use are joined.
 */
public final class ContentLambda6 extends Lambda implements Function2 {
    public final int id;
    public final ComposableContent2 content;

    public ContentLambda6(int id, ComposableContent2 content) {
        super(2);
        this.id = id;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 5: {
                UiComposer composer = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    this.content.invoke(composer, 0);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new UnsupportedOperationException("ContentLambda6 id " + this.id);
        }
    }
}
