/*
 * Composable content lambda that draws the workbench tab bar from captured state. It reads the
 * current WorkbenchTab from scrollOffset and derives a dense-only flag and a selection-active flag
 * from the captured booleans and files state. It remembers a ResponseBodyLoader keyed on
 * interactionSource and colorScheme. TabBar then gets all of these, with the loader's invoke as
 * its callback. Nothing is composed when the changed bits say the inputs are unchanged and the
 * composer can skip.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class SettingsPanel implements ComposeContentAction {
    public final MutableState animatedOffset;
    public final MutableState scrollOffset;
    public final StateHolderWrapper interactionSource;
    public final androidx.activity.compose.ManagedActivityResultLauncher colorScheme;
    public final BR onClick;
    public final LayoutDimens contentPadding;
    public final float elevation;
    public final FilesUiState colors;
    public final boolean active;
    public final boolean dense;
    public final boolean compact;
    public final boolean expanded;
    public final boolean enabled;
    public final boolean checked;

    public SettingsPanel(
            boolean checked,
            boolean enabled,
            boolean expanded,
            boolean compact,
            boolean dense,
            boolean active,
            FilesUiState colors,
            float elevation,
            LayoutDimens contentPadding,
            BR onClick,
            StateHolderWrapper interactionSource,
            androidx.activity.compose.ManagedActivityResultLauncher colorScheme,
            MutableState scrollOffset,
            MutableState animatedOffset) {
        this.checked = checked;
        this.enabled = enabled;
        this.expanded = expanded;
        this.compact = compact;
        this.dense = dense;
        this.active = active;
        this.colors = colors;
        this.elevation = elevation;
        this.contentPadding = contentPadding;
        this.onClick = onClick;
        this.interactionSource = interactionSource;
        this.colorScheme = colorScheme;
        this.scrollOffset = scrollOffset;
        this.animatedOffset = animatedOffset;
    }
    @Override
    public Object invoke(Object p, Object p1) {
        UiComposer composer = UiComposer.of(p);
        // Skips only when the low two bits of p1 equal 2. For example, 2 can skip, while 0, 1 and
        // 3 always compose.
        if ((((Number) p1).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ThumbnailCache cache = WorkbenchComposablesKt.thumbnailCache;
            // The state holds a WorkbenchTab; reading it during composition makes this body
            // recompose when it changes.
            WorkbenchTab value = (WorkbenchTab) this.scrollOffset.getValue();
            // True only for dense and not active. For example, dense true with active false gives
            // true; active true always gives false.
            boolean denseOnly = this.dense && !this.active;
            FilesUiState colors = this.colors;
            // Selection is active only while the snapshot is connected and the files state is not
            // busy.
            boolean selectionActive = colors.snapshot.connected && !colors.busy;
            LayoutDimens contentPadding = this.contentPadding;
            composer.startGroup(883133036);
            StateHolderWrapper interactionSource = this.interactionSource;
            boolean changed = composer.changed(interactionSource);
            androidx.activity.compose.ManagedActivityResultLauncher colorScheme = this.colorScheme;
            // The non-short-circuit | makes both changed calls run, so the composer records both
            // inputs each time.
            boolean invalid = changed | composer.changed(colorScheme);
            Object remembered = composer.rememberedValue();
            // Recreate the loader when its inputs changed or nothing is remembered yet.
            if (invalid || remembered == ComposerMarkers.EMPTY) {
                // animatedOffset goes into the loader but is not compared, so only a change of
                // interactionSource or colorScheme rebuilds it.
                remembered = new ResponseBodyLoader(interactionSource, colorScheme, this.animatedOffset, 0);
                composer.updateRememberedValue(remembered);
            }
            ValueProvider provider = (ValueProvider) remembered;
            composer.endGroup(false);
            boolean compact = this.compact;
            // The method reference adapts the remembered ValueProvider to the AR type TabBar
            // expects.
            WorkbenchComposablesKt.TabBar(value, this.checked, this.enabled, this.expanded, compact, denseOnly, selectionActive, this.elevation, contentPadding.padding, this.onClick, (AR) provider::invoke, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
