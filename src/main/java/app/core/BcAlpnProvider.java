/*
 * Connects BouncyCastle JSSE sockets to OkHttp's SocketAdapter contract for ALPN.
 * getSelectedProtocol reads the protocol agreed on a BCSSLSocket. configureTlsExtensions writes
 * OkHttp's protocol list as ALPN names into the socket's BC parameters, but only when
 * matchesSocket accepts the socket. isSupported defers to BouncyCastlePlatform, and socket-factory
 * matching and trust-manager lookup fall through to SocketAdapter's default implementations.
 */
package app.core;

import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.platform.BouncyCastlePlatform;
import okhttp3.internal.platform.Platform;
import okhttp3.internal.platform.android.SocketAdapter;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

public final class BcAlpnProvider implements SocketAdapter {

   public static final SslSocketAdapter instance = new SslSocketAdapter();

   @Override
   public final String getSelectedProtocol(SSLSocket socket) {
      // The cast requires a BCSSLSocket; any other SSLSocket fails here with ClassCastException.
      String protocol = ((BCSSLSocket) socket).getApplicationProtocol();
      boolean empty;
      if (protocol == null) {
         empty = true;
      } else {
         empty = protocol.equals("");
      }

      // Null and the empty string both mean no protocol was agreed, so callers see only null for
      // that case: "" gives null, while "h2" is returned as "h2".
      if (empty) {
         protocol = null;
      }

      return protocol;
   }

   /**
    * Always false, so configureTlsExtensions never changes the socket's parameters.
    */
   @Override
   public final boolean matchesSocket(SSLSocket socket) {
      return false;
   }

   @Override
   public final boolean isSupported() {
      return BouncyCastlePlatform.Companion.isSupported();
   }

   @Override
   public final void configureTlsExtensions(SSLSocket socket, String hostname, List protocols) {
      Intrinsics.checkNotNullParameter(protocols, "protocols");
      if (matchesSocket(socket)) {
         BCSSLSocket bcSocket = (BCSSLSocket) socket;
         BCSSLParameters parameters = bcSocket.getParameters();
         Platform.Companion platform = Platform.Companion;
         // Converts the OkHttp protocol list into the ALPN name strings that BouncyCastle
         // parameters take.
         String[] names = (String[]) Platform.Companion.alpnProtocolNames(protocols).toArray(new String[0]);
         parameters.setApplicationProtocols(names);
         // The edited parameters are written back so the socket uses the new application
         // protocols.
         bcSocket.setParameters(parameters);
      }

   }

   /** SocketAdapter's default: this adapter matches no socket factory. */
   @Override
   public final boolean matchesSocketFactory(SSLSocketFactory sslSocketFactory) {
      return SocketAdapter.DefaultImpls.matchesSocketFactory(this, sslSocketFactory);
   }

   /** SocketAdapter's default: no trust manager is read from the factory. */
   @Override
   public final X509TrustManager trustManager(SSLSocketFactory sslSocketFactory) {
      return SocketAdapter.DefaultImpls.trustManager(this, sslSocketFactory);
   }
}
