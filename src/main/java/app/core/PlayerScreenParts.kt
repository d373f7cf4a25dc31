// The camera player screen's missing pieces (PlayerScreenKt calls them through PrinterHelpers): the failure view and the web stream.
@file:JvmName("PlayerScreenParts")

package app.core

import android.annotation.SuppressLint
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.core.ThemeLocal.tokens as LocalAppTheme

/** What a FailureReport tells the user. */
fun failureMessage(report: FailureReport): String {
    val text = when (report.type) {
        FailureType.OFFLINE_MODE -> "离线模式下无法查看摄像头"
        FailureType.UNSUPPORTED_STREAM, FailureType.UNSUPPORTED_URL -> "不支持的视频流地址"
        FailureType.AUTHORIZATION -> "摄像头认证失败"
        FailureType.NETWORK -> "无法连接摄像头"
        FailureType.NOT_FOUND -> "找不到视频流"
        FailureType.TLS -> "摄像头证书无效"
        FailureType.HTTP, FailureType.CROSS_ORIGIN, FailureType.UNKNOWN -> "视频流加载失败"
    }
    val code = report.httpStatus ?: report.errorCode
    return if (code != null) "$text（$code）" else text
}

/** A stream's failure, with a retry button when retry is given. */
@Composable
fun FailureView(report: FailureReport, retry: (() -> Any?)?) {
    val colors = LocalAppTheme.current.colors
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = failureMessage(report), color = Color(colors.textSecondary.toULong()), fontSize = 13.sp)
        if (retry != null) {
            TextButton(onClick = { retry() }) { Text("重试") }
        }
    }
}

/** A webcam's HTTP stream (MJPEG or a web page) in a WebView, sent with the webcam's headers. */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebcamStream(
    webcam: PrinterWebcam,
    modifier: Modifier,
    shape: Float,
    valueProvider: (() -> Any?)?,
    audio: Boolean,
    aspectRatio: Double?,
    showControls: Boolean,
    credentials: Credentials?,
) {
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                webViewClient = object : WebViewClient() {
                    override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
                        if (credentials != null) handler.proceed(credentials.username, credentials.password) else handler.cancel()
                    }
                }
                settings.javaScriptEnabled = true
                @Suppress("UNCHECKED_CAST")
                loadUrl(webcam.streamUrl, webcam.authHeaders as Map<String, String>)
            }
        },
        modifier = modifier,
    )
}

/** The key under which StreamPlayer composes a webcam's content. */
fun webcamKey(webcam: PrinterWebcam?): Any? = webcam?.uid
