/*
 * Finishes the AssistActivity as soon as the view it is attached to is touched, logging a warning
 * first. Returning false leaves the event unconsumed, so the view's own touch handling still runs.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.connect.common.AssistActivity;
import com.tencent.open.log.SLog;

public final class TouchDismissListener implements View.OnTouchListener {
    public final AssistActivity activity;

    public TouchDismissListener(AssistActivity assistActivity) {
        this.activity = assistActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        AssistActivity assistActivity = this.activity;
        SLog.warn(assistActivity.g, "-->finish by touch");
        assistActivity.finish();
        return false;
    }
}
