/*
 * Handles one JSON key per invoke call, and `mode` picks how that key's value is copied from
 * `json` into the CardMap target. Mode 0 copies nested objects. Mode 1 copies short help texts.
 * Mode 2 copies numeric cpuN readings. Any other mode copies the value's string form. Every mode
 * returns Unit.INSTANCE, and a key with no usable value is skipped in modes 0 to 2.
 */
package app.core;

import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class JsonFieldMapper implements Callback {
   public final int mode;
   public final JSONObject json;
   public final CardMap target;

   public JsonFieldMapper(JSONObject json, CardMap target, int mode) {
      super();
      this.mode = mode;
      this.json = json;
      this.target = target;
   }

   @Override
   public final Object invoke(Object value) {
      int mode = this.mode;
      String key = (String)value;
      switch(mode) {
         case 0: {
            JSONObject object = this.json.optJSONObject(key);
            if (object != null) {
               // The nested object is stored under the key lowercased with Locale.ROOT. Keys that
               // differ only in case therefore overwrite each other.
               String lower = key.toLowerCase(Locale.ROOT);
               this.target.put(lower, object);
            }

            return Unit.INSTANCE;
         }
         case 1: {
            Object raw = this.json.opt(key);
            String help;
            // Either a plain string or the help field of an object is used, and other types count
            // as empty. Example: {"x": {"help": "  hi "}} stores "hi" under "X". The text is
            // trimmed, then cut to at most 256 characters.
            if (raw instanceof String) {
               help = (String)raw;
            } else if (raw instanceof JSONObject) {
               help = ((JSONObject)raw).optString("help");
            } else {
               help = "";
            }

            String text = StringsKt.take(StringsKt.trim(help).toString(), 256);
            if (text.length() > 0) {
               String upper = key.toUpperCase(Locale.ROOT);
               this.target.put(upper, text);
            }

            return Unit.INSTANCE;
         }
         case 2:
            if (!ProfileInstallerUtils.safeEquals(key, "cpu")) {
               Pattern pattern = Pattern.compile("cpu[0-9]+");
               // Only keys of cpu followed by one or more digits pass, such as cpu0 or cpu12. The
               // value is stored as a Double only when optNonNegativeDouble returns a number.
               if (pattern.matcher(key).matches()) {
                  Number number = ProfileInstallerUtils.optNonNegativeDouble(key, this.json);
                  if (number != null) {
                     Double reading = number.doubleValue();
                     this.target.put(key, reading);
                  }
               }
            }

            return Unit.INSTANCE;
         default: {
            Object raw = this.json.opt(key);
            String text;
            // Missing values and JSON null both store a null entry under the key, rather than
            // skipping the key.
            if (raw != null && raw != JSONObject.NULL) {
               text = raw.toString();
            } else {
               text = null;
            }

            this.target.put(key, text);
            return Unit.INSTANCE;
         }
      }
   }
}
