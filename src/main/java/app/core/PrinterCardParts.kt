// The title row and the drawable icon that the files card (PrinterCardContent) calls through Checks.StatusCard/printerIcon;
// plain forms, sized from the card's size as the workbench header sizes its own.
package app.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A title row: the drawable [iconRes], then [title] and, when given, [subtitle] under it. */
@Composable
fun StatusCard(iconRes: Int, title: String, size: Float, modifier: Modifier? = null, subtitle: String? = null) {
    Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
        PrinterIcon(iconRes, 0.05f * size)
        Spacer(Modifier.width((0.01f * size).dp))
        Column {
            Text(title, fontSize = (0.026f * size).sp, fontWeight = FontWeight.Bold)
            if (subtitle != null) {
                Text(subtitle, fontSize = (0.016f * size).sp, maxLines = 2)
            }
        }
    }
}

/** The drawable [iconRes] drawn [size] dp square. */
@Composable
fun PrinterIcon(iconRes: Int, size: Float, modifier: Modifier? = null, contentDescription: String? = null) {
    Image(painterResource(iconRes), contentDescription, (modifier ?: Modifier).size(size.dp))
}
