/*
 * Coroutine body that searches the local network for cameras answering multicast discovery probes,
 * and returns the devices found as a list. It picks a usable network from the connectivity service
 * and binds a multicast socket to that network and its interface. It then sends two probe messages
 * built around fresh random ids and collects parsed replies for eight seconds. Replies are keyed
 * by endpoint, so repeats update an entry instead of adding one. The socket is closed and any
 * Wi-Fi multicast lock released on both success and failure, and failures reach the caller as
 * thrown exceptions.
 */
package app.core;

import kotlin.coroutines.Continuation;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;
import android.os.SystemClock;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.text.Charsets;
import kotlin.collections.EmptyList;
import kotlin.coroutines.CoroutineContext;
import kotlin.Result.Failure;

public final class CameraDiscovery extends ArityLambda implements ComposeContentAction {
    /**
     * Coroutine scope stored by create and read once at the start of invokeSuspend.
     */
    public Object scope;
    /**
     * Supplies the Android context used to reach the connectivity and Wi-Fi services.
     */
    public final Host owner;

    public CameraDiscovery(Host owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call runs a fresh instance from create, so this instance's scope field is left as
        // it is.
        return ((CameraDiscovery) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        CameraDiscovery discovery = new CameraDiscovery(owner, completion);
        discovery.scope = value;
        return discovery;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows a failure the coroutine was resumed with, before any network work starts.
            ResultKt.throwOnFailure(result);
            CoroutineScope scope = (CoroutineScope) this.scope;
            Context context = this.owner.context;
            ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
            Network[] networks = connectivityManager.getAllNetworks();
            Intrinsics.checkNotNullExpressionValue(networks, "getAllNetworks(...)");
            int count = networks.length;
            int index = 0;
            Network network;
            // First non-VPN network that is Wi-Fi or Ethernet.
            while (true) {
                if (index >= count) {
                    network = null;
                    break;
                }
                network = networks[index];
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                if ((capabilities == null || !capabilities.hasTransport(4)) && (capabilities
                        != null && capabilities.hasTransport(1)
                        || capabilities != null && capabilities.hasTransport(3))) {
                    break;
                }
                index++;
            }
            // Thrown when no network qualifies; the message asks the user to join the local
            // network the camera is on.
            if (network == null) {
                throw new IllegalStateException("请连接摄像头所在的 Wi-Fi 或有线局域网");
            }
            // A missing link-properties object, interface name or Java NetworkInterface skips the
            // search and ends in the exception at the bottom.
            LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
            if (linkProperties != null) {
                String interfaceName = linkProperties.getInterfaceName();
                if (interfaceName != null) {
                    NetworkInterface networkInterface = NetworkInterface.getByName(interfaceName);
                    if (networkInterface != null) {
                        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                        WifiManager wifiManager;
                        WifiManager.MulticastLock lock;
                        // The lock is taken only on Wi-Fi, whose stack normally filters multicast
                        // packets not addressed to the device. It is not reference counted, so a
                        // single release frees it.
                        if (capabilities != null && capabilities.hasTransport(1)
                                && (wifiManager = context.getSystemService(WifiManager.class)) != null
                                && (lock = wifiManager.createMulticastLock("printdeck-camera-discovery")) != null) {
                            lock.setReferenceCounted(false);
                            lock.acquire();
                        } else {
                            lock = null;
                        }
                        Throwable failure;
                        discovery: {
                            MulticastSocket socket;
                            try {
                                // If the socket cannot be created, nothing is open yet; the lock
                                // is released below and the error rethrown.
                                socket = new MulticastSocket(null);
                            } catch (Throwable setupError) {
                                failure = setupError;
                                break discovery;
                            }
                            List devices;
                            try {
                                // Binding to the chosen Network routes traffic there even when
                                // another network is the default; port 0 picks any free local
                                // port.
                                network.bindSocket(socket);
                                socket.bind(new InetSocketAddress(0));
                                socket.setNetworkInterface(networkInterface);
                                // A TTL of 1 keeps probes on the local link. The 400 ms timeout
                                // bounds each receive, so the loop regularly returns to recheck
                                // the clock and the send schedule.
                                socket.setTimeToLive(1);
                                socket.setSoTimeout(400);
                                // Two fresh ids per search; the same set is handed to the parser
                                // for every reply.
                                Iterable searchTargets = Lists.listOf(new String[]{"urn:uuid:" + UUID.randomUUID(),
                                        "urn:uuid:" + UUID.randomUUID()});
                                ArrayList payloads = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(searchTargets, 10));
                                Iterator iterator = searchTargets.iterator();
                                int payloadIndex = 0;
                                while (iterator.hasNext()) {
                                    Object item = iterator.next();
                                    int nextIndex = payloadIndex + 1;
                                    if (payloadIndex < 0) {
                                        Lists.throwIndexOverflow();
                                        throw null;
                                    }
                                    // The first probe is built with the flag false and the second,
                                    // at index 1, with it true.
                                    byte[] bytes = PrinterUtils.buildProbeMessage((String) item, payloadIndex == 1).getBytes(Charsets.UTF_8);
                                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                                    payloads.add(bytes);
                                    payloadIndex = nextIndex;
                                }
                                // WS-Discovery multicast group; probes are resent every 2 s for up to 8 s.
                                // WS-Discovery's multicast group and port; the settings evdavia.onvif.discoveryHost and
                                // evdavia.onvif.discoveryPort point the probe elsewhere (a responder on this machine).
                                InetAddress multicastAddress = InetAddress.getByName(System.getProperty("evdavia.onvif.discoveryHost", "239.255.255.250"));
                                int discoveryPort = Integer.getInteger("evdavia.onvif.discoveryPort", 3702);
                                // Insertion order is first-seen order; putting a known endpoint
                                // again replaces its info without moving it.
                                LinkedHashMap discovered = new LinkedHashMap<>();
                                long nextSendAt;
                                long start = nextSendAt = SystemClock.elapsedRealtime();
                                // The elapsed-realtime clock is monotonic, so changes to the wall
                                // clock neither shorten nor stretch the search.
                                while (SystemClock.elapsedRealtime() - start < 8000L) {
                                    CoroutineContext ctx = this.getContext();
                                    Intrinsics.checkNotNull(ctx);
                                    // Runs the check on the coroutine context every pass, before
                                    // any send or receive.
                                    AgentChecks.check(ctx);
                                    if (SystemClock.elapsedRealtime() >= nextSendAt) {
                                        for (byte[] payload : (ArrayList<byte[]>) payloads) {
                                            socket.send(new DatagramPacket(payload, payload.length, multicastAddress, discoveryPort));
                                        }
                                        // nextSendAt advances from the start time, not from the
                                        // current time, so rounds fall due at 0, 2000, 4000 and
                                        // 6000 ms. That is four rounds of two datagrams, eight
                                        // sends in all, unless a pass overruns.
                                        nextSendAt += (long) 2000;
                                    }
                                    // 65507 bytes is the largest UDP payload over IPv4, so no
                                    // reply is truncated; a new buffer is allocated on each pass.
                                    DatagramPacket packet = new DatagramPacket(new byte[65507], 65507);
                                    try {
                                        // A receive that times out is caught at the end of this
                                        // block, and the loop simply continues.
                                        socket.receive(packet);
                                        Object parsed;
                                        SocketTimeoutException timeout;
                                        parse: {
                                            Throwable parseError;
                                            try {
                                                byte[] data = packet.getData();
                                                Intrinsics.checkNotNullExpressionValue(data, "getData(...)");
                                                int length = packet.getLength();
                                                Charset charset = Charsets.UTF_8;
                                                try {
                                                    String text = new String(data, 0, length, charset);
                                                    // An address with no text form becomes an empty
                                                    // string rather than null.
                                                    String hostAddress = packet.getAddress().getHostAddress();
                                                    if (hostAddress == null) {
                                                        hostAddress = "";
                                                    }
                                                    parsed = PrinterUtils.parseProbeMatches(text, hostAddress, ListUtils.toSet(searchTargets));
                                                    break parse;
                                                } catch (Throwable decodeError) {
                                                    parseError = decodeError;
                                                }
                                            } catch (Throwable readError) {
                                                parseError = readError;
                                            }
                                            try {
                                                if (false) {
                                                    throw (SocketTimeoutException) null;
                                                }
                                                // A reply that fails to decode or parse becomes a
                                                // failure result, which is then treated as no
                                                // devices instead of failing the whole search.
                                                parsed = ResultKt.createFailure(parseError);
                                            } catch (SocketTimeoutException timeoutError) {
                                                timeout = timeoutError;
                                                continue;
                                            }
                                        }
                                        try {
                                            if (false) {
                                                throw (SocketTimeoutException) null;
                                            }
                                            List empty = EmptyList.INSTANCE;
                                            if (parsed instanceof Failure) {
                                                parsed = empty;
                                            }
                                            // At most 128 distinct devices are kept; known ones are still updated.
                                            for (OnvifDeviceInfo info : (List<OnvifDeviceInfo>) parsed) {
                                                if (discovered.size() >= 128 && !discovered.containsKey(info.endpoint)) {
                                                    continue;
                                                }
                                                discovered.put(info.endpoint, info);
                                            }
                                        } catch (SocketTimeoutException timeoutError) {
                                            timeout = timeoutError;
                                        }
                                    } catch (SocketTimeoutException timeoutError) {
                                    }
                                }
                                Collection values = discovered.values();
                                Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
                                // Copies the values in first-seen order into the list that is
                                // returned.
                                devices = ListUtils.toList((Iterable) values);
                            } catch (Throwable error) {
                                try {
                                    throw error;
                                } catch (Throwable thrown) {
                                    try {
                                        // Closes the socket with the original error attached as
                                        // suppressed, then rethrows so the failure path below
                                        // releases the lock.
                                        Closeables.closeWithSuppressed(socket, error);
                                        throw thrown;
                                    } catch (Throwable closeFailure) {
                                        failure = closeFailure;
                                        break discovery;
                                    }
                                }
                            }
                            try {
                                // The socket is closed before the lock is released; if close
                                // throws, that error is rethrown instead of returning the devices.
                                socket.close();
                            } catch (Throwable closeError) {
                                failure = closeError;
                                break discovery;
                            }
                            if (lock != null && lock.isHeld()) {
                                lock.release();
                            }
                            return devices;
                        }
                        // The failure path releases the lock before rethrowing, matching the
                        // success path.
                        if (lock != null && lock.isHeld()) {
                            lock.release();
                        }
                        throw failure;
                    }
                }
            }
            // Reached when the chosen network has no usable interface; the message says the
            // current local network cannot be accessed.
            throw new IllegalStateException("无法访问当前局域网");
        } catch (Throwable undeclared) {
            // Passes through the unchecked helper so checked exceptions such as I/O errors reach
            // the caller unwrapped.
            throw rethrow(undeclared);
        }
    }

    /**
     * The generic cast lets any Throwable be thrown without a throws clause; the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
