/*
 * Static helpers with one piece of state, a lazily built icon: null and argument checks that
 * throw, hash steps that fold one value into a running hash, string tails that end a toString or
 * message, Compose group steps, and forwarders to two card functions. Hash steps are chained, with
 * each result passed back as the accumulator for the next field. String tails append to the
 * caller's builder and return all the text it holds. restartGroupChanged and the endGroup helpers
 * end the open group before starting the one under key, so a group must be open when they are
 * called.
 */
package app.core;

// Kotlin's null and equality checks (forwarded to kotlin.jvm.internal.Intrinsics) together with the outlined
// helpers of the data classes' hashCode and toString that the compiler merged into one holder.
public final class Checks {
    /**
     * Only static members, so no instance is ever made.
     */
    private Checks() {
    }

    /** Ends the current replaceable group, opens the next under key, and reports whether state changed (the compiled remember's keys). */
    public static boolean restartGroupChanged(UiComposer composer, boolean node, int key, Object state) {
        // The three steps run in a fixed order: the open group ends, the group under key starts,
        // and only then is state checked, so the check belongs to the new group and not to the one
        // just closed.
        composer.endGroup(node);
        composer.startReplaceGroup(key);
        return composer.changed(state);
    }

    /**
     * Throws Kotlin's NullPointerException naming paramName when value is null, and otherwise
     * returns without effect.
     */
    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    /**
     * A second name for exactly the same check as checkNotNullParameter.
     */
    public static void checkParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    /**
     * Throws NullPointerException with no message when value is null.
     */
    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    /**
     * Throws NullPointerException naming expression when value is null.
     */
    public static void requireNonNullNamed(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Equality that accepts nulls: two nulls are equal, null against a value is not, and otherwise
     * first.equals(second) decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /**
     * A second name for areEqual.
     */
    public static boolean safeEquals(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    // Intrinsics.areEqual(Double, double): a null boxed value is never equal.
    public static boolean equalsDouble(Double first, double second) {
        // Uses ==, so NaN is never equal, not even to NaN, while 0.0 and -0.0 count as equal; the
        // primitive overload below answers the opposite way in both cases.
        return first != null && first.doubleValue() == second;
    }

    /**
     * Double.compare decides, so NaN equals NaN and 0.0 differs from -0.0:
     * equalsDouble(Double.NaN, Double.NaN) with two primitives is true, but false when the first
     * argument is boxed.
     */
    public static boolean equalsDouble(double first, double second) {
        return Double.compare(first, second) == 0;
    }

    /** require(condition) with Kotlin's default message. */
    public static void checkArgument(boolean condition) {
        // The message is fixed, so a caller that needs its own text uses throwIllegalArgument.
        if (!condition) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    /**
     * Never returns normally, and neither do fail and illegalArgument below, so code after the
     * call in the same branch never runs.
     */
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    // hashCode steps: (accumulator + hash of value) * multiplier.
    public static int mix(int v, int acc, int multiplier) {
        // A chain for two int fields 5 and 7 with multiplier 31, starting from 0: mix(5, 0, 31) =
        // 155, then mix(7, 155, 31) = 5022. The int arithmetic wraps on overflow instead of
        // failing.
        return (acc + Integer.hashCode(v)) * multiplier;
    }

    /**
     * Long.hashCode folds the high half into the low half with XOR, so 1L << 32 hashes to 1, the
     * same as 1L.
     */
    public static int mix(long v, int acc, int multiplier) {
        return (acc + Long.hashCode(v)) * multiplier;
    }

    /**
     * Float.hashCode uses the float's bits, so 0.0f and -0.0f give different steps, and every NaN
     * gives the same step.
     */
    public static int mix(float v, int acc, int multiplier) {
        return (acc + Float.hashCode(v)) * multiplier;
    }

    /**
     * Double.hashCode folds the 64 bits as Long.hashCode does, with the same zero and NaN
     * behaviour as floats.
     */
    public static int mix(double v, int acc, int multiplier) {
        return (acc + Double.hashCode(v)) * multiplier;
    }

    /**
     * true adds 1231 and false adds 1237, which are Boolean.hashCode's values.
     */
    public static int mix(boolean v, int acc, int multiplier) {
        return (acc + Boolean.hashCode(v)) * multiplier;
    }

    /**
     * A null value adds 0, so a null field and a field whose hashCode is 0 give the same step.
     */
    public static int mix(Object v, int acc, int multiplier) {
        return (acc + (v == null ? 0 : v.hashCode())) * multiplier;
    }

    // The same step with the accumulator first (ButtonColors folds its colours this way).
    public static int mix(int acc, int multiplier, long v) {
        // The accumulator comes first and the long last. A call with three ints picks the
        // value-first int overload instead, so the colour must be passed as a long.
        return (acc + Long.hashCode(v)) * multiplier;
    }

    /**
     * mixInt, mixMap, hashFloat, hashInt, addHash, combineInt, hashCombine, hashStep, a, mixHash
     * and combineHash each repeat all six mix overloads with identical bodies. The family name
     * does not limit the value type; the overload is chosen by the argument's static type.
     */
    public static int mixInt(int v, int acc, int multiplier) {
        return (acc + Integer.hashCode(v)) * multiplier;
    }

    public static int mixInt(long v, int acc, int multiplier) {
        return (acc + Long.hashCode(v)) * multiplier;
    }

    public static int mixInt(float v, int acc, int multiplier) {
        return (acc + Float.hashCode(v)) * multiplier;
    }

    public static int mixInt(double v, int acc, int multiplier) {
        return (acc + Double.hashCode(v)) * multiplier;
    }

    public static int mixInt(boolean v, int acc, int multiplier) {
        return (acc + Boolean.hashCode(v)) * multiplier;
    }

    public static int mixInt(Object v, int acc, int multiplier) {
        return (acc + (v == null ? 0 : v.hashCode())) * multiplier;
    }

    /**
     * Only a float overload exists here, so an int or long argument widens to float and is hashed
     * by its float bits: mixFloat(5, 0, 1) gives Float.hashCode(5f), not 5.
     */
    public static int mixFloat(float v, int acc, int multiplier) {
        return (acc + Float.hashCode(v)) * multiplier;
    }

    /**
     * These accept any value exactly as mix does. hashMap below takes a Map and, unlike the Object
     * overload here, throws on null instead of adding 0.
     */
    public static int mixMap(int v, int acc, int multiplier) {
        return (acc + Integer.hashCode(v)) * multiplier;
    }

    public static int mixMap(long v, int acc, int multiplier) {
        return (acc + Long.hashCode(v)) * multiplier;
    }

    public static int mixMap(float v, int acc, int multiplier) {
        return (acc + Float.hashCode(v)) * multiplier;
    }

    public static int mixMap(double v, int acc, int multiplier) {
        return (acc + Double.hashCode(v)) * multiplier;
    }

    public static int mixMap(boolean v, int acc, int multiplier) {
        return (acc + Boolean.hashCode(v)) * multiplier;
    }

    public static int mixMap(Object v, int acc, int multiplier) {
        return (acc + (v == null ? 0 : v.hashCode())) * multiplier;
    }

    /**
     * The int overload hashes v as an int, so hashFloat(5, 0, 31) is 155, the same as mix.
     */
    public static int hashFloat(int v, int acc, int multiplier) {
        return (acc + Integer.hashCode(v)) * multiplier;
    }

    public static int hashFloat(long v, int acc, int multiplier) {
        return (acc + Long.hashCode(v)) * multiplier;
    }

    public static int hashFloat(float v, int acc, int multiplier) {
        return (acc + Float.hashCode(v)) * multiplier;
    }

    public static int hashFloat(double v, int acc, int multiplier) {
        return (acc + Double.hashCode(v)) * multiplier;
    }

    public static int hashFloat(boolean v, int acc, int multiplier) {
        return (acc + Boolean.hashCode(v)) * multiplier;
    }

    public static int hashFloat(Object v, int acc, int multiplier) {
        return (acc + (v == null ? 0 : v.hashCode())) * multiplier;
    }

    public static int hashInt(int v, int acc, int multiplier) {
        return (acc + Integer.hashCode(v)) * multiplier;
    }

    public static int hashInt(long v, int acc, int multiplier) {
        return (acc + Long.hashCode(v)) * multiplier;
    }

    public static int hashInt(float v, int acc, int multiplier) {
        return (acc + Float.hashCode(v)) * multiplier;
    }

    public static int hashInt(double v, int acc, int multiplier) {
        return (acc + Double.hashCode(v)) * multiplier;
    }

    public static int hashInt(boolean v, int acc, int multiplier) {
        return (acc + Boolean.hashCode(v)) * multiplier;
    }

    public static int hashInt(Object v, int acc, int multiplier) {
        return (acc + (v == null ? 0 : v.hashCode())) * multiplier;
    }

    public static int addHash(int v, int acc, int multiplier) {
        return (acc + Integer.hashCode(v)) * multiplier;
    }

    public static int addHash(long v, int acc, int multiplier) {
        return (acc + Long.hashCode(v)) * multiplier;
    }

    public static int addHash(float v, int acc, int multiplier) {
        return (acc + Float.hashCode(v)) * multiplier;
    }

    public static int addHash(double v, int acc, int multiplier) {
        return (acc + Double.hashCode(v)) * multiplier;
    }

    public static int addHash(boolean v, int acc, int multiplier) {
        return (acc + Boolean.hashCode(v)) * multiplier;
    }

    public static int addHash(Object v, int acc, int multiplier) {
        return (acc + (v == null ? 0 : v.hashCode())) * multiplier;
    }

    public static int combineInt(int v, int acc, int multiplier) {
        return (acc + Integer.hashCode(v)) * multiplier;
    }

    public static int combineInt(long v, int acc, int multiplier) {
        return (acc + Long.hashCode(v)) * multiplier;
    }

    public static int combineInt(float v, int acc, int multiplier) {
        return (acc + Float.hashCode(v)) * multiplier;
    }

    public static int combineInt(double v, int acc, int multiplier) {
        return (acc + Double.hashCode(v)) * multiplier;
    }

    public static int combineInt(boolean v, int acc, int multiplier) {
        return (acc + Boolean.hashCode(v)) * multiplier;
    }

    public static int combineInt(Object v, int acc, int multiplier) {
        return (acc + (v == null ? 0 : v.hashCode())) * multiplier;
    }

    public static int hashCombine(int v, int acc, int multiplier) {
        return (acc + Integer.hashCode(v)) * multiplier;
    }

    public static int hashCombine(long v, int acc, int multiplier) {
        return (acc + Long.hashCode(v)) * multiplier;
    }

    public static int hashCombine(float v, int acc, int multiplier) {
        return (acc + Float.hashCode(v)) * multiplier;
    }

    public static int hashCombine(double v, int acc, int multiplier) {
        return (acc + Double.hashCode(v)) * multiplier;
    }

    public static int hashCombine(boolean v, int acc, int multiplier) {
        return (acc + Boolean.hashCode(v)) * multiplier;
    }

    public static int hashCombine(Object v, int acc, int multiplier) {
        return (acc + (v == null ? 0 : v.hashCode())) * multiplier;
    }

    public static int hashStep(int v, int acc, int multiplier) {
        return (acc + Integer.hashCode(v)) * multiplier;
    }

    public static int hashStep(long v, int acc, int multiplier) {
        return (acc + Long.hashCode(v)) * multiplier;
    }

    public static int hashStep(float v, int acc, int multiplier) {
        return (acc + Float.hashCode(v)) * multiplier;
    }

    public static int hashStep(double v, int acc, int multiplier) {
        return (acc + Double.hashCode(v)) * multiplier;
    }

    public static int hashStep(boolean v, int acc, int multiplier) {
        return (acc + Boolean.hashCode(v)) * multiplier;
    }

    public static int hashStep(Object v, int acc, int multiplier) {
        return (acc + (v == null ? 0 : v.hashCode())) * multiplier;
    }

    /**
     * The one-letter family a has the same six bodies as mix.
     */
    public static int a(int v, int acc, int multiplier) {
        return (acc + Integer.hashCode(v)) * multiplier;
    }

    public static int a(long v, int acc, int multiplier) {
        return (acc + Long.hashCode(v)) * multiplier;
    }

    public static int a(float v, int acc, int multiplier) {
        return (acc + Float.hashCode(v)) * multiplier;
    }

    public static int a(double v, int acc, int multiplier) {
        return (acc + Double.hashCode(v)) * multiplier;
    }

    public static int a(boolean v, int acc, int multiplier) {
        return (acc + Boolean.hashCode(v)) * multiplier;
    }

    public static int a(Object v, int acc, int multiplier) {
        return (acc + (v == null ? 0 : v.hashCode())) * multiplier;
    }

    /**
     * mixHash and combineHash also each have an accumulator-first long overload further down, so
     * the argument types choose between two meanings.
     */
    public static int mixHash(int v, int acc, int multiplier) {
        return (acc + Integer.hashCode(v)) * multiplier;
    }

    public static int mixHash(long v, int acc, int multiplier) {
        return (acc + Long.hashCode(v)) * multiplier;
    }

    public static int mixHash(float v, int acc, int multiplier) {
        return (acc + Float.hashCode(v)) * multiplier;
    }

    public static int mixHash(double v, int acc, int multiplier) {
        return (acc + Double.hashCode(v)) * multiplier;
    }

    public static int mixHash(boolean v, int acc, int multiplier) {
        return (acc + Boolean.hashCode(v)) * multiplier;
    }

    public static int mixHash(Object v, int acc, int multiplier) {
        return (acc + (v == null ? 0 : v.hashCode())) * multiplier;
    }

    public static int combineHash(int v, int acc, int multiplier) {
        return (acc + Integer.hashCode(v)) * multiplier;
    }

    public static int combineHash(long v, int acc, int multiplier) {
        return (acc + Long.hashCode(v)) * multiplier;
    }

    public static int combineHash(float v, int acc, int multiplier) {
        return (acc + Float.hashCode(v)) * multiplier;
    }

    public static int combineHash(double v, int acc, int multiplier) {
        return (acc + Double.hashCode(v)) * multiplier;
    }

    public static int combineHash(boolean v, int acc, int multiplier) {
        return (acc + Boolean.hashCode(v)) * multiplier;
    }

    public static int combineHash(Object v, int acc, int multiplier) {
        return (acc + (v == null ? 0 : v.hashCode())) * multiplier;
    }

    /**
     * hashLong, mixLong, combine and the long-last overloads of combineHash and mixHash all match
     * mix(int, int, long): accumulator, then multiplier, then the value.
     */
    public static int hashLong(int acc, int multiplier, long v) {
        return (acc + Long.hashCode(v)) * multiplier;
    }

    public static int mixLong(int acc, int multiplier, long v) {
        return (acc + Long.hashCode(v)) * multiplier;
    }

    /**
     * With three ints, the value-first combineHash above is chosen instead: combineHash(10, 31, 5)
     * gives (31 + 10) * 5 = 205, while combineHash(10, 31, 5L) gives (10 + 5) * 31 = 465.
     */
    public static int combineHash(int acc, int multiplier, long v) {
        return (acc + Long.hashCode(v)) * multiplier;
    }

    public static int mixHash(int acc, int multiplier, long v) {
        return (acc + Long.hashCode(v)) * multiplier;
    }

    public static int combine(int acc, int multiplier, long v) {
        return (acc + Long.hashCode(v)) * multiplier;
    }

    // toString steps: append the value and the closing text, then build the string.
    public static String appendValue(Object value, Object suffix, StringBuilder builder) {
        // Finishes a toString: with the builder holding "Foo(x=", value 3 and suffix ")", it
        // returns "Foo(x=3)". The builder keeps that text, so a second call appends a second copy.
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * appendLongAndClose, finish, finishWithLong and appendLong have this same body with the
     * builder last. The value goes through append(Object), so a boxed long prints its digits and
     * null prints "null".
     */
    public static String appendLongAndClose(Object value, Object suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String finish(Object value, Object suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String finishWithLong(Object value, Object suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendLong(Object value, Object suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * From here on the builder comes first; finishWith, appendBooleanAndClose, appendBoolean,
     * appendValueAndClose, appendField, appendLast and k all act like appendValue.
     */
    public static String finishWith(StringBuilder builder, Object value, Object suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendBooleanAndClose(StringBuilder builder, Object value, Object suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendBoolean(StringBuilder builder, Object value, Object suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendValueAndClose(StringBuilder builder, Object value, Object suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendField(StringBuilder builder, Object value, Object suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendLast(StringBuilder builder, Object value, Object suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String k(StringBuilder builder, Object value, Object suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Returns nothing and does not build the string, so the caller can keep appending fields
     * before a tail such as appendValue ends it.
     */
    public static void appendAll(StringBuilder builder, Object first, Object second, Object third, Object fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /**
     * Makes the same four appends as appendAll.
     */
    public static void appendParts(StringBuilder builder, Object first, Object second, Object third, Object fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /**
     * String.valueOf(prefix) makes the whole expression a string concatenation, so a null in any
     * position prints "null": concat("x=", null, ";") gives "x=null;".
     */
    public static String concat(Object prefix, Object value, Object suffix) {
        return String.valueOf(prefix) + value + suffix;
    }

    /**
     * The five-part form of the same join.
     */
    public static String concat(Object first, Object second, Object third, Object fourth, Object fifth) {
        return String.valueOf(first) + second + third + fourth + fifth;
    }

    /**
     * concatOne, formatCount and formatSelected are the three-part concat under other names.
     */
    public static String concatOne(Object prefix, Object value, Object suffix) {
        return String.valueOf(prefix) + value + suffix;
    }

    public static String formatCount(Object prefix, Object value, Object suffix) {
        return String.valueOf(prefix) + value + suffix;
    }

    public static String formatSelected(Object prefix, Object value, Object suffix) {
        return String.valueOf(prefix) + value + suffix;
    }

    /**
     * Returns the builder rather than a string, so more parts can follow. Unlike concat, a null
     * prefix throws NullPointerException from the StringBuilder constructor.
     */
    public static StringBuilder newBuilderOf(String prefix, Object value, Object suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }

    /**
     * A two-part join; prefixed below does the same with String parameters.
     */
    public static String concat(Object prefix, Object value) {
        return String.valueOf(prefix) + value;
    }

    /**
     * The same as appendValue, with the builder first.
     */
    public static String appendAndBuild(StringBuilder builder, Object value, Object suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The suffix is a char, so ')' is appended as the character itself, not as its code 41.
     */
    public static String appendLabel(StringBuilder builder, String value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Outlined toString tails: append the value, then the suffix, and build the string. */
    public static String appendBooleanAndSuffix(StringBuilder sb, boolean value, String suffix) {
        // A boolean is appended as "true" or "false".
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * The value comes first and the builder last, the reverse of appendBooleanAndSuffix; the long
     * is appended as decimal digits.
     */
    public static String appendLongAndEnd(long value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Delegates to appendLongAndEnd, so the two always give the same text.
     */
    public static String appendLongAndSuffix(long value, String suffix, StringBuilder sb) {
        return appendLongAndEnd(value, suffix, sb);
    }

    /**
     * A builder holding "Size(n=" with 42 and ')' gives "Size(n=42)": the int goes in as digits
     * and end as one character.
     */
    public static String appendClosing(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** Appends the packed color as Color.toString() gives it, then the next label. */
    public static void appendColor(long color, String label, StringBuilder sb) {
        // Returns nothing: it adds the field text and the next label, and a later tail builds the
        // string.
        sb.append(ColorValue.describe(color));
        sb.append(label);
    }

    /** The outlined hash step for a map field: (map.hashCode() + seed) * prime. */
    public static int hashMap(java.util.Map map, int seed, int prime) {
        // The same step as mix, typed for a Map. map.hashCode sums its entries' hashes, so equal
        // maps give the same step whatever their iteration order; a null map throws
        // NullPointerException.
        return (map.hashCode() + seed) * prime;
    }

    /** Guava's Preconditions.checkPositionIndexes(start, end, size). */
    public static void checkPositionIndexes(int start, int end, int size) {
        // Throws IndexOutOfBoundsException unless 0 <= start <= end <= size: start 2, end 5, size
        // 4 fails, while start 4, end 4, size 4 passes as an empty range.
        com.google.common.base.Preconditions.checkPositionIndexes(start, end, size);
    }

    /** Ends the open group, starts the replace group key and tells whether value changed (GroupHelpers). */
    public static boolean nextGroupChanged(UiComposer composer, boolean isNode, int key, Object value) {
        // Only forwards; GroupHelpers decides what counts as changed.
        return GroupHelpers.nextGroupChanged(composer, isNode, key, value);
    }

    /** nextGroupChanged under the name the temperature overview card calls it by. */
    public static boolean changedInGroup(UiComposer composer, boolean isNode, int key, Object value) { return nextGroupChanged(composer, isNode, key, value); }

    /** Ends the open replace group, starts the next one under key and tells whether value changed (GroupHelpers). */
    public static boolean rememberInScope(androidx.compose.runtime.Composer composer, boolean isNode, int key, Object value) {
        // Takes Compose's own Composer instead of UiComposer and forwards to
        // GroupHelpers.nextGroupChangedInstance.
        return GroupHelpers.nextGroupChangedInstance(composer, isNode, key, value);
    }

    /** Ends the open group, opens the replace group key and compares value by instance (R8 outlined the three calls). */
    public static boolean endGroupAndChangedInstance(UiComposer composer, boolean node, int key, Object value) {
        composer.endGroup(node);
        composer.startReplaceGroup(key);
        // The check runs only after the new group has started, so it applies to the group under
        // key. Using changedInstance instead of changed is the only difference from
        // endGroupAndChanged below.
        return composer.changedInstance(value);
    }

    /** As endGroupAndChangedInstance, comparing value with equals. */
    public static boolean endGroupAndChanged(UiComposer composer, boolean node, int key, Object value) {
        // Has the same three steps as restartGroupChanged, whose body is identical.
        composer.endGroup(node);
        composer.startReplaceGroup(key);
        return composer.changed(value);
    }

    /**
     * Closes the current remember group (composer.r(false)), opens the next one under key and
     * returns whether value changed there (composer.g): the callers' second remembered slot.
     */
    public static boolean changedInNextGroup(UiComposer composer, boolean closeAsNode, int key, Object value) {
        composer.r(closeAsNode);
        composer.G(key);
        return composer.g(value);
    }

    /** prefix + value (the outlined string concatenation of a content description). */
    public static String prefixed(String prefix, String value) {
        // Java concatenation turns a null prefix or value into the text "null".
        return prefix + value;
    }

    /** A string template of five parts (the compiled "$a$b$c$d$e"). */
    public static String concatTwo(String first, int second, String third, int fourth, String fifth) {
        // The ints are appended as decimal digits: ("Row ", 2, " of ", 5, "") gives "Row 2 of 5".
        return first + second + third + fourth + fifth;
    }

    /** The files card's title row (a drawable icon, the title and an optional subtitle): PrinterCardPartsKt.StatusCard. */
    public static void StatusCard(int iconRes, String title, float size, androidx.compose.ui.Modifier modifier, String subtitle, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // changed and defaults are passed on as they came, with the other arguments in the same
        // order, so the callers' flag bits reach PrinterCardPartsKt.StatusCard unchanged.
        PrinterCardPartsKt.StatusCard(iconRes, title, size, modifier, subtitle, composer, changed, defaults);
    }

    /** A drawable icon of the given size in dp: PrinterCardPartsKt.PrinterIcon. */
    public static void printerIcon(int iconRes, float size, androidx.compose.ui.Modifier modifier, String contentDescription, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // Passes changed and defaults through unchanged, as StatusCard does.
        PrinterCardPartsKt.PrinterIcon(iconRes, size, modifier, contentDescription, composer, changed, defaults);
    }

    /** The tail of a compiled toString: append the value and the closing character, then build. */
    public static String appendAndClose(StringBuilder builder, int value, char end) {
        // Gives the same result as appendClosing: the int as digits, then end as one character.
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /**
     * The value goes through append(Object), so null prints "null"; end is appended as one
     * character.
     */
    public static String appendEnd(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** A message of two parts (the compiled "$a$b"). */
    public static String buildMessage(String first, Object second) {
        // This is Java concatenation, so a null second prints "null".
        return first + second;
    }

    /**
     * Null until the first getFilledIcon call, after which it holds the icon built there.
     */
    private static androidx.compose.ui.graphics.vector.ImageVector filledIcon;

    /** The log list row's file icon (ComposeLambda kind 1); a placeholder icon under its name. */
    public static androidx.compose.ui.graphics.vector.ImageVector getFilledIcon() {
        // Once a non-null icon is stored, later calls return it rather than building another.
        if (filledIcon == null) {
            filledIcon = AgentChecksSupport.placeholderIcon("Checks.filledIcon");
        }
        return filledIcon;
    }
}
