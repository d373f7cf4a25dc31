/*
 * Turns an HTTP response into a parsed result, and kind decides the shape: 0 gives the body as a
 * JSONObject, 1 gives a backup summary (or null on 404), and any other value gives a list of
 * CloudPrinterAgent built from the body's printers array. Each branch first rejects an
 * unsuccessful status with CloudClient.httpError. It then reads the body as a string, using an
 * empty string when the body or its text is null. Anything thrown while parsing is rethrown
 * unchanged through sneakyThrow.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Result.Failure;
import okhttp3.ResponseBody;
import okhttp3.Response;
import kotlin.ranges.IntRange;
import kotlin.collections.IntIterator;

public final class ApiResponseParser implements Callback {
   /**
    * Fixed at construction and switched on for every response, so one instance always parses the
    * same shape.
    */
   public final int kind;
   public final CloudClient client;

   public ApiResponseParser(CloudClient client, int kind) {
      this.kind = kind;
      this.client = client;
   }

   @Override
   public final Object invoke(Object input) {
      try {
         Response response = (Response) input;
         switch (this.kind) {
         case 0: {
            ProfileInstallerUtils.checkNotNullParameter(response, "response");
            if (!response.isSuccessful()) {
               this.client.getClass();
               throw CloudClient.httpError(response.code(), "获取 Agent 发布授权失败");
            }
            ResponseBody body = response.body();
            String text;
            // A missing body becomes an empty string, which new JSONObject rejects, so an empty
            // successful response still fails with a JSONException.
            if (body != null) {
               text = body.string();
            } else {
               text = null;
            }

            if (text == null) {
               text = "";
            }

            return new JSONObject(text);
         }
         case 1: {
            // No backup stored in the cloud yet.
            if (response.code() == 404) {
               return null;
            }

            if (!response.isSuccessful()) {
               this.client.getClass();
               throw CloudClient.httpError(response.code(), "读取云端备份失败");
            }

            String text = "";
            ResponseBody body = response.body();
            if (body != null) {
               text = body.string();
            }

            if (text == null) {
               text = "";
            }

            return DecoderLike.parseConfigBackupSummary(new JSONObject(text));
         }
         default: {
            if (!response.isSuccessful()) {
               this.client.getClass();
               throw CloudClient.httpError(response.code(), "读取云端 Agent 列表失败");
            }

            ResponseBody body = response.body();
            String text;
            if (body != null) {
               text = body.string();
            } else {
               text = null;
            }

            if (text == null) {
               text = "";
            }

            // getJSONArray throws if printers is missing or is not an array, so a response without
            // it fails the whole call.
            JSONArray printers = (new JSONObject(text)).getJSONArray("printers");
            IntRange range = RangeUtils.createIntRange(0, printers.length());
            // This only sets the initial capacity; the list still grows as agents are added.
            ArrayList agents = new ArrayList(CollectionUtils.collectionSizeOrDefault(range, 10));
            Iterator iterator = range.iterator();

            while (((IntIterator) iterator).hasNext()) {
               JSONObject item = printers.getJSONObject(((IntIterator) iterator).nextInt());
               String id = item.getString("id");
               String name = Utils.checkAndGetString(id, "getString(...)", item, "name", "getString(...)");
               String role = item.getString("role");
               String deviceId = Utils.checkAndGetString(role, "getString(...)", item, "deviceId", "getString(...)");
               // Both SPKI fields are trimmed and a blank result is stored as null, so "  "
               // becomes null while " ab " becomes "ab".
               String deviceSpki = item.optString("agentDeviceSpkiSha256");
               ProfileInstallerUtils.checkNotNullExpressionValue(deviceSpki, "optString(...)");
               deviceSpki = StringUtils.trimmed(deviceSpki).toString();
               if (StringUtils.isBlank(deviceSpki)) {
                  deviceSpki = null;
               }

               String tlsSpkiRaw = item.optString("agentTlsSpkiSha256");
               ProfileInstallerUtils.checkNotNullExpressionValue(tlsSpkiRaw, "optString(...)");
               String tlsSpkiTrimmed = StringUtils.trimmed(tlsSpkiRaw).toString();
               String tlsSpki = tlsSpkiTrimmed;
               if (StringUtils.isBlank(tlsSpkiTrimmed)) {
                  tlsSpki = null;
               }

               // optString yields an empty string when the key is absent, and the version is kept
               // untrimmed.
               String version = item.optString("agentVersion");
               ProfileInstallerUtils.checkNotNullExpressionValue(version, "optString(...)");
               JSONObject backupJson = item.optJSONObject("backup");
               ConfigBackupSummary backup;
               if (backupJson != null) {
                  Object parsed;
                  // Any throwable from the backup parser is caught here and wrapped instead of
                  // being allowed to escape the loop.
                  try {
                     parsed = DecoderLike.parseConfigBackupSummary(backupJson);
                  } catch (Throwable error) {
                     parsed = ResultKt.createFailure(error);
                  }

                  // An unreadable backup entry is ignored rather than failing the whole list.
                  if (parsed instanceof Failure) {
                     parsed = null;
                  }

                  backup = (ConfigBackupSummary) parsed;
               } else {
                  backup = null;
               }

               // The agent is built before the check below; the device SPKI is the last
               // constructor argument while the TLS SPKI comes fifth.
               CloudPrinterAgent agent = new CloudPrinterAgent(id, name, role, deviceId, tlsSpki, version, backup, deviceSpki);
               // Only id and deviceId are checked for blankness; one bad entry throws and discards
               // the agents already collected.
               if (StringUtils.isBlank(id) || StringUtils.isBlank(deviceId)) {
                  throw new IllegalArgumentException("云端返回的 Agent 信息无效");
               }

               agents.add(agent);
            }

            return agents;
         }
         }
      } catch (Throwable thrown) {
         // Every branch's errors, including the httpError thrown above, leave invoke through this
         // one path without being wrapped.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions (e.g. JSONException) unchanged.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable is thrown as is; the return
      // type only lets callers write throw.
      throw (T) thrown;
   }
}
