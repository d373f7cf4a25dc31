/*
 * An OkHttp Platform for Android that chooses TLS socket adapters, builds certificate chain
 * cleaners and answers cleartext policy questions. The constructor puts the candidate adapters in
 * priority order and keeps only those reporting isSupported. The TLS extension setup and the
 * protocol lookup both use the first kept adapter whose matchesSocket accepts the socket. When no
 * adapter matches, the extension setup does nothing and the protocol lookup returns null.
 */
package app.core;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.platform.Platform;
import okhttp3.internal.platform.android.AndroidSocketAdapter;
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter;
import okhttp3.internal.platform.android.ConscryptSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;
import okhttp3.internal.tls.BasicCertificateChainCleaner;
import okhttp3.internal.tls.CertificateChainCleaner;

public final class AndroidTrustManagerSelector extends Platform {
	/**
	 * Computed once when the class loads; true only on Android at SDK level 29 or above.
	 */
	public static final boolean isApi29OrLater;
	public final ArrayList availableProviders;

	public AndroidTrustManagerSelector() {
		// The order sets priority, because the lookups take the first match. The C7 adapter is a
		// candidate only on Android 29+; otherwise a null entry stands in that slot.
		ArrayList candidates = Lists.fromArray(new SocketAdapter[]{Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29 ? new C7() : null, new DeferredSocketAdapter(AndroidSocketAdapter.Companion.getPlayProviderFactory()), new DeferredSocketAdapter(ConscryptSocketAdapter.Companion.getFactory()), new DeferredSocketAdapter(BouncyCastleSocketAdapter.Companion.getFactory())});
		ArrayList supported = new ArrayList();
		Iterator iterator = candidates.iterator();

		// Filtering happens once here, so an adapter that is unsupported at construction is never
		// consulted later.
		while(iterator.hasNext()) {
			Object candidate = iterator.next();
			if (((SocketAdapter)candidate).isSupported()) {
				supported.add(candidate);
			}
		}

		this.availableProviders = supported;
	}

	static {
		isApi29OrLater = Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29;
	}

	@Override
	public final CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager manager) {
		CertificateChainChecker checker = null;
		X509TrustManagerExtensions extensions = null;
		try {
			extensions = new X509TrustManagerExtensions(manager);
		} catch (IllegalArgumentException e) {
			// unsupported trust manager; the basic cleaner below is used instead
		}

		if (extensions != null) {
			checker = new CertificateChainChecker(manager, extensions);
		}

		if (checker != null) {
			return checker;
		}

		// When the extensions wrapper cannot be built, the fallback cleaner works from a trust
		// root index taken from the same manager.
		return new BasicCertificateChainCleaner(this.buildTrustRootIndex(manager));
	}

	@Override
	public final void configureTlsExtensions(SSLSocket socket, String hostname, List protocols) {
		Intrinsics.checkNotNullParameter(protocols, "protocols");
		Iterator iterator = this.availableProviders.iterator();

		Object candidate;
		// A linear scan that stops at the first adapter whose matchesSocket returns true; if the
		// list runs out, the candidate is null.
		do {
			if (!iterator.hasNext()) {
				candidate = null;
				break;
			}

			candidate = iterator.next();
		} while(!((SocketAdapter)candidate).matchesSocket(socket));

		SocketAdapter provider = (SocketAdapter)candidate;
		if (provider != null) {
			provider.configureTlsExtensions(socket, hostname, protocols);
		}

	}

	@Override
	public final String getSelectedProtocol(SSLSocket socket) {
		Iterator iterator = this.availableProviders.iterator();

		Object candidate;
		do {
			if (!iterator.hasNext()) {
				candidate = null;
				break;
			}

			candidate = iterator.next();
		} while(!((SocketAdapter)candidate).matchesSocket(socket));

		SocketAdapter provider = (SocketAdapter)candidate;
		if (provider != null) {
			return provider.getSelectedProtocol(socket);
		}

		return null;
	}

	@Override
	public final boolean isCleartextTrafficPermitted(String hostname) {
		Intrinsics.checkNotNullParameter(hostname, "hostname");
		// Defers entirely to Android's NetworkSecurityPolicy for the given host.
		return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
	}
}
