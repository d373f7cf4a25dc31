/*
 * Builds multi-key sort orders. Every mode first asks its delegate and only on a tie (zero)
 * compares one field of the two elements, so delegates can be nested to chain keys. The mode
 * decides which element type the operands are cast to and which field breaks the tie; elements of
 * another type throw ClassCastException. Modes 9, 11, 12, 16 and 22 expect another FieldComparator
 * as delegate, while the other handled modes expect a Comparator2 or a plain Comparator.
 * Tie-breaks call MiscUtils.compareNullable with the first operand first, except modes 1, 5 and
 * the default, which swap the operands and so reverse that key.
 */
package app.core;

import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

public final class FieldComparator implements Comparator {
    public final int mode;
    public final Object delegate;

    /**
     * Mode and delegate are stored unchecked, so a delegate of the wrong type only fails at the
     * first compare call.
     */
    public FieldComparator(int i, Object obj) {
        this.mode = i;
        this.delegate = obj;
    }

    /**
     * Fixes the mode at 20 and takes the given comparator as delegate.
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
        // delegate to Comparator.
        switch (this.mode) {
            // Tie-break for Pair2 elements. It ranks the releaseChannel of the AgentRelease held
            // in second with PrintDeckHelpers.channelRank, and boxes the ranks for
            // compareNullable.
            case 0:
                Comparator2 comparator2 = (Comparator2) this.delegate;
                int compare = comparator2.compare(obj, obj2);
                if (compare == 0) {
                    compareNullable = MiscUtils.compareNullable(Integer.valueOf(PrintDeckHelpers.channelRank(((AgentRelease) ((Pair2) obj).second).releaseChannel)), Integer.valueOf(PrintDeckHelpers.channelRank(((AgentRelease) ((Pair2) obj2).second).releaseChannel)));
                } else {
                    compareNullable = compare;
                }
                return compareNullable;
            case 1:
                Comparator2 comparator22 = (Comparator2) this.delegate;
                int compare2 = comparator22.compare(obj, obj2);
                if (compare2 == 0) {
                    // obj2 is passed first here, so persisted and non-persisted items come out in
                    // the reverse of the order that obj-first would give.
                    compareNullable = MiscUtils.compareNullable(Boolean.valueOf(((AgentSettingsItem) obj2).isPersisted()), Boolean.valueOf(((AgentSettingsItem) obj).isPersisted()));
                } else {
                    compareNullable = compare2;
                }
                return compareNullable;
            case 2:
                Comparator2 comparator23 = (Comparator2) this.delegate;
                int compare3 = comparator23.compare(obj, obj2);
                if (compare3 == 0) {
                    // Names are lowered with Locale.ROOT so the order does not shift with the
                    // device locale. For example, "Printer.cfg" and "printer.cfg" tie at this
                    // step.
                    String lowerCase = ((ConfigFile) obj).name.toLowerCase(Locale.ROOT);
                    ProfileInstallerUtils.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    String lowerCase2 = ((ConfigFile) obj2).name.toLowerCase(Locale.ROOT);
                    ProfileInstallerUtils.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                    compareNullable2 = MiscUtils.compareNullable(lowerCase, lowerCase2);
                } else {
                    compareNullable2 = compare3;
                }
                return compareNullable2;
            case 5:
                Comparator2 comparator25 = (Comparator2) this.delegate;
                int compare5 = comparator25.compare(obj, obj2);
                if (compare5 == 0) {
                    // A null dateSeconds is replaced by 0.0, so undated announcements sort as if
                    // dated at 0. The operands are swapped as in mode 1.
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
                    // Log files break ties on the path as stored, so case differences count.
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
                    // Same case-insensitive rule as mode 2, but applied to path instead of name.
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
                    // Compares the path as stored, so unlike mode 7 it is case-sensitive.
                    String str3 = ((ConfigFile) obj).path;
                    String str4 = ((ConfigFile) obj2).path;
                    compareNullable = MiscUtils.compareNullable(str3, str4);
                } else {
                    compareNullable = compare8;
                }
                return compareNullable;
            case 9:
                // The delegate is another FieldComparator, so its own mode and delegate run first.
                // This level only adds a case-sensitive name tie-break, as mode 12 does.
                FieldComparator fieldComparator = (FieldComparator) this.delegate;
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
                    // Gives the same result as mode 7; the difference is that the locale is read
                    // once and checked before use.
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
                // Nested FieldComparator with a case-sensitive path tie-break, like mode 8.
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
            case 16:
                FieldComparator fieldComparator5 = (FieldComparator) this.delegate;
                int compare15 = fieldComparator5.compare(obj, obj2);
                if (compare15 == 0) {
                    // ProfileEntry ids are compared as stored.
                    String str13 = ((ProfileEntry) obj).id;
                    String str14 = ((ProfileEntry) obj2).id;
                    compareNullable2 = MiscUtils.compareNullable(str13, str14);
                } else {
                    compareNullable2 = compare15;
                }
                return compareNullable2;
            case 22:
                FieldComparator fieldComparator7 = (FieldComparator) this.delegate;
                int compare20 = fieldComparator7.compare(obj, obj2);
                if (compare20 == 0) {
                    // Priorities stay boxed Integers, so a null priority reaches compareNullable
                    // without failing on unboxing at this point.
                    Integer num = ((HeaterComponent) obj).priority;
                    Integer num2 = ((HeaterComponent) obj2).priority;
                    compareNullable3 = MiscUtils.compareNullable(num, num2);
                } else {
                    compareNullable3 = compare20;
                }
                return compareNullable3;
            case 17:
                Comparator chainComparator2 = (Comparator) this.delegate;
                int compare16 = chainComparator2.compare(obj, obj2);
                if (compare16 == 0) {
                    // Uses a plain Comparator delegate, with the same lowered-path tie-break as
                    // modes 7 and 10.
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
                Comparator chainComparator3 = (Comparator) this.delegate;
                int compare17 = chainComparator3.compare(obj, obj2);
                if (compare17 == 0) {
                    // Ranks ModelInfo.channel with the same channelRank used in mode 0.
                    compareNullable = MiscUtils.compareNullable(Integer.valueOf(PrintDeckHelpers.channelRank(((ModelInfo) obj).channel)), Integer.valueOf(PrintDeckHelpers.channelRank(((ModelInfo) obj2).channel)));
                } else {
                    compareNullable = compare17;
                }
                return compareNullable;
            case 4:
                Comparator2 comparator24 = (Comparator2) this.delegate;
                int compare4 = comparator24.compare(obj, obj2);
                if (compare4 == 0) {
                    // Breaks ties on the int tool number, boxed for compareNullable.
                    compareNullable = MiscUtils.compareNullable(Integer.valueOf(((ToolOffset) obj).number), Integer.valueOf(((ToolOffset) obj2).number));
                } else {
                    compareNullable = compare4;
                }
                return compareNullable;
            case 3: case 13: case 14: case 15: case 19: case 20: case 21:
                // Modes 3, 13, 14, 15, 19, 20, 21 are in FieldComparator.2.java until the names they use are joined.
                throw new UnsupportedOperationException("FieldComparator mode " + this.mode);
            default:
                // Negative modes also land here. Elements must be HeaterComponent, and isActive is
                // compared with obj2 first, which reverses that key as in mode 1.
                Comparator chainComparator4 = (Comparator) this.delegate;
                int compare21 = chainComparator4.compare(obj, obj2);
                if (compare21 == 0) {
                    Boolean valueOf2 = Boolean.valueOf(((HeaterComponent) obj2).isActive());
                    Boolean valueOf3 = Boolean.valueOf(((HeaterComponent) obj).isActive());
                    return MiscUtils.compareNullable(valueOf2, valueOf3);
                }
                return compare21;
        }
    }
}
