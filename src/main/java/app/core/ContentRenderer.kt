// The player screen's error card (ComposeBlock's default kind shows it over the player while overlayState is set): why the video stopped, and a retry that loads it again.
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.exoplayer.ExoPlayer

/**
 * The card's content (a BoxScope lambda, as DeckComponents.deckCard runs it). Its sizes follow
 * [baseSize] like the loading veil's text (0.018 × baseSize). Retry clears the error, shows the
 * loading veil again and prepares the player anew.
 */
class ContentRenderer(
    val baseSize: Float,
    val colors: ThemeColors,
    val overlayState: MutableState<Any?>,
    val loadingState: MutableState<Any?>,
    val player: ExoPlayer,
    val shape: RoundedCornerShape,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = {
            Column(Modifier.padding((baseSize * 0.016f).dp), verticalArrangement = Arrangement.spacedBy((baseSize * 0.01f).dp)) {
                Text("视频加载失败", color = Color(colors.textPrimary.toULong()), fontSize = (baseSize * 0.018f).sp)
                TextButton(onClick = {
                    overlayState.value = false
                    loadingState.value = true
                    player.prepare()
                    player.play()
                }, shape = shape) { Text("重试") }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
        return Unit
    }
}
