// The rest of class ComposeLambdaWrapper2: kind 4 (the update status panel), whose UpdateStatus is not joined yet. It moves
// back into ComposeLambdaWrapper2.java once what it uses is in the build.
package app.core;

import kotlin.Unit;
import androidx.compose.ui.Modifier;

/**
 * Draws the update status panel when switchId is 4 and throws for any other kind. The panel gets a
 * padded modifier and a callback built from the incoming UpdateStatus and the stored theme
 * colours. That callback is kept between calls and rebuilt only when needed.
 */
public final class ComposeLambdaWrapper2 implements BodyContent {
    public final int switchId;

    public final ThemeColors themeColors;

    @Override
    public final Object invoke(Object receiver, Object composerObj, Object changedObj) {
        switch (this.switchId) {
            case 4: {
                UpdateStatus value = (UpdateStatus) receiver;
                UiComposer composer = UiComposer.of(composerObj);
                ((Number) changedObj).intValue();
                ProfileInstallerUtils.checkNotNullParameter(value, "value");
                Modifier modifier = SizeModifiers.padding(androidx.compose.foundation.layout.b.c, 16);
                composer.G(-73993141);
                boolean changed = composer.i(value) | composer.g(this.themeColors);
                Object remembered = composer.as();
                if (changed || remembered == DefaultLayoutSpec.DEFAULT) {
                    remembered = new DispatchFunction6(5, value, this.themeColors);
                    composer.Q(remembered);
                }
                composer.r(false);
                ProfileInstallerUtils.renderColorPanel(6, 510, null, null, null, composer, null, (Callback) remembered, null, modifier, null, false);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("ComposeLambdaWrapper2 kind " + this.switchId);
        }
    }

    /**
     * The arguments come theme colours first, then the kind, which is the reverse of the field
     * order.
     */
    public ComposeLambdaWrapper2(ThemeColors themeColors, int switchId) {
        this.switchId = switchId;
        this.themeColors = themeColors;
    }
}
