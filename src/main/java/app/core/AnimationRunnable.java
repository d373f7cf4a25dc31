/*
 * Starts one queued batch of view animations for an owner WE, the branch picked by mode: 0 sends
 * moved views back to zero translation, 1 animates the old and new view of each change record, and
 * any other value fades views in to alpha 1. Every branch starts one ViewPropertyAnimator per
 * record and adds its holder to an owner list before starting it. It then empties the batch and
 * drops it from the owner list that held it. The element type of the batch must match mode, or the
 * cast throws ClassCastException.
 */
package app.core;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.Iterator;

public final class AnimationRunnable implements Runnable {
    /**
     * 0 expects VE records, 1 expects UE records, and any other value expects ItemViewHolder
     * items.
     */
    public final int mode;
    public final WE animator;
    public final ArrayList pending;

    public AnimationRunnable(WE owner, ArrayList records, int mode) {
        this.mode = mode;
        this.animator = owner;
        this.pending = records;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                WE owner = animator;
                ArrayList records = pending;
                Iterator iterator = records.iterator();
                while (iterator.hasNext()) {
                    VE moveRecord = (VE) iterator.next();
                    ItemViewHolder holder = moveRecord.a;
                    // getClass() acts as a null check, so a null owner throws NullPointerException
                    // before any view is touched.
                    owner.getClass();
                    View view = holder.a;
                    // Each delta is end minus start, e.g. b=100 and d=40 give dx=-60; both deltas
                    // go to SE with the view.
                    int dx = moveRecord.d - moveRecord.b;
                    int dy = moveRecord.e - moveRecord.c;
                    // An axis with a zero delta gets no target, so only the axes that moved are
                    // animated.
                    if (dx != 0) view.animate().translationX(0);
                    if (dy != 0) view.animate().translationY(0);
                    // view.animate() returns the view's single animator, so the translation
                    // targets set above run in this same start.
                    ViewPropertyAnimator animator = view.animate();
                    owner.p.add(holder);
                    animator.setDuration(owner.e).setListener(new SE(
                            owner, holder, dx, view, dy, animator)).start();
                }
                // Emptying the batch and dropping it from owner.m keeps it from being started
                // again.
                records.clear();
                owner.m.remove(records);
                return;
            }
            case 1: {
                WE owner = animator;
                ArrayList records = pending;
                Iterator iterator = records.iterator();
                while (iterator.hasNext()) {
                    UE changeInfo = (UE) iterator.next();
                    owner.getClass();
                    ItemViewHolder oldHolder = changeInfo.a;
                    // Either holder may be null, and each view is animated only when its holder
                    // exists.
                    View view = oldHolder == null ? null : oldHolder.a;
                    ItemViewHolder newHolder = changeInfo.b;
                    View newView = newHolder != null ? newHolder.a : null;
                    ArrayList changes = owner.r;
                    long duration = owner.f;
                    if (view != null) {
                        ViewPropertyAnimator anim = view.animate().setDuration(duration);
                        changes.add(changeInfo.a);
                        // The old view slides by end minus start while it fades out, e.g. c=10 and
                        // e=70 move it 60 px to the right.
                        anim.translationX(changeInfo.e - changeInfo.c);
                        anim.translationY(changeInfo.f - changeInfo.d);
                        // The last TE argument is 0 for the old view here and 1 for the new view
                        // below.
                        anim.alpha(0).setListener(new TE(owner, changeInfo, anim, view, 0)).start();
                    }
                    if (newView != null) {
                        ViewPropertyAnimator anim = newView.animate();
                        changes.add(changeInfo.b);
                        anim.translationX(0).translationY(0).setDuration(duration).alpha(1).setListener(
                                new TE(owner, changeInfo, anim, newView, 1)).start();
                    }
                }
                records.clear();
                owner.n.remove(records);
                return;
            }
            default: {
                WE owner = animator;
                ArrayList records = pending;
                Iterator iterator = records.iterator();
                while (iterator.hasNext()) {
                    ItemViewHolder holder = (ItemViewHolder) iterator.next();
                    owner.getClass();
                    View view = holder.a;
                    ViewPropertyAnimator animator = view.animate();
                    owner.o.add(holder);
                    animator.alpha(1).setDuration(owner.c).setListener(
                            new RE(owner, holder, view, animator)).start();
                }
                records.clear();
                owner.l.remove(records);
            }
        }
    }
}
