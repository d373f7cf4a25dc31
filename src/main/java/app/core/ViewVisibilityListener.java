/*
 * Animator callbacks that change the visibility of an AnimatedViewGroup's views, with mode picking
 * the behavior; 4 is View.INVISIBLE and 0 is View.VISIBLE throughout. Mode 0 hides the title,
 * subtitle, icon and action views at the end and, at the start, animates the indicator's progress
 * toward 0. Mode 1 shows those views at the start and animates the indicator toward 1. Modes 2 and
 * 3 hide the panel at the start and show it at the end. Mode 4 reveals the content view offset to
 * the right at the start and hides the close view at the end; mode 5 shows the close view at the
 * start and hides the content view at the end.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

public final class ViewVisibilityListener extends AnimatorListenerAdapter {
   public final int mode;
   public final AnimatedViewGroup owner;

   public ViewVisibilityListener(AnimatedViewGroup owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   /**
    * Mode 1 and any value outside 0 to 5 fall back to the adapter's default.
    */
   public void onAnimationEnd(Animator animator) {
      switch(this.mode) {
      case 0:
         AnimatedViewGroup group = this.owner;
         if (group.titleView != null) {
            // INVISIBLE hides each view while keeping its layout space. Null views are skipped.
            group.titleView.setVisibility(4);
         }

         if (group.subtitleView != null) {
            group.subtitleView.setVisibility(4);
         }

         if (group.iconView != null) {
            group.iconView.setVisibility(4);
         }

         if (group.actionView != null) {
            group.actionView.setVisibility(4);
         }
         break;
      case 1:
      default:
         super.onAnimationEnd(animator);
         break;
      case 2:
         this.owner.setPanelVisibility(0);
         break;
      case 3:
         this.owner.setPanelVisibility(0);
         break;
      case 4:
         View closeView = this.owner.closeView;
         if (closeView != null) {
            closeView.setVisibility(4);
         }
         break;
      case 5:
         View contentView = this.owner.contentView;
         if (contentView != null) {
            contentView.setVisibility(4);
         }
      }

   }

   public final void onAnimationStart(Animator animator) {
      int hidden = 4;
      AnimatedViewGroup group = this.owner;
      switch(this.mode) {
      case 0:
         View view = group.indicatorView;
         // The indicator is animated only when it is a ProgressIndicatorView and the group is not
         // expanded.
         if (view instanceof ProgressIndicatorView && !group.expanded) {
            ProgressIndicatorView indicator = (ProgressIndicatorView)view;
            ValueAnimator indicatorAnimator = indicator.animator;
            // A running animation is cancelled before it is retargeted and restarted from the
            // current progress.
            if (indicatorAnimator.isStarted()) {
               indicatorAnimator.cancel();
            }

            // This animates from the current progress down to 0 over 250 ms.
            indicatorAnimator.setFloatValues(new float[]{indicator.progress, 0.0F});
            indicatorAnimator.setDuration(250L);
            indicatorAnimator.start();
         }
         break;
      case 1:
         View target = group.titleView;
         if (target != null) {
            target.setVisibility(0);
         }

         target = group.subtitleView;
         if (target != null) {
            target.setVisibility(0);
         }

         target = group.iconView;
         if (target != null) {
            target.setVisibility(0);
         }

         target = group.actionView;
         int visibility;
         if (target != null) {
            // The action view is visible only while the group is expanded. When collapsed, it gets
            // 4.
            visibility = hidden;
            if (group.expanded) {
               visibility = 0;
            }

            target.setVisibility(visibility);
         }

         view = group.indicatorView;
         if (view instanceof ProgressIndicatorView && !group.expanded) {
            ProgressIndicatorView indicator = (ProgressIndicatorView)view;
            ValueAnimator indicatorAnimator = indicator.animator;
            if (indicatorAnimator.isStarted()) {
               indicatorAnimator.cancel();
            }

            // reversed is cleared before the animation runs from the current progress up to 1 over
            // 250 ms.
            indicator.reversed = false;
            indicatorAnimator.setFloatValues(new float[]{indicator.progress, 1.0F});
            indicatorAnimator.setDuration(250L);
            indicatorAnimator.start();
         }
         break;
      case 2:
         // Modes 2 and 3 act the same: the panel is invisible at the start and visible at the end.
         group.setPanelVisibility(4);
         break;
      case 3:
         group.setPanelVisibility(4);
         break;
      case 4:
         View contentView = group.contentView;
         if (contentView != null) {
            contentView.setVisibility(0);
            contentView = this.owner.contentView;
            // The content view is made visible but shifted right by its own width and scrolled to
            // that width. The two re-reads of this.owner.contentView read the same field as
            // group.contentView.
            contentView.setTranslationX((float)contentView.getWidth());
            contentView = this.owner.contentView;
            contentView.scrollTo(contentView.getWidth(), 0);
         }
         break;
      default:
         // Mode 5 and any value not listed above show the close view.
         view = group.closeView;
         if (view != null) {
            view.setVisibility(0);
         }
      }

   }
}
