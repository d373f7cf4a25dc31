// Test-only TLS identity (self-signed for 127.0.0.1 and localhost) for the stand-ins whose clients require https/wss.
package com.evdavia.standins;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.util.Base64;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * One fixed key pair and certificate, generated for these stand-ins with keytool (EC P-256,
 * SAN ip:127.0.0.1 and dns:localhost). A test makes the app's OkHttp clients trust it either by
 * installing {@link #clientContext()} as the JVM default SSLContext, or by pointing
 * javax.net.ssl.trustStore at {@link #writeTrustStore(File)}.
 */
public final class StandInTls {
    private static final String PKCS12 = "MIIEEgIBAzCCA7wGCSqGSIb3DQEHAaCCA60EggOpMIIDpTCCASwGCSqGSIb3DQEHAaCCAR0EggEZMIIBFTCCAREGCyqGSIb3DQEMCgECoIG9MIG6MGYGCSqGSIb3DQEFDTBZMDgGCSqGSIb3DQEFDDArBBQumi3YX76TkVwhn3rxbHEOkbIUxAICJxACASAwDAYIKoZIhvcNAgkFADAdBglghkgBZQMEASoEEP9Bfj23hGgxh2QKMCGy0bIEUJ36cLB4TlSWx5tjvwirMqQxo6j82v7UnR5qxbxnzF7X9mpPHc01+XI/ptFObE5DbvnEY+KTbxvt+I6QTP8UOmcmQ9xEqPj59c+ZO5Vt1ulTMUIwHQYJKoZIhvcNAQkUMRAeDgBzAHQAYQBuAGQAaQBuMCEGCSqGSIb3DQEJFTEUBBJUaW1lIDE3OTczMzc1NTUzMTEwggJxBgkqhkiG9w0BBwagggJiMIICXgIBADCCAlcGCSqGSIb3DQEHATBmBgkqhkiG9w0BBQ0wWTA4BgkqhkiG9w0BBQwwKwQULkIwlTza87xU5aG0Cc36k6afcj0CAicQAgEgMAwGCCqGSIb3DQIJBQAwHQYJYIZIAWUDBAEqBBBaGUgbccgF7LcqpbzwHHRAgIIB4Hp941+PIS8yo+ekcwqK6WrlnzFMM6DUbCAG3X0QkX7oh1030zdQhYNZR4b4R85337MTpLMEj/tGem/h7RMSPRuAjvIL4cQPC5WmmAE7VqC4I6EfEBvCzkUSbT52S8jPRZsw/fq/bU+T/1rntFfpTUI+D4/TiDc3NJelS+MMWYZv5EOLCJNECf5ZFP8xukbV5LtaLKWuN5Zh9HXp61eFfQ57e3Gim+7bmnK0+MXikbxHcow7wgmVAHpZF6tylM4YUDOgfcOlOj6LUv0LlGHMJl359s/Ptp70JMmlXiJ+KyI2DRc+uXfvdeJtHi2nZgl5QL3eyeFOBUqTMEYzUXoPK7cE/4/KCCYXHwW61auUcmN0sHuQlCmCyq+h97rWOj5G1Yg0Oy/Fmx9HSsM9wEq8HMFVBoDtrFIeSPxV4BdYWSN+Fs5Nq+MfLBAkXJqXiEUFV4/AvlnwJ3iYFeTfTdqS0h9oiv6RR+I/TUACa77YANl/UKZdOXI3Xb4j+1D8Xea+9A+ry2aZZyVR4kRk3voA83VA+w+/w9AWi3FcvZAHV9uwA14RtEo4LCOwbl3oQK3Q/z24f/uccjFjvgB0xuAGh3lqVzqSSk9SwPGznbm4MfK6OfgG0NVBaLwC8D6SAFRy5zBNMDEwDQYJYIZIAWUDBAIBBQAEIAilAJq5zVF1MaQTWTZiAsJGf1mE/GS0rVgCmHnjzgz1BBRwfxLIhfVHdfYI4ZMwGvtr1zp1eQICJxA=";
    private static final char[] PASSWORD = "standin".toCharArray();
    private static StandInTls instance;

    private final KeyStore keyStore;
    private final SSLContext serverContext;
    private final SSLContext clientContext;
    private final X509TrustManager trustManager;

    private StandInTls() throws Exception {
        keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(new ByteArrayInputStream(Base64.getDecoder().decode(PKCS12)), PASSWORD);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD);
        serverContext = SSLContext.getInstance("TLS");
        serverContext.init(kmf.getKeyManagers(), null, null);
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("standin", certificate());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trust);
        X509TrustManager found = null;
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) found = (X509TrustManager) tm;
        }
        trustManager = found;
        clientContext = SSLContext.getInstance("TLS");
        clientContext.init(null, new TrustManager[] {trustManager}, null);
    }

    public static synchronized StandInTls get() {
        if (instance == null) {
            try {
                instance = new StandInTls();
            } catch (Exception e) {
                throw new IllegalStateException("stand-in TLS identity unavailable", e);
            }
        }
        return instance;
    }

    public X509Certificate certificate() {
        try {
            return (X509Certificate) keyStore.getCertificate("standin");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Server side socket factory, for MockWebServer.useHttps. */
    public SSLSocketFactory serverSocketFactory() {
        return serverContext.getSocketFactory();
    }

    /** A client SSLContext trusting only this certificate. */
    public SSLContext clientContext() {
        return clientContext;
    }

    public X509TrustManager trustManager() {
        return trustManager;
    }

    /** SHA-256 of the certificate's SubjectPublicKeyInfo, as lowercase hex. */
    public String spkiSha256Hex() {
        StringBuilder out = new StringBuilder();
        for (byte b : spkiSha256()) out.append(String.format("%02x", b));
        return out.toString();
    }

    /** SHA-256 of the certificate's SubjectPublicKeyInfo, as standard Base64. */
    public String spkiSha256Base64() {
        return Base64.getEncoder().encodeToString(spkiSha256());
    }

    private byte[] spkiSha256() {
        try {
            return MessageDigest.getInstance("SHA-256").digest(certificate().getPublicKey().getEncoded());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes a PKCS12 trust store (password "standin") holding only the certificate. */
    public File writeTrustStore(File file) throws IOException {
        try {
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, null);
            trust.setCertificateEntry("standin", certificate());
            try (OutputStream out = new FileOutputStream(file)) {
                trust.store(out, PASSWORD);
            }
            return file;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
