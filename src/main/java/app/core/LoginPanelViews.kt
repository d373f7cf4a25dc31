// The login side panel's composables that the panel calls: a sign-in channel's row and the WeChat QR view (QrPanel).
@file:JvmName("LoginPanelViews")

package app.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One sign-in channel of the login side panel (AgentSettingsPanels.channelRow): the channel's
 * name, the hint when the channel can't be used ("未配置", "服务不可用"), a spinner while this
 * channel's sign-in runs; tapping it (when enabled) starts the sign-in. Sizes follow the panel
 * width like the panel's own texts.
 */
@Composable
fun LoginChannelRow(
    channel: LoginChannel, qrOnly: Boolean, hint: String?, enabled: Boolean, selected: Boolean,
    panelWidth: Float, onSelect: () -> Unit,
) {
    val colors = ThemeLocal.tokens.current.colors
    val shape = RoundedCornerShape(ThemeLocal.tokens.current.shapes.medium.dp)
    Row(
        Modifier.fillMaxWidth().clip(shape)
            .border(1.dp, Color(if (selected) colors.accent.toULong() else colors.border.toULong()), shape)
            .clickable(enabled = enabled, onClick = onSelect)
            .padding(horizontal = (panelWidth * 0.03f).dp, vertical = (panelWidth * 0.02f).dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(channel.label, Modifier.weight(1f), color = Color((if (enabled) colors.textPrimary else colors.disabledContent).toULong()),
            fontSize = (panelWidth * 0.02f).sp)
        // qrOnly (the channel's app isn't installed, so it signs in by QR code) changes nothing that the files show.
        if (hint != null) {
            Text(hint, color = Color(colors.textMuted.toULong()), fontSize = (panelWidth * 0.015f).sp)
        }
        if (selected) {
            CircularProgressIndicator(Modifier.size(16.dp), color = Color(colors.accent.toULong()), strokeWidth = 2.dp)
        }
    }
}

/**
 * The WeChat QR view of the login side panel (QrPanel.content), shown instead of the channel list
 * while qrVisible holds: the title, the QR code (PNG bytes, once fetched and decoded; a spinner while busy
 * before that), the error, and the three actions that LoginSidePanel gives: cancel the sign-in, go
 * back to the channel list (both reset the attempt), and ask for a new code (startCloudLogin
 * through WeChat again) once the code expired or failed. 取消 and 返回 are this view's own labels.
 */
@Composable
fun QrPanelContent(
    title: String, qrCode: ByteArray?, scanned: Boolean, busy: Boolean, expired: Boolean, error: String?,
    panelWidth: Float, spacing: Float, onCancel: () -> Unit, onBack: () -> Unit, onRequest: () -> Unit,
) {
    val colors = ThemeLocal.tokens.current.colors
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(title, color = Color(colors.textPrimary.toULong()), fontSize = (panelWidth * 0.029f).sp,
            fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.height(spacing.dp))
        // The code's bytes are decoded off the main thread by DecodeBitmapSuspend (null until then,
        // and for bytes that are no image).
        val image = produceState<ImageBitmap?>(null, qrCode) {
            value = qrCode?.let {
                @Suppress("UNCHECKED_CAST")
                val decode = DecodeBitmapSuspend(it, null) as suspend CoroutineScope.() -> ImageBitmap?
                withContext(Dispatchers.Default, decode)
            }
        }.value
        if (image != null) {
            // A scanned or expired code stays shown, dimmed.
            Image(image, null, Modifier.size((panelWidth * 0.4f).dp), alpha = if (scanned || expired) 0.4f else 1f)
        } else if (busy) {
            CircularProgressIndicator(color = Color(colors.accent.toULong()))
        }
        if (error != null) {
            Spacer(Modifier.height((spacing * 0.65f).dp))
            Text(error, color = Color(colors.danger.toULong()), fontSize = (panelWidth * 0.015f).sp)
        }
        Spacer(Modifier.height(spacing.dp))
        Row(horizontalArrangement = Arrangement.spacedBy((spacing * 0.65f).dp)) {
            TextButton(onClick = onCancel) { Text("取消") }
            TextButton(onClick = onBack) { Text("返回") }
            if (expired || error != null) {
                // The label (DialogButtonContent kind 5: the refresh icon, a gap of 0.55 spacing, 重新生成二维码).
                TextButton(onClick = onRequest) { DialogButtonContent(spacing, 5).invoke(this, currentComposer, 0) }
            }
        }
    }
}
