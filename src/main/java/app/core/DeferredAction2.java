/*
 * Packs several deferred zero-argument actions into one ValueProvider. kind selects the action,
 * first holds the target object and second holds the value it needs, and invoke runs the action
 * and returns Unit. Most kinds either pass second to a Callback held in first, or store first into
 * a MutableState held in second.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.text.DecimalFormat;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;

public final class DeferredAction2 implements ValueProvider {
    public final int kind;
    public final Object first;
    public final Object second;

    public DeferredAction2(int tag, Object callback, Object value) {
        this.kind = tag;
        this.first = callback;
        this.second = value;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        Object value = this.second;
        Object target = this.first;
        switch (kind) {
        case 0:
            ((Callback) target).accept((String) value);
            return result;

        case 6:
            DecimalFormat decimalFormat = PrinterComposables.getDecimalFormat();
            ((MutableState) value).setValue((LogFile) target);
            return result;

        case 1: {
            ThumbnailCache thumbnailCache = WorkbenchComposablesKt.thumbnailCache;
            ((MutableState) value).setValue((Timelapse) target);
            return result;
        }

        case 2: {
            ThumbnailCache thumbnailCache = WorkbenchComposablesKt.thumbnailCache;
            ((MutableState) value).setValue((FileEntry) target);
            return result;
        }

        case 3:
            // Kind 3 waits in DeferredAction2.2.java until its names are joined.
            throw new UnsupportedOperationException("DeferredAction2 kind " + kind);

        case 4:
            // Connection cleanup: the disconnect and the stream close each sit in their own try,
            // so a failure in one is logged and the other still runs.
            HttpURLConnection httpConnection = (HttpURLConnection) target;
            try {
                httpConnection.disconnect();
            } catch (Throwable e) {
                ResultKt.logError(e);
            }

            AtomicReference streamRef = (AtomicReference) value;
            try {
                // getAndSet(null) takes the stream out of the reference, so a second run of this
                // action finds null and does not close it again.
                InputStream inputStream = (InputStream) streamRef.getAndSet(null);
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Throwable e) {
                ResultKt.logError(e);
            }

            return result;

        case 5:
            // Toggles the config file's name in the selected set: if the name is present, the set
            // is replaced through takeElementsBefore; otherwise the name is added with
            // plusElement.
            MutableState selection = (MutableState) value;
            Set selected = (Set) selection.getValue();
            String name = ((ConfigFile) target).name;
            selection.setValue(selected.contains(name) ? AppHelpers.takeElementsBefore((Set) selection.getValue(), name) : AppHelpers.plusElement((Set) selection.getValue(), name));
            return result;

        case 7:
            ((Callback) target).accept((PrintHistoryJob) value);
            return result;

        // Any other kind value hands second to the Callback as a SelectableItem.
        default:
            ((Callback) target).accept((SelectableItem) value);
            return result;
        }
    }
}
