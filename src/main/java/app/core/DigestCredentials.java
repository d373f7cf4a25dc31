/*
 * Holds either HTTP authentication data or a reference count for a shared handler thread,
 * depending on use. As credentials, count chooses Basic (1) or Digest (2), and realm, nonce and
 * opaque hold the server's strings. As a counter, realm is the lock, opaque is the HandlerThread
 * and nonce is its handler, and release tears both down when the count reaches zero. recordBucket
 * is a separate helper that builds a millisecond histogram.
 */
package app.core;

import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Base64;
import android.util.SparseIntArray;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public final class DigestCredentials {
   public static HandlerThread sharedThread;
   public static Handler sharedHandler;
   public int count;
   public Object realm;
   public Object nonce;
   public Object opaque;

   public DigestCredentials(String realm, int count, String nonce, String opaque) {
      this.count = count;
      this.realm = realm;
      this.nonce = nonce;
      this.opaque = opaque;
   }

   // Counts a nanosecond value into its rounded millisecond bucket.
   public static void recordBucket(SparseIntArray buckets, long nanos) {
      if(buckets != null) {
         // Adding half a million nanoseconds rounds to the nearest millisecond: 1,499,999 ns goes
         // to bucket 1, and 1,500,000 ns goes to bucket 2. Negative times are not counted.
         int bucket = (int)((500000L + nanos) / 1000000L);
         if(nanos >= 0L) {
            buckets.put(bucket, buckets.get(bucket) + 1);
         }
      }

   }

   public String buildAuthHeader(Credentials credentials, Uri uri, int method) throws HttpAuthException {
      switch(this.count) {
         case 1:
            // Basic scheme: Base64 of "username:password", encoded with the RTSP channel charset.
            String encoded = Base64.encodeToString((credentials.username + ":" + credentials.password).getBytes(RtspMessageChannel.charset), 0);
            return Utils.concat("Basic ", encoded);
         case 2:
            String nonce = (String)this.nonce;
            String realm = (String)this.realm;
            String response;

            try {
               MessageDigest md5 = MessageDigest.getInstance("MD5");
               String methodName = NonceFormatter.format(method);
               String userRealmPassword = credentials.username + ":" + realm + ":" + credentials.password;
               Charset charset = RtspMessageChannel.charset;
               // Digest response: MD5 hex of "HA1:nonce:HA2", where HA1 is the MD5 hex of
               // "user:realm:password" and HA2 is the MD5 hex of "method:uri".
               response = ChannelCount.toHex(md5.digest((ChannelCount.toHex(md5.digest(userRealmPassword.getBytes(charset))) + ":" + nonce + ":"
                     + ChannelCount.toHex(md5.digest((methodName + ":" + uri).getBytes(charset)))).getBytes(charset)));
            } catch (NoSuchAlgorithmException e) {
               throw new HttpAuthException(null, e, false, 4);
            }

            String opaque = (String)this.opaque;
            // The opaque field is added to the header only when the server supplied a non-empty
            // one; opaque must not be null here.
            if(opaque.isEmpty()) {
               return String.format(Locale.US, "Digest username=\"%s\", realm=\"%s\", nonce=\"%s\", uri=\"%s\", response=\"%s\"", new Object[]{credentials.username, realm, nonce, uri, response});
            }
            return String.format(Locale.US, "Digest username=\"%s\", realm=\"%s\", nonce=\"%s\", uri=\"%s\", response=\"%s\", opaque=\"%s\"", new Object[]{credentials.username, realm, nonce, uri, response, opaque});
         default:
            // Any count other than 1 or 2 is rejected as an unsupported scheme.
            throw new HttpAuthException(null, new UnsupportedOperationException(), false, 4);
      }
   }

   public void release() {
      // checkState fails if release is called more times than the count allows. When the count
      // reaches zero, the thread is quit and both thread references are cleared, so a later user
      // must create them again.
      synchronized(this.realm) {
         ComposeHelpers.checkState(this.count > 0);
         if(--this.count == 0) {
            HandlerThread thread = (HandlerThread)this.opaque;
            if(thread != null) {
               thread.quit();
               this.opaque = null;
               this.nonce = null;
            }
         }
      }
   }

   public DigestCredentials() {
   }
}
