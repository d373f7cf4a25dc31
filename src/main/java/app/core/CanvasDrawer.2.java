// The rest of class CanvasDrawer: kind 1 (the text context menu's process-text item), whose names (ModelState,
// ProcessTextAction, DecoderLike.processTextAction) are not joined yet. It moves back into CanvasDrawer.java's default
// branch once they are in the build.
package app.core;

import android.content.Context;
import android.content.pm.ResolveInfo;

/**
 * One callback class with two roles picked by kind: 0 draws a vertical fill bar into a Canvas
 * scope, 1 runs a process-text action. The untyped fields mean different things per kind, so each
 * constructor fixes what they hold.
 */
public final class CanvasDrawer implements Callback {
    public final Object invokeKind1(Object obj) {
        switch (this.kind) {
            default: {
                // Any kind other than 0 takes this branch. The model state is closed only after
                // the action returns.
                ModelState modelState = (ModelState) obj;
                ProcessTextAction action = DecoderLike.processTextAction;
                Boolean enabled = this.flag;
                TextRange range = new TextRange(this.packedValue);
                ResolveInfo resolveInfo = (ResolveInfo) this.secondary;
                CharSequence text = (CharSequence) this.tertiary;
                action.onProcessText((Context) this.primary, resolveInfo, enabled, text, range);
                modelState.close();
                return UnitValue.INSTANCE;
            }
        }
    }
}
