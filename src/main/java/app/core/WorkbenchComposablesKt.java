package app.core;
import androidx.compose.ui.text.font.FontWeight;

import androidx.activity.compose.ManagedActivityResultLauncher;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;

import com.evdavia.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.functions.Function1;

public abstract class WorkbenchComposablesKt {
    /**
     * One cache for the whole process, shared by every loadThumbnail call and consulted before any
     * load starts.
     */
    public static final ThumbnailCache thumbnailCache = ThumbnailCache.INSTANCE;

    public static final void setFlag(MutableState state, boolean value) {
        state.setValue(value);
    }

    public static final void LoadingBar(Modifier modifier, UiComposer composer, int changed) {
        composer.H(-218217114);
        // modifier is checked only when bits 1 and 2 of changed are both clear. ModelPreview and
        // TimelapsePreview pass 6: (6 & 6) != 0, so dirty stays 6, 6 & 3 is 2, and composer.ag()
        // alone decides the skip.
        if ((((changed & 6) == 0 ? (composer.g(modifier) ? 4 : 2) | changed : changed) & 3) == 2 && composer.ag()) {
            composer.A();
        } else {
            BoxPolicies.a(lb0.h(modifier, Ur.b(0.72F, ((DeckWorkbenchTokens) composer.k(k61.d)).colors.surfaceVariant), bl0.d), composer, 0);
        }
        RestartScope restartScope = composer.v();
        if (restartScope != null) {
            restartScope.d = new E8(modifier, changed);
        }
    }

    public static final void FileSizeText(long placeholderColor, Modifier modifier, UiComposer composer, int changed) {
        composer.H(-618874511);
        int dirty;
        // Same rule as LoadingBar. If the caller already set bits 1–2 (placeholderColor) or bits
        // 4–5 (modifier) in changed, the matching composer query is not made.
        if ((changed & 6) == 0) {
            dirty = (composer.f(placeholderColor) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(modifier) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.ag()) {
            composer.A();
        } else {
            composer.G(-1523900769);
            // The remembered draw callback is rebuilt only when the colour group reads exactly 4
            // or the slot is still empty. Any other value keeps the callback made for the earlier
            // colour.
            boolean colorChanged = (dirty & 0xe) == 4;
            Object drawState = composer.as();
            if (colorChanged || drawState == Iv.a) {
                drawState = new G8(3, placeholderColor);
                composer.Q(drawState);
            }
            BR onDraw = (BR) drawState;
            composer.r(false);
            sz.e(modifier, onDraw, composer, dirty >> 3 & 0xe);
        }
        RestartScope restartScope = composer.v();
        if (restartScope != null) {
            restartScope.d = new BN(placeholderColor, modifier, changed, 0);
        }
    }

    public static final void ProgressFill(long color, Modifier modifier, UiComposer composer, int changed) {
        composer.H(-1144419517);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(modifier) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.ag()) {
            composer.A();
        } else {
            ThemeColors colors = ((DeckWorkbenchTokens) composer.k(k61.d)).colors;
            Modifier background = lb0.h(modifier, Ur.b(0.28F, color), bl0.d);
            composer.G(-608100588);
            // The callback captures both color and the theme's onSurface, so it is rebuilt when
            // either check fires.
            boolean colorChanged = (dirty & 0xe) == 4;
            long accent = colors.onSurface;
            boolean drawChanged = colorChanged | composer.f(accent);
            Object drawState = composer.as();
            if (drawChanged || drawState == Iv.a) {
                drawState = new CN(color, accent);
                composer.Q(drawState);
            }
            BR onDraw = (BR) drawState;
            composer.r(false);
            sz.e(background, onDraw, composer, 0);
        }
        RestartScope restartScope = composer.v();
        if (restartScope != null) {
            restartScope.d = new BN(color, modifier, changed, 1);
        }
    }

    /**
     * The value is unboxed, so a holder containing null throws NullPointerException. Holders
     * passed here must always contain a Boolean.
     */
    public static final boolean readFlag(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final long avatarColor(Timelapse timelapse) {
        Ur[] palette = new Ur[4];
        long first = y61.e(4282799697L);
        palette[0] = new Ur(first);
        long second = y61.e(4284048480L);
        palette[1] = new Ur(second);
        long third = y61.e(4283261531L);
        palette[2] = new Ur(third);
        long fourth = y61.e(4284831565L);
        palette[3] = new Ur(fourth);
        List colors = Or.p0(palette);
        // The choice depends only on the hash of timelapse.id, so a timelapse gets the same colour
        // in every list and on every recomposition.
        return ((Ur) colors.get(Math.abs(timelapse.id.hashCode()) % colors.size())).a;
    }

    public static final String cacheKey(FileEntry fileEntry) {
        // A change to printer, size, modification time, thumbnail URL or revision gives a
        // different key. A thumbnail cached for the file's older state is then not reused.
        return fileEntry.printerId + "|" + fileEntry.size + "|" + fileEntry.modified + "|" + fileEntry.thumbnailUrl
                + "|" + fileEntry.revision;
    }

    public static final long identityColor(String identity) {
        q00.t(identity, "identity");
        Ur[] palette = new Ur[4];
        long first = y61.e(4283655261L);
        palette[0] = new Ur(first);
        long second = y61.e(4286604378L);
        palette[1] = new Ur(second);
        long third = y61.e(4284639594L);
        palette[2] = new Ur(third);
        long fourth = y61.e(4284050808L);
        palette[3] = new Ur(fourth);
        List colors = Or.p0(palette);
        // floorMod keeps the index in 0..3 even for negative hash codes. A hash of -5 gives
        // floorMod(-5, 4) = 3, where -5 % 4 would be -1. The same identity string always maps to
        // the same entry.
        return ((Ur) colors.get(Math.floorMod(identity.hashCode(), colors.size()))).a;
    }

    public static final CoroutineScope scope;
    /**
     * Maps a thumbnail key to the load still in flight for it. loadThumbnail's putIfAbsent relies
     * on this map being concurrent.
     */
    public static final ConcurrentHashMap pendingLoads;

    static {
        kotlinx.coroutines.CompletableJob supervisor = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
        // Thumbnail loads run in this static scope built from the supervisor, not in the scope of
        // the screen that asked for them.
        scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(q00.E(supervisor, dispatcher));
        pendingLoads = new ConcurrentHashMap<>();
    }

    public static final String formatSizeAndDate(long sizeBytes, long modifiedSeconds) {
        NumberFormat format = new DecimalFormat("#.#");
        // Units are binary. 1,572,864 bytes gives 1.5 and prints "1.5 MB". 1,048,576 prints "1 MB"
        // because "#.#" drops a zero fraction. DecimalFormat takes its symbols from the default
        // locale, so the separator may be a comma.
        double megabytes = sizeBytes / 1024.0 / 1024.0;
        String size;
        if (megabytes >= 1.0) {
            size = Sn.f(format.format(megabytes), " MB");
        } else {
            long kilobytes = sizeBytes / 1024;
            // Integer division truncates: 1,500 bytes gives 1 KB and 524,288 gives 512 KB.
            // Anything under 1,024 bytes, including 0, is raised to "1 KB", never "0 KB".
            size = (kilobytes < 1L ? 1L : kilobytes) + " KB";
        }
        String date;
        // Zero or negative timestamps mean no date, and the empty string is dropped from the
        // joined result.
        if (modifiedSeconds <= 0L) {
            date = "";
        } else {
            // The input is in seconds and Date takes milliseconds, hence the factor 1000:
            // 1,700,000,000 becomes 1,700,000,000,000. Pattern output and time zone follow the
            // device defaults.
            date = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(modifiedSeconds * 1000L));
            q00.s(date, "format(...)");
        }
        // Blank parts are left out of the joined text.
        Iterable parts = Or.p0(new String[]{size, date});
        ArrayList nonBlank = new ArrayList<>();
        for (Object part : parts) {
            if (!US0.ap((String) part)) {
                nonBlank.add(part);
            }
        }
        return Nr.P0(nonBlank, "  ", null, null, null, 62);
    }

    public static final String tabLabelKey(WorkbenchTab tab) {
        return uK.j("file-workbench-tab-", tab.name());
    }

    /** The files or timelapses list before anything is loaded (WorkbenchPages.LoadingState). */
    public static final void LoadingState(float scale, boolean compact, UiComposer composer, int changed) {
        WorkbenchPages.LoadingState(scale, compact, composer, changed);
    }

    /** A list that failed to load, with retry (WorkbenchPages.ErrorState). */
    public static final void ErrorState(String message, float scale, ValueProvider onRetry, UiComposer composer, int changed) {
        WorkbenchPages.ErrorState(message, scale, onRetry, composer, changed);
    }

    /** An empty list's title and hint (WorkbenchPages.EmptyState). */
    public static final void EmptyState(String title, String hint, float scale, UiComposer composer, int changed) {
        WorkbenchPages.EmptyState(title, hint, scale, composer, changed);
    }

    /** The selected file's dialog (WorkbenchPages.FileDetailsDialog). */
    public static final void FileDetailsDialog(FileEntry file, float scale, boolean busy, boolean connected, ValueProvider onDismiss,
            ValueProvider onPrint, ValueProvider onDelete, boolean printingAllowed, ValueProvider onQueue, UiComposer composer, int changed) {
        WorkbenchPages.FileDetailsDialog(file, scale, busy, connected, onDismiss, onPrint, onDelete, printingAllowed, onQueue, composer, changed);
    }
}
