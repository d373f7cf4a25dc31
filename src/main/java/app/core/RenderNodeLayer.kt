/*
 * Implements a graphics layer on an android.view.RenderNode, where each property setter stores its
 * value and pushes it straight into the node. place, setOutline and setPivot set the node's
 * bounds, outline and pivot. Clipping and layer type are derived state: updateClipping combines
 * clipToBounds with whether an outline is set, and updateLayerType combines layerType with
 * compositingStrategy. draw records drawBlock into the node by pointing the shared canvas holder
 * and draw scope at the node's recording canvas, then restoring them. The first instance created
 * in the process also runs a one-time pass over the node's accessors in init.
 */
package app.core

import androidx.compose.ui.unit.LayoutDirection

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.view.DisplayListCanvas
import android.view.RenderNode
import androidx.compose.ui.platform.AndroidComposeView
import java.util.concurrent.atomic.AtomicBoolean

class RenderNodeLayer(
    ownerView: AndroidComposeView,
    private val canvasHolder: DrawContext,
    private val invalidateParentLayer: StateHolder2
) : GraphicsLayer {

    /**
     * Last placed size; it drives the centered pivot and the draw scope's size during draw.
     */
    private var size: IntSize = IntSize.Zero
    /**
     * Size from the last setOutline; it only enlarges the recording area in draw.
     */
    private var outlineSize: IntSize = IntSize.Zero
    private val renderNode = RenderNode.create("Compose", ownerView)

    private var matrixCache: Matrix? = null

    /**
     * Created on the first compositingStrategy change; until then applyLayerType passes a null
     * paint to the node.
     */
    private var layerPaint: Paint? = null

    override var alpha: Float = 1f
        set(value) {
            field = value
            renderNode.alpha = value
        }

    override var scaleX: Float = 1f
        set(value) {
            field = value
            renderNode.scaleX = value
        }

    override var scaleY: Float = 1f
        set(value) {
            field = value
            renderNode.scaleY = value
        }

    override var elevation: Float = 0f
        set(value) {
            field = value
            renderNode.elevation = value
        }

    override var rotationZ: Float = 0f
        set(value) {
            field = value
            renderNode.rotation = value
        }

    override var cameraDistanceValue: Float = 8f
        set(value) {
            field = value
            renderNode.cameraDistance = -value
        }

    /**
     * Forwards to the node's spot shadow color. Below P the whole assignment is dropped, so the
     * getter keeps returning the previous value.
     */
    override var cameraDistance: Long = ColorValue.Unspecified
        set(value) {
            // Only supported on API 28 and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                field = value
                RenderNodeCompat.setSpotShadowColor(renderNode, value.toRenderValue())
            }
        }

    /**
     * Forwards to the ambient shadow color under the same version rule as cameraDistance.
     */
    override var cameraDistanceSource: Long = ColorValue.Unspecified
        set(value) {
            // Only supported on API 28 and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                field = value
                RenderNodeCompat.setAmbientShadowColor(renderNode, value.toRenderValue())
            }
        }

    override var compositingStrategy: Int = 3
        set(value) {
            // Assigning the current value does nothing. A new value updates the paint's xfermode
            // and re-derives the layer type, since any value other than 3 forces
            // applyLayerType(1).
            if (field != value) {
                field = value
                if (layerPaint == null) {
                    layerPaint = Paint()
                }

                layerPaint!!.xfermode = PorterDuffXfermode(BlendModeUtils.toPorterDuffMode(value))
                updateLayerType()
            }
        }

    override var clipToBounds: Boolean = false
        set(value) {
            field = value
            updateClipping()
        }

    /**
     * These hold the values last pushed to setClipToBounds and to clipToOutline, so updateClipping
     * only calls the node when a value changes.
     */
    private var clipToOutlineApplied = false
    private var clipToOutlineValue = false

    /**
     * clipEnabled is true after an unspecified pivot and tells place to recenter the pivot on
     * resize; outlineSet records whether the last outline was non-null.
     */
    private var clipEnabled = false
    private var outlineSet = false

    override val colorFilter: ColorFilterHolder?
        get() = null

    override var layerType: Int = 0
        set(value) {
            field = value
            updateLayerType()
        }

    override val ambientShadowAlpha: Float
        get() = 0f

    override val spotShadowAlpha: Float
        get() = 0f

    override val outlineAlpha: Float
        get() = 0f

    override val shadowAlpha: Float
        get() = 0f

    override val isValid: Boolean
        get() = renderNode.isValid

    override val matrix: Matrix
        get() {
            // The matrix instance is cached and refilled from the render node on each access
            val matrix = matrixCache ?: Matrix().also { matrixCache = it }
            // Each read overwrites the same Matrix object, so a caller holding an earlier result
            // sees it change on the next read.
            renderNode.getMatrix(matrix)
            return matrix
        }

    override fun place(x: Int, y: Int, size: IntSize) {
        // Example: place(10, 20, 100x50) sets bounds left 10, top 20, right 110, bottom 70.
        renderNode.setLeftTopRightBottom(x, y, x + size.width, y + size.height)
        if (!this.size.sameSize(size)) {
            // The pivot is recentered only while it is unspecified; an explicit pivot from
            // setPivot is kept across resizes.
            if (clipEnabled) {
                renderNode.pivotX = size.width / 2.0f
                renderNode.pivotY = size.height / 2.0f
            }
            this.size = size
        }
    }

    override fun setOutline(outline: Outline?, outlineSize: IntSize) {
        this.outlineSize = outlineSize
        renderNode.setOutline(outline)
        // A null outline clears outlineSet, which makes updateClipping switch clipping from the
        // outline back to the bounds.
        outlineSet = outline != null
        updateClipping()
    }

    private fun updateClipping() {
        // When clipToBounds is true exactly one clip mode is on: bounds if no outline is set,
        // outline otherwise. Both are off when clipToBounds is false.
        val clipToBoundsValue = clipToBounds && !outlineSet
        val clipToOutlineValue = clipToBounds && outlineSet
        if (clipToBoundsValue != clipToOutlineApplied) {
            clipToOutlineApplied = clipToBoundsValue
            renderNode.setClipToBounds(clipToOutlineApplied)
        }
        if (clipToOutlineValue != this.clipToOutlineValue) {
            this.clipToOutlineValue = clipToOutlineValue
            renderNode.clipToOutline = clipToOutlineValue
        }
    }

    private fun applyLayerType(layerType: Int) {
        // Mode 1 gives the node layer type 2, and every other mode gives 0. Only mode 2 turns off
        // overlapping rendering, and every branch reapplies layerPaint.
        when (layerType) {
            1 -> {
                renderNode.setLayerType(2)
                renderNode.setLayerPaint(layerPaint)
                renderNode.setHasOverlappingRendering(true)
            }

            2 -> {
                renderNode.setLayerType(0)
                renderNode.setLayerPaint(layerPaint)
                renderNode.setHasOverlappingRendering(false)
            }

            else -> {
                renderNode.setLayerType(0)
                renderNode.setLayerPaint(layerPaint)
                renderNode.setHasOverlappingRendering(true)
            }
        }
    }

    private fun updateLayerType() {
        // Example: layerType 0 with compositingStrategy 3 applies mode 0, while any
        // compositingStrategy other than 3 applies mode 1 whatever layerType is.
        if (layerType == 1 ||
            compositingStrategy != 3
        ) {
            applyLayerType(1)
        } else {
            applyLayerType(layerType)
        }
    }

    override fun setPivot(value: Long) {
        // An unspecified pivot keeps the pivot at the center of the layer
        if ((value and 0x7fffffff7fffffffL) == 0x7fc000007fc00000L) {
            clipEnabled = true
            renderNode.pivotX = size.width / 2f
            renderNode.pivotY = size.height / 2f
        } else {
            // Clearing the flag makes place keep this explicit pivot when the size changes.
            clipEnabled = false
            // The high 32 bits carry pivotX's float bits and the low 32 bits carry pivotY's.
            renderNode.pivotX = Float.fromBits((value shr 32).toInt())
            renderNode.pivotY = Float.fromBits((value and 0xFFFFFFFF).toInt())
        }
    }

    override fun resetRotationX() {
        renderNode.rotationX = 0f
    }

    override fun resetRotationY() {
        renderNode.rotationY = 0f
    }

    override fun resetTranslationX() {
        renderNode.translationX = 0f
    }

    override fun resetTranslationY() {
        renderNode.translationY = 0f
    }

    override fun drawInto(canvas: DrawCommands) {
        // The native canvas must be a DisplayListCanvas; any other canvas fails the cast.
        val softwareCanvas = canvas.nativeCanvas
        (softwareCanvas as DisplayListCanvas).drawRenderNode(renderNode)
    }

    override fun draw(
        density: Density,
        layoutDirection: LayoutDirection,
        layer: DrawCallbackHolder,
        drawBlock: io.sentry.android.replay.o,
    ) {
        // Record into a canvas large enough for both the layer and its outline
        val maxWidth = maxOf(size.width, outlineSize.width)
        // Example: size 100x50 with outline 120x40 records on a 120x50 canvas.
        val maxHeight = maxOf(size.height, outlineSize.height)
        // The outer finally hands this canvas back to end on every path, so recording is closed
        // even if drawing throws.
        val softwareCanvas = renderNode.start(maxWidth, maxHeight)
        try {
            // The shared canvas holder targets the recording canvas while drawBlock runs and is
            // then set back to its previous canvas.
            val parentLayer = canvasHolder.androidCanvas
            val parentCanvas = parentLayer.canvas
            parentLayer.canvas = softwareCanvas as Canvas
            val softwareCanvasDrawScope = invalidateParentLayer.drawContext
            val canvas = (softwareCanvasDrawScope.owner as StateHolder2).drawParams
            // Density, layout direction, canvas, size and graphics layer are saved first so the
            // inner finally can restore the draw scope exactly as it was.
            val prevDensity = canvas.density
            val prevLayoutDirection = canvas.layoutDirection
            val prevCanvas = softwareCanvasDrawScope.currentCanvas()
            val prevSize = softwareCanvasDrawScope.currentSize()
            val prevLayer = softwareCanvasDrawScope.graphicsLayer
            softwareCanvasDrawScope.setDensity(density)
            softwareCanvasDrawScope.setLayoutDirection(layoutDirection)
            // setCanvas receives the holder, which now targets the recording canvas.
            softwareCanvasDrawScope.setCanvas(parentLayer)
            softwareCanvasDrawScope.setSize(size.toSize())
            softwareCanvasDrawScope.graphicsLayer = layer

            // begin and end bracket drawBlock on the holder, and end runs before the draw scope is
            // restored.
            parentLayer.begin()
            try {
                drawBlock.a(invalidateParentLayer)
            } finally {
                parentLayer.end()

                softwareCanvasDrawScope.setDensity(prevDensity)
                softwareCanvasDrawScope.setLayoutDirection(prevLayoutDirection)
                softwareCanvasDrawScope.setCanvas(prevCanvas)
                softwareCanvasDrawScope.setSize(prevSize)
                softwareCanvasDrawScope.graphicsLayer = prevLayer
            }

            parentLayer.canvas = parentCanvas
        } finally {
            renderNode.end(softwareCanvas)
        }
    }

    override fun release() {
        RenderNodeCache.release(renderNode)
    }

    /**
     * Re-derives the layer type from layerType and compositingStrategy without changing either.
     */
    override fun invalidateLayerType() = updateLayerType()

    companion object {
        // Starts true and is flipped to false by the first instance's init, so only that instance
        // runs the one-time block.
        val renderNodeInitialized = AtomicBoolean(true) // Only do these checks once
    }

    init {
        // getAndSet checks and flips the flag in one atomic step, so two layers created at the
        // same time cannot both run the block.
        if (renderNodeInitialized.getAndSet(false)) {
            // Each accessor pair writes back the value just read, leaving those properties
            // unchanged.
            renderNode.scaleX = renderNode.scaleX
            renderNode.scaleY = renderNode.scaleY

            renderNode.translationX = renderNode.translationX
            renderNode.translationY = renderNode.translationY

            renderNode.elevation = renderNode.elevation
            renderNode.rotation = renderNode.rotation
            renderNode.rotationX = renderNode.rotationX
            renderNode.rotationY = renderNode.rotationY
            renderNode.cameraDistance = renderNode.cameraDistance

            renderNode.pivotX = renderNode.pivotX
            renderNode.pivotY = renderNode.pivotY
            renderNode.clipToOutline = renderNode.clipToOutline
            renderNode.setClipToBounds(false)

            renderNode.alpha = renderNode.alpha
            renderNode.isValid
            // Unlike the lines above, this sets the bounds to zero; place supplies the real bounds
            // later.
            renderNode.setLeftTopRightBottom(0, 0, 0, 0)
            renderNode.offsetLeftAndRight(0)
            renderNode.offsetTopAndBottom(0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                RenderNodeCompat.setAmbientShadowColor(
                    renderNode,
                    RenderNodeCompat.getAmbientShadowColor(renderNode)
                )
                RenderNodeCompat.setSpotShadowColor(
                    renderNode,
                    RenderNodeCompat.getSpotShadowColor(renderNode)
                )
            }
            RenderNodeCache.release(renderNode)
            renderNode.setLayerType(0)
            renderNode.setHasOverlappingRendering(renderNode.hasOverlappingRendering())
        }
        // Every instance ends init with bounds clipping off and mode 0 applied, matching the
        // initial clipToBounds and layerType values.
        renderNode.setClipToBounds(false)
        applyLayerType(0)
    }
}
