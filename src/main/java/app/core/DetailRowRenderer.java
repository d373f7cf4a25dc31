/*
 * Draws one row of a lazy list for the item at the given index, with $r8$classId choosing how the
 * elements of $items are read. Id 0 reads map entries shown as percentages, 1 reads network
 * traffic counters, 2 reads network addresses, and any other value reads link details. Every
 * branch first fills in missing change bits, then either draws through
 * PrinterComposables.LabelValueRow or calls composer.A() when composer.ax returns false. $items
 * must hold elements of the type the chosen branch casts to.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.builders.ListBuilder;
import app.core.HR;
import app.core.KotlinListHelpers;
import app.core.h11;
import androidx.compose.foundation.lazy.LazyItemScope;
import app.core.q00;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class DetailRowRenderer implements HR {
    public final List $items;
    public final int $r8$classId;

    public DetailRowRenderer(int i, List list) {
        this.$r8$classId = i;
        this.$items = list;
    }

    @Override
    public final Object m(Object scope, Object obj, Object obj2, Object obj3) {
        switch (this.$r8$classId) {
            case 0:
                LazyItemScope itemScope = (LazyItemScope) scope;
                int iIntValue = ((Number) obj).intValue();
                UiComposer composer = UiComposer.of(obj2);
                int iIntValue2 = ((Number) obj3).intValue();
                // Add the changed bits for the item scope and index when the caller did not supply them.
                if ((iIntValue2 & 6) == 0) {
                    iIntValue2 |= composer.g(itemScope) ? 4 : 2;
                }
                if ((iIntValue2 & 48) == 0) {
                    iIntValue2 |= composer.e(iIntValue) ? 32 : 16;
                }
                // Example: flags 0 with composer.g true and composer.e false become 0|4|16 = 20.
                // The draw test then gets 0 and true, since 20 & 147 = 16 differs from 146. Flags
                // arriving as 146 pass false as the second argument.
                if (composer.ax(iIntValue2 & 1, (iIntValue2 & 147) != 146)) {
                    Map.Entry entry = (Map.Entry) this.$items.get(iIntValue);
                    composer.G(-182760752);
                    Object key = entry.getKey();
                    q00.s(key, "<get-key>(...)");
                    String str = (String) key;
                    Object value = entry.getValue();
                    q00.s(value, "<get-value>(...)");
                    // The value is read as a double and suffixed with %. For example, the entry
                    // ("cpu", 12.5) becomes a row labelled cpu whose text is formatNumber(12.5)
                    // followed by %.
                    PrinterComposables.LabelValueRow(str, PrinterComposables.formatNumber(((Number) value).doubleValue()).concat("%"), null, composer, 0, 4);
                    composer.r(false);
                } else {
                    composer.A();
                }
                return Unit.INSTANCE;
            case 1:
                LazyItemScope itemScope2 = (LazyItemScope) scope;
                int iIntValue3 = ((Number) obj).intValue();
                UiComposer composer2 = UiComposer.of(obj2);
                int iIntValue4 = ((Number) obj3).intValue();
                if ((iIntValue4 & 6) == 0) {
                    iIntValue4 |= composer2.g(itemScope2) ? 4 : 2;
                }
                if ((iIntValue4 & 48) == 0) {
                    iIntValue4 |= composer2.e(iIntValue3) ? 32 : 16;
                }
                if (composer2.ax(iIntValue4 & 1, (iIntValue4 & 147) != 146)) {
                    NetworkStats networkStats = (NetworkStats) this.$items.get(iIntValue3);
                    composer2.G(-182435097);
                    String str2 = networkStats.name;
                    Number number = networkStats.rxBytes;
                    // A null byte counter shows as --. For example, rxBytes null with txBytes
                    // present reads "RX -- · TX " followed by the formatted tx count.
                    String strFormatBytes = number != null ? PrinterComposables.formatBytes(number.longValue()) : null;
                    if (strFormatBytes == null) {
                        strFormatBytes = "--";
                    }
                    Number number2 = networkStats.txBytes;
                    String strFormatBytes2 = number2 != null ? PrinterComposables.formatBytes(number2.longValue()) : null;
                    if (strFormatBytes2 == null) {
                        strFormatBytes2 = "--";
                    }
                    PrinterComposables.LabelValueRow(str2, "RX " + strFormatBytes + " · TX " + strFormatBytes2, null, composer2, 0, 4);
                    // The four error and drop counters returned by q0 are added up. With 2, 0, 3
                    // and 0 the total is 5, so a second row 错误 / 丢包 showing 5 is drawn. A total of
                    // 0 draws no extra row.
                    Iterator it = KotlinListHelpers.q0(new Long[]{networkStats.rxErrors, networkStats.txErrors, networkStats.rxDropped, networkStats.txDropped}).iterator();
                    long jLongValue = 0;
                    while (it.hasNext()) {
                        jLongValue += ((Number) it.next()).longValue();
                    }
                    composer2.G(-837158332);
                    if (jLongValue > 0) {
                        PrinterComposables.LabelValueRow("错误 / 丢包", String.valueOf(jLongValue), false, composer2, 390, 0);
                    }
                    // These two r(false) calls close the inner G and then the outer one, and they
                    // run whether or not the error row was drawn.
                    composer2.r(false);
                    composer2.r(false);
                } else {
                    composer2.A();
                }
                return Unit.INSTANCE;
            case 2:
                LazyItemScope itemScope3 = (LazyItemScope) scope;
                int iIntValue5 = ((Number) obj).intValue();
                UiComposer composer3 = UiComposer.of(obj2);
                int iIntValue6 = ((Number) obj3).intValue();
                if ((iIntValue6 & 6) == 0) {
                    iIntValue6 |= composer3.g(itemScope3) ? 4 : 2;
                }
                if ((iIntValue6 & 48) == 0) {
                    iIntValue6 |= composer3.e(iIntValue5) ? 32 : 16;
                }
                if (composer3.ax(iIntValue6 & 1, (iIntValue6 & 147) != 146)) {
                    NetworkAddresses networkAddresses = (NetworkAddresses) this.$items.get(iIntValue5);
                    composer3.G(701628237);
                    String str3 = networkAddresses.name;
                    ListBuilder parts = h11.A();
                    // The MAC comes first in the parts list, followed by every address whose
                    // isLinkLocal is false, in list order.
                    String str4 = networkAddresses.macAddress;
                    // b is dropped when StringsKt.isBlank returns true for it.
                    if (StringsKt.isBlank(str4)) {
                        str4 = null;
                    }
                    if (str4 != null) {
                        parts.add(str4);
                    }
                    Iterable iterable = networkAddresses.addresses;
                    ArrayList arrayList = new ArrayList();
                    for (Object obj4 : iterable) {
                        if (!((AddressEntry) obj4).isLinkLocal) {
                            arrayList.add(obj4);
                        }
                    }
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        parts.add(((AddressEntry) it2.next()).address);
                    }
                    // Parts are joined with " · ". A blank MAC with two addresses, one of them
                    // link-local, gives just the other address. A blank joined result falls back
                    // to 无地址.
                    String joined = ListUtils.joinToString(h11.ao(parts), " · ", null, null, null, 62);
                    if (StringsKt.isBlank(joined)) {
                        joined = "无地址";
                    }
                    PrinterComposables.LabelValueRow(str3, joined, null, composer3, 0, 4);
                    composer3.r(false);
                } else {
                    composer3.A();
                }
                return Unit.INSTANCE;
            default:
                LazyItemScope itemScope4 = (LazyItemScope) scope;
                int iIntValue7 = ((Number) obj).intValue();
                UiComposer composer4 = UiComposer.of(obj2);
                int iIntValue8 = ((Number) obj3).intValue();
                if ((iIntValue8 & 6) == 0) {
                    iIntValue8 |= composer4.g(itemScope4) ? 4 : 2;
                }
                if ((iIntValue8 & 48) == 0) {
                    iIntValue8 |= composer4.e(iIntValue7) ? 32 : 16;
                }
                if (composer4.ax(iIntValue8 & 1, (iIntValue8 & 147) != 146)) {
                    LinkInfo linkInfo = (LinkInfo) this.$items.get(iIntValue7);
                    composer4.G(702210355);
                    String str5 = linkInfo.name;
                    // Link parts come in the order driver, bitrate, queue length, and each is
                    // skipped when blank or null. For example, a blank driver with bitrate 1000
                    // and txQueueLen 100 gives "1000 bit/s · txqueuelen 100". A blank result falls
                    // back to 已发现.
                    ListBuilder parts2 = h11.A();
                    String str6 = linkInfo.driver;
                    if (StringsKt.isBlank(str6)) {
                        str6 = null;
                    }
                    if (str6 != null) {
                        parts2.add(str6);
                    }
                    Number number3 = linkInfo.bitrate;
                    if (number3 != null) {
                        parts2.add(number3.longValue() + " bit/s");
                    }
                    Number number4 = linkInfo.txQueueLen;
                    if (number4 != null) {
                        parts2.add("txqueuelen " + number4.longValue());
                    }
                    String joined2 = ListUtils.joinToString(h11.ao(parts2), " · ", null, null, null, 62);
                    if (StringsKt.isBlank(joined2)) {
                        joined2 = "已发现";
                    }
                    PrinterComposables.LabelValueRow(str5, joined2, null, composer4, 0, 4);
                    composer4.r(false);
                } else {
                    composer4.A();
                }
                return Unit.INSTANCE;
        }
    }
}
