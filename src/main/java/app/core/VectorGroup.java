/*
 * Acts as a group node in a vector drawing tree, with its own transform, an optional clip path and
 * an ordered list of children drawn through a RenderScope. handle rebuilds the 4x4 matrix only
 * while needsTransform is set, and the clip path only while dirty is set. It then saves the
 * canvas, applies both, draws each child in list order and restores the canvas in a finally block.
 * insertChild places a child, folds the child's colors into this group's tint, gives it this
 * group's invalidator and calls invalidate. The clipping flag and tint together record whether
 * every solid color seen so far shares one RGB value.
 */
package app.core;

import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.ui.graphics.Brush;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.ui.graphics.drawscope.DrawContext;

public final class VectorGroup extends ReplayTarget {
    public final io.sentry.android.replay.o invalidator;
    public float translationX;
    public float translationY;
    public float scaleX;
    public float scaleY;
    public float pivotX;
    public float pivotY;
    public float rotation;
    public ClipPath clipPath;
    public boolean clipping = true;

    /**
     * Both dirty and needsTransform start true, so the first handle call builds the matrix and the
     * clip path. Scale starts at 1, so an untouched group only translates.
     */
    public VectorGroup() {
        int defaultValue = ZeroConstants.DEFAULT;
        dirty = true;
        children = new ArrayList<>();
        invalidator = new io.sentry.android.replay.o(18, this);
        name = "";
        clipPathData = EmptyCollections.EMPTY_LIST;
        scaleX = 1.0F;
        scaleY = 1.0F;
        needsTransform = true;
    }

    public final ArrayList children;
    public boolean needsTransform;
    public String name;
    public boolean dirty;
    public float[] matrix;
    public List clipPathData;

    @Override
    public final void handle(RenderScope vector) {
        if (needsTransform) {
            // The matrix array is allocated once and reset on later rebuilds instead of being
            // replaced.
            float[] transform = matrix;
            if (transform == null) {
                transform = Matrix4.create();
                matrix = transform;
            } else {
                Matrix4.reset(transform);
            }
            // Translate to the pivot plus translation, rotate, scale, then translate back from the pivot
            Matrix4.translate(transform, pivotX + translationX, pivotY + translationY);
            float angle = rotation;
            if (transform.length >= 16) { // Ensure the array is large enough for a 4x4 matrix
                // Rotate around the Z-axis
                double radians = angle * (Math.PI / 180.0);

                float sin = (float) Math.sin(radians);
                float cos = (float) Math.cos(radians);

                // Only rows 0 and 1 are mixed. With rotation 90, sin is 1 and cos is 0, so row 0
                // becomes the old row 1 and row 1 becomes the negated old row 0.
                float m00 = transform[0], m01 = transform[1], m02 = transform[2], m03 = transform[3];
                float m10 = transform[4], m11 = transform[5], m12 = transform[6], m13 = transform[7];
                // No need to fetch m20-m33 as Z is not rotated

                transform[0] = cos * m00 + sin * m10;
                transform[1] = cos * m01 + sin * m11;
                transform[2] = cos * m02 + sin * m12;
                transform[3] = cos * m03 + sin * m13;
                transform[4] = -sin * m00 + cos * m10;
                transform[5] = -sin * m01 + cos * m11;
                transform[6] = -sin * m02 + cos * m12;
                transform[7] = -sin * m03 + cos * m13;
            }
            // Row 0 is multiplied by scaleX and row 1 by scaleY. For example, scaleX 2 doubles
            // every x contribution, and rows 2 and 3 are left as they are.
            float xScale = this.scaleX;
            float yScale = this.scaleY;

            if (transform.length >= 16) { // Ensure the array is large enough for a 4x4 matrix
                // Apply scaling to X-axis (row 0, indices 0-3)
                transform[0] *= xScale;
                transform[1] *= xScale;
                transform[2] *= xScale;
                transform[3] *= xScale;

                // Apply scaling to Y-axis (row 1, indices 4-7)
                transform[4] *= yScale;
                transform[5] *= yScale;
                transform[6] *= yScale;
                transform[7] *= yScale;

                // Z-axis (row 2, indices 8-11) is scaled by 1
                transform[8] *= 1.0f;
                transform[9] *= 1.0f;
                transform[10] *= 1.0f;
                transform[11] *= 1.0f;
            }

            // Translating back by the negative pivot keeps the pivot point fixed under rotation
            // and scale.
            Matrix4.translate(transform, -pivotX, -pivotY);
            // Clearing the flag lets later draws reuse the matrix until something sets
            // needsTransform again.
            needsTransform = false;
        }

        if (dirty) {
            // When clipPathData is empty, no path is built, and the drawing step below skips
            // clipping.
            if (!clipPathData.isEmpty()) {
                ClipPath clipPath = this.clipPath;
                if (clipPath == null) {
                    clipPath = ClipPathFactory.create();
                    this.clipPath = clipPath;
                }
                FlowBuilder.applyClipPath(clipPathData, clipPath);
            }
            dirty = false;
        }

        DrawContext recorder = vector.getRecorder();
        // The size is read before save() and passed to resetAndSchedule in the finally block. That
        // call then runs even if a child's handle throws.
        long saveCount = DrawContexts.getSize(recorder);
        recorder.getCanvas().save();
        try {
            StateWrapper wrapper = (StateWrapper) recorder.getTransform();
            float[] transform = this.matrix;
            // The concat and clip calls go to the DrawContext held by the transform's
            // StateWrapper, not to the recorder itself.
            DrawContext canvas = (DrawContext) wrapper.holder;
            if (transform != null) {
                canvas.getCanvas().concat(transform);
            }
            ClipPath clipPath = this.clipPath;
            // The clip is applied only when there is data and a path has been built. A path left
            // over from earlier data is ignored once the list is empty.
            if (!this.clipPathData.isEmpty() && clipPath != null) {
                canvas.getCanvas().clipPath(clipPath);
            }
            int size = children.size();
            for (int index = 0; index < size; index++) {
                ((ReplayTarget) children.get(index)).handle(vector);
            }
        } finally {
            Utils.resetAndSchedule(recorder, saveCount);
        }
    }

    @Override
    public final Callback getReplayRecorder() {
        return (Callback) root;
    }
    public LambdaBase root;
    @Override
    public final void setReplayRecorder(io.sentry.android.replay.o recorder) {
        this.root = recorder;
    }

    /**
     * An index below the current size replaces the child at that index. Any larger index appends.
     * For example, with three children, index 5 adds a fourth at position 3.
     */
    public final void insertChild(int index, ReplayTarget child) {
        ArrayList list = children;
        if (index < list.size()) {
            list.set(index, child);
        } else {
            list.add(child);
        }
        // Colors are merged before the invalidator is handed over and invalidate() is called.
        mergeChildTint(child);
        child.setReplayRecorder(this.invalidator);
        invalidate();
    }

    public long tint = ColorValue.UNSET;
    public final void mergeTint(long color) {
        // The first real color is adopted as the tint. A later color keeps clipping true only when
        // its red, green and blue match, so alpha is ignored. Example: a tint of opaque red
        // followed by half-transparent red keeps the tint. A blue after that sets clipping to
        // false and resets the tint.
        if (this.clipping && color != 16L) {
            long current = this.tint;
            if (current == 16L) {
                this.tint = color;
                return;
            }
            int defaultValue = ZeroConstants.DEFAULT;
            if (ColorValue.colorRed(current) != ColorValue.colorRed(color) || ColorValue.colorGreen(current) != ColorValue.colorGreen(color) || ColorValue.colorBlue(current) != ColorValue.colorBlue(color)) {
                this.clipping = false;
                this.tint = ColorValue.UNSET;
            }
        }
    }

    public final void mergeChildTint(ReplayTarget child) {
        // For a brush child, the fill is merged first and then the stroke. Any brush that is not a
        // SolidColor clears clipping and resets the tint.
        if (child instanceof BrushDrawable) {
            BrushDrawable drawable = (BrushDrawable) child;
            Brush fill = drawable.fill;
            if (this.clipping && fill != null) {
                if (fill instanceof SolidColor) {
                    this.mergeTint(ColorValue.solidValue(fill));
                } else {
                    this.clipping = false;
                    this.tint = ColorValue.UNSET;
                }
            }

            Brush stroke = drawable.stroke;
            if (this.clipping && stroke != null) {
                if (stroke instanceof SolidColor) {
                    this.mergeTint(ColorValue.solidValue(stroke));
                } else {
                    this.clipping = false;
                    this.tint = ColorValue.UNSET;
                }
            }
        } else if (child instanceof VectorGroup) {
            VectorGroup group = (VectorGroup) child;
            // A nested group contributes its own tint only while both groups still have clipping
            // set. Otherwise this group gives up its tint too.
            if (group.clipping && this.clipping) {
                this.mergeTint(group.tint);
            } else {
                this.clipping = false;
                this.tint = ColorValue.UNSET;
            }
        }
    }

    @Override
    public final String toString() {
        // Produces the group name followed by each child's text. Each child's text is prefixed
        // with a tab and followed by a newline.
        StringBuilder builder = new StringBuilder("VGroup: ");
        builder.append(name);
        int size = children.size();
        for (int index = 0; index < size; index++) {
            ReplayTarget child = (ReplayTarget) children.get(index);
            builder.append("\t");
            builder.append(child.toString());
            builder.append("\n");
        }
        return builder.toString();
    }
}
