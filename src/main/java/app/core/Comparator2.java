// Shared multi-case comparator lambda class: the kind picks which sort rule compare applies.
package app.core;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class Comparator2 implements Comparator {
    public final int kind;

    public Comparator2(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 28:
                // Network interfaces by name (sortedBy { it.name }).
                return ComparisonsKt.compareValues(((NetworkStats) a).name, ((NetworkStats) b).name);
            case 14:
                // Tool rack chips in tool order (sortedBy { it.index }).
                return ComparisonsKt.compareValues(((ToolRackTool) a).index, ((ToolRackTool) b).index);
            case 15:
                // Tool offsets: the reference tool ahead of the others; FieldComparator 4 then
                // orders by tool number.
                return ComparisonsKt.compareValues(!((ToolOffset) a).isReference, !((ToolOffset) b).isReference);
            case 17:
                // Announcements still open ahead of dismissed ones; FieldComparator 5 then puts
                // the newest first.
                return ComparisonsKt.compareValues(((MoonrakerAnnouncement) a).dismissed, ((MoonrakerAnnouncement) b).dismissed);
            case 19:
                // Directory entries ahead of files; FieldComparator 7 then orders by path.
                return ComparisonsKt.compareValues(((ConfigFile) a).type != FileType.DIRECTORY, ((ConfigFile) b).type != FileType.DIRECTORY);
            default:
                // Kind 5 (ComposeRenderLambda's AccountItem rows) waits for AccountItem to be written.
                throw new UnsupportedOperationException("Comparator2 kind " + kind);
        }
    }
}
