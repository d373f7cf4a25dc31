/*
 * Server trust rests on the pinned fingerprint alone: the first certificate of the presented chain
 * is hashed and compared with pin, and any other outcome raises CertificateException. Client
 * authentication is refused outright and no issuers are advertised.
 */
package app.core;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * An X509TrustManager that accepts a server only if the SHA-256 fingerprint of its
 * certificate's public key matches the pinned value.
 */
public final class PublicKeyPinningTrustManager implements X509TrustManager {
	/**
	 * Compared with a 32-byte SHA-256 digest, so a pin of any other length never matches.
	 */
	public final byte[] pin;

	public PublicKeyPinningTrustManager(byte[] bPin) {
		this.pin = bPin;
	}

	@Override
	public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		ProfileInstallerUtils.checkNotNullParameter(chain, "chain");
		ProfileInstallerUtils.checkNotNullParameter(authType, "authType");
		// Every client chain is rejected, even after the null checks pass.
		throw new CertificateException("Client certificates are unsupported");
	}

	@Override
	public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		try {
			ProfileInstallerUtils.checkNotNullParameter(chain, "chain");
			ProfileInstallerUtils.checkNotNullParameter(authType, "authType");
			// An empty chain gives null here and is reported as a missing certificate.
			X509Certificate cert = (X509Certificate) ByteUtil.firstOrNull(chain);
			if (cert == null) {
				throw new CertificateException("Missing Agent certificate");
			} else {
				// Only the public key's encoded form is hashed, so a reissued certificate carrying
				// the same key still matches.
				byte[] hash = MessageDigest.getInstance("SHA-256").digest(cert.getPublicKey().getEncoded());
				// MessageDigest.isEqual does not stop at the first differing byte.
				if (!MessageDigest.isEqual(pin, hash)) {
					throw new CertificateException("Agent public key fingerprint mismatch");
				}
			}
		} catch (NoSuchAlgorithmException e) {
			// SHA-256 is required on every Java platform, so this is not expected; the checked
			// exception escapes without being wrapped.
			throw sneakyThrow(e);
		}
	}

	@Override
	public final X509Certificate[] getAcceptedIssuers() {
		// An empty array, so no issuer hints are offered to peers.
		return new X509Certificate[0];
	}

	// rethrows a checked exception unchanged, without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is erased, so the cast does nothing at runtime and the original checked exception is
		// thrown as is.
		throw (T) thrown;
	}
}
