// The log viewer's selection content (LogPickerContent kind 1's SelectionContainer body): the selected log's lines.
package app.core;

import java.util.List;
import kotlin.Unit;

/**
 * Draws the lines that LogPickerContent split from the entry's text (PrinterScreenParts.LogLines), in
 * the text colour; kind 0 is the only form the viewer builds.
 */
public final class LogLinesContent implements ComposeContentAction {
    public final LogEntry entry;
    public final ThemeColors colors;
    public final List lines;
    public final int kind;

    public LogLinesContent(LogEntry entry, ThemeColors colors, List lines, int kind) {
        this.entry = entry;
        this.colors = colors;
        this.lines = lines;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        UiComposer composer = UiComposer.of(composerObj);
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            PrinterScreenParts.LogLines(lines, colors, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
