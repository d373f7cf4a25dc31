/*
 * Each call either returns a new PlayerView bound to the shared player, or rebinds that player on
 * a given view and returns Unit. The variant decides which, and the argument must be a Context or
 * a PlayerView to match.
 */
package app.core

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.evdavia.R

/**
 * PlayerView 的创建与更新回调：0、2 创建 PlayerView，其余把播放器重新绑定到已有的 PlayerView。
 */
class PlayerViewFactory(private val player: ExoPlayer, private val variant: Int) : BR {
    override fun a(arg: Any?): Any? {
        return when (variant) {
            0 -> {
                val context = arg as Context
                // The FrameLayout only supplies layout parameters; attachToRoot false keeps the
                // view unattached.
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.camera_rtsp_player, FrameLayout(context), false) as PlayerView
                // The controller is hidden here, unlike in variant 2.
                view.useController = false
                view.resizeMode = 0
                view.player = player
                view
            }
            1 -> {
                val view = arg as PlayerView
                view.player = player
                Unit
            }
            2 -> {
                val context = arg as Context
                val view = PlayerView(context, null)
                view.player = player
                view.useController = true
                // -1 is MATCH_PARENT in both directions.
                view.layoutParams = ViewGroup.LayoutParams(-1, -1)
                view
            }
            else -> {
                val view = arg as PlayerView
                view.player = player
                Unit
            }
        }
    }
}
