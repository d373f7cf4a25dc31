/*
 * Runs at the start and end of an animation and either moves an AnimatedViewGroup between states
 * or completes a window insets animation, with kind choosing which. For kinds 0 to 2 the owner is
 * an AnimatedViewGroup. At start it is set to state 3. At end kind 0 sets state 1, kinds 1 and 2
 * set state 2, and then the group's controlsTask is posted on the overlay if a post is pending.
 * Kind 3, which the second constructor sets, finishes an InsetsAnimation for a View.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    /**
     * Selects the branch in both callbacks. Any value outside 0 to 2 takes the insets path, which
     * expects the field types the second constructor stores.
     */
    public final int kind;
    /**
     * Holds the OverlayView for kinds 0 to 2 and the InsetsAnimation for kind 3, while owner holds
     * the AnimatedViewGroup or the View. Every cast in the callbacks therefore depends on which
     * constructor ran.
     */
    public final Object target;
    public final Object owner;

    public AnimatorEndListener(AnimatedViewGroup animatedViewGroup, OverlayView overlayView, int kind) {
        this.kind = kind;
        this.owner = animatedViewGroup;
        this.target = overlayView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                AnimatedViewGroup animatedViewGroup = (AnimatedViewGroup) this.owner;
                animatedViewGroup.setState(1);
                // A post requested while the animation ran is delivered only here, after the state
                // change. Clearing pendingPost means one request produces one post.
                if (animatedViewGroup.pendingPost) {
                    PlaybackControlsTask playbackControlsTask = animatedViewGroup.controlsTask;
                    OverlayView overlayView = (OverlayView) this.target;
                    overlayView.post(playbackControlsTask);
                    animatedViewGroup.pendingPost = false;
                    break;
                }
                break;
            case 1:
                AnimatedViewGroup animatedViewGroup2 = (AnimatedViewGroup) this.owner;
                animatedViewGroup2.setState(2);
                if (animatedViewGroup2.pendingPost) {
                    PlaybackControlsTask playbackControlsTask2 = animatedViewGroup2.controlsTask;
                    OverlayView overlayView2 = (OverlayView) this.target;
                    overlayView2.post(playbackControlsTask2);
                    animatedViewGroup2.pendingPost = false;
                    break;
                }
                break;
            case 2:
                AnimatedViewGroup animatedViewGroup3 = (AnimatedViewGroup) this.owner;
                animatedViewGroup3.setState(2);
                if (animatedViewGroup3.pendingPost) {
                    PlaybackControlsTask playbackControlsTask3 = animatedViewGroup3.controlsTask;
                    OverlayView overlayView3 = (OverlayView) this.target;
                    overlayView3.post(playbackControlsTask3);
                    animatedViewGroup3.pendingPost = false;
                    break;
                }
                break;
            default:
                InsetsAnimation animation = (InsetsAnimation) this.target;
                // The fraction is forced to 1 before the end is dispatched, so receivers see the
                // animation as fully complete even if the last frame reported less.
                animation.impl.setFraction(1.0f);
                InsetsAnimationDispatcher.dispatchEnd((View) this.owner, animation);
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                ((AnimatedViewGroup) this.owner).setState(3);
                break;
            case 1:
                ((AnimatedViewGroup) this.owner).setState(3);
                break;
            case 2:
                ((AnimatedViewGroup) this.owner).setState(3);
                break;
            default:
                // The insets path needs no start handling, so it keeps the adapter's default.
                super.onAnimationStart(animator);
                break;
        }
    }

    public AnimatorEndListener(View view, InsetsAnimation animation) {
        this.kind = 3;
        this.target = animation;
        this.owner = view;
    }
}
