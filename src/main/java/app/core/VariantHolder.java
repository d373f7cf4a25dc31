/*
 * A general-purpose holder whose int kind decides how the two untyped slots, primary and
 * secondary, are used. Each constructor fills the slots for one kind. Each method casts them to
 * the layout of the kind it expects, so calling a method on a holder built for another kind can
 * throw ClassCastException. The shown code covers several unrelated jobs: building a
 * view-to-window transform, per-device ticket counters kept under a lock, versioned JSON camera
 * profiles held in a secure store, checks that cloud HTTPS and WSS URLs match a configured origin,
 * and an event filter that caps slot ids per lookup key.
 */
package app.core;

import androidx.media3.common.MimeTypes;
import android.content.Context;
import android.graphics.Matrix;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Lazy;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Ref;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.HttpUrl;
import okhttp3.Headers;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.sequences.SequencesKt;
import kotlin.LazyThreadSafetyMode;
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy.SlotIdsSet;
import androidx.collection.MutableObjectIntMap;
import androidx.collection.MutableOrderedScatterSet;
import androidx.collection.ObjectIntMap;
import androidx.collection.ObjectIntMapKt;

/**
 * EventFilter is met through accept and matches, which both need the kind-18 layout: a LookupCache
 * in primary and a MutableObjectIntMap in secondary.
 */
public final class VariantHolder implements EventFilter {
   // The other constructors, the interfaces and their members are in VariantHolder.2.java until the names they
   // use are joined.
   public static final VariantHolder EMPTY = new VariantHolder(1, null, null);
   /**
    * Fixed at construction. Kinds built here are 0 (view), 4 (matrix), 10 (context), 18 (lookup),
    * 24 (runner), 26 (restored tasks) and 27 (layout params); the pivot and default-context
    * constructors take the kind from the caller.
    */
   public final int kind;
   /**
    * Mutable and unchecked; clear2 sets it to null, and snapshot fills secondary lazily.
    */
   public Object primary;
   public Object secondary;

   public VariantHolder(int kind, Object primary, Object secondary) {
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * Only kind is stored, so primary and secondary stay null; hasStoredPivot is ignored.
    */
   public VariantHolder(int pivot, boolean hasStoredPivot) {
      this.kind = pivot;
   }
   /**
    * Kind 26. Tasks are indexed by printerId in a LinkedHashMap, and the results are copied into a
    * mutable set so the caller's set is not the one changed later.
    */
   public VariantHolder(List restoredTasks, Set restoredResults) {
      this.kind = 26;
      ComposeHelpers.checkNotNullParameter(restoredTasks, "restoredTasks");
      ComposeHelpers.checkNotNullParameter(restoredResults, "restoredResults");
      Map tasksById = new LinkedHashMap();
      Iterator iterator = restoredTasks.iterator();

      while(iterator.hasNext()) {
         Object task = iterator.next();
         // With a duplicate printerId, the later task replaces the earlier one but keeps the
         // earlier key's place in iteration order.
         tasksById.put(((TrackedPrintTask)task).printerId, task);
      }

      this.primary = tasksById;
      this.secondary = ListUtils.toMutableSet((Iterable)restoredResults);
   }
   /**
    * Kind 10 needs a non-null context and keeps it as given, and the camera-profile methods read
    * its lazy secondary as the SecureStore. For every other kind, only the application context (or
    * null for a null ctx) is kept, and secondary stays null.
    */
   public VariantHolder(Context ctx, int kind) {
      this.kind = kind;
      switch (kind) {
         case 10:
            ComposeHelpers.checkNotNullParameter(ctx, "context");
            this.primary = ctx;
            this.secondary = LazyUtils.lazyOf(new DispatchingTask(13, this));
            return;
         default:
            this.primary = ctx == null ? null : ctx.getApplicationContext();
            return;
      }
   }

   /**
    * Kind 0. The lazy in secondary is what getInputMethodManager reads; LazyThreadSafetyMode.NONE
    * does no locking, so its first read should stay on one thread.
    */
   public VariantHolder(View view) {
      this.kind = 0;
      this.primary = view;
      this.secondary = LazyUtils.lazyWithMode(LazyThreadSafetyMode.NONE, new DispatchingTask(15, this));
   }

   /**
    * Kind 24: the runner plus a counter that starts at zero.
    */
   public VariantHolder(TaskRunner2 r) {
      this.kind = 24;
      this.primary = r;
      this.secondary = new AtomicInteger(0);
   }

   /**
    * The slots are filled in the reverse of the argument order: the view goes to primary and the
    * layout params to secondary.
    */
   public VariantHolder(FrameLayout.LayoutParams layoutParams, View view) {
      this.kind = 27;
      this.secondary = layoutParams;
      this.primary = view;
   }

   /**
    * Kind 4. The array becomes the scratch matrix for accumulateTransform, and the int[2] receives
    * getLocationInWindow, so neither is allocated per call.
    */
   public VariantHolder(float[] matrix) {
      this.kind = 4;
      this.primary = matrix;
      this.secondary = new int[2];
   }

   /**
    * Kind 18: accept clears and refills the count map on every event.
    */
   public VariantHolder(LookupCache left) {
      this.kind = 18;
      this.primary = left;
      ObjectIntMap emptySet = ObjectIntMapKt.emptyObjectIntMap();
      this.secondary = new MutableObjectIntMap();
   }

   /**
    * Recurses to the topmost View parent first, so the outermost steps are folded into result
    * before this view's own. Per view it applies the negated scroll, then the offset in its parent
    * (or the window location at the root), then the view's own matrix. result is only multiplied
    * into, never reset, so the caller must seed it.
    */
   public void accumulateTransform(View view, float[] result) {
      ViewParent parent = view.getParent();
      float[] scratch = (float[])this.primary;
      float x;
      float y;
      if (parent instanceof View) {
         // Recursion ends before this level writes scratch, which is why all levels can share the
         // one scratch array.
         this.accumulateTransform((View)parent, result);
         x = -(float)view.getScrollX();
         y = -(float)view.getScrollY();
         Matrix4.setIdentity(scratch);
         Matrix4.translate(scratch, x, y);
         PrinterHelpers.multiplyMatrices4x4(result, scratch);
         x = (float)view.getLeft();
         y = (float)view.getTop();
         Matrix4.setIdentity(scratch);
         Matrix4.translate(scratch, x, y);
         PrinterHelpers.multiplyMatrices4x4(result, scratch);
      } else {
         // At the root, the window location replaces getLeft/getTop, so the chain ends in window
         // coordinates. Example: a root at window (10,20) with scrollY 5 adds a translate of
         // (0,-5), then one of (10,20).
         int[] location = (int[])this.secondary;
         view.getLocationInWindow(location);
         x = -(float)view.getScrollX();
         y = -(float)view.getScrollY();
         Matrix4.setIdentity(scratch);
         Matrix4.translate(scratch, x, y);
         PrinterHelpers.multiplyMatrices4x4(result, scratch);
         x = (float)location[0];
         y = (float)location[1];
         Matrix4.setIdentity(scratch);
         Matrix4.translate(scratch, x, y);
         PrinterHelpers.multiplyMatrices4x4(result, scratch);
      }

      Matrix matrix = view.getMatrix();
      // An identity matrix would not change result, so its conversion and multiply are skipped.
      if (!matrix.isIdentity()) {
         PlatformUtils.setFromMatrix(matrix, scratch);
         PrinterHelpers.multiplyMatrices4x4(result, scratch);
      }

   }

   /**
    * Needs kind 0; the first call resolves the lazy and later calls return the same instance.
    */
   public InputMethodManager getInputMethodManager() {
      return (InputMethodManager)((Lazy)this.secondary).getValue();
   }

   /** Kind 19, the agent ticket validator: secondary is its lock, primary maps a device id to its counter. */
   public final Object getLock() {
      return this.secondary;
   }

   /**
    * Reading a missing counter stores 0 for it. matchesTicket calls this while holding the lock
    * in secondary.
    */
   public long getCounter(String key) {
      // Values are boxed Longs, both from the default stored here and from nextSequence, so the
      // Number cast reads either.
      LinkedHashMap counters = (LinkedHashMap)this.primary;
      Object value = counters.get(key);
      if (value == null) {
         value = 0L;
         counters.put(key, value);
      }
      return ((Number)value).longValue();
   }

   /** Kind 19: bumps the device's counter, so each attempt's ticket is its own and earlier ones stop matching. */
   public final long nextSequence(String deviceId) {
      // The read and the write share one synchronized block. Two racing calls for a device at 3
      // therefore get 4 and 5, never both 4.
      synchronized (this.secondary) {
         long next = getCounter(deviceId) + 1L;
         ((Map) this.primary).put(deviceId, next);
         return next;
      }
   }

   /**
    * True only when ticket.counter equals the slot's current count. After two nextSequence calls
    * for a device, a ticket holding 2 matches and one holding 1 does not. An unseen slot is
    * compared against 0, and its counter entry is created.
    */
   public boolean matchesTicket(CacheKey ticket) {
      ComposeHelpers.checkNotNullParameter(ticket, "ticket");
      boolean current;
      synchronized (this.secondary) {
         current = this.getCounter(ticket.slot) == ticket.counter;
      }
      return current;
   }

   public Object getValue() {
      // The held value is whatever the kind keeps in primary (kind 10: the context).
      return this.primary;
   }

   /**
    * Needs kind 10. Writes {version:1, profiles:{key:[...]}} to one entry in the store. Every
    * config is validated before anything is written, so one invalid config aborts the whole save
    * and the stored entry stays as it was.
    */
   public void saveCameraProfiles(Map profiles) {
      try {
         SecureStore store = (SecureStore)((Lazy)this.secondary).getValue();
         JSONObject root = new JSONObject().put("version", 1);
         JSONObject profilesJson = new JSONObject();
         for (Map.Entry entry : (Set<Map.Entry>)profiles.entrySet()) {
            String key = (String)entry.getKey();
            Iterable configs = (List)entry.getValue();
            JSONArray array = new JSONArray();
            for (ExternalCameraConfig config : (Iterable<ExternalCameraConfig>)configs) {
               CommonUtilsKt.validateConfig(config);
               JSONObject item = new JSONObject().put("uid", config.uid).put("name", config.name).put("url", config.url);
               Credentials credentials = config.credentials;
               JSONObject fullItem = item.put("username", credentials.username).put("password", credentials.password).put("aspectRatio", config.aspectRatio)
                     .put("revision", config.revision);
               OnvifConfig onvif = config.authConfig;
               // The onvif key is written only when present, which matches the optJSONObject read
               // in loadCameraProfiles.
               if (onvif != null) {
                  fullItem.put("onvif",
                        new JSONObject().put("endpoint", onvif.endpoint).put("mediaNamespace", onvif.mediaNamespace)
                        .put("profileToken", onvif.profileToken));
               }
               array.put(fullItem);
            }
            profilesJson.put(key, array);
         }
         String json = root.put("profiles", profilesJson).toString();
         ComposeHelpers.checkNotNullExpressionValue(json, "toString(...)");
         store.saveEncrypted("external_cameras_v1", json);
      } catch (Throwable thrown) {
         // Any failure, including a checked JSONException, reaches the caller unchanged; the throw
         // keyword only satisfies the compiler, because sneakyThrow never returns.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Every call reloads and decrypts all profiles, flattens the groups in map order and returns
    * the credentials of the first config whose uid and revision both match, or null. Loaded
    * revisions pass a not-null check, so a null revision never matches. uids are unique only
    * within one key, so the same uid under two keys resolves to the first one found.
    */
   public Credentials findProfileCredentials(String uid, String revision) throws JSONException {
      ComposeHelpers.checkNotNullParameter(uid, "uid");
      Iterable groups = (Iterable)this.loadCameraProfiles().values();
      ComposeHelpers.checkNotNullParameter(groups, "<this>");
      ArrayList all = new ArrayList();

      for (Iterable group : (Iterable<Iterable>)groups) {
         CollectionHelper.addAll(all, group);
      }

      Iterator iterator = all.iterator();

      ExternalCameraConfig match;
      while(true) {
         if (!iterator.hasNext()) {
            match = null;
            break;
         }

         match = (ExternalCameraConfig)iterator.next();
         if (ComposeHelpers.areEqual(match.uid, uid) && ComposeHelpers.areEqual(match.revision, revision)) {
            break;
         }
      }

      if (match != null) {
         return match.credentials;
      }
      return null;
   }

   /**
    * Returns the shared empty map when the preference key is absent or decryption gives null.
    * Otherwise any version other than 1, a missing field (JSONException from the get calls), a
    * config failing validateConfig or a repeated uid under one key throws instead of returning a
    * partial result.
    */
   public Map loadCameraProfiles() throws JSONException {
      boolean stored = ((Context)this.primary).getSharedPreferences("printdeck_secure", 0).contains("external_cameras_v1");
      java.util.Map empty = EmptyMapHolder.INSTANCE;
      if (stored) {
         String json = ((SecureStore)((Lazy)this.secondary).getValue()).decrypt("external_cameras_v1");
         if (json != null) {
            JSONObject root = new JSONObject(json);
            if (root.getInt("version") != 1) {
               throw new IllegalArgumentException("摄像头配置版本不受支持");
            }
            JSONObject profilesJson = root.getJSONObject("profiles");
            Iterator<String> keys = profilesJson.keys();
            ComposeHelpers.checkNotNullExpressionValue(keys, "keys(...)");
            kotlin.sequences.Sequence keySequence = SequencesKt.asSequence(keys);
            // Keys are added in the order the JSON key iterator yields them.
            Map result = new LinkedHashMap();

            for (Iterator keyIterator = keySequence.iterator(); keyIterator.hasNext();) {
               Object key = keyIterator.next();
               JSONArray array = profilesJson.getJSONArray((String)key);
               int length = array.length();
               ArrayList configs = new ArrayList(length);

               for (int index = 0; index < length; index++) {
                  JSONObject item = array.getJSONObject(index);
                  String uid = item.getString("uid");
                  // The name is read through a helper, alongside the not-null check on the uid
                  // already read; password, mediaNamespace and other such fields follow the same
                  // pattern.
                  String name = Utils.getJsonString(uid, "getString(...)", item, "name", "getString(...)");
                  String url = item.getString("url");
                  ComposeHelpers.checkNotNullExpressionValue(url, "getString(...)");
                  String username = item.getString("username");
                  String password = Utils.getJsonString(username, "getString(...)", item, "password", "getString(...)");
                  Credentials credentials = new Credentials(username, password);
                  double aspectRatio = item.getDouble("aspectRatio");
                  String revision = item.getString("revision");
                  ComposeHelpers.checkNotNullExpressionValue(revision, "getString(...)");
                  JSONObject onvifJson = item.optJSONObject("onvif");
                  OnvifConfig onvif;
                  if (onvifJson != null) {
                     String endpoint = onvifJson.getString("endpoint");
                     String mediaNamespace = Utils.getJsonString(endpoint, "getString(...)", onvifJson, "mediaNamespace", "getString(...)");
                     String profileToken = onvifJson.getString("profileToken");
                     ComposeHelpers.checkNotNullExpressionValue(profileToken, "getString(...)");
                     onvif = new OnvifConfig(endpoint, mediaNamespace, profileToken);
                  } else {
                     onvif = null;
                  }

                  ExternalCameraConfig config = new ExternalCameraConfig(uid, name, url, credentials, aspectRatio, revision, onvif);
                  CommonUtilsKt.validateConfig(config);
                  configs.add(config);
               }

               int capacity = CollectionUtils.collectionSizeOrDefault(configs, 10);
               ArrayList uids = new ArrayList(capacity);

               for (ExternalCameraConfig config : (ArrayList<ExternalCameraConfig>)configs) {
                  uids.add(config.uid);
               }

               // Duplicates shrink the set. uids [a, b, a] give a set of 2 against 3 configs, so
               // the load fails.
               if (ListUtils.toSet(uids).size() != configs.size()) {
                  throw new IllegalArgumentException("Failed requirement.");
               }

               result.put(key, configs);
            }

            return result;
         }
      }

      return empty;
   }

   private final void noop() {
   }
   // rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so any Throwable is rethrown as is while the compiler
      // sees no checked exception.
      throw (T) thrown;
   }

   public String parseWebSocketUrl(String cloudUrl, String endpoint) {
      Object uriResult;
      try {
         uriResult = new URI(cloudUrl);
      } catch (Throwable e) {
         uriResult = ResultKt.h(e);
      }

      // Any Failure becomes null and leads to the invalid-URL error.
      URI wsUri = (URI)(uriResult instanceof Failure ? null : uriResult);
      if (wsUri == null) {
         throw new IllegalStateException("Cloud WebSocket URL is invalid");
      }

      if (TextUtils2.textEquals(wsUri.getScheme(), "wss") && wsUri.isAbsolute() && wsUri.getRawUserInfo() == null) {
         String host = wsUri.getHost();
         if (host != null && !StringUtils.isBlank(host)) {
            String scheme = wsUri.getScheme();
            int port = wsUri.getPort();
            // The scheme was already required to be wss, so an absent port (-1) becomes 443 before
            // it is compared with the origin's port.
            if (port < 0) {
               if (!TextUtils2.textEquals(scheme, "https") && !TextUtils2.textEquals(scheme, "wss")) {
                  port = -1;
               } else {
                  port = 443;
               }
            }

            HttpUrl cloudOrigin = (HttpUrl)this.primary;
            if (port == cloudOrigin.port() && TextUtils2.textEquals(wsUri.getHost(), cloudOrigin.host()) && ComposeHelpers.areEqual(wsUri.getRawPath(), endpoint) && wsUri.getRawQuery() == null && wsUri.getRawFragment() == null) {
               String ascii = wsUri.toASCIIString();
               ComposeHelpers.checkNotNullExpressionValue(ascii, "toASCIIString(...)");
               return ascii;
            }
         }
      }

      throw new IllegalStateException("Cloud WebSocket URL must use the configured WSS origin and expected path");
   }

   /**
    * The result must parse, pass validateOrigin, have an encoded path exactly equal to
    * requiredPath and carry no query or fragment. For example, the right path with ?x=1 added
    * still throws the unexpected-URL error.
    */
   public HttpUrl parseCloudUrl(String url, String requiredPath) {
      ComposeHelpers.checkNotNullParameter(url, "<this>");
      String query = null;
      HttpUrl parsed = null;
      try {
         HttpUrlBuilder builder = new HttpUrlBuilder();
         builder.parse(null, url);
         parsed = builder.build();
      } catch (IllegalArgumentException e) {
      }

      if (parsed == null) {
         throw new IllegalStateException("Cloud returned an invalid URL");
      }

      this.validateOrigin(parsed);
      // The encoded path must equal requiredPath exactly; any other result falls through to the unexpected-URL
      // error.
      if (parsed.encodedPath().equals(requiredPath)) {
         // query stays null only when the URL has no query. Any query, even an empty one, yields a
         // string and the URL is rejected.
         query = parsed.encodedQuery();

         if (query == null && parsed.fragment() == null) {
            return parsed;
         }
      }

      throw new IllegalStateException("Cloud returned an unexpected URL");
   }

   /**
    * Passes only for an https URL with no user name or password whose host and port match the url held in primary;
    * any other combination throws.
    */
   public void validateOrigin(HttpUrl url) {
      // HttpUrl reports absent credentials as empty strings, so length 0 means none were given.
      if (url.isHttps() && url.username().length() == 0 && url.password().length() == 0) {
         HttpUrl origin = (HttpUrl)this.primary;
         if (ComposeHelpers.areEqual(url.host(), origin.host()) && url.port() == origin.port()) {
            return;
         }
      }

      throw new IllegalStateException("Cloud URL must use the configured HTTPS origin");
   }

   /**
    * Requiring a leading slash and no "//" keeps resolve from reading the path as relative or as a
    * new authority: "api/x" and "//other/x" are both refused. The resolved URL is then checked
    * against the origin once more.
    */
   public HttpUrl getCloudResource(String path) {
      ComposeHelpers.checkNotNullParameter(path, "path");
      if (!StringUtils.startsWith(path, '/') || TextUtils2.contains(path, "//", false)) {
         throw new IllegalArgumentException("Cloud path must be absolute");
      }

      HttpUrl resolved = ((HttpUrl)this.primary).resolve(path);
      if (resolved == null) {
         throw new IllegalArgumentException("Cloud path is invalid");
      }

      this.validateOrigin(resolved);
      return resolved;
   }

   /** Kind 5, the cloud API's endpoints: primary is the HTTPS origin, secondary the app WebSocket URL. */
   public String getWebSocketUrl() {
      return (String)this.secondary;
   }

   /**
    * releaseId is put into the path unencoded. For release 42, the URL must have exactly the path
    * /api/v3/android-releases/42/apk on the configured origin.
    */
   public HttpUrl buildApkUrl(String baseUrl, String releaseId) {
      ComposeHelpers.checkNotNullParameter(releaseId, "releaseId");
      return this.parseCloudUrl(baseUrl, "/api/v3/android-releases/" + releaseId + "/apk");
   }

   /**
    * For width 1 or more, column resets to 0 on reaching width, so neither the column > width
    * branch nor the final check fires, and the result is total / width rounded down: 5 and 2 give
    * 2. For width 0 or less, every element counts and the final check adds one, so 3 and 0 give 4.
    */
   public static int countWraps(int total, int width) {
      int wraps = 0;
      int index = 0;

      int column;
      for(column = 0; index < total; ++index) {
         ++column;
         if (column == width) {
            ++wraps;
            column = 0;
         } else if (column > width) {
            ++wraps;
            column = 1;
         }
      }

      if (column + 1 > width) {
         ++wraps;
      }

      return wraps;
   }

   /**
    * Later calls that cast either slot will find null.
    */
   public void clear2() {
      this.primary = null;
      this.secondary = null;
   }

   /**
    * The first call copies primary into an unmodifiable map and caches it in secondary. Later
    * changes to primary are not seen until secondary is null again.
    */
   public synchronized Map snapshot() {
      if ((Map)this.secondary == null) {
         this.secondary = Collections.unmodifiableMap(new HashMap((HashMap)this.primary));
      }

      return (Map)this.secondary;
   }

   /**
    * Needs primary to be a SparseIntArray.
    */
   public void clearIndex() {
      ((SparseIntArray)this.primary).clear();
   }

   @Override
   public void accept(SlotIdsSet event) {
      // Counts are cleared first, so the cap of 7 applies within one event only.
      MutableObjectIntMap counts = (MutableObjectIntMap)this.secondary;
      counts.clear();
      MutableOrderedScatterSet storage = event.getSet();
      Object[] elements = storage.elements;
      long[] links = storage.nodes;
      int next;

      // Walks the set's linked order starting at storage.tail; Integer.MAX_VALUE marks the end of
      // the chain.
      for(int index = storage.tail; index != Integer.MAX_VALUE; index = next) {
         // The next index is taken from bits 31 to 61 of the node before the element may be
         // removed, so removing the element does not break the walk.
         next = (int)(links[index] >> 31 & 0x7fffffffL);
         Object element = elements[index];
         Object key = ((LookupCache)this.primary).lookup(element);
         int slot = counts.findKeyIndex(key);
         int count;
         if (slot >= 0) {
            count = counts.values[slot];
         } else {
            count = 0;
         }

         // Elements whose keys are equal after lookup share one count. The first 7 are kept and
         // counted, and each later one is removed, so 9 such elements leave 7.
         if (count == 7) {
            event.remove(element);
         } else {
            count++;
            counts.put(key, count);
         }
      }

   }

   @Override
   public boolean matches(Object first, Object second) {
      // Both objects go through the same cache, so two different elements match when lookup maps
      // them to equal keys.
      LookupCache cache = (LookupCache)this.primary;
      return ComposeHelpers.areEqual(cache.lookup(first), cache.lookup(second));
   }
}
