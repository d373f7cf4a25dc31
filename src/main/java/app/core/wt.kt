// Obfuscated layout helpers the Java files call as wt.*: w pads a modifier by the safe-drawing window insets on the given sides.
@file:JvmName("wt")
package app.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.material3.Card
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier

/** The sides of a WindowInsetsSides bit mask (AllowRightInRtl 1, AllowRightInLtr 2, AllowLeftInRtl 4, AllowLeftInLtr 8, Top 16, Bottom 32). */
private fun sidesOf(mask: Int): WindowInsetsSides {
    var sides: WindowInsetsSides? = null
    fun add(bit: Int, side: WindowInsetsSides) {
        if (mask and bit == bit) sides = sides?.plus(side) ?: side
    }
    add(1 or 8, WindowInsetsSides.Start)
    add(2 or 4, WindowInsetsSides.End)
    add(16, WindowInsetsSides.Top)
    add(32, WindowInsetsSides.Bottom)
    return sides ?: WindowInsetsSides.Horizontal
}

/**
 * modifier.windowInsetsPadding(WindowInsets.safeDrawing.only(sides)); bit 1 of [defaults] leaves
 * the sides at their default, the horizontal ones.
 */
fun w(sides: Int, defaults: Int, composer: Composer, modifier: Modifier): Modifier {
    val mask = if (defaults and 1 != 0) 15 else sides
    val insets: @Composable () -> WindowInsets = { WindowInsets.safeDrawing }
    @Suppress("UNCHECKED_CAST")
    val safeDrawing = (insets as (Composer, Int) -> WindowInsets).invoke(composer, 0)
    return modifier.windowInsetsPadding(safeDrawing.only(sidesOf(mask)))
}

/** The workbench's spacing at [scale]: 1 % of it (8 at scale 800). */
fun x(scale: Float): Float = 0.01f * scale

/**
 * The local that the workbench's cells and buttons read before they lay out (WorkbenchComposablesKt,
 * ActionButtonsContent, NavigationUiKt read it and drop the value): material3's minimum touch-target size.
 */
@JvmField
val e: ProvidableCompositionLocal<*> = LocalMinimumInteractiveComponentSize

/**
 * A workbench list card (WorkbenchComposablesKt.FileEntryCard's): [content] (its body, given the card's
 * column scope) in a full-width card that [onClick] opens while [enabled]; a [selected] card is outlined.
 */
@Composable
fun e(onClick: AR, selected: Boolean = false, compact: Boolean = false, enabled: Boolean, content: ComposableContent2) {
    Card(
        onClick = { onClick.invoke() },
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        border = if (selected) BorderStroke(if (compact) 1.dp else 2.dp, MaterialTheme.colorScheme.primary) else null,
    ) {
        // A ComposableLambda is a Function2 first, so a Kotlin cast to Function3 (TypeIntrinsics' arity check) throws; call it as it is.
        content.invoke(this, currentComposer, 0)
    }
}

/**
 * A workbench open card [height] tall (FileOpenButton's, TimelapseOpenButton's): an INTERACTIVE card is a
 * button that [onClick] opens, read out as [label]; [content] is its row.
 */
@Composable
fun b(height: Float, modifier: Modifier, mode: CardMode = CardMode.INTERACTIVE, onClick: AR, label: String, content: ComposableContent2) {
    Card(
        onClick = { onClick.invoke() },
        modifier = modifier.height(height.dp).semantics { contentDescription = label },
        enabled = mode == CardMode.INTERACTIVE,
    ) {
        // A ComposableLambda is a Function2 first, so a Kotlin cast to Function3 (TypeIntrinsics' arity check) throws; call it as it is.
        content.invoke(this, currentComposer, 0)
    }
}

/**
 * A pane modifier of the workbench (the file browser's list column, the config editor's pane) given a size ([size]:
 * 6, LayoutDimens.k) and left at its defaults otherwise (a colour and three objects, [defaults] 62). It adds nothing,
 * like DeckComponents.fieldModifier.
 */
fun v(modifier: Modifier, size: Float, color: Long, first: Any?, second: Any?, third: Any?, defaults: Int): Modifier = modifier
