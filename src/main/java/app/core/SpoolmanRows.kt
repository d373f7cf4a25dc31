// The Spoolman lists' rows that the item content ItemListContent draws
// (ComposeWidgets.listRow, vendorRow, filamentRow), in material3.
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object SpoolmanRows {
    /**
     * One record of a Spoolman list in the editable list: "#id title" over its summary, with the
     * filament's colour (or colours) in front where it has one; a click while enabled runs onClick.
     */
    @JvmStatic
    @Composable
    fun RecordRow(id: Int, title: String?, subtitle: String?, enabled: Boolean, onClick: () -> Any?, colorHex: String?, colorHexes: List<*>?) {
        Row(
            Modifier.fillMaxWidth().testTag("spoolman-row-$id").clickable(enabled = enabled) { onClick() },
            verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            ColorSwatches(colorHex, colorHexes)
            Column(Modifier.weight(1f)) {
                Text("#$id ${title ?: ""}", fontWeight = FontWeight.Medium)
                if (!subtitle.isNullOrEmpty()) Text(subtitle, fontSize = 12.sp)
            }
        }
    }

    /** A vendor offered for picking: its name and empty-spool weight; a click while enabled picks it. */
    @JvmStatic
    @Composable
    fun VendorPickRow(vendor: SpoolmanVendorRecord, enabled: Boolean, onClick: () -> Any?) {
        PickRow(vendor.spoolId, vendor.name, vendor.emptySpoolWeight?.let { "空盘 " + ComposeWidgets.formatNumber(it) + " g" }, enabled, onClick, null, null)
    }

    /** A filament offered for picking: its colour, name, vendor and material; a click while enabled picks it. */
    @JvmStatic
    @Composable
    fun FilamentPickRow(filament: FilamentSnapshot, enabled: Boolean, onClick: () -> Any?) {
        PickRow(filament.id, filament.name, listOfNotNull(filament.vendor?.name, filament.material).joinToString(" · "), enabled, onClick,
            filament.colorHex, filament.multiColorHexes)
    }

    @Composable
    private fun PickRow(id: Int, title: String?, subtitle: String?, enabled: Boolean, onClick: () -> Any?, colorHex: String?, colorHexes: List<*>?) {
        Row(
            Modifier.fillMaxWidth().testTag("spoolman-pick-$id").clickable(enabled = enabled) { onClick() },
            verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            ColorSwatches(colorHex, colorHexes)
            Column(Modifier.weight(1f)) {
                Text(title ?: "#$id")
                if (!subtitle.isNullOrEmpty()) Text(subtitle, fontSize = 12.sp)
            }
        }
    }

    /** One dot per colour: the multi-colour list where the filament has one, else its single colour. */
    @Composable
    private fun ColorSwatches(colorHex: String?, colorHexes: List<*>?) {
        val colors = colorHexes?.filterIsInstance<String>()?.takeIf { it.isNotEmpty() } ?: listOfNotNull(colorHex)
        if (colors.isEmpty()) return
        Row(horizontalArrangement = Arrangement.spacedBy(2.dp)) {
            for (hex in colors) {
                Box(Modifier.size(14.dp).background(Color(SpoolScreensKt.parseHexColor(hex).toULong()), CircleShape))
            }
        }
    }
}
