// The rest of class CardLayoutKt: the members whose names are not joined yet (the macro card's command check,
// which renders the command with Utils.render). Each moves back into CardLayoutKt.java once what it uses is in the build.
package app.core;

import androidx.compose.ui.unit.Dp;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.Result.Failure;
import kotlin.collections.builders.ListBuilder;
import java.util.Comparator;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Ref;

public abstract class CardLayoutKt {

    public static final LinkedHashMap normalizeValues(String str, Map map) {
        ProfileInstallerUtils.checkNotNullParameter(str, "command");
        ProfileInstallerUtils.checkNotNullParameter(map, "values");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // Blank values are dropped before rendering, so they count as absent.
            if (!StringUtils.isBlankString((String) entry.getValue())) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        Object rendered;
        try {
            rendered = Utils.render(str, linkedHashMap);
        } catch (Throwable th2) {
            // Any failure while rendering, including an unchecked one, makes the whole config
            // invalid (null).
            rendered = ResultKt.createFailure(th2);
        }
        if (rendered instanceof Failure) {
            return null;
        }
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(MapUtils.mapCapacity(linkedHashMap.size()));
        for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            // Keys are upper-cased with Locale.ROOT so the result does not depend on the device
            // locale. Rendering above used the original keys. Keys that collide after upper-casing
            // keep the last value.
            String upperCase = ((String) entry2.getKey()).toUpperCase(Locale.ROOT);
            ProfileInstallerUtils.requireNonNullNamed(upperCase, "toUpperCase(...)");
            linkedHashMap2.put(upperCase, entry2.getValue());
        }
        return linkedHashMap2;
    }

    public static final DashboardMacroCardConfig validateCommand(DashboardMacroCardConfig dashboardMacroCardConfig) {
        ProfileInstallerUtils.checkNotNullParameter(dashboardMacroCardConfig, "value");
        String obj = StringUtils.trimText(dashboardMacroCardConfig.command).toString();
        CommandType commandType = dashboardMacroCardConfig.type;
        int ordinal = commandType.ordinal();
        boolean valid;
        check:
        {
            // Type ordinal 0 must be a valid identifier, and ordinal 1 a single-line command. Any
            // other type throws.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new RetryException(0);
                }
                valid = false;
                if (obj.length() > 0) {
                    byte[] bytes = obj.getBytes(TextCharsets.UTF_8);
                    ProfileInstallerUtils.requireNonNullNamed(bytes, "getBytes(...)");
                    // At most 16384 bytes in UTF-8, which can be fewer characters than that.
                    if (bytes.length <= 16384) {
                        // Single-line commands only
                        for (int i = 0; i < obj.length(); i++) {
                            char charAt = obj.charAt(i);
                            // CR, LF or NUL anywhere rejects the command.
                            if (charAt == '\r' || charAt == '\n' || charAt == '\0') {
                                break check;
                            }
                        }
                        valid = true;
                    }
                }
            } else {
                valid = PrinterHelpers.isValidIdentifier(obj);
            }
        }
        String str3 = null;
        if (valid) {
            int ordinal2 = commandType.ordinal();
            Map values;
            if (ordinal2 != 0) {
                if (ordinal2 != 1) {
                    throw new RetryException(0);
                }
                // Ordinal-1 commands carry no values.
                values = EmptyMapHolder.EMPTY_MAP;
            } else {
                values = normalizeValues(obj, dashboardMacroCardConfig.values);
                if (values == null) {
                    return null;
                }
            }
            String str2 = dashboardMacroCardConfig.title;
            String trimmedTitle;
            String title;
            if (str2 != null && (trimmedTitle = StringUtils.trimText(str2).toString()) != null) {
                // Title is trimmed and cut to 80 characters, and description to 256. Blank after
                // that becomes null.
                String truncate = StringUtils.truncate(80, trimmedTitle);
                title = StringUtils.isBlankString(truncate) ? null : truncate;
            } else {
                title = null;
            }
            String str4 = dashboardMacroCardConfig.description;
            if (str4 != null) {
                String obj3 = StringUtils.trimText(str4).toString();
                if (obj3 != null) {
                    String truncate2 = StringUtils.truncate(256, obj3);
                    if (!StringUtils.isBlankString(truncate2)) {
                        str3 = truncate2;
                    }
                }
            }
            ProfileInstallerUtils.checkNotNullParameter(obj, "command");
            return new DashboardMacroCardConfig(commandType, obj, title, str3, values);
        }
        return null;
    }
}
