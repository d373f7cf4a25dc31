package app.core;

import java.util.List;
import kotlin.jvm.functions.Function1;

public abstract class HashUtils {
   /**
    * Each helper computes (hash + seed) * prime, so chained calls fold fields into one hash; int
    * overflow wraps silently.
    */
   public static int hashDouble(double value, int seed, int prime) {
      return (Double.hashCode(value) + seed) * prime;
   }

   public static int hashList(int seed, int prime, List list) {
      return (list.hashCode() + seed) * prime;
   }

   public static int hashBoolean(int seed, int prime, boolean flag) {
      return (Boolean.hashCode(flag) + seed) * prime;
   }

   /** The same step as hashBoolean, under the name some callers use. */
   public static int mixBoolean(int seed, int prime, boolean flag) {
      return hashBoolean(seed, prime, flag);
   }

   /** The same steps as hashDouble and hashList, under the names some callers use. */
   public static int mixDouble(double value, int seed, int prime) {
      return hashDouble(value, seed, prime);
   }

   public static int combine(int seed, int prime, boolean flag) {
      return hashBoolean(seed, prime, flag);
   }

   public static int mixObject(int seed, int prime, List list) {
      return hashList(seed, prime, list);
   }

   public static int hashString(int seed, String str, int prime) {
      return (str.hashCode() + seed) * prime;
   }

   /** The same step as hashString, under the name some callers use. */
   public static int mix(int seed, String str, int prime) {
      return hashString(seed, str, prime);
   }

   /**
    * Reports no change before opening the group; rememberWith lets the caller pass the flag.
    */
   public static Object remember(int key, UiComposer composer) {
      composer.changed(false);
      composer.startGroup(key);
      return composer.rememberedValue();
   }

   public static Object rememberWith(int key, UiComposer composer, boolean changed) {
      composer.changed(changed);
      composer.startGroup(key);
      return composer.rememberedValue();
   }

   /**
    * Returns the builder, not a String, so callers can keep appending.
    */
   public static StringBuilder concatStrings(String first, String second, String third, String fourth, String fifth) {
      StringBuilder builder = new StringBuilder(first);
      builder.append(second);
      builder.append(third);
      builder.append(fourth);
      builder.append(fifth);
      return builder;
   }

   public static void updateNodes(int key, UiComposer composer, kotlin.jvm.functions.Function2 updateAction, UiComposer dispatcher, Function1 node) {
      NodeUpdates.applyUpdate(composer, key, updateAction);
      NodeUpdates.applySelector(dispatcher, node);
   }

   /** Three ends in a row, innermost first; each flag tells whether that end closes a node (GroupHelpers.endGroups). */
   public static void applyFlags(UiComposer composer, boolean first, boolean second, boolean third) {
      GroupHelpers.endGroups(composer, first, second, third);
   }

   /** The outlined hash steps under the other names callers use: (hash of value + seed) * prime. */
   public static int combine(float value, int seed, int prime) {
      return (Float.hashCode(value) + seed) * prime;
   }

   /** The same step for a map value (LoadedToolchangerState's spool cache). */
   public static int combine(java.util.Map value, int seed, int prime) {
      return (value.hashCode() + seed) * prime;
   }

   public static int mixString(int seed, String str, int prime) {
      return hashString(seed, str, prime);
   }

   public static int combineString(int seed, String str, int prime) {
      return hashString(seed, str, prime);
   }

   public static int combineList(int seed, int prime, List list) {
      return hashList(seed, prime, list);
   }

   /** The list and string steps under the names MachineStatsSnapshot calls. */
   public static int combine(int seed, int prime, List list) {
      return hashList(seed, prime, list);
   }

   public static int combineWith(int seed, String str, int prime) {
      return hashString(seed, str, prime);
   }

   /** Ends the open group, starts the replace group key and reads its remembered value (GroupHelpers). */
   public static Object nextRemembered(int key, UiComposer composer, boolean isNode) {
      return GroupHelpers.nextRemembered(key, composer, isNode);
   }

   /** Sets the node's composite key hash (when it changed) and runs the node's init: the layout node steps after the locals. */
   public static void updateNode(int keyHash, UiComposer composer, kotlin.jvm.functions.Function2 setKeyHash, UiComposer initComposer, kotlin.jvm.functions.Function1 init) {
      ComposeSteps.setIntAndInit(keyHash, composer, setKeyHash, initComposer, init);
   }

   /** Three group ends in a row, innermost first (GroupHelpers.endGroups). */
   public static void endGroups(UiComposer composer, boolean first, boolean second, boolean third) {
      GroupHelpers.endGroups(composer, first, second, third);
   }
}
