// Compose's composable-lambda factories (CommonUtilsKt) under the name some files call them by, and the card container the temperature overview card calls.
package app.core;

public final class ComposeKit extends CommonUtilsKt {
    /** Kotlin's coerceIn for doubles under the name the colour helpers call (MathUtils.coerceIn). */
    public static double coerceIn(double value, double minimum, double maximum) {
        return MathUtils.coerceIn(value, minimum, maximum);
    }

    /**
     * A card around content (the overview card's container): material3's Card in modifier with content in its column
     * (ControlCardParts.cardContainer). The shape and the flag are left at the card container's defaults (mask 6).
     */
    public static void card(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape, boolean flag, ComposableContent content,
            UiComposer composer, int changed, int defaults) {
        ControlCardParts.cardContainer(null, 0f, 0f, modifier, null, null, null, content, composer, 0);
    }
}
