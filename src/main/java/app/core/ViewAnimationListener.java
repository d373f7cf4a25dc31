/*
 * Animator listener for one item view. On cancel it resets the view's translation on each axis
 * whose flag is non-zero. On end it detaches the listener, calls owner.c(item), removes item from
 * owner.p and calls owner.i(), in that order.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewAnimationListener extends AnimatorListenerAdapter {
    public final WE owner;

    public final ItemViewHolder item;

    public final int animateXFlag;

    public final View view;

    public final int animateYFlag;

    public final ViewPropertyAnimator animator;

    public ViewAnimationListener(WE owner, ItemViewHolder item, int animateXFlag, View view, int animateYFlag, ViewPropertyAnimator animator) {
        super();
        this.owner = owner;
        this.item = item;
        this.animateXFlag = animateXFlag;
        this.view = view;
        this.animateYFlag = animateYFlag;
        this.animator = animator;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        int i = this.animateXFlag;
        View view = this.view;
        // Android calls onAnimationEnd after onAnimationCancel, so a cancelled animation also runs
        // the end steps.
        if (i != 0) {
            view.setTranslationX(0f);
        }
        if (this.animateYFlag != 0) {
            view.setTranslationY(0f);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ViewPropertyAnimator viewPropertyAnimator = this.animator;
        // A ViewPropertyAnimator from View.animate() is reused for the view's later animations, so
        // the listener is cleared to keep it from firing for them.
        viewPropertyAnimator.setListener(null);
        WE wE = this.owner;
        ItemViewHolder item = this.item;
        wE.c(item);
        wE.p.remove(item);
        wE.i();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Nothing to do when the animation starts.
    }
}
