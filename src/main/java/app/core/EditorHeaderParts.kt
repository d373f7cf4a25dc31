// The control editor header's widgets (HeaderIcons, BottomSheet, SheetContent), plainly in material3.
@file:JvmName("EditorHeaderParts")
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/** HeaderIcons.menuIcon: three bars on the 24 by 24 grid. */
fun menuIconVector(): ImageVector =
    ImageVector.Builder("Menu", 24.dp, 24.dp, 24f, 24f).apply {
        path(fill = SolidColor(androidx.compose.ui.graphics.Color.Black)) {
            moveTo(3f, 18f); lineTo(21f, 18f); lineTo(21f, 16f); lineTo(3f, 16f); close()
            moveTo(3f, 13f); lineTo(21f, 13f); lineTo(21f, 11f); lineTo(3f, 11f); close()
            moveTo(3f, 6f); lineTo(3f, 8f); lineTo(21f, 8f); lineTo(21f, 6f); close()
        }
    }.build()

/** BottomSheet.show: a modal bottom sheet holding [content] (a ColumnScope block) while [visible]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun bottomSheetBody(visible: Boolean, onDismiss: ValueProvider, content: ComposableContent) {
    if (visible) {
        ModalBottomSheet(onDismissRequest = { onDismiss.invoke() }) {
            content.invokeScoped(this, currentComposer, 6)
        }
    }
}

/**
 * SheetContent: the portrait editor's layout menu: the lock switch (解锁布局 / 锁定布局) and, while the layout has cards,
 * 清空布局 (clear, confirmed by ControlPanel). Each item closes the sheet after acting.
 */
@Composable
fun editorSheetBody(locked: Boolean, hasCards: Boolean, onToggleLock: ValueProvider, onClear: ValueProvider, onClose: ValueProvider) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        TextButton(onClick = { onToggleLock.invoke(); onClose.invoke() },
            modifier = Modifier.heightIn(min = 48.dp).testTag("control-sheet-lock")) { Text(if (locked) "解锁布局" else "锁定布局") }
        TextButton(onClick = { onClear.invoke(); onClose.invoke() }, enabled = hasCards && !locked,
            modifier = Modifier.heightIn(min = 48.dp).testTag("control-sheet-clear")) { Text("清空布局") }
    }
}
