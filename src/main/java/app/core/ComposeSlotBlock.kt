/*
 * Runs one of three Compose tasks chosen by kind, and reads the six untyped slots differently in
 * each. Kind 0 places each measured child with the box placement rule. Kind 1 registers a
 * lifecycle observer from inside a disposable effect and returns a DisposeAction. Any other kind
 * adds one lazy list item per page entry, then an optional footer item. Each slot must hold the
 * type its branch casts to, or the cast throws ClassCastException.
 */
package app.core

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

/**
 * The slot meanings depend on kind, so the same instance cannot be reused with another kind.
 */
class ComposeSlotBlock(
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any,
    val fifth: Any,
    val sixth: Any,
    val kind: Int,
) : Callback {
    override fun invoke(arg: Any): Any? {
        when (kind) {
            0 -> {
                val scope = arg as Placeable.PlacementScope
                // Placeables and measurables are paired by index, so measurables needs at least as
                // many entries as placeables, and a null placeable fails its cast.
                val placeables = first as Array<Placeable?>
                val measurables = second as List<*>
                // Layout direction, the two IntHolder values and the alignment are read again for
                // every child, so all children share them.
                placeables.forEachIndexed { index, placeable ->
                    BoxPlacement.placeInBox(
                        scope, placeable as Placeable,
                        measurables[index] as Measurable, (third as MeasureScope).layoutDirection,
                        (fourth as IntHolder).value,
                        (fifth as IntHolder).value,
                        (sixth as BoxPolicy).alignment,
                    )
                }
                return Unit
            }
            1 -> {
                // Only the receiver type is checked; the scope itself is not used further.
                arg as DisposableEffectScope
                val target = second as EffectTarget
                val observer = EffectObserver(
                    target, third as StateRef, fourth as StateRef,
                    fifth as StateRef, sixth as StateRef,
                )
                val owner = first as LifecycleHost
                owner.lifecycle.addObserver(observer)
                // The DisposeAction gets the same owner and observer that were just registered,
                // and it is returned as the effect's result.
                return DisposeAction(4, owner, observer)
            }
            else -> {
                val scope = arg as LazyListScope
                val page = first as PaddingPage
                val entries = page.scopes
                // One item is emitted per entry, and ListIndexLambda derives each item's key and
                // content type from the entry list by index.
                val paddingsSize = entries.size
                val key = ListIndexLambda(23, entries)
                val contentType = ListIndexLambda(entries, 24, false)
                val handler = third as ItemHandler
                val callback = second as Callback
                val itemContent = SectionItemsLambda(entries, callback, handler)
                scope.items(
                    paddingsSize, key,
                    contentType,
                    TrackedComposable(itemContent, true, 802480018),
                )
                // The footer is added after all entries, so when the action bar is visible it is
                // always the last item.
                if (page.isActionBarVisible) {
                    val footerModel = fourth as FooterModel
                    val footerHandler = fifth as FooterHandler
                    val footerAction = sixth as FooterAction
                    val actionBarVisibility = WallpaperComposableLambda(
                        footerModel, footerHandler, handler, footerAction,
                    )
                    scope.item(
                        content = TrackedComposable(actionBarVisibility, true, -2062460683),
                    )
                }
                return Unit
            }
        }
    }
}
