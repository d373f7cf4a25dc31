/*
 * Coroutine body that fetches one vendor record through the owner's Spoolman proxy. invoke creates
 * a fresh instance via create and returns whatever its invokeSuspend returns. invokeSuspend checks
 * the id with checkSpoolId, sends a GET to /v1/vendor/ followed by the id, and parses the reply,
 * without ever suspending.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class VendorFetchContinuation extends SuspendBlock implements BinaryFunction {
    public final MoonrakerClient owner;
    public final int vendorId;

    public VendorFetchContinuation(final int n, final Continuation continuation, final MoonrakerClient owner) {
        super(2, continuation);
        this.owner = owner;
        this.vendorId = n;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((VendorFetchContinuation)this.create((kotlinx.coroutines.CoroutineScope)o, (Continuation)o2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new VendorFetchContinuation(this.vendorId, continuation, this.owner);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final MoonrakerClient owner = this.owner;
        final int vendorId = this.vendorId;
        MoonrakerClient.checkSpoolId(owner, vendorId);
        final SpoolmanVendorRecord vendor = SdkUtils.parseVendor(owner.proxySpoolmanObject("GET", "/v1/vendor/" + vendorId, null));
        // A reply that parseVendor cannot turn into a record becomes an IllegalStateException
        // instead of a null result.
        if (vendor != null) {
            return vendor;
        }
        throw new IllegalStateException("Spoolman returned an invalid vendor");
    }
}
