// The bed mesh pieces that the bed mesh card (ControlDashboardCardContent2) calls: the chart's
// data from the printer's BedMeshSnapshot, the heights' one-decimal format, the chart's options and the chart itself (a plain
// Canvas: the mesh from above as a grid of cells coloured by height).
@file:JvmName("BedMeshUi")
package app.core

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

/** A height in mm with one decimal and its sign ("+0.1", "-0.2"), as the bed mesh card shows its range and spread. */
fun format1f(value: Double): String = String.format(Locale.ROOT, "%+.1f", value)

/**
 * The chart data of [snapshot]'s loaded mesh, or null while none is loaded (no profile, no bounds or no heights). Its size
 * ([BedMeshChartData.rows] by [BedMeshChartData.columns]) and its lowest and highest points are the probed points' (the
 * interpolated mesh's when nothing was probed), each placed on the bed by its column (x) and row (y, the first row at
 * meshMin's y, as Klipper's matrices run); the axes span the toolhead's travel range (the mesh bounds while it is not
 * known); the preview's z limit is the largest height either way in both matrices, at least 0.1 mm.
 */
fun chartData(snapshot: BedMeshSnapshot): BedMeshChartData? {
    val meshMin = snapshot.meshMin ?: return null
    val meshMax = snapshot.meshMax ?: return null
    val grid = snapshot.probedMatrix.ifEmpty { snapshot.meshMatrix }
    if (!snapshot.loaded || grid.isEmpty()) return null
    val rows = grid.size
    val columns = grid.maxOf { (it as List<*>).size }
    var lowest: MeshPoint? = null
    var highest: MeshPoint? = null
    grid.forEachIndexed { row, values ->
        (values as List<*>).forEachIndexed { column, value ->
            val point = MeshPoint(along(meshMin.x, meshMax.x, column, columns), along(meshMin.y, meshMax.y, row, rows), (value as Number).toDouble())
            if (lowest == null || point.z < lowest!!.z) lowest = point
            if (highest == null || point.z > highest!!.z) highest = point
        }
    }
    var limit = 0.1
    for (matrix in listOf(snapshot.probedMatrix, snapshot.meshMatrix)) {
        for (values in matrix) for (value in values as List<*>) limit = maxOf(limit, abs((value as Number).toDouble()))
    }
    return BedMeshChartData(snapshot.profileName, meshMin, meshMax, snapshot.travelMin ?: meshMin, snapshot.travelMax ?: meshMax,
        snapshot.probedMatrix, snapshot.meshMatrix, rows, columns, lowest!!, highest!!, limit)
}

/** The position of point [index] of [count] evenly spread from [from] to [to] (the first for a single point). */
private fun along(from: Double, to: Double, index: Int, count: Int): Double =
    if (count <= 1) from else from + (to - from) * index / (count - 1)

/**
 * How [BedMeshChart] draws a mesh: [showProbed] the probed points rather than the interpolated mesh; [showBed] the bed's
 * travel area (the chart's axes) around the mesh rather than the mesh alone; [viewCorner] the corner the bed is seen from
 * (seen from above, a front corner puts the front edge at the bottom and a back corner turns the bed half round);
 * [colorByHeight] the cells from low (blue) through level (green) to high (red), else in one colour, the stronger the
 * further from level; [showValues] each cell's height; [gridLines] lines between the cells; [markExtremes] rings at the
 * lowest and highest points; [zLimit] the height in mm (either way) that the colours span; [colorSteps] the colours in that
 * many bands each way (0: continuous).
 */
class ChartOptions(
    val showProbed: Boolean, val showBed: Boolean, val viewCorner: ViewCorner, val colorByHeight: Boolean, val showValues: Boolean,
    val gridLines: Boolean, val markExtremes: Boolean, val zLimit: Double, val colorSteps: Int,
)

private val low = Color(0xFF2F80ED)
private val level = Color(0xFF27AE60)
private val high = Color(0xFFEB5757)

/**
 * The bed mesh [data] from above, drawn as [options] say, filling [modifier]: each point a cell centred on its place on the
 * bed. A tap runs [onClick] when given; [highlight] frames the chart in the theme's accent (the card opens the mesh page).
 */
@Composable
fun BedMeshChart(data: BedMeshChartData, options: ChartOptions, modifier: Modifier = Modifier, onClick: ValueProvider? = null,
                 highlight: Boolean = false) {
    val colors = ThemeLocal.tokensLocal.current.colors
    val textMeasurer = rememberTextMeasurer()
    val preferred = if (options.showProbed) data.probed else data.mesh
    val grid = preferred.ifEmpty { if (options.showProbed) data.mesh else data.probed }
    val rows = grid.size
    val columns = grid.maxOfOrNull { (it as List<*>).size } ?: 0
    val spanX = data.meshMax.x - data.meshMin.x
    val spanY = data.meshMax.y - data.meshMin.y
    // A cell is as wide and deep as the spacing between its points (the whole mesh for a single point).
    val cellX = if (columns > 1) spanX / (columns - 1) else spanX
    val cellY = if (rows > 1) spanY / (rows - 1) else spanY
    val areaMin = if (options.showBed) data.axisMin else Position(data.meshMin.x - cellX / 2, data.meshMin.y - cellY / 2)
    val areaMax = if (options.showBed) data.axisMax else Position(data.meshMax.x + cellX / 2, data.meshMax.y + cellY / 2)
    val back = options.viewCorner == ViewCorner.LEFT_BACK || options.viewCorner == ViewCorner.RIGHT_BACK
    val clickable = if (onClick != null) modifier.clickable { onClick.invoke() } else modifier
    Canvas(clickable) {
        val width = (areaMax.x - areaMin.x).takeIf { it > 0 } ?: 1.0
        val depth = (areaMax.y - areaMin.y).takeIf { it > 0 } ?: 1.0
        val scale = min(size.width / width, size.height / depth).toFloat()
        val left = (size.width - (width * scale).toFloat()) / 2
        val top = (size.height - (depth * scale).toFloat()) / 2
        // A place on the bed on the canvas: x to the right and the front at the bottom, both turned round from the back.
        fun place(x: Double, y: Double): Offset {
            val across = ((if (back) areaMax.x - x else x - areaMin.x) * scale).toFloat()
            val up = ((if (back) areaMax.y - y else y - areaMin.y) * scale).toFloat()
            return Offset(left + across, top + (depth * scale).toFloat() - up)
        }
        val cell = Size((cellX * scale).toFloat(), (cellY * scale).toFloat())
        clipRect(left, top, left + (width * scale).toFloat(), top + (depth * scale).toFloat()) {
            if (options.showBed) {
                drawRect(Color(colors.surfaceVariant.toULong()), Offset(left, top), Size((width * scale).toFloat(), (depth * scale).toFloat()))
            }
            grid.forEachIndexed { row, values ->
                (values as List<*>).forEachIndexed { column, value ->
                    val z = (value as Number).toDouble()
                    val center = place(along(data.meshMin.x, data.meshMax.x, column, columns), along(data.meshMin.y, data.meshMax.y, row, rows))
                    val corner = Offset(center.x - cell.width / 2, center.y - cell.height / 2)
                    drawRect(heightColor(z, options, Color(colors.accent.toULong())), corner, cell)
                    if (options.gridLines) drawRect(Color(colors.border.toULong()), corner, cell, style = Stroke(1f))
                    if (options.showValues) {
                        val text = textMeasurer.measure(String.format(Locale.ROOT, "%.2f", z), TextStyle(fontSize = 9.sp))
                        drawText(text, Color(colors.textPrimary.toULong()),
                            Offset(center.x - text.size.width / 2f, center.y - text.size.height / 2f))
                    }
                }
            }
        }
        if (options.markExtremes) {
            val ring = Stroke(2.dp.toPx())
            drawCircle(Color(colors.textPrimary.toULong()), 4.dp.toPx(), place(data.minimumPoint.x, data.minimumPoint.y), style = ring)
            drawCircle(Color(colors.textPrimary.toULong()), 4.dp.toPx(), place(data.maximumPoint.x, data.maximumPoint.y), style = ring)
        }
        if (highlight) {
            drawRect(Color(colors.accent.toULong()), Offset(left, top), Size((width * scale).toFloat(), (depth * scale).toFloat()),
                style = Stroke(2.dp.toPx()))
        }
    }
}

/** A height's colour: its share of the limit either way, banded into [ChartOptions.colorSteps] when given. */
private fun heightColor(z: Double, options: ChartOptions, single: Color): Color {
    var share = (z / options.zLimit).coerceIn(-1.0, 1.0).toFloat()
    if (options.colorSteps > 0) share = (share * options.colorSteps).roundToInt().toFloat() / options.colorSteps
    return when {
        !options.colorByHeight -> single.copy(alpha = 0.25f + 0.75f * abs(share))
        share < 0 -> lerp(level, low, -share)
        else -> lerp(level, high, share)
    }
}
