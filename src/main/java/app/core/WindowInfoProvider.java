package app.core;

import android.content.Context;

public abstract class WindowInfoProvider {
    public static final ValueCodec LocalWindowInfo = new ValueCodec(new PrinterActionFunction(9));

    /**
     * Returns null when no factory is provided. Otherwise one effect is remembered per factory and
     * rebuilt only when the factory changes.
     */
    public static final OverscrollEffect rememberWindowInfo(UiComposer composer) {
        composer.startGroup(282942128);
        EdgeOverscrollFactory edgeOverscrollFactory = (EdgeOverscrollFactory) composer.consume(LocalWindowInfo);
        if (edgeOverscrollFactory == null) {
            // Every return path must close the group opened above.
            composer.endGroup(false);
            return null;
        }
        boolean changed = composer.changed(edgeOverscrollFactory);
        Object remembered = composer.rememberedValue();
        // Rebuilds the effect when the factory changed or nothing is remembered yet.
        if (changed || remembered == DefaultLayoutSpec.DEFAULT) {
            Context context = edgeOverscrollFactory.context;
            Theme theme = edgeOverscrollFactory.scrollState;
            remembered = new OverscrollEffect(context, edgeOverscrollFactory.effectConfig, edgeOverscrollFactory.color, theme);
            composer.updateRememberedValue(remembered);
        }
        OverscrollEffect effect = (OverscrollEffect) remembered;
        composer.endGroup(false);
        return effect;
    }
}
