/*
 * Composable that installs the app theme around a block of content by providing six composition
 * locals: colours, a button shape, a fixed dark mode, shapes, selection colours and typography.
 * Selection colours are remembered across recompositions and rebuilt only when the theme's
 * selection colour changes. A restart group lets the runtime call provide again with the same
 * arguments.
 */
package app.core;

import androidx.compose.runtime.ProvidedValue;

public abstract class AppThemeProvider {
    static {
        CompositionLocalDefault defaultValue = CompositionLocalDefault.DEFAULT;
        new LocalInitializer(defaultValue);
    }

    public static final void provide(ColorTheme theme, Shapes shapes, Typography typography, ComposableContent2 content, UiComposer composer, int i) {
        composer.startRestartGroup(-2127166334);
        // Each parameter gets a change flag in $dirty: 4 or 2 for theme, 32 or 16 for shapes, 256
        // or 128 for typography, 2048 or 1024 for content; shapes and typography keep the caller's
        // bits when i already has them.
        int $dirty = (composer.changed(theme) ? 4 : 2) | i;
        if ((i & 48) == 0) {
            $dirty |= composer.changed(shapes) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            $dirty |= composer.changed(typography) ? 256 : 128;
        }
        $dirty |= composer.changedInstance(content) ? 2048 : 1024;
        // With nothing changed and bit 1 clear, $dirty is 2|16|128|1024 = 1170, so the body is
        // skipped when the composer allows skipping.
        if (($dirty & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            ButtonShape defaultCandidateButtonShape = SegmentedButtonDefaults.shape(false, 0.0f, composer, 0, 7);
            long selectionColor = theme.selectionColor;
            boolean changed = composer.changedLong(selectionColor);
            Object rememberedValue = composer.rememberedValue();
            // Built on first composition or when selectionColor changes; the second colour is the
            // same colour at 40 percent alpha.
            if (changed || rememberedValue == DefaultLayoutSpec.DEFAULT) {
                rememberedValue = new SelectionColors(selectionColor, ColorValue.withAlpha(0.4f, selectionColor));
                composer.updateRememberedValue(rememberedValue);
            }
            ProvidedValue[] providedValues = new ProvidedValue[6];
            SelectionColors selectionColors = (SelectionColors) rememberedValue;
            providedValues[0] = AppThemeColorsKt.LocalAppThemeColors.provides(theme);
            providedValues[1] = AppStatusColorsKt.LocalAppStatusColors.provides(defaultCandidateButtonShape);
            // Dark mode is provided unconditionally; the theme argument does not affect it.
            providedValues[2] = AppThemeKt.LocalThemeMode.provides(ThemeValue.DARK);
            providedValues[3] = AppShapesKt.LocalAppShapes.provides(shapes);
            providedValues[4] = AppSelectionColorsKt.LocalSelectionColors.provides(selectionColors);
            providedValues[5] = TextToolbarKt.LocalAppTypography.provides(typography);
            ProfileTranscoder.ProvideCompositionLocals(providedValues, CommonUtilsKt.rememberRetainedHandle(-1066563262, new io.sentry.android.replay.p(7, typography, content), composer), composer, 56);
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        // When a restart scope exists it gets a block that calls provide again with the same
        // theme, shapes, typography, content and flags.
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposableInvokeLambda(theme, shapes, typography, content, i, 3);
        }
    }
}
