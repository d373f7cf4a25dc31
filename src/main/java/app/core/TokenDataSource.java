/*
 * Three groups of code share these fields. Static helpers store a token JSON object in a private
 * preferences file. A TC wrapper forwards reads, open and close to upstream while counting bytes
 * and keeping the resolved Uri and map. Pool helpers search and prune wB0 connections. aesUtils is
 * read as a Map, a GF0 or a ConcurrentLinkedQueue depending on the group, so one instance serves
 * only one group.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;
import kotlin.text.StringsKt;

public final class TokenDataSource implements TC {
   public long bytesRead;
   public Object upstream;
   public Object currentUri;
   public Object aesUtils;

   public static SharedPreferences sharedPrefs;

   /**
    * Created once, under the class lock, on first use; mode 0 is Context.MODE_PRIVATE.
    */
   public static synchronized SharedPreferences getTokenPrefs() {
      if (sharedPrefs == null) {
         Context context = aL0.d;
         if (context == null) {
            context = null;
         }

         sharedPrefs = context.getSharedPreferences("token_info_file", 0);
      }

      return sharedPrefs;
   }

   public static synchronized boolean saveTokenJson(JSONObject json, GF0 aesUtils) {
      Context appContext = aL0.d;
      Context context = appContext;
      if (appContext == null) {
         context = null;
      }

      if (context == null) {
         ZF0.aa("openSDK_LOG.QQToken", "saveJsonPreference context null");
         return false;
      } else {
         try {
            // expires_in is in seconds and becomes an absolute expires_time in milliseconds, so
            // "3600" saved at time T gives T + 3,600,000. A missing key or a non-numeric value
            // throws, and the method returns false.
            String expires = json.getString("expires_in");
            if (!TextUtils.isEmpty(expires)) {
               json.put("expires_time", System.currentTimeMillis() + Long.parseLong(expires) * 1000L);
            } else {
               ZF0.aa("openSDK_LOG.QQToken", "expires is null");
               return false;
            }
         } catch (Exception e) {
            ZF0.q("openSDK_LOG.QQToken", new StringBuilder("saveJsonPreference exception:").append(e.toString()).toString());
            return false;
         }

         // Base64 flag 2 is NO_WRAP, so the key has no trailing newline before the suffix.
         String keyEncode = android.util.Base64.encodeToString(StringsKt.encodeToByteArray("YOUR_QQ_APP_ID"), 2) + "_aes_google";
         String jsonEncode = aesUtils.at(json.toString());
         if (keyEncode.length() > 6 && jsonEncode != null) {
            getTokenPrefs().edit().putString(keyEncode, jsonEncode).commit();
            ZF0.aa("openSDK_LOG.QQToken", "saveJsonPreference sucess");
            return true;
         } else {
            ZF0.aa("openSDK_LOG.QQToken", "saveJsonPreference keyEncode or josnEncode null");
            return false;
         }
      }
   }

   @Override
   public int ap(byte[] bs, int i, int i1) throws HV, R11 {
      TC t = (TC) this.upstream;
      // The -1 end-of-input result passes through uncounted; a 512-byte read adds 512 to
      // bytesRead.
      int read = t.ap(bs, i, i1);
      if (read != -1) {
         bytesRead += (long) read;
      }
      return read;
   }

   @Override
   public long v(VC vc) throws R11 {
      TC source = (TC)this.upstream;
      // The request values are recorded before opening, so they are set even if open throws. The
      // finally block then takes upstream's Uri when it is non-null, and always takes upstream's
      // map.
      this.currentUri = vc.a;
      this.aesUtils = Collections.EMPTY_MAP;

      long opened;
      try {
         opened = source.v(vc);
      } finally {
         Uri uri = source.aj();
         if (uri != null) {
            this.currentUri = uri;
         }

         this.aesUtils = source.t();
      }

      return opened;
   }

   @Override
   public void close() throws HV {
      ((TC)this.upstream).close();
   }

   @Override
   public Uri aj() {
      return ((TC)this.upstream).aj();
   }

   @Override
   public Map t() {
      return ((TC)this.upstream).t();
   }

   public synchronized void initAesUtils(String mPK) {
      if ((GF0)aesUtils == null) {
         ZF0.aa("openSDK_LOG.QQToken", "initAESUtils ".concat(mPK));
         Context context = aL0.d;
         if (context == null) {
            context = null;
         }

         aesUtils = new GF0(context);
         ZF0.aa("openSDK_LOG.QQToken", "initAESUtils " + mPK + " end");
      }
   }

   public boolean acquireConnection(Z3 address, tB0 call, ArrayList routes, boolean requireMultiplexed) {
      Iterator iterator = ((ConcurrentLinkedQueue)this.aesUtils).iterator();
      while (iterator.hasNext()) {
         wB0 connection = (wB0)iterator.next();
         synchronized (connection) {
            // When multiplexing is required, connections with a null g are skipped. The first
            // connection that accepts the address and routes is handed to call.b while its lock is
            // held.
            if (requireMultiplexed && connection.g == null) {
               continue;
            }

            if (connection.h(address, routes)) {
               call.b(connection);
               return true;
            }
         }
      }

      return false;
   }

   public int pruneLeakedConnections(wB0 connection, long idleAtNs) {
      byte[] emptyBytes = B21.a;
      ArrayList references = connection.p;
      int index = 0;

      // Live references are kept. Each cleared one is reported through vo0.a with its stored
      // value, removed, and sets j on the connection. Example: [live, cleared, live] returns 2; if
      // all are cleared, q is set and 0 is returned.
      while (index < references.size()) {
         Reference reference = (Reference)references.get(index);
         if (reference.get() != null) {
            ++index;
            continue;
         }

         rB0 leaked = (rB0)reference;
         String msg = "A connection to " + connection.b.a.h + " was leaked. Did you forget to close a response body?";

         vo0 platform = vo0.a;
         platform.j(leaked.a, msg);

         // The removed entry's slot is taken by the next one, so the index stays.
         references.remove(index);
         connection.j = true;
         if (references.isEmpty()) {
            connection.q = idleAtNs - this.bytesRead;
            return 0;
         }
      }

      return references.size();
   }
}
