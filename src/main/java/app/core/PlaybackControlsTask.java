/*
 * Performs one UI action on an AnimatedViewGroup, chosen by the action code given at construction.
 * The actions are: reset state, apply controls visibility to the shutter, progress bar and exempt
 * views, move toolbar children between two containers to fit the width, start the fade or timeout
 * animators, or update state.
 */
package app.core;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.evdavia.R;

import java.util.ArrayList;

public final class PlaybackControlsTask implements Runnable {
    public final int action;
    public final AnimatedViewGroup owner;

    public PlaybackControlsTask(AnimatedViewGroup animatedViewGroup, int i) {
        this.action = i;
        this.owner = animatedViewGroup;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                this.owner.resetState();
                return;
            case 1: {
                AnimatedViewGroup owner = this.owner;
                View shutter = owner.shutterView;
                if (shutter != null) {
                    // Visibility 0 is VISIBLE and 4 is INVISIBLE, so the hidden shutter still
                    // takes up layout space.
                    shutter.setVisibility(owner.controlsVisible ? 0 : 4);
                }
                View progress = owner.progressView;
                if (progress != null) {
                    int dimensionPixelSize = owner.rootView.getResources()
                            .getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom);
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) progress.getLayoutParams();
                    if (marginLayoutParams != null) {
                        // The progress bar sits at bottom margin 0 while controls show and is
                        // raised by the styled margin dimension when they are hidden.
                        marginLayoutParams.bottomMargin = owner.controlsVisible ? 0 : dimensionPixelSize;
                        progress.setLayoutParams(marginLayoutParams);
                    }
                    if (progress instanceof ProgressIndicatorView) {
                        ProgressIndicatorView progressView = (ProgressIndicatorView) progress;
                        boolean visible = owner.controlsVisible;
                        Rect rect = progressView.bounds;
                        if (visible) {
                            ValueAnimator progressAnimator = progressView.progressAnimator;
                            // A running animator is cancelled first so it cannot overwrite the
                            // fraction and visibility set next.
                            if (progressAnimator.isStarted()) {
                                progressAnimator.cancel();
                            }
                            progressView.fullyVisible = true;
                            progressView.progressFraction = 0.0f;
                            // Only the bar's bounds rect is redrawn.
                            progressView.invalidate(rect);
                        } else {
                            int progressMode = owner.progressMode;
                            // With controls hidden, mode 1 hides the bar at fraction 0, mode 3
                            // leaves it untouched, and any other mode hides it at fraction 1.
                            if (progressMode == 1) {
                                ValueAnimator progressAnimator = progressView.progressAnimator;
                                if (progressAnimator.isStarted()) {
                                    progressAnimator.cancel();
                                }
                                progressView.fullyVisible = false;
                                progressView.progressFraction = 0.0f;
                                progressView.invalidate(rect);
                            } else if (progressMode != 3) {
                                ValueAnimator progressAnimator = progressView.progressAnimator;
                                if (progressAnimator.isStarted()) {
                                    progressAnimator.cancel();
                                }
                                progressView.fullyVisible = false;
                                progressView.progressFraction = 1.0f;
                                progressView.invalidate(rect);
                            }
                        }
                    }
                }
                for (View view : (ArrayList<View>) owner.exemptViews) {
                    // Each exempt view becomes invisible when controls are visible and the view is
                    // hide-exempt; otherwise it is made visible.
                    view.setVisibility(owner.controlsVisible && AnimatedViewGroup.isHideExempt(view) ? 4 : 0);
                }
                return;
            }
            case 2: {
                // Moves children between the two containers so the row fits the available width.
                AnimatedViewGroup owner = this.owner;
                ViewGroup leftContainer = owner.leftContainer;
                ViewGroup rightContainer;
                if (leftContainer == null || (rightContainer = owner.rightContainer) == null) {
                    return;
                }
                View root = owner.rootView;
                // The available width is the root's width minus its horizontal padding.
                int width = (root.getWidth() - root.getPaddingLeft()) - root.getPaddingRight();
                // All but the last child of the right container go back to the front of the left
                // one in their order. Right [a,b,c,X] takes c, then b, then a, which leaves left
                // starting with a,b,c and right holding only X.
                while (rightContainer.getChildCount() > 1) {
                    View childAt = rightContainer.getChildAt(rightContainer.getChildCount() - 2);
                    rightContainer.removeViewAt(rightContainer.getChildCount() - 2);
                    leftContainer.addView(childAt, 0);
                }
                View overflow = owner.overflowView;
                if (overflow != null) {
                    // 8 is GONE, so the overflow view takes no space while the row is measured.
                    overflow.setVisibility(8);
                }
                // The measured width is the anchor plus every left child except the last, which is
                // never moved.
                int totalWidth = AnimatedViewGroup.measureWidth(owner.anchorView);
                int childCount = leftContainer.getChildCount() - 1;
                int i2 = 0;
                while (i2 < childCount) {
                    View child = leftContainer.getChildAt(i2);
                    i2++;
                    totalWidth += AnimatedViewGroup.measureWidth(child);
                }
                // When everything fits, the hide animation starts only if extraView is VISIBLE and
                // hideAnimator is not already running.
                if (totalWidth <= width) {
                    View extra = owner.extraView;
                    if (extra == null || extra.getVisibility() != 0 || owner.hideAnimator.isStarted()) {
                        return;
                    }
                    // Show is cancelled before hide starts, so the two animators never run
                    // together.
                    owner.showAnimator.cancel();
                    owner.hideAnimator.start();
                    return;
                }
                // When the row overflows, the overflow view is shown and its own width is added
                // before children are moved out.
                if (overflow != null) {
                    overflow.setVisibility(0);
                    totalWidth += AnimatedViewGroup.measureWidth(overflow);
                }
                ArrayList arrayList = new ArrayList();
                // Children leave from the front until the rest fits. Width 300, total 380 and
                // children 50, 40, 60 give 330 and then 290, so two move. If nothing fits, every
                // measured child moves.
                for (int i3 = 0; i3 < childCount; i3++) {
                    View child = leftContainer.getChildAt(i3);
                    totalWidth -= AnimatedViewGroup.measureWidth(child);
                    arrayList.add(child);
                    if (totalWidth <= width) {
                        break;
                    }
                }
                if (!arrayList.isEmpty()) {
                    // The chosen children leave left in one call and are each inserted just before
                    // right's last child, keeping their order.
                    leftContainer.removeViews(0, arrayList.size());
                    for (int i4 = 0; i4 < arrayList.size(); i4++) {
                        rightContainer.addView((View) arrayList.get(i4), rightContainer.getChildCount() - 1);
                    }
                }
                return;
            }
            case 3:
                this.owner.fadeInAnimator.start();
                return;
            case 4:
                this.owner.fadeOutAnimator.start();
                return;
            case 5: {
                AnimatedViewGroup owner = this.owner;
                owner.timeoutAnimator.start();
                // The timeout target is hidden 2000 ms after the timeout animator starts.
                owner.postDelayedHide(owner.timeoutTarget, 2000L);
                return;
            }
            default:
                this.owner.updateState(2);
                return;
        }
    }
}
