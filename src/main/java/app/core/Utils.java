package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.tencent.mm.opensdk.utils.Log;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.unit.Dp;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.ComposerKt;
import kotlin.NoWhenBranchMatchedException;
import androidx.media3.common.util.Util;

public abstract class Utils {
    /** coerceIn(value, min, max dp) with the upper bound in dp as an int (the bed mesh page's side panel and spacing). */
    public static Comparable clampComparable(int max, androidx.compose.ui.unit.Dp value, androidx.compose.ui.unit.Dp min) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, DpMath.box((float) max));
    }

    /** Kotlin's null-safe equality (Intrinsics.areEqual), as some callers name it. */
    public static boolean areEqual(Object first, Object second) {
        return Checks.areEqual(first, second);
    }

    /**
     * Holds 1 to 48 in order, so `indices[i] == i + 1`.
     */
    public static final int[] indices;

    static {
        int[] iArr = new int[48];
        for (int i = 0; i < 48; i++) {
            iArr[i] = i + 1;
        }
        indices = iArr;
    }

    public static Comparable coerceDp(float value, Dp bound) {
        return Bg.o(bound, DpMath.box(value));
    }

    public static boolean changedKeyGroup(UiComposer composer, boolean z, int key, String str) {
        composer.r(z);
        composer.G(key);
        return composer.g(str);
    }

    public static String concatThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    /**
     * Zero throws NullPointerException through `throw null`. Any other value is returned minus 1.
     */
    public static int checkedDecrement(int a) {
        if (a == 0) {
            throw null;
        }
        return a - 1;
    }

    /**
     * `prefixLength` must be between 0 and 48. For example, 3 gives {1, 2, 3}. Above 48,
     * `arraycopy` throws; below 0, creating the array throws.
     */
    public static int[] copyOfPrefix(int prefixLength) {
        int[] iArr = new int[prefixLength];
        System.arraycopy(indices, 0, iArr, 0, prefixLength);
        return iArr;
    }

    public static Comparable coerceIn(float value, Dp bound, Dp otherBound) {
        return Bg.u(bound, otherBound, DpMath.box(value));
    }

    /**
     * The int comes first. For example, 3 and "px" give "3px".
     */
    public static String prefixWithInt(int i, String str) {
        return i + str;
    }

    /** The same random UUID text, under the other name the files call. */
    public static String randomId(String message) {
        return randomUuid(message);
    }

    /** The same random UUID text, under the name PrinterCommands calls. */
    public static String newUuidString(String message) {
        return randomUuid(message);
    }

    public static String randomUuid(String message) {
        String string = UUID.randomUUID().toString();
        q00.s(string, message);
        return string;
    }

    public static String appendInt(String sb, int i) {
        return new StringBuilder(sb).append(i).toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** The same two-string concatenation, under the name MoonrakerRealtime and DownloadUpdate call. */
    public static String concatStrings(String first, String second) {
        return first + second;
    }

    public static String joinThree(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    /**
     * `value` is checked before the lookup. A missing `name` throws JSONException from
     * `getString`.
     */
    public static String getCheckedString(String value, String message, JSONObject object, String name,
            String resultMessage) throws JSONException {
        q00.s(value, message);
        String string = object.getString(name);
        q00.s(string, resultMessage);
        return string;
    }

    /**
     * Appends to the caller's builder and returns its whole contents, not just the appended part.
     */
    public static String appendFloatChar(StringBuilder sb, float f, char c) {
        sb.append(f);
        sb.append(c);
        return sb.toString();
    }

    public static String appendIntString(StringBuilder builder, int intValue, String str) {
        builder.append(intValue);
        builder.append(str);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    /** The same step as appendTwoStrings, under the names some callers use. */
    public static String finish(StringBuilder sb, String str, String str2) {
        return appendTwoStrings(sb, str, str2);
    }

    public static String appendStringAndSuffix(StringBuilder sb, String str, String str2) {
        return appendTwoStrings(sb, str, str2);
    }

    public static String finishString(StringBuilder sb, String str, String str2) {
        return appendTwoStrings(sb, str, str2);
    }

    public static StringBuilder startBuilder(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3);
    }

    public static NoWhenBranchMatchedException endGroupException(int key, UiComposer composer, boolean z) {
        composer.G(key);
        composer.r(z);
        return new NoWhenBranchMatchedException();
    }

    public static NoWhenBranchMatchedException runtimeErrorException(String message) {
        ComposerKt.composeImmediateRuntimeError(message);
        return new NoWhenBranchMatchedException();
    }

    public static IconPathBuilder newPathAt(float x, float y) {
        IconPathBuilder pathBuilder = new IconPathBuilder(1);
        pathBuilder.k(x, y);
        return pathBuilder;
    }

    public static Modifier thenElement(float f, Modifier modifier, boolean z) {
        return modifier.then(new LayoutWeightElement(f, z));
    }

    /** The row/column weight modifier (weight, then fill) after the given modifier: the same element as thenElement. */
    public static Modifier weight(float f, Modifier modifier, boolean z) {
        return thenElement(f, modifier, z);
    }

    public static Role createAndStartGroup(int i, UiComposer composer, int key) {
        Role result = PE0.box(i);
        composer.G(key);
        return result;
    }

    public static void validateAll(int i, int i2, int i3, int i4, int i5) {
        Util.intToStringMaxRadix(i);
        Util.intToStringMaxRadix(i2);
        Util.intToStringMaxRadix(i3);
        Util.intToStringMaxRadix(i4);
        Util.intToStringMaxRadix(i5);
    }

    /**
     * Both values are boxed. If `str` equals `str2`, `i2` overwrites `i`.
     */
    public static void putTwo(int i, HashMap hashMap, String str, int i2, String str2) {
        hashMap.put(str, i);
        hashMap.put(str2, i2);
    }

    public static void updateAndApply(int i, UiComposer composer, int key, Function2 action) {
        composer.Q(i);
        composer.b(key, action);
    }

    public static void setAndUpdate(int i, UiComposer composer, Function2 action, UiComposer otherComposer, Function1 value) {
        zF0.e(composer, i, action);
        zF0.k(otherComposer, value);
    }

    /**
     * A null exception message is appended as the text "null".
     */
    public static void logError(Exception e, StringBuilder sb, String tag) {
        sb.append(e.getMessage());
        Log.e(tag, sb.toString());
    }

    public static void warnWithInt(String str, int i, String tag) {
        q00.O(tag, new StringBuilder(str).append(i).toString());
    }

    public static void warnWithText(String str, String str2, String tag) {
        q00.O(tag, new StringBuilder(str).append(str2).toString());
    }

    public static void resetAndSchedule(DrawContext stateHolder, long time) {
        stateHolder.getCanvas().restore();
        DrawContexts.setSize(stateHolder, time);
    }

    public static void addTwoPointsAndClose(IconPathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.i(f, f2);
        pathBuilder.i(f3, f4);
        pathBuilder.d();
    }

    public static String finishWith(StringBuilder sb, String str, String str2) {
        return appendTwoStrings(sb, str, str2);
    }

    /**
     * Kotlin's getString(...) null checks around a JSON read: checks the value read before (named by
     * previousMessage), then returns object.getString(key).
     */
    public static String getJsonString(Object previous, String previousMessage, JSONObject object, String key, String message) throws JSONException {
        ProfileInstallerUtils.checkNotNullExpressionValue(previous, previousMessage);
        String value = object.getString(key);
        ProfileInstallerUtils.checkNotNullExpressionValue(value, message);
        return value;
    }

    /** The smaller of max and value (Kotlin's coerceAtMost on Dp). */
    public static androidx.compose.ui.unit.Dp atMost(float max, androidx.compose.ui.unit.Dp value) {
        return value.getValue() > max ? DpMath.box(max) : value;
    }

    /** The three strings joined. */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** Sets the node's compound key hash and runs its deferred apply (Updater.setKeyHashAndApply). */
    public static void composeTwoStates(int hash, androidx.compose.runtime.Composer composer, Object setter, androidx.compose.runtime.Composer node, Object block) {
        Updater.setKeyHashAndApply(hash, composer, setter, node, block);
    }

    /**
     * Opens the replace group (key) of a remembered click action and gives the Role with the given
     * index (Clickables.role), as the selectable rows compute it before remembering their action.
     */
    public static Role createGroupHolder(int role, androidx.compose.runtime.Composer composer, int key) {
        composer.startReplaceGroup(key);
        return Clickables.role(role);
    }

    /** An unmatched when branch inside a composable: the group key opened and closed, then the exception thrown. */
    public static RuntimeException createGroupMarker(int key, UiComposer composer, boolean node) {
        composer.startReplaceGroup(key);
        composer.endGroup(node);
        return new kotlin.NoWhenBranchMatchedException();
    }

    /** The smaller of value (in other's Dp type) and other: a width capped by another, e.g. min(420, 92% of the window). */
    public static Comparable toComparable(float value, Comparable other) {
        Comparable boxed = other instanceof zH ? new zH(value) : DpMath.box(value);
        return boxed.compareTo(other) <= 0 ? boxed : other;
    }

    /** checkedGetString under the name ApiResponseParser calls: checks the first value and reads json's key (getString). */
    public static String checkAndGetString(String value, String valueExpression, JSONObject json, String key, String readExpression) throws JSONException {
        return StringUtil.checkedGetString(value, valueExpression, json, key, readExpression);
    }

    /** createGroupMarker under the name the dashboard's card switch calls it by. */
    public static RuntimeException noWhenBranch(int key, UiComposer composer, boolean node) {
        return createGroupMarker(key, composer, node);
    }

    /** ComposeHelpers.applyCustomModifier (Modifier.weight) under the name the dashboard calls it by. */
    public static androidx.compose.ui.Modifier applyCustomModifier(float weight, androidx.compose.ui.Modifier modifier, boolean fill) {
        return ComposeHelpers.applyCustomModifier(weight, modifier, fill);
    }

    /** A new node's compound key hash and then its reconcile step (Updater.setCompositeHash, Updater.reconcile). */
    public static void setHashAndReconcile(int hash, UiComposer composer, Object setHash, UiComposer again, Object reconcile) {
        Updater.setCompositeHash(composer, hash, setHash);
        Updater.reconcile(again, reconcile);
    }

    /** Modifier.alpha (androidx.compose.ui.draw): a layer with that alpha, none at 1.0. */
    public static Modifier alpha(Modifier modifier, float alpha) {
        return androidx.compose.ui.draw.AlphaKt.alpha(modifier, alpha);
    }

    /** The same step as appendFloatChar, under the name the path nodes' toString calls. */
    public static String appendAndClose(StringBuilder sb, float f, char c) {
        return appendFloatChar(sb, f, c);
    }

    /** The three strings joined, under the name SettingCardBodyContent calls. */
    public static String joinStrings(String first, String second, String third) {
        return joinThree(first, second, third);
    }

    /** Sets the node's compound key hash and runs its init block (Updater.setKeyHashAndInit). */
    public static void updateKeyHashAndInit(int hash, androidx.compose.runtime.Composer composer, Object setter, androidx.compose.runtime.Composer node, Object block) {
        Updater.setKeyHashAndInit(hash, composer, setter, node, block);
    }

    /** The builder's text followed by the two strings (Kotlin's string template). */
    public static String buildString(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** Two lineTo commands and close, as the Filled.PrivacyTip icon's outline ends. */
    public static void pathLine(IconPathBuilder path, float x1, float y1, float x2, float y2) {
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
        path.close();
    }

    /** updateKeyHashAndInit under the name PrivacyPanelBody calls. */
    public static void applyKeyHash(int hash, androidx.compose.runtime.Composer composer, Object setter, androidx.compose.runtime.Composer node, Object block) {
        Updater.setKeyHashAndInit(hash, composer, setter, node, block);
    }

    /** newPathAt under the name PrinterActionContent's rotation icon calls (a path builder started with moveTo). */
    public static IconPathBuilder createMoveTo(float x, float y) {
        return newPathAt(x, y);
    }

    /** pathLine under the name PrinterActionContent's icons call: two lineTo commands and close. */
    public static void linesAndClose(IconPathBuilder path, float x1, float y1, float x2, float y2) {
        pathLine(path, x1, y1, x2, y2);
    }

    /**
     * The G-code line a macro card sends, built as AgentChecks2 builds macro.execute: the macro's name, then each value
     * as " KEY=value". A key that is not an identifier cannot be a macro parameter and throws IllegalArgumentException
     * (CardLayoutKt.normalizeValues counts that as an invalid config).
     */
    public static String render(String command, java.util.Map values) {
        StringBuilder line = new StringBuilder(command);
        for (Object entry : values.entrySet()) {
            String key = (String) ((java.util.Map.Entry) entry).getKey();
            if (!TemplatePatterns.IDENTIFIER_PATTERN.matches(key)) {
                throw new IllegalArgumentException("Invalid macro parameter: " + key);
            }
            line.append(' ').append(key.toUpperCase(java.util.Locale.ROOT)).append('=').append(((java.util.Map.Entry) entry).getValue());
        }
        return line.toString();
    }
}
