/*
 * Reacts to NsdManager discovery events for one service type and keeps a shared discovery state
 * current. Found services of the agent type are queued, and AgentDiscoverySession.resolveNext is
 * then asked to resolve the next queued entry. Lost services are dropped from both the resolved
 * map and the queue, and the published list is rebuilt from the map. All fields are references
 * handed in by the creator, so updates made here are seen there too. A failed start marks the
 * state FAILED with the error code and closes the sink.
 */
package app.core;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Ref;

/**
 * NSD discovery callbacks. They keep resolved services keyed by service name and a queue of
 * services awaiting resolution. Every new DiscoveryState is both stored in state.element and emitted
 * on stateSink.
 */
public final class AgentDiscoveryListener implements NsdManager.DiscoveryListener {
    /**
     * Holds the current DiscoveryState. Each handler reads element, copies it, writes the copy
     * back and only then emits it, so readers of element and collectors of the sink agree.
     */
    public final Ref.ObjectRef state;

    public final CoroutineHolder stateSink;

    public final LinkedHashMap services;

    public final ItemDeque serviceQueue;

    /**
     * Shared flag that is only passed through to resolveNext; this listener never reads or writes
     * it itself.
     */
    public final Ref.BooleanRef resolver;

    public final NsdManager nsdManager;

    public AgentDiscoveryListener(NsdManager nsdManager, LinkedHashMap services, ItemDeque serviceQueue, CoroutineHolder stateSink, Ref.BooleanRef resolver, Ref.ObjectRef state) {
        this.nsdManager = nsdManager;
        this.services = services;
        this.serviceQueue = serviceQueue;
        this.stateSink = stateSink;
        this.resolver = resolver;
        this.state = state;
    }

    @Override
    public final void onDiscoveryStarted(String serviceType) {
        Intrinsics.checkNotNullParameter(serviceType, "serviceType");
        Log.d("PrintDeck/AgentDiscovery", "mDNS discovery started for ".concat(serviceType));
        // Mask 1 keeps the current services list from the old state. The status becomes ACTIVE and
        // the error code argument is null.
        DiscoveryState updated = DiscoveryState.copy((DiscoveryState) this.state.element, null, DiscoveryStatus.ACTIVE, null, 1);
        this.state.element = updated;
        ((SessionChannel) this.stateSink).emit(updated);
    }

    @Override
    public final void onDiscoveryStopped(String serviceType) {
        Intrinsics.checkNotNullParameter(serviceType, "serviceType");
        Log.d("PrintDeck/AgentDiscovery", "mDNS discovery stopped for ".concat(serviceType));
    }

    @Override
    public final void onServiceFound(NsdServiceInfo serviceInfo) {
        Intrinsics.checkNotNullParameter(serviceInfo, "serviceInfo");
        String serviceType = serviceInfo.getServiceType();
        Intrinsics.checkNotNullExpressionValue(serviceType, "getServiceType(...)");
        // Only services of the agent type are queued; other types reported by the same discovery
        // are ignored.
        if (TextUtils2.matchesText(serviceType, "_printdeck._tcp.", false)) {
            Log.d("PrintDeck/AgentDiscovery", "mDNS Agent service found: " + serviceInfo.getServiceName());
            // Queued entries the matcher selects for this service are removed before it is
            // appended at the tail, so a repeated announcement does not pile up duplicates.
            CollectionOps.removeMatching(this.serviceQueue, new ServiceNameMatcher(serviceInfo, 1));
            this.serviceQueue.addLast(serviceInfo);
            // Runs after every append so a newly queued service gets picked up; whether a resolve
            // actually starts is up to resolveNext and the shared resolver flag.
            AgentDiscoverySession.resolveNext(this.nsdManager, this.services, this.serviceQueue, this.stateSink, this.resolver, this.state);
        }
    }

    @Override
    public final void onServiceLost(NsdServiceInfo serviceInfo) {
        Intrinsics.checkNotNullParameter(serviceInfo, "serviceInfo");
        // Removing by name does nothing if the service was never resolved. The queue is purged as
        // well, so a lost service is not resolved later.
        this.services.remove(serviceInfo.getServiceName());
        CollectionOps.removeMatching(this.serviceQueue, new ServiceNameMatcher(serviceInfo, 0));
        // Mask 6 keeps status and error code and replaces only the services list. The list is a
        // snapshot of the map's values in insertion order.
        DiscoveryState updated = DiscoveryState.copy((DiscoveryState) this.state.element, CollectionHelpers.toList((Iterable) this.services.values()), null, null, 6);
        this.state.element = updated;
        ((SessionChannel) this.stateSink).emit(updated);
    }

    @Override
    public final void onStartDiscoveryFailed(String serviceType, int errorCode) {
        Intrinsics.checkNotNullParameter(serviceType, "serviceType");
        Log.w("PrintDeck/AgentDiscovery", "mDNS discovery failed to start: " + errorCode);
        DiscoveryState updated = DiscoveryState.copy((DiscoveryState) this.state.element, null, DiscoveryStatus.FAILED, Integer.valueOf(errorCode), 1);
        this.state.element = updated;
        SessionChannel sessionChannel = (SessionChannel) this.stateSink;
        sessionChannel.emit(updated);
        // The FAILED state is emitted before the sink is closed, so it still goes out.
        sessionChannel.close(null);
    }

    /**
     * Stop failures are only logged and leave the state unchanged.
     */
    @Override
    public final void onStopDiscoveryFailed(String serviceType, int errorCode) {
        Intrinsics.checkNotNullParameter(serviceType, "serviceType");
        Log.w("PrintDeck/AgentDiscovery", "mDNS discovery failed to stop: " + errorCode);
    }
}
