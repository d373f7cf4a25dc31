// Modifier.background (foundation BackgroundKt), material3 IconButton, kotlin.math rounding and kotlinx.coroutines.flow operators under the one name the files call them by.
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

object FlowBuilder {
    /** Modifier.background(color, shape): the shape filled with the packed colour behind the content. */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    @JvmStatic
    fun h(modifier: Modifier, color: Long, shape: Shape): Modifier = background(modifier, color, shape)

    @JvmStatic
    fun tinted(modifier: Modifier, color: Long, shape: Shape): Modifier = background(modifier, color, shape)

    /**
     * material3 IconButton(onClick, modifier, enabled, interactionSource, content) as the files call it: R8 dropped the
     * colors argument (always defaulted), so the parameters after enabled sit one place earlier than in IconButton.
     */
    @Composable
    @JvmStatic
    fun IconButton(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        interactionSource: MutableInteractionSource? = null,
        content: @Composable () -> Unit
    ) {
        androidx.compose.material3.IconButton(onClick = onClick, modifier = modifier, enabled = enabled, interactionSource = interactionSource, content = content)
    }

    @Composable
    @JvmStatic
    fun iconButton(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        interactionSource: MutableInteractionSource? = null,
        content: @Composable () -> Unit
    ) {
        IconButton(onClick, modifier, enabled, interactionSource, content)
    }

    @JvmStatic
    fun roundToInt(value: Double): Int = value.roundToInt()

    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun roundToLong(value: Double): Long = value.roundToLong()

    /** Flow.distinctUntilChanged(). */
    @JvmStatic
    fun <T> distinct(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** Flow.first(predicate): suspends until an item matches, returning it. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> awaitFirst(flow: Flow<T>, predicate: Any): T = flow.first(predicate as suspend (T) -> Boolean)

    /** Flow.collectLatest(action): each new item cancels the action still running for the previous one. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> collectLatest(flow: Flow<T>, action: Any) {
        flow.collectLatest(action as suspend (T) -> Unit)
    }
}
