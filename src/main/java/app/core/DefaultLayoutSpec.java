/*
 * Both constants alias Compose's Composer empty marker, the value rememberedValue returns for an
 * unset slot.
 */
package app.core;

public final class DefaultLayoutSpec {
    public static final Object DEFAULT = androidx.compose.runtime.Composer.Companion.getEmpty();
    public static final Object EMPTY = DEFAULT;
}
