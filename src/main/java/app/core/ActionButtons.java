/*
 * Renders a row of three action buttons, 调用, 覆盖 and 删除, as a deferred composable body that a
 * caller runs through i with a composer and an integer of flags. Each button receives a
 * ScopeAction or ScopeStateAction built from the captured session, coroutine scope, camera state
 * or one of the two MutableState fields, and that object is kept in the composer's slot across
 * recompositions. All three buttons share the captured $isEnabled flag. The first uses the default
 * style and the other two use ButtonStyle.GHOST.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import app.core.AR;
import app.core.FR;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ActionButtons implements FR {
    public final ControlSession $addedObjects;
    public final CoroutineScope $description;
    public final CameraControlState $holdFillVolume;
    public final boolean $isEnabled;
    public final MutableState $mode$delegate;
    public final MutableState $mode$delegate2;

    public ActionButtons(ControlSession stateHolder7, CoroutineScope actionScope, CameraControlState cameraControlState, boolean z, MutableState mutableState, MutableState mutableState2) {
        this.$addedObjects = stateHolder7;
        this.$description = actionScope;
        this.$holdFillVolume = cameraControlState;
        this.$isEnabled = z;
        this.$mode$delegate = mutableState;
        this.$mode$delegate2 = mutableState2;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        UiComposer composer = UiComposer.of(obj);
        int intValue = ((Number) obj2).intValue();
        // The body runs unless the low two bits of the flags equal 2 and composer.ag() returns
        // true. For example, flags 2 with ag() true skip to composer.A(), while flags 0 or 1
        // always take the body.
        if ((intValue & 3) != 2 || !composer.ag()) {
            composer.G(-215740118);
            // Only the session, scope and camera state feed the rebuild test for this first
            // callback, so a change to $isEnabled alone keeps the stored ScopeAction.
            boolean zG = composer.i(this.$addedObjects) | composer.g(this.$description) | composer.i(this.$holdFillVolume);
            Object objAs = composer.as();
            // The callback is rebuilt and stored with Q only when a composer check returns true or
            // the slot still holds Composer.Companion.getEmpty(). Otherwise the stored object is reused. Each G call is
            // closed by the r(false) that follows.
            if (zG || objAs == Composer.Companion.getEmpty()) {
                objAs = new ScopeAction(this.$addedObjects, this.$description, this.$holdFillVolume, 7);
                composer.Q(objAs);
            }
            AR valueProvider = (AR) objAs;
            composer.r(false);
            ComposeComponents.ActionButton("调用", valueProvider, null, this.$isEnabled, null, false, composer, 6, 52);
            composer.G(-215736018);
            // The second and third callbacks differ only in which MutableState they capture and in
            // the selector passed last: 0 for 覆盖 and 1 for 删除.
            boolean zG2 = composer.g(this.$mode$delegate) | composer.g(this.$description);
            Object objAs2 = composer.as();
            if (zG2 || objAs2 == Composer.Companion.getEmpty()) {
                objAs2 = new ScopeStateAction(this.$description, this.$mode$delegate, 0);
                composer.Q(objAs2);
            }
            AR valueProvider2 = (AR) objAs2;
            composer.r(false);
            ComposeComponents.ActionButton("覆盖", valueProvider2, null, this.$isEnabled, ButtonStyle.GHOST, false, composer, 24582, 36);
            composer.G(-215731604);
            boolean zG3 = composer.g(this.$mode$delegate2) | composer.g(this.$description);
            Object objAs3 = composer.as();
            if (zG3 || objAs3 == Composer.Companion.getEmpty()) {
                objAs3 = new ScopeStateAction(this.$description, this.$mode$delegate2, 1);
                composer.Q(objAs3);
            }
            AR valueProvider3 = (AR) objAs3;
            composer.r(false);
            ComposeComponents.ActionButton("删除", valueProvider3, null, this.$isEnabled, ButtonStyle.GHOST, false, composer, 24582, 36);
        } else {
            composer.A();
        }
        return Unit.INSTANCE;
    }
}
