/*
 * Routes each frame of a ValueAnimator to one target object, and the kind fixed at construction
 * chooses how the frame's Float value is applied. Kinds 0 and 3 fade up to four child views of an
 * AnimatedViewGroup. Kinds 1 and 2 hand the value to that group's applyAnimatedValue. Every other
 * kind sets the alpha of a ProgressIndicatorView and asks it to redraw. The target's runtime type
 * must match the kind, or the cast on each update throws ClassCastException.
 */
package app.core;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Selects the branch in onAnimationUpdate and never changes, so one animator keeps driving the
     * same kind of update.
     */
    public final int kind;
    /**
     * Held as Object and cast on every frame: an AnimatedViewGroup for kinds 0 to 3, a
     * ProgressIndicatorView for any other kind.
     */
    public final Object target;

    public AnimatorUpdateDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                AnimatedViewGroup animatedViewGroup = (AnimatedViewGroup) this.target;
                // Calling getClass() on a null target throws NullPointerException before any view
                // is touched.
                animatedViewGroup.getClass();
                // The animator must produce Float values; with ofFloat(0f, 1f) all present views
                // fade from transparent to opaque in step.
                float fFloatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view = animatedViewGroup.primaryView;
                // Each of the four view slots may be null and is then skipped, so a group with
                // only two views set still animates those two.
                if (view != null) {
                    view.setAlpha(fFloatValue);
                }
                View view2 = animatedViewGroup.secondaryView;
                if (view2 != null) {
                    view2.setAlpha(fFloatValue);
                }
                View view3 = animatedViewGroup.tertiaryView;
                if (view3 != null) {
                    view3.setAlpha(fFloatValue);
                }
                View view4 = animatedViewGroup.quaternaryView;
                if (view4 != null) {
                    view4.setAlpha(fFloatValue);
                }
                break;
            case 1:
                AnimatedViewGroup animatedViewGroup2 = (AnimatedViewGroup) this.target;
                animatedViewGroup2.getClass();
                animatedViewGroup2.applyAnimatedValue((Float) valueAnimator.getAnimatedValue());
                break;
            case 2:
                AnimatedViewGroup animatedViewGroup3 = (AnimatedViewGroup) this.target;
                animatedViewGroup3.getClass();
                animatedViewGroup3.applyAnimatedValue((Float) valueAnimator.getAnimatedValue());
                break;
            case 3:
                AnimatedViewGroup animatedViewGroup4 = (AnimatedViewGroup) this.target;
                animatedViewGroup4.getClass();
                float fFloatValue4 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view13 = animatedViewGroup4.primaryView;
                if (view13 != null) {
                    view13.setAlpha(fFloatValue4);
                }
                View view14 = animatedViewGroup4.secondaryView;
                if (view14 != null) {
                    view14.setAlpha(fFloatValue4);
                }
                View view15 = animatedViewGroup4.tertiaryView;
                if (view15 != null) {
                    view15.setAlpha(fFloatValue4);
                }
                View view16 = animatedViewGroup4.quaternaryView;
                if (view16 != null) {
                    view16.setAlpha(fFloatValue4);
                }
                break;
            default:
                ProgressIndicatorView progressIndicatorView = (ProgressIndicatorView) this.target;
                progressIndicatorView.getClass();
                // Only the stored alpha changes here, and invalidating dirtyRect marks just that
                // region of the indicator for redraw.
                progressIndicatorView.alpha = (Float) valueAnimator.getAnimatedValue();
                progressIndicatorView.invalidate(progressIndicatorView.dirtyRect);
                break;
        }
    }
}
