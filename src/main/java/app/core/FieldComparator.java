package app.core;

import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

/**
 * One comparator for many orderings: mode picks the case, and delegate is the primary comparator
 * or key selector it wraps. Most cases break the delegate's ties with one field of the items. Each
 * mode therefore assumes specific item types, and other types throw ClassCastException.
 */
public final class FieldComparator implements Comparator {
    public final int mode;
    public final Object delegate;

    public FieldComparator(int i, Object obj) {
        this.mode = i;
        this.delegate = obj;
    }

    /**
     * A bare Comparator always gets mode 20, which breaks ties by layout z-order.
     */
    public FieldComparator(Comparator comparator) {
        this.mode = 20;
        this.delegate = comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int compareNullable;
        int compareNullable2;
        int compareNullable3;
        // Any mode not listed, including values above 22, falls to the default case, which casts
        // delegate to ChainComparator.
        switch (this.mode) {
            case 0:
                Comparator2 comparator2 = (Comparator2) this.delegate;
                int compare = comparator2.compare(obj, obj2);
                if (compare == 0) {
                    // Tie-break by the release channel rank of each pair's second element,
                    // ascending.
                    compareNullable = MiscUtils.compareNullable(Integer.valueOf(PrintDeckHelpers.channelRank(((AgentRelease) ((Pair2) obj).second).releaseChannel)), Integer.valueOf(PrintDeckHelpers.channelRank(((AgentRelease) ((Pair2) obj2).second).releaseChannel)));
                } else {
                    compareNullable = compare;
                }
                return compareNullable;
            case 1:
                Comparator2 comparator22 = (Comparator2) this.delegate;
                int compare2 = comparator22.compare(obj, obj2);
                if (compare2 == 0) {
                    // The arguments are swapped, so persisted items sort ahead of unpersisted
                    // ones.
                    compareNullable = MiscUtils.compareNullable(Boolean.valueOf(((AgentSettingsItem) obj2).isPersisted()), Boolean.valueOf(((AgentSettingsItem) obj).isPersisted()));
                } else {
                    compareNullable = compare2;
                }
                return compareNullable;
            case 2:
                Comparator2 comparator23 = (Comparator2) this.delegate;
                int compare3 = comparator23.compare(obj, obj2);
                if (compare3 == 0) {
                    // Locale.ROOT keeps case folding independent of the device locale, e.g. the
                    // Turkish dotless i.
                    String lowerCase = ((ConfigFile) obj).name.toLowerCase(Locale.ROOT);
                    ProfileInstallerUtils.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    String lowerCase2 = ((ConfigFile) obj2).name.toLowerCase(Locale.ROOT);
                    ProfileInstallerUtils.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                    compareNullable2 = MiscUtils.compareNullable(lowerCase, lowerCase2);
                } else {
                    compareNullable2 = compare3;
                }
                return compareNullable2;
            case 3:
                DispatchFunction4 dispatchFunction4 = (DispatchFunction4) this.delegate;
                // Mode 3 has no tie-break; it compares only the keys the selector returns.
                Comparable comparable = (Comparable) dispatchFunction4.selectKey(obj);
                Comparable<Object> comparable2 = (Comparable) dispatchFunction4.selectKey(obj2);
                return MiscUtils.compareNullable(comparable, comparable2);
            case 4:
                Comparator2 comparator24 = (Comparator2) this.delegate;
                int compare4 = comparator24.compare(obj, obj2);
                if (compare4 == 0) {
                    compareNullable = MiscUtils.compareNullable(Integer.valueOf(((ToolOffset) obj).offset), Integer.valueOf(((ToolOffset) obj2).offset));
                } else {
                    compareNullable = compare4;
                }
                return compareNullable;
            case 5:
                Comparator2 comparator25 = (Comparator2) this.delegate;
                int compare5 = comparator25.compare(obj, obj2);
                if (compare5 == 0) {
                    // Swapped for a descending date order. A null date counts as 0.0, so undated
                    // announcements sort after dated ones.
                    Double d = ((MoonrakerAnnouncement) obj2).dateSeconds;
                    Double valueOf = d == null ? Double.valueOf(0.0d) : d;
                    Double d2 = ((MoonrakerAnnouncement) obj).dateSeconds;
                    compareNullable = MiscUtils.compareNullable(valueOf, d2 == null ? Double.valueOf(0.0d) : d2);
                } else {
                    compareNullable = compare5;
                }
                return compareNullable;
            case 6:
                Comparator2 comparator26 = (Comparator2) this.delegate;
                int compare6 = comparator26.compare(obj, obj2);
                if (compare6 == 0) {
                    String str = ((LogFile) obj).path;
                    String str2 = ((LogFile) obj2).path;
                    compareNullable = MiscUtils.compareNullable(str, str2);
                } else {
                    compareNullable = compare6;
                }
                return compareNullable;
            case 7:
                Comparator2 comparator27 = (Comparator2) this.delegate;
                int compare7 = comparator27.compare(obj, obj2);
                if (compare7 == 0) {
                    String lowerCase3 = ((ConfigFile) obj).path.toLowerCase(Locale.ROOT);
                    ProfileInstallerUtils.checkNotNullExpressionValue(lowerCase3, "toLowerCase(...)");
                    String lowerCase4 = ((ConfigFile) obj2).path.toLowerCase(Locale.ROOT);
                    ProfileInstallerUtils.checkNotNullExpressionValue(lowerCase4, "toLowerCase(...)");
                    compareNullable2 = MiscUtils.compareNullable(lowerCase3, lowerCase4);
                } else {
                    compareNullable2 = compare7;
                }
                return compareNullable2;
            case 8:
                Comparator2 comparator28 = (Comparator2) this.delegate;
                int compare8 = comparator28.compare(obj, obj2);
                if (compare8 == 0) {
                    String str3 = ((ConfigFile) obj).path;
                    String str4 = ((ConfigFile) obj2).path;
                    compareNullable = MiscUtils.compareNullable(str3, str4);
                } else {
                    compareNullable = compare8;
                }
                return compareNullable;
            case 9:
                FieldComparator fieldComparator = (FieldComparator) this.delegate;
                // Delegate is itself a FieldComparator, so modes nest. Here an exact,
                // case-sensitive name compare settles what the inner mode left equal.
                int compare9 = fieldComparator.compare(obj, obj2);
                if (compare9 == 0) {
                    String str5 = ((ConfigFile) obj).name;
                    String str6 = ((ConfigFile) obj2).name;
                    compareNullable = MiscUtils.compareNullable(str5, str6);
                } else {
                    compareNullable = compare9;
                }
                return compareNullable;
            case 10:
                Comparator2 comparator29 = (Comparator2) this.delegate;
                int compare10 = comparator29.compare(obj, obj2);
                if (compare10 == 0) {
                    Locale locale = Locale.ROOT;
                    ProfileInstallerUtils.checkNotNullExpressionValue(locale, "ROOT");
                    String lowerCase5 = ((ConfigFile) obj).path.toLowerCase(locale);
                    ProfileInstallerUtils.checkNotNullExpressionValue(lowerCase5, "toLowerCase(...)");
                    String lowerCase6 = ((ConfigFile) obj2).path.toLowerCase(locale);
                    ProfileInstallerUtils.checkNotNullExpressionValue(lowerCase6, "toLowerCase(...)");
                    compareNullable2 = MiscUtils.compareNullable(lowerCase5, lowerCase6);
                } else {
                    compareNullable2 = compare10;
                }
                return compareNullable2;
            case 11:
                FieldComparator fieldComparator2 = (FieldComparator) this.delegate;
                int compare11 = fieldComparator2.compare(obj, obj2);
                if (compare11 == 0) {
                    String str7 = ((ConfigFile) obj).path;
                    String str8 = ((ConfigFile) obj2).path;
                    compareNullable = MiscUtils.compareNullable(str7, str8);
                } else {
                    compareNullable = compare11;
                }
                return compareNullable;
            case 12:
                FieldComparator fieldComparator3 = (FieldComparator) this.delegate;
                int compare12 = fieldComparator3.compare(obj, obj2);
                if (compare12 == 0) {
                    String str9 = ((ConfigFile) obj).name;
                    String str10 = ((ConfigFile) obj2).name;
                    compareNullable = MiscUtils.compareNullable(str9, str10);
                } else {
                    compareNullable = compare12;
                }
                return compareNullable;
            case 13:
                // The entries are taken in reverse, so mode 13 sorts by extracted key in
                // descending order.
                Map.Entry entry = (Map.Entry) obj2;
                Object key = entry.getKey();
                KeyExtractor keyExtractor = (KeyExtractor) this.delegate;
                Object extract = keyExtractor.extract(key);
                Object extract2 = keyExtractor.extract(((Map.Entry) obj).getKey());
                return MiscUtils.compareNullable((Comparable) extract, (Comparable) extract2);
            case 14:
                ChainComparator chainComparator = (ChainComparator) this.delegate;
                int compare13 = chainComparator.compare(obj, obj2);
                if (compare13 == 0) {
                    compareNullable2 = MiscUtils.compareNullable(((ProfileEntry) obj).rank, ((ProfileEntry) obj2).rank);
                } else {
                    compareNullable2 = compare13;
                }
                return compareNullable2;
            case 15:
                FieldComparator fieldComparator4 = (FieldComparator) this.delegate;
                int compare14 = fieldComparator4.compare(obj, obj2);
                if (compare14 == 0) {
                    String str11 = ((ProfileEntry) obj).label;
                    // Null labels compare as empty strings, so a missing label sorts with blank
                    // ones.
                    if (str11 == null) {
                        str11 = "";
                    }
                    String str12 = ((ProfileEntry) obj2).label;
                    return MiscUtils.compareNullable(str11, str12 != null ? str12 : "");
                }
                return compare14;
            case 16:
                FieldComparator fieldComparator5 = (FieldComparator) this.delegate;
                int compare15 = fieldComparator5.compare(obj, obj2);
                if (compare15 == 0) {
                    String str13 = ((ProfileEntry) obj).id;
                    String str14 = ((ProfileEntry) obj2).id;
                    compareNullable2 = MiscUtils.compareNullable(str13, str14);
                } else {
                    compareNullable2 = compare15;
                }
                return compareNullable2;
            case 17:
                ChainComparator chainComparator2 = (ChainComparator) this.delegate;
                int compare16 = chainComparator2.compare(obj, obj2);
                if (compare16 == 0) {
                    String lowerCase7 = ((ConfigFile) obj).path.toLowerCase(Locale.ROOT);
                    ProfileInstallerUtils.checkNotNullExpressionValue(lowerCase7, "toLowerCase(...)");
                    String lowerCase8 = ((ConfigFile) obj2).path.toLowerCase(Locale.ROOT);
                    ProfileInstallerUtils.checkNotNullExpressionValue(lowerCase8, "toLowerCase(...)");
                    compareNullable2 = MiscUtils.compareNullable(lowerCase7, lowerCase8);
                } else {
                    compareNullable2 = compare16;
                }
                return compareNullable2;
            case 18:
                ChainComparator chainComparator3 = (ChainComparator) this.delegate;
                int compare17 = chainComparator3.compare(obj, obj2);
                if (compare17 == 0) {
                    compareNullable = MiscUtils.compareNullable(Integer.valueOf(PrintDeckHelpers.channelRank(((ModelInfo) obj).channel)), Integer.valueOf(PrintDeckHelpers.channelRank(((ModelInfo) obj2).channel)));
                } else {
                    compareNullable = compare17;
                }
                return compareNullable;
            case 19:
                // Mode 19 unboxes both numbers to long and compares the values the extractor maps
                // them to.
                long longValue = ((Number) obj).longValue();
                LongExtractor longExtractor = (LongExtractor) this.delegate;
                Comparable extract3 = (Comparable) longExtractor.extract(longValue);
                return MiscUtils.compareNullable(extract3, (Comparable) longExtractor.extract(((Number) obj2).longValue()));
            case 20:
                Comparator comparator213 = (Comparator) this.delegate;
                int compare18 = comparator213.compare(obj, obj2);
                if (compare18 == 0) {
                    // Items still equal after the delegate fall back to their layout nodes'
                    // z-order.
                    compareNullable3 = LayoutNode.ZORDER_COMPARATOR.compare(((NodeTraverser) obj).layoutNode, ((NodeTraverser) obj2).layoutNode);
                } else {
                    compareNullable3 = compare18;
                }
                return compareNullable3;
            case 21:
                FieldComparator fieldComparator6 = (FieldComparator) this.delegate;
                int compare19 = fieldComparator6.compare(obj, obj2);
                if (compare19 == 0) {
                    // Final tie-break on layoutId gives equal traversal entries a stable order.
                    compareNullable3 = MiscUtils.compareNullable(Integer.valueOf(((NodeTraverser) obj).layoutId), Integer.valueOf(((NodeTraverser) obj2).layoutId));
                } else {
                    compareNullable3 = compare19;
                }
                return compareNullable3;
            case 22:
                FieldComparator fieldComparator7 = (FieldComparator) this.delegate;
                int compare20 = fieldComparator7.compare(obj, obj2);
                if (compare20 == 0) {
                    Integer num = ((HeaterComponent) obj).priority;
                    Integer num2 = ((HeaterComponent) obj2).priority;
                    compareNullable3 = MiscUtils.compareNullable(num, num2);
                } else {
                    compareNullable3 = compare20;
                }
                return compareNullable3;
            default:
                ChainComparator chainComparator4 = (ChainComparator) this.delegate;
                int compare21 = chainComparator4.compare(obj, obj2);
                if (compare21 == 0) {
                    // Swapped, so active heaters sort ahead of inactive ones.
                    Boolean valueOf2 = Boolean.valueOf(((HeaterComponent) obj2).isActive());
                    Boolean valueOf3 = Boolean.valueOf(((HeaterComponent) obj).isActive());
                    return MiscUtils.compareNullable(valueOf2, valueOf3);
                }
                return compare21;
        }
    }
}
