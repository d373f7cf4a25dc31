/*
 * Turns touch drags into rotation for the iQ0 renderer. onTouch feeds events to a GestureDetector,
 * which calls back onDown, onScroll and onSingleTapUp on this same object. onDown records the
 * touch point. Each onScroll converts the movement since that point into degrees, rotates it by
 * the current roll and adds it to rotation. It then rebuilds the renderer's two rotation matrices
 * while holding the renderer's lock. a, from Tl0, replaces roll.
 */
package app.core;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class RotationGestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener, Tl0 {

    public final PointF touchPoint = new PointF();

    public final PointF rotation = new PointF();

    public final iQ0 renderer;
    /**
     * 25 pixels of drag count as one degree of rotation.
     */
    public final float pxPerDegrees;
    public final GestureDetector gestureDetector;
    public volatile float roll;

    public RotationGestureListener(Context context, iQ0 renderer) {
        this.renderer = renderer;
        this.pxPerDegrees = 25.0f;
        this.gestureDetector = new GestureDetector(context, this);
        // Roll is pi until the first call to a.
        this.roll = 3.1415927f;
    }

    @Override
    public final void a(float[] fArr, float f) {
        // Stores the negated angle, which onScroll later passes to Math.cos and Math.sin as
        // radians.
        this.roll = -f;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        this.touchPoint.set(motionEvent.getX(), motionEvent.getY());
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        // Example: a 50-pixel drag to the right gives x = 2 degrees.
        float x = (motionEvent2.getX() - this.touchPoint.x) / this.pxPerDegrees;
        float y = (motionEvent2.getY() - this.touchPoint.y) / this.pxPerDegrees;
        // Moving the reference point means each scroll adds only the movement since the previous
        // event, not the whole drag since touch-down.
        this.touchPoint.set(motionEvent2.getX(), motionEvent2.getY());
        // Rotate the drag vector by the current roll so it follows the device orientation
        double currentRoll = this.roll;
        float cos = (float) Math.cos(currentRoll);
        float sin = (float) Math.sin(currentRoll);
        PointF pointF = this.rotation;
        // With the starting roll of pi, cos = -1 and sin ≈ 0, so x = 2 adds 2 to rotation.x, and a
        // vertical drag lowers rotation.y instead of raising it.
        pointF.x -= (cos * x) - (sin * y);
        // Pitch is clamped to [-45, 45] degrees, while yaw in rotation.x is unbounded.
        pointF.y = Math.max(-45.0f, Math.min(45.0f, pointF.y + (((sin * x) + (cos * y)) * 1.0f)));
        iQ0 target = this.renderer;
        PointF pointF2 = this.rotation;
        // Matrix e gets a pitch of -g about the axis (cos h, sin h, 0), and matrix f gets a yaw of
        // -rotation.x about the y axis. Both are written while holding the renderer's monitor.
        synchronized (target) {
            target.g = pointF2.y;
            float f3 = -target.g;
            float cos2 = (float) Math.cos((double) target.h);
            float sin2 = (float) Math.sin((double) target.h);
            Matrix.setRotateM(target.e, 0, f3, cos2, sin2, 0.0f);
            Matrix.setRotateM(target.f, 0, -pointF2.x, 0.0f, 1.0f, 0.0f);
        }
        return true;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        // A tap is forwarded as performClick on the renderer's k.
        return this.renderer.k.performClick();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return this.gestureDetector.onTouchEvent(motionEvent);
    }
}
