/*
 * Turns one JSON status message into a TransportSnapshot while keeping printer and multitool state
 * between calls in stateHolder, so an incremental message is merged into the previous result.
 * parseState reads the allowed and available object names, parses the status into a printer
 * snapshot, marks it offline when moonrakerOnline is false, updates multitool state only while
 * connected, indexes spools by id, and builds the toolchanger view and heater settings. Every call
 * replaces both stored snapshots, so results depend on the order of earlier calls.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

public final class AppShellStateParser {
   /**
    * primary holds the last PrinterSnapshot and secondary the last MultitoolSnapshot; parseState
    * reads both as the base for the next message and overwrites both.
    */
   public final VariantHolder stateHolder;

   /**
    * Seeds empty snapshots so the first parse, incremental or not, has a base to merge into.
    */
   public AppShellStateParser() {
      VariantHolder holder = new VariantHolder(21, false);
      holder.primary = new PrinterSnapshot();
      holder.secondary = new MultitoolSnapshot();
      this.stateHolder = holder;
   }

   /**
    * metadata, allowedObjects and availableObjects are optional, but status and moonrakerOnline
    * are required; getJSONObject and getBoolean throw JSONException when they are missing.
    */
   public final TransportSnapshot parseState(JSONObject root, boolean incremental) throws JSONException {
      JSONObject metadata = root.optJSONObject("metadata");
      if (metadata == null) {
         metadata = new JSONObject();
      }

      JSONArray allowedArray = root.optJSONArray("allowedObjects");
      if (allowedArray == null) {
         allowedArray = new JSONArray();
      }

      JSONObject status = root.getJSONObject("status");
      Intrinsics.checkNotNullExpressionValue(status, "getJSONObject(...)");
      IntRange allowedRange = MiscUtils.createIntRange(0, allowedArray.length());
      ArrayList allowedList = new ArrayList(CollectionUtils.collectionSizeOrDefault(allowedRange, 10));
      Iterator allowedIterator = allowedRange.iterator();

      while(((IntIterator)allowedIterator).hasNext()) {
         allowedList.add(allowedArray.getString(((IntIterator)allowedIterator).nextInt()));
      }

      // Converting to a set drops duplicate names; the same conversion is used for
      // availableObjects below.
      Set allowedObjects = ListUtils.toSet(allowedList);
      JSONObject settingsJson = metadata.optJSONObject("settings");
      JSONArray spoolsArray = metadata.optJSONArray("spools");
      if (spoolsArray == null) {
         spoolsArray = new JSONArray();
      }

      boolean moonrakerOnline = root.getBoolean("moonrakerOnline");
      JSONArray availableArray = root.optJSONArray("availableObjects");
      Set availableObjects;
      if (availableArray != null) {
         IntRange availableRange = MiscUtils.createIntRange(0, availableArray.length());
         ArrayList availableList = new ArrayList(CollectionUtils.collectionSizeOrDefault(availableRange, 10));
         Iterator availableIterator = availableRange.iterator();

         while(((IntIterator)availableIterator).hasNext()) {
            availableList.add(availableArray.getString(((IntIterator)availableIterator).nextInt()));
         }

         availableObjects = ListUtils.toSet(availableList);
      } else {
         // Without an explicit list, every allowed object counts as available
         IntRange fallbackRange = MiscUtils.createIntRange(0, allowedArray.length());
         ArrayList fallbackList = new ArrayList(CollectionUtils.collectionSizeOrDefault(fallbackRange, 10));
         Iterator fallbackIterator = fallbackRange.iterator();

         while(((IntIterator)fallbackIterator).hasNext()) {
            fallbackList.add(allowedArray.getString(((IntIterator)fallbackIterator).nextInt()));
         }

         availableObjects = ListUtils.toSet(fallbackList);
      }

      VariantHolder holder = this.stateHolder;
      // The parsed status is copied with the available and allowed sets attached, so each snapshot
      // carries the object lists of the message that produced it.
      PrinterSnapshot snapshot = PrinterSnapshot.copyWith(StatusParser.parsePrinterSnapshot(status, allowedObjects, (PrinterSnapshot)holder.primary, incremental), availableObjects, allowedObjects, null, null, null, null, null, null, null, null, false, null, null, null, null, -4, 1);
      holder.primary = snapshot;
      // The offline form is stored in the holder as well, so the next incremental parse starts
      // from an offline base.
      if (!moonrakerOnline) {
         holder.primary = PrinterSnapshot.offline(snapshot);
      }

      MultitoolSnapshot multitool;
      // While disconnected the multitool state is replaced by an empty one, so after reconnecting,
      // updates are applied to a blank state rather than to stale data.
      if (((PrinterSnapshot)holder.primary).connected) {
         multitool = MultitoolState.applyMultitoolUpdate((MultitoolSnapshot)holder.secondary, status, incremental);
      } else {
         multitool = new MultitoolSnapshot();
      }

      holder.secondary = multitool;
      PrinterSnapshot printer = (PrinterSnapshot)holder.primary;
      Iterable spools = PrinterStatusUtils.parseSpools(spoolsArray);
      int capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(spools, 10));
      // Capacity is at least 16; a LinkedHashMap keeps spool order, and a later spool with a
      // repeated id replaces the earlier one.
      Map spoolsById = new LinkedHashMap(capacity < 16 ? 16 : capacity);

      for (Object spool : spools) {
         spoolsById.put(((SpoolmanSpool)spool).id, spool);
      }

      ToolchangerSnapshot toolchanger = MultitoolState.buildMultitoolState(multitool, spoolsById);
      ConnectionSettings settings;
      // Heater settings are built only while connected; otherwise a default ConnectionSettings is
      // returned.
      if (((PrinterSnapshot)holder.primary).connected) {
         settings = MoonrakerClientOpsKt.buildHeaterConfigurationResult(allowedObjects, settingsJson, EmptySetHolder.INSTANCE).configuration;
      } else {
         settings = new ConnectionSettings();
      }

      return new TransportSnapshot("", 0L, printer, toolchanger, settings, null, 0L, 0L, 456);
   }
}
