// The grid cells of the file workbench's model and timelapse grids: as many columns as fit cells of at least the given width.
@file:JvmName("WorkbenchGrid")
package app.core

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.ui.unit.Dp

/** GridCells.Adaptive(minSize.dp). */
fun adaptiveCells(minSize: Float): GridCells = GridCells.Adaptive(Dp(minSize))
