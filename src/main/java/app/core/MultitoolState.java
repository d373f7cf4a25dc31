/*
 * Maintains multitool status as a map from section name to JSONObject, restricted to
 * MULTITOOL_KEYS. Full updates rebuild the map from the update. Partial updates deep-copy the
 * current sections and merge each incoming section's top-level keys. For "multitool_stats", the
 * tool-change timings are kept from going backwards. The resulting snapshot feeds `getSpoolIds`
 * and `buildMultitoolState`. JSON parsing exceptions are rethrown unchecked.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class MultitoolState {
   /**
    * Stage timing keys inside tc_current.stages that are held non-decreasing during a tool change.
    */
   public static final List STAGE_KEYS = Lists.listOf(new String[]{"release", "pickup", "heat_wait"});
   /**
    * Only these sections are read from updates, and this order decides the iteration order of a
    * rebuilt snapshot.
    */
   public static final List MULTITOOL_KEYS = Lists.listOf(new String[]{"multitool", "multitool_filament", "multitool_stats", "multitool_offsets", "multitool_clamp", "save_variables"});

   /**
    * Returns null for a missing key, a non-number (such as the string "3"), NaN or an infinity.
    * Negative numbers are clamped, so -2.5 becomes 0.0.
    */
   public static final Double readNonNegativeDouble(String key, JSONObject section) {
      Object v = section.opt(key);
      Number number = v instanceof Number ? (Number)v : null;
      if (number != null) {
         double value = number.doubleValue();
         if (!Double.isInfinite(value) && !Double.isNaN(value)) {
            return value < 0.0 ? 0.0 : value;
         }
      }

      return null;
   }

   /**
    * Replaces whole top-level values rather than merging nested objects. Nested objects and arrays
    * are copied by reserializing them, so `target` never shares structures with `incoming`.
    */
   public static final void mergeJsonInto(JSONObject target, JSONObject incoming) throws JSONException {
      Iterator<String> keys = incoming.keys();
      Checks.requireNonNullNamed(keys, "keys(...)");

      while(keys.hasNext()) {
         String key = keys.next();
         Object raw = incoming.opt(key);
         Object cloned = raw;
         if (raw instanceof JSONObject) {
            cloned = new JSONObject(((JSONObject)raw).toString());
         } else if (raw instanceof JSONArray) {
            cloned = new JSONArray(((JSONArray)raw).toString());
         }

         target.put(key, cloned);
      }

   }

   /**
    * With `full` set, `current` is ignored. Only keys whose update value is a JSON object become
    * sections, while `hasMultitool` reflects only whether the update has a "multitool" key.
    */
   public static final MultitoolSnapshot applyMultitoolUpdate(MultitoolSnapshot current, JSONObject update, boolean full) {
      try {
         Checks.checkNotNullParameter(current, "current");
         Iterable keys = MULTITOOL_KEYS;
         if (full) {
            ArrayList pairs = new ArrayList();

            for(String key : (Iterable<String>)keys) {
               JSONObject v = update.optJSONObject(key);
               Pair2 p = null;
               if (v != null) {
                  JSONObject cloned = new JSONObject(v.toString());
                  p = new Pair2(key, cloned);
               }

               if (p != null) {
                  pairs.add(p);
               }
            }

            return new MultitoolSnapshot(update.has("multitool"), MapUtils.fromPairs(pairs));
         }

         Map sections = current.sections;
         // Each section is copied, so merging below never mutates the JSONObjects held by
         // `current`.
         Map copies = new LinkedHashMap(MapUtils.capacityFor(sections.size()));

         for(Map.Entry entry : (Set<Map.Entry>)sections.entrySet()) {
            Object sectionKey = entry.getKey();
            JSONObject v = (JSONObject)entry.getValue();
            copies.put(sectionKey, new JSONObject(v.toString()));
         }

         LinkedHashMap next = MapUtils.toLinkedMap(copies);

         // A section whose update value is absent or not an object stays as it was. Sections not
         // named in MULTITOOL_KEYS are carried over untouched.
         for(String key : (Iterable<String>)keys) {
            JSONObject patch = update.optJSONObject(key);
            if (patch == null) {
               continue;
            }

            JSONObject area = (JSONObject)next.get(key);
            if (area == null) {
               area = new JSONObject();
            }

            if (Checks.areEqual(key, "multitool_stats")) {
               area = new JSONObject(area.toString());
               // The old tc_current is copied before merging because the merge replaces it
               // wholesale.
               JSONObject oldTcInner = area.optJSONObject("tc_current");
               JSONObject oldTc = oldTcInner != null ? new JSONObject(oldTcInner.toString()) : null;
               boolean wasActive = oldTc != null && oldTc.optBoolean("active", false);
               JSONObject patchTc = update == null ? null : patch.optJSONObject("tc_current");
               // When the patch has no "active" key, the previous active state carries over.
               boolean isActive = patchTc != null && patchTc.has("active") ? patchTc.optBoolean("active", false) : wasActive;
               // Only an inactive-to-active transition counts as a new tool change, which allows
               // the timings to restart.
               boolean becameActive = patchTc != null && isActive && !wasActive;
               mergeJsonInto(area, patch);
               // While the same tool change keeps running, its timings never go backwards.
               if (!becameActive && oldTc != null && patchTc != null) {
                  JSONObject newTc = area.optJSONObject("tc_current");
                  if (newTc != null) {
                     Double oldElapsed = readNonNegativeDouble("elapsed", oldTc);
                     if (oldElapsed != null) {
                        double oldElapsedF = oldElapsed;
                        Double newElapsed = readNonNegativeDouble("elapsed", newTc);
                        // Because a negative new value reads as 0.0, it is always replaced by any
                        // known old value.
                        if (newElapsed != null && newElapsed < oldElapsedF) {
                           newTc.put("elapsed", oldElapsedF);
                        }
                     }

                     JSONObject newStages = newTc.optJSONObject("stages");
                     if (newStages != null) {
                        JSONObject oldStages = oldTc.optJSONObject("stages");
                        if (oldStages != null) {
                           // Each stage value is clamped only when it is a finite number in both
                           // the old and new stages.
                           for(String sk : (List<String>)STAGE_KEYS) {
                              Double oldValue = readNonNegativeDouble(sk, oldStages);
                              if (oldValue != null) {
                                 double oldValueF = oldValue;
                                 Double newValue = readNonNegativeDouble(sk, newStages);
                                 if (newValue != null && newValue < oldValueF) {
                                    newStages.put(sk, oldValueF);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            } else {
               mergeJsonInto(area, patch);
            }

            next.put(key, area);
         }

         // `hasMultitool` is sticky: once true, a partial update cannot turn it off.
         return new MultitoolSnapshot(current.hasMultitool || update.has("multitool"), next);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Returns the set of ids from multitool.spool_ids in first-seen order, or the shared empty set
    * when the section or array is missing.
    */
   public static final Set getSpoolIds(MultitoolSnapshot snapshot) {
      Checks.checkNotNullParameter(snapshot, "<this>");
      JSONObject multitool = (JSONObject)snapshot.sections.get("multitool");
      if (multitool != null) {
         JSONArray arr = multitool.optJSONArray("spool_ids");
         if (arr != null) {
            LinkedHashSet ids = new LinkedHashSet();
            int length = arr.length();

            for(int index = 0; index < length; ++index) {
               Object raw = arr.opt(index);
               Number number = raw instanceof Number ? (Number)raw : null;
               if (number != null) {
                  double value = number.doubleValue();
                  // Only whole, non-negative values that fit in an int are spool ids.
                  if (!Double.isInfinite(value) && !Double.isNaN(value) && value >= 0.0 && value <= 2.147483647E09) {
                     int id = (int)value;
                     if (value == id) {
                        ids.add(id);
                     }
                  }
               }
            }

            return ids;
         }
      }

      return EmptySetHolder.INSTANCE;
   }

   /**
    * Without the multitool flag, returns a fixed default snapshot and ignores both the sections
    * and `spools`.
    */
   public static final ToolchangerSnapshot buildMultitoolState(MultitoolSnapshot snapshot, Map spools) {
      Checks.checkNotNullParameter(snapshot, "<this>");
      Checks.checkNotNullParameter(spools, "spools");
      if (!snapshot.hasMultitool) {
         return new ToolchangerSnapshot(0, 0, null, null, null, false, false, false, 0, 0.0, 0.0, 0.0, null, false, false, 0.0, false, null, null, null, null, null, false, null, null, null, false, 0, null, 0.0, 0.0, false, null, -1, 3);
      } else {
         Map sections = snapshot.sections;
         // Only the multitool section is replaced by an empty object when missing, while the other
         // sections may be passed on as null.
         JSONObject multitool = (JSONObject)sections.get("multitool");
         if (multitool == null) {
            multitool = new JSONObject();
         }

         JSONObject filament = (JSONObject)sections.get("multitool_filament");
         JSONObject stats = (JSONObject)sections.get("multitool_stats");
         JSONObject offsets = (JSONObject)sections.get("multitool_offsets");
         JSONObject clamp = (JSONObject)sections.get("multitool_clamp");
         JSONObject save = (JSONObject)sections.get("save_variables");
         // Save variables come from save_variables.variables and default to an empty object when
         // either level is absent.
         JSONObject variables = save != null ? save.optJSONObject("variables") : null;
         JSONObject saveVars = variables == null ? new JSONObject() : variables;
         return PrinterStatusUtils.parseMultitoolState(multitool, filament, stats, offsets, clamp, saveVars, spools);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
