/*
 * Immutable value describing a printer console: an enabled flag, a session id, a sequence number,
 * and lists of messages, macros and catalog entries. The primary constructor null-checks the id
 * and every list. The mask constructor fills defaults, and copyWith$default builds a copy with a
 * new sequence and message list. equals, hashCode and toString cover the same six fields, so
 * snapshots with equal fields behave alike as map keys.
 */
package app.core;

import java.util.List;
import kotlin.collections.EmptyList;

public final class PrinterConsoleSnapshot {
    public final boolean enabled;
    public final String sessionId;
    public final long sequence;
    public final List messages;
    public final List macros;
    public final List macroCatalog;

    public PrinterConsoleSnapshot(boolean z, String str, long j, List list, List list2, List list3) {
        ProfileInstallerUtils.checkNotNullParameter(str, "sessionId");
        ProfileInstallerUtils.checkNotNullParameter(list, "messages");
        ProfileInstallerUtils.checkNotNullParameter(list2, "macros");
        ProfileInstallerUtils.checkNotNullParameter(list3, "macroCatalog");
        this.enabled = z;
        this.sessionId = str;
        this.sequence = j;
        this.messages = list;
        this.macros = list2;
        this.macroCatalog = list3;
    }

    /**
     * Mask constructor. Bit 1 clear means enabled, bit 2 swaps sessionId for "", and bits 8, 16
     * and 32 swap messages, macros and macroCatalog for EmptyList.INSTANCE. Sequence is always 0.
     * Mask 0 keeps every argument, with enabled true.
     */
    public PrinterConsoleSnapshot(String str, List list, List list2, List list3, int i) {
        this((i & 1) == 0, (i & 2) != 0 ? "" : str, 0L, (i & 8) != 0 ? EmptyList.INSTANCE : list, (i & 16) != 0 ? EmptyList.INSTANCE : list2, (i & 32) != 0 ? EmptyList.INSTANCE : list3);
    }

    /**
     * Copies sessionId, macros and macroCatalog from the source and takes sequence and messages
     * from the arguments. Mask bit 1 keeps the source's enabled flag; with bit 1 clear, enabled
     * becomes true, so mask 0 on a disabled snapshot yields an enabled copy.
     */
    public static PrinterConsoleSnapshot copyWith$default(PrinterConsoleSnapshot printerConsoleSnapshot, long j, List list, int i) {
        boolean z = printerConsoleSnapshot.enabled;
        if ((i & 1) == 0) {
            z = true;
        }
        String str = printerConsoleSnapshot.sessionId;
        List list2 = printerConsoleSnapshot.macros;
        List list3 = printerConsoleSnapshot.macroCatalog;
        printerConsoleSnapshot.getClass();
        ProfileInstallerUtils.checkNotNullParameter(str, "sessionId");
        ProfileInstallerUtils.checkNotNullParameter(list2, "macros");
        ProfileInstallerUtils.checkNotNullParameter(list3, "macroCatalog");
        return new PrinterConsoleSnapshot(z, str, j, list, list2, list3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrinterConsoleSnapshot)) {
            return false;
        }
        PrinterConsoleSnapshot printerConsoleSnapshot = (PrinterConsoleSnapshot) obj;
        // Fields are compared in declaration order, and the first difference returns false.
        if (this.enabled != printerConsoleSnapshot.enabled) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.sessionId, printerConsoleSnapshot.sessionId)) {
            return false;
        }
        if (this.sequence != printerConsoleSnapshot.sequence) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.messages, printerConsoleSnapshot.messages)) {
            return false;
        }
        if (!ProfileInstallerUtils.safeEquals(this.macros, printerConsoleSnapshot.macros)) {
            return false;
        }
        return ProfileInstallerUtils.safeEquals(this.macroCatalog, printerConsoleSnapshot.macroCatalog);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, starting from the enabled hash
        // times 31, and adds the catalog hash last, so it agrees with equals.
        return this.macroCatalog.hashCode() + HashUtils.hashList(HashUtils.hashList(Checks.mixLong(HashUtils.hashString(Boolean.hashCode(this.enabled) * 31, this.sessionId, 31), 31, this.sequence), 31, this.messages), 31, this.macros);
    }

    @Override
    public final String toString() {
        // The enabled field is printed under the label available.
        return "PrinterConsoleSnapshot(available=" + this.enabled + ", sessionId=" + this.sessionId + ", sequence=" + this.sequence + ", messages=" + this.messages + ", macros=" + this.macros + ", macroCatalog=" + this.macroCatalog + ")";
    }
}
