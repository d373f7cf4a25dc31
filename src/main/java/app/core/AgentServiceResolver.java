/*
 * Resolves one discovered mDNS service and continues the discovery queue. On success it reads the
 * service's TXT attributes, builds an AgentEndpoint and stores it under the service name in the
 * shared agents map. It then publishes a new DiscoveryState both into the shared holder and
 * through the updater channel. On success and on failure it clears the shared flag before calling
 * AgentDiscoverySession.resolveNext, so the session moves on to the next service. The map, flag
 * and holder are shared with the session, so this listener and the session both read and write
 * them.
 */
package app.core;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Build;
import android.util.Log;

import java.net.InetAddress;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Ref;

public final class AgentServiceResolver implements NsdManager.ResolveListener {
    /**
     * Endpoints keyed by service name in insertion order; a later resolve of the same name
     * replaces the earlier endpoint but keeps its position.
     */
    public final LinkedHashMap agents;
    public final DiscoveryCallback callback;
    /**
     * Holds the latest DiscoveryState; each successful resolve replaces it with a copy carrying
     * the full endpoint list.
     */
    public final Ref.ObjectRef holder;
    public final NsdManager nsdManager;
    /**
     * Shared flag that each callback sets to false just before handing control back to
     * resolveNext.
     */
    public final Ref.BooleanRef state;
    public final CoroutineHolder updater;

    public AgentServiceResolver(NsdManager nsdManager, LinkedHashMap linkedHashMap, DiscoveryCallback discoveryCallback, CoroutineHolder coroutineHolder, Ref.BooleanRef agentRecord, Ref.ObjectRef searchResult) {
        this.state = agentRecord;
        this.callback = discoveryCallback;
        this.nsdManager = nsdManager;
        this.agents = linkedHashMap;
        this.holder = searchResult;
        this.updater = coroutineHolder;
    }

    @Override // android.net.nsd.NsdManager.ResolveListener
    public final void onResolveFailed(NsdServiceInfo serviceInfo, int i) {
        // A failed resolve only logs the error code; nothing is added, and any endpoint already
        // stored under this name stays in the map.
        ProfileInstallerUtils.checkNotNullParameter(serviceInfo, "serviceInfo");
        Log.w("PrintDeck/AgentDiscovery", "Failed to resolve mDNS Agent service: " + i);
        this.state.element = false;
        AgentDiscoverySession.resolveNext(this.nsdManager, this.agents, this.callback, this.updater, this.state, this.holder);
    }

    @Override // android.net.nsd.NsdManager.ResolveListener
    public final void onServiceResolved(NsdServiceInfo info) {
        ProfileInstallerUtils.checkNotNullParameter(info, "info");
        // TXT attribute values arrive as raw bytes; each is checked for null and decoded to a
        // string with TextCharsets.DEFAULT before any key is read.
        Map<String, byte[]> attributes = info.getAttributes();
        ProfileInstallerUtils.requireNonNullNamed(attributes, "getAttributes(...)");
        int iS = MapUtils.mapCapacity(attributes.size());
        LinkedHashMap linkedHashMap = new LinkedHashMap(iS);
        for (Map.Entry<String, byte[]> entry : attributes.entrySet()) {
            String key = entry.getKey();
            byte[] value = entry.getValue();
            ProfileInstallerUtils.requireNonNullNamed(value, "<get-value>(...)");
            linkedHashMap.put(key, new String(value, TextCharsets.DEFAULT));
        }
        String str = (String) linkedHashMap.get("id");
        // A blank id counts as missing, so the service is skipped below just like one with no id.
        if (str != null && StringUtils.isBlank(str)) {
            str = null;
        }
        InetAddress host;
        // From API 34 the first of the reported host addresses is used, so an empty list yields
        // null; older versions use the single getHost value.
        if (Build.VERSION.SDK_INT >= 34) {
            List<InetAddress> hostAddresses = info.getHostAddresses();
            ProfileInstallerUtils.requireNonNullNamed(hostAddresses, "getHostAddresses(...)");
            host = (InetAddress) ListUtils.firstOrNull(hostAddresses);
        } else {
            host = info.getHost();
        }
        LinkedHashMap linkedHashMap2 = this.agents;
        // Only services with a non-blank id and a host are recorded; the others still advance the
        // queue below.
        if (str != null && host != null) {
            String serviceName = info.getServiceName();
            int port = info.getPort();
            String protocolText = (String) linkedHashMap.get("protocol");
            Integer iAc;
            int protocol;
            // A missing or non-numeric protocol falls back to 0, e.g. "2" gives 2 while "v2" or no
            // key gives 0.
            if (protocolText != null && (iAc = TextUtils2.toIntOrNull(protocolText)) != null) {
                protocol = iAc;
            } else {
                protocol = 0;
            }
            // TLS is on only when the attribute is exactly "1"; "true", "0" or a missing key all
            // give false.
            boolean tls = ProfileInstallerUtils.safeEquals(linkedHashMap.get("tls"), "1");
            String binding = (String) linkedHashMap.get("binding");
            // Only the exact strings "unbound" and "bound" are recognised; any other value,
            // including a missing key, maps to UNKNOWN.
            BindingState bindingState = ProfileInstallerUtils.safeEquals(binding, "unbound") ? BindingState.UNBOUND : ProfileInstallerUtils.safeEquals(binding, "bound") ? BindingState.BOUND : BindingState.UNKNOWN;
            // The version comes from the "version" key, then the "agent" key, and is otherwise the
            // empty string, so it is never null.
            String version = (String) linkedHashMap.get("version");
            if (version == null) {
                version = (String) linkedHashMap.get("agent");
                if (version == null) {
                    version = "";
                }
            }
            linkedHashMap2.put(serviceName, new AgentEndpoint(str, host, port, protocol, tls, bindingState, version));
            Ref.ObjectRef searchResult = this.holder;
            DiscoveryState current = (DiscoveryState) searchResult.element;
            Collection collectionValues = linkedHashMap2.values();
            ProfileInstallerUtils.requireNonNullNamed(collectionValues, "<get-values>(...)");
            // The new state is derived from the current one, with the agent list rebuilt from
            // every endpoint resolved so far, in map order.
            DiscoveryState updated = DiscoveryState.copy(current, ListUtils.toList(collectionValues), null, null, 6);
            // The holder is updated before emitting, so the stored state always matches the state
            // that listeners last received.
            searchResult.element = updated;
            ((SessionChannel) this.updater).emit(updated);
        }
        // The flag is cleared whether or not an endpoint was recorded, so skipped services do not
        // stall the queue.
        this.state.element = false;
        AgentDiscoverySession.resolveNext(this.nsdManager, linkedHashMap2, this.callback, this.updater, this.state, this.holder);
    }
}
