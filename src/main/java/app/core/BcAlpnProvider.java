package app.core;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

public final class BcAlpnProvider implements AlpnSupport {

   public static final SslSocketAdapter instance = new SslSocketAdapter();

   /**
    * An empty negotiated protocol is turned into null, so callers see one value for "none".
    */
   @Override
   public final String selectProtocol(SSLSocket socket) {
      String protocol = ((BCSSLSocket) socket).getApplicationProtocol();
      boolean empty;
      if (protocol == null) {
         empty = true;
      } else {
         empty = protocol.equals("");
      }

      if (empty) {
         protocol = null;
      }

      return protocol;
   }

   /**
    * Always false, so setProtocols never changes the socket's parameters.
    */
   @Override
   public final boolean isAlpnSupported(SSLSocket socket) {
      return false;
   }

   @Override
   public final boolean isAvailable() {
      return AlpnFlags.supported;
   }

   @Override
   public final void setProtocols(SSLSocket socket, String hostname, List protocols) {
      ProfileInstallerUtils.checkNotNullParameter(protocols, "protocols");
      // The parameters are written back with setParameters so the protocol list takes effect on
      // the socket.
      if (isAlpnSupported(socket)) {
         BCSSLSocket bcSocket = (BCSSLSocket) socket;
         BCSSLParameters parameters = bcSocket.getParameters();
         SocketPlatform platform = SocketPlatform.INSTANCE;
         String[] names = (String[]) BufferPool.protocolNames(protocols).toArray(new String[0]);
         parameters.setApplicationProtocols(names);
         bcSocket.setParameters(parameters);
      }

   }
}
