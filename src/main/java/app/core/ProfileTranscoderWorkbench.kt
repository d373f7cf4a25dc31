// ProfileTranscoder's grid composable as the workbench calls it (ProfileTranscoder.PrinterStatusScreen = LazyVerticalGrid).
@file:JvmName("ProfileTranscoder")
@file:JvmMultifileClass
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** LazyVerticalGrid in the workbench's argument order: cells, modifier, state, padding, arrangements, fling, reverse layout, overscroll, content (a Callback given the grid scope). */
@Composable
fun PrinterStatusScreen(columns: GridCells, modifier: Modifier, state: Any?, contentPadding: PaddingValues, horizontalArrangement: Arrangement.Horizontal,
    verticalArrangement: Arrangement.Vertical, flingBehavior: Any?, reverseLayout: Boolean, overscroll: Any?, content: Callback) {
    LazyVerticalGrid(columns = columns, modifier = modifier, contentPadding = contentPadding, reverseLayout = reverseLayout,
        verticalArrangement = verticalArrangement, horizontalArrangement = horizontalArrangement) { content.invoke(this) }
}
