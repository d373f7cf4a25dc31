// The temperature overview's sensor switch colours (TemperatureOverviewKt.renderSensorItem): material3 SwitchDefaults.colors from the theme's colours.
package app.core

import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object SwitchColorsFactory {
    /**
     * A switch on [checkedTrack] (the theme's primary) with a [checkedThumb] thumb, an [uncheckedThumb] thumb and border on
     * [uncheckedTrack] when off, and [disabledCheckedTrack] (primary at 45%) as the track of a disabled switch that is on.
     * The other colours stay the theme's defaults.
     */
    @Composable
    @JvmStatic
    fun colors(checkedTrack: Long, checkedThumb: Long, uncheckedThumb: Long, disabledCheckedTrack: Long, uncheckedTrack: Long): SwitchColors =
        SwitchDefaults.colors(
            checkedThumbColor = Color(checkedThumb.toULong()),
            checkedTrackColor = Color(checkedTrack.toULong()),
            uncheckedThumbColor = Color(uncheckedThumb.toULong()),
            uncheckedTrackColor = Color(uncheckedTrack.toULong()),
            uncheckedBorderColor = Color(uncheckedThumb.toULong()),
            disabledCheckedTrackColor = Color(disabledCheckedTrack.toULong()),
        )
}
