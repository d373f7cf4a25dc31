/*
 * Callback that starts discovery when invoked. It builds a DiscoveryLambda from the first five
 * captured states and passes it to PrintDeckHelpers.startDiscovery, together with the coroutine
 * scope, the Counter2, the other five states, the Repository and the CameraOperationContext. Each
 * invocation builds a new lambda and makes a new start call, and nothing is cached between calls.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ScopeLauncher implements ValueProvider {

    /**
     * These five states are handed only to the DiscoveryLambda, never directly to startDiscovery.
     */
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;
    public final CoroutineScope sessionHolder;
    public final Counter2 dispatcherHolder;
    /**
     * These five states go straight to startDiscovery in order, sixth through tenth. Keep that
     * order in step with its parameter list.
     */
    public final MutableState sixthState;
    public final MutableState seventhState;
    public final MutableState eighthState;
    public final MutableState ninthState;
    public final MutableState tenthState;
    public final Repository flowHolder;
    public final CameraOperationContext scopeHolder;

    public ScopeLauncher(MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState, CoroutineScope sessionHolder, Counter2 dispatcherHolder, MutableState sixthState, MutableState seventhState, MutableState eighthState, MutableState ninthState, MutableState tenthState, Repository flowHolder, CameraOperationContext scopeHolder) {
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sessionHolder = sessionHolder;
        this.dispatcherHolder = dispatcherHolder;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
        this.eighthState = eighthState;
        this.ninthState = ninthState;
        this.tenthState = tenthState;
        this.flowHolder = flowHolder;
        this.scopeHolder = scopeHolder;
    }

    @Override
    public final Object invoke() {
        DiscoveryLambda discovery = new DiscoveryLambda(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, null);
        PrintDeckHelpers.startDiscovery(this.sessionHolder, this.dispatcherHolder, this.sixthState, this.seventhState, this.eighthState, this.ninthState, this.tenthState, this.flowHolder, this.scopeHolder, discovery);
        // Returns Unit whatever startDiscovery does, so callers get no result from this call.
        return Unit.INSTANCE;
    }
}
