// The DisposableEffect body of StreamPlayerContent: keeps isResumed equal to "the owner's lifecycle is at least STARTED" while the effect is active.
package app.core;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleStateLambda implements BR {
    public final LifecycleOwner owner;
    public final MutableState isResumed;
    public final int variant;

    public LifecycleStateLambda(LifecycleOwner owner, MutableState isResumed, int variant) {
        this.owner = owner;
        this.isResumed = isResumed;
        this.variant = variant;
    }

    /** Takes the DisposableEffectScope; the result removes the observer when the effect leaves. */
    @Override
    public Object a(Object scope) {
        LifecycleEventObserver observer = (source, event) ->
                isResumed.setValue(source.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
        Lifecycle lifecycle = owner.getLifecycle();
        lifecycle.addObserver(observer);
        return (DisposableEffectResult) () -> lifecycle.removeObserver(observer);
    }
}
