// The rest of class WorkbenchComposablesKt: the members whose names are not joined yet. Each moves back into WorkbenchComposablesKt.java
// once what it uses is in the build.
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
    public static final void FileEntryCard(FileEntry entry, float scale, boolean selected, boolean selectionMode,
            AR onClick, AR onLongClick, AR onPrint, boolean printEnabled, AR onSelect, UiComposer composer, int changed) {
        composer.H(1689467452);
        int dirty = changed | (composer.i(entry) ? 4 : 2) | (composer.d(scale) ? 32 : 16)
                | (composer.h(selected) ? 256 : 128) | (composer.h(selectionMode) ? 2048 : 1024)
                | (composer.i(onClick) ? 16384 : 8192) | (composer.i(onLongClick) ? 131072 : 65536)
                | (composer.i(onPrint) ? 1048576 : 524288) | (composer.h(printEnabled) ? 8388608 : 4194304)
                | (composer.i(onSelect) ? 67108864 : 33554432);
        // Each parameter adds one of two values to dirty: 4 or 2 for entry, 32 or 16 for scale,
        // and so on up to 67108864 or 33554432 for onSelect. 0x2492493 keeps bit 0 plus the lower
        // value's bit of every group. Equality with 0x2492492 (38347922) means each parameter gave
        // its lower value and bit 0 of changed is clear. Only then, and only if composer.ag() is
        // true, A() replaces the body.
        if ((dirty & 0x2492493) == 38347922 && composer.ag()) {
            composer.A();
        } else {
            DeckWorkbenchTokens theme = (DeckWorkbenchTokens) composer.k(k61.d);
            ThemeColors colors = theme.colors;
            DeckWorkbenchShapes shapes = theme.shapes;
            RoundedCornerShape smallShape = XE0.a(shapes.small);
            RoundedCornerShape mediumShape = XE0.a(shapes.medium);
            long containerColor;
            if ((Boolean) composer.k(k61.e)) {
                containerColor = colors.elevatedSurface;
            } else {
                containerColor = qd.c;
            }
            String path = entry.path;
            composer.G(-882276545);
            boolean pathChanged = composer.g(path);
            Object menuState = composer.as();
            // The menu flag starts false and is re-created when the path check fires. A menu
            // opened for one entry is then not shown open for another path in this slot.
            if (pathChanged || menuState == Iv.a) {
                menuState = gH0.h(Boolean.FALSE);
                composer.Q(menuState);
            }
            MutableState menuExpanded = (MutableState) menuState;
            composer.r(false);
            wt.e(onClick, false, false, true,
                    Mo.as(-2052987403, new NN(smallShape, containerColor, colors, entry, onClick, selected, scale,
                            mediumShape, menuExpanded, onPrint, selectionMode, printEnabled, onSelect, onLongClick, 1),
                            composer),
                    composer, dirty >> 12 & 0xe | 0x6c00, 6);
        }
        RestartScope restartScope = composer.v();
        if (restartScope != null) {
            restartScope.d = new FN(entry, scale, selected, selectionMode, onClick, onLongClick, onPrint, printEnabled,
                    onSelect, changed);
        }
    }

    public static final void LoadingPlaceholder(float scale, boolean listMode, UiComposer composer, int changed) {
        composer.H(151025799);
        if (((changed | (composer.d(scale) ? 4 : 2) | (composer.h(listMode) ? 32 : 16)) & 0x13) == 18 && composer.ag()) {
            composer.A();
        } else {
            DeckWorkbenchTokens theme = (DeckWorkbenchTokens) composer.k(k61.d);
            ThemeColors colors = theme.colors;
            RoundedCornerShape cardShape = XE0.a(theme.shapes.medium);
            long lineColor;
            if ((Boolean) composer.k(k61.e)) {
                lineColor = colors.outline;
            } else {
                lineColor = qd.e;
            }
            long faintLineColor = Ur.b(0.72F, lineColor);
            // This group is closed on both paths. List mode closes it just before its early
            // return; grid mode closes it just after the list branch. Every G here pairs with an
            // r(false) and every J with an r(true).
            composer.G(1099371377);
            androidx.compose.ui.Alignment.Horizontal startAlignment = W61.v;
            Shape rectangle = bl0.d;
            Modifier modifierBase = Modifier.Companion;
            long blockColor = colors.surfaceVariant;
            long cardColor = colors.surface;
            if (listMode) {
                Modifier scrollModifier = I4.I(androidx.compose.foundation.layout.b.c, I4.az(composer), false, 14);
                float spacing = 12;
                androidx.compose.ui.layout.MeasurePolicy listPolicy = ks.a(he.g(spacing), startAlignment, composer, 6);
                int listKey = Long.hashCode(composer.at);
                CompositionLocalMap listLocals = composer.m();
                Modifier listModifier = p00.au(composer, scrollModifier);
                Fv.b.getClass();
                kotlin.jvm.functions.Function0 listFactory = Ev.b;
                composer.J();
                if (composer.as) {
                    composer.l(listFactory);
                } else {
                    composer.T();
                }
                zF0.l(listPolicy, composer, Ev.f);
                zF0.l(listLocals, composer, Ev.e);
                zF0.e(composer, listKey, Ev.g);
                zF0.k(composer, Ev.h);
                zF0.l(listModifier, composer, Ev.d);
                composer.G(1394351625);
                // Four rows, each 132 high with 14 padding and a 104-wide block, spaced 12 apart.
                // None of these sizes follow scale.
                for (int row = 0; row < 4; row++) {
                    Modifier rowBackground = lb0.h(pc.af(androidx.compose.foundation.layout.b.g(
                            androidx.compose.foundation.layout.b.e(modifierBase, 1.0F), 132), cardShape), cardColor,
                            rectangle);
                    float padding = 14;
                    Modifier rowModifier = df.ai(rowBackground, padding);
                    androidx.compose.ui.Alignment.Vertical centerVertically = W61.t;
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = dF0.a(he.g(padding), centerVertically, composer, 54);
                    int rowKey = Long.hashCode(composer.at);
                    CompositionLocalMap rowLocals = composer.m();
                    Modifier rowMaterialized = p00.au(composer, rowModifier);
                    Fv.b.getClass();
                    kotlin.jvm.functions.Function0 rowFactory = Ev.b;
                    composer.J();
                    if (composer.as) {
                        composer.l(rowFactory);
                    } else {
                        composer.T();
                    }
                    Function2 setMeasurePolicy = Ev.f;
                    zF0.l(rowPolicy, composer, setMeasurePolicy);
                    Function2 setLocals = Ev.e;
                    zF0.l(rowLocals, composer, setLocals);
                    Integer rowKeyValue = rowKey;
                    Function2 setCompositeKey = Ev.g;
                    zF0.e(composer, rowKeyValue, setCompositeKey);
                    Function1 applyKey = Ev.h;
                    zF0.k(composer, applyKey);
                    Function2 setModifier = Ev.d;
                    zF0.l(rowMaterialized, composer, setModifier);
                    BoxPolicies.a(lb0.h(pc.af(androidx.compose.foundation.layout.b.n(modifierBase, 104), cardShape),
                            Ur.b(0.72F, blockColor), rectangle), composer, 0);
                    if (!(1.0F > 0.0)) {
                        iZ.a("invalid weight; must be greater than zero");
                    }
                    LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                    androidx.compose.ui.layout.MeasurePolicy textPolicy = ks.a(he.g(spacing), startAlignment, composer, 6);
                    int textKey = Long.hashCode(composer.at);
                    CompositionLocalMap textLocals = composer.m();
                    Modifier textModifier = p00.au(composer, weight);
                    composer.J();
                    if (composer.as) {
                        composer.l(rowFactory);
                    } else {
                        composer.T();
                    }
                    zF0.l(textPolicy, composer, setMeasurePolicy);
                    zF0.l(textLocals, composer, setLocals);
                    Sn.u(textKey, composer, setCompositeKey, composer, applyKey);
                    zF0.l(textModifier, composer, setModifier);
                    BoxPolicies.a(lb0.h(androidx.compose.foundation.layout.b.g(
                            androidx.compose.foundation.layout.b.e(modifierBase, 0.72F), 18), lineColor, rectangle),
                            composer, 0);
                    BoxPolicies.a(lb0.h(androidx.compose.foundation.layout.b.g(
                            androidx.compose.foundation.layout.b.e(modifierBase, 0.48F), padding), faintLineColor,
                            rectangle), composer, 0);
                    composer.r(true);
                    composer.r(true);
                }
                composer.r(false);
                composer.r(true);
                composer.r(false);
                // List mode registers its own restart callback (last argument 0) and returns. Grid
                // mode uses the one at the end with 1.
                RestartScope restartScope = composer.v();
                if (restartScope != null) {
                    restartScope.d = new GN(scale, listMode, changed, 0);
                }
                return;
            }
            composer.r(false);
            Modifier fillMaxSize = androidx.compose.foundation.layout.b.c;
            float gap = 0.018F * scale;
            androidx.compose.ui.layout.MeasurePolicy gridPolicy = ks.a(he.g(gap), startAlignment, composer, 0);
            int gridKey = Long.hashCode(composer.at);
            CompositionLocalMap gridLocals = composer.m();
            Modifier gridModifier = p00.au(composer, fillMaxSize);
            Fv.b.getClass();
            kotlin.jvm.functions.Function0 gridFactory = Ev.b;
            composer.J();
            if (composer.as) {
                composer.l(gridFactory);
            } else {
                composer.T();
            }
            zF0.l(gridPolicy, composer, Ev.f);
            zF0.l(gridLocals, composer, Ev.e);
            zF0.e(composer, gridKey, Ev.g);
            zF0.k(composer, Ev.h);
            zF0.l(gridModifier, composer, Ev.d);
            composer.G(1394390246);
            // Two rows of three equally weighted cells.
            for (int row = 0; row < 2; row++) {
                Modifier rowWidth = androidx.compose.foundation.layout.b.e(modifierBase, 1.0F);
                double weightValue = 1.0F;
                int weightSign = weightValue > 0.0 ? 1 : weightValue == 0.0 ? 0 : -1;
                if (weightSign <= 0) {
                    iZ.a("invalid weight; must be greater than zero");
                }
                Modifier rowModifier = Sn.p(1.0F, rowWidth, true);
                androidx.compose.ui.layout.MeasurePolicy rowPolicy = dF0.a(he.g(0.025F * scale), W61.s, composer, 0);
                int rowKey = Long.hashCode(composer.at);
                CompositionLocalMap rowLocals = composer.m();
                Modifier rowMaterialized = p00.au(composer, rowModifier);
                Fv.b.getClass();
                kotlin.jvm.functions.Function0 rowFactory = Ev.b;
                composer.J();
                if (composer.as) {
                    composer.l(rowFactory);
                } else {
                    composer.T();
                }
                zF0.l(rowPolicy, composer, Ev.f);
                zF0.l(rowLocals, composer, Ev.e);
                zF0.e(composer, rowKey, Ev.g);
                zF0.k(composer, Ev.h);
                zF0.l(rowMaterialized, composer, Ev.d);
                composer.G(-1473503922);
                for (int column = 0; column < 3; column++) {
                    if (weightSign <= 0) {
                        iZ.a("invalid weight; must be greater than zero");
                    }
                    Modifier cellBackground = lb0.h(pc.af(androidx.compose.foundation.layout.b.c(new LayoutWeightElement(1.0F, true), 1.0F),
                            cardShape), cardColor, rectangle);
                    float cellPadding = qd.k;
                    androidx.compose.runtime.ProvidableCompositionLocal defaultSpec = wt.e;
                    Modifier cellModifier = df.ai(cellBackground, cellPadding * 1.15F);
                    androidx.compose.ui.layout.MeasurePolicy cellPolicy = ks.a(he.g(0.012F * scale), startAlignment, composer, 0);
                    int cellKey = Long.hashCode(composer.at);
                    CompositionLocalMap cellLocals = composer.m();
                    Modifier cellMaterialized = p00.au(composer, cellModifier);
                    Fv.b.getClass();
                    kotlin.jvm.functions.Function0 cellFactory = Ev.b;
                    composer.J();
                    if (composer.as) {
                        composer.l(cellFactory);
                    } else {
                        composer.T();
                    }
                    zF0.l(cellPolicy, composer, Ev.f);
                    zF0.l(cellLocals, composer, Ev.e);
                    zF0.e(composer, cellKey, Ev.g);
                    zF0.k(composer, Ev.h);
                    zF0.l(cellMaterialized, composer, Ev.d);
                    Modifier blockWidth = androidx.compose.foundation.layout.b.e(modifierBase, 1.0F);
                    if (weightSign <= 0) {
                        iZ.a("invalid weight; must be greater than zero");
                    }
                    BoxPolicies.a(lb0.h(pc.af(blockWidth.then(new LayoutWeightElement(1.0F, true)), cardShape), Ur.b(0.72F, blockColor),
                            rectangle), composer, 0);
                    Modifier titleLine = androidx.compose.foundation.layout.b.g(
                            androidx.compose.foundation.layout.b.e(modifierBase, 0.64F), gap);
                    RoundedCornerShape roundedLine = XE0.a;
                    BoxPolicies.a(lb0.h(pc.af(titleLine, roundedLine), lineColor, rectangle), composer, 0);
                    BoxPolicies.a(lb0.h(pc.af(androidx.compose.foundation.layout.b.g(
                            androidx.compose.foundation.layout.b.e(modifierBase, 0.42F), 0.014F * scale), roundedLine),
                            faintLineColor, rectangle), composer, 0);
                    composer.r(true);
                }
                composer.r(false);
                composer.r(true);
            }
            composer.r(false);
            composer.r(true);
        }
        RestartScope restartScope = composer.v();
        if (restartScope != null) {
            restartScope.d = new GN(scale, listMode, changed, 1);
        }
    }

    public static final void FileOpenButton(FileEntry entry, float scale, float thumbnailSize, float height,
            boolean showThumbnail, AR onClick, UiComposer composer, int changed) {
        composer.H(613439841);
        int dirty = changed | (composer.i(entry) ? 4 : 2) | (composer.d(scale) ? 32 : 16)
                | (composer.d(thumbnailSize) ? 256 : 128) | (composer.d(height) ? 2048 : 1024)
                | (composer.h(showThumbnail) ? 16384 : 8192) | (composer.i(onClick) ? 131072 : 65536);
        if ((0x12493 & dirty) == 74898 && composer.ag()) {
            composer.A();
        } else {
            DeckWorkbenchTokens theme = (DeckWorkbenchTokens) composer.k(k61.d);
            ThemeColors colors = theme.colors;
            RoundedCornerShape cardShape = XE0.a(theme.shapes.medium);
            Modifier fillWidth = androidx.compose.foundation.layout.b.e(Modifier.Companion, 1.0F);
            CardMode mode = CardMode.INTERACTIVE;
            String path = entry.path;
            wt.b(height, fillWidth, mode, onClick, "\u6253\u5f00\u6587\u4ef6 ".concat(US0.F(path, '/', path)),
                    Mo.as(114874975, new JA(showThumbnail, thumbnailSize, cardShape, colors, entry, scale, 1), composer),
                    composer, dirty >> 9 & 0xe | 0x301b0 | dirty >> 6 & 0x1c00, 0);
        }
        RestartScope restartScope = composer.v();
        if (restartScope != null) {
            restartScope.d = new HN(entry, scale, thumbnailSize, height, showThumbnail, onClick, changed, 1);
        }
    }

    public static final void ModelPreview(String url, long placeholderColor, Modifier modifier, String name, UiComposer composer,
            int changed) {
        q00.t(url, "url");
        q00.t(modifier, "modifier");
        composer.H(-1960575122);
        int dirty = changed | (composer.g(url) ? 4 : 2) | (composer.f(placeholderColor) ? 32 : 16)
                | (composer.g(name) ? 2048 : 1024);
        if ((dirty & 0x493) == 1170 && composer.ag()) {
            composer.A();
        } else {
            composer.C();
            if ((changed & 1) != 0 && !composer.ad()) {
                composer.A();
            }
            composer.s();
            PreviewLoading loading = PreviewLoading.INSTANCE;
            composer.G(-2080985911);
            boolean keysChanged = (dirty & 0xe) == 4
                    | !((((dirty & 0x1c00) ^ 0xc00) <= 2048 || !composer.g(name)) && (dirty & 0xc00) != 2048);
            Object loaderState = composer.as();
            if (keysChanged || loaderState == Iv.a) {
                loaderState = new qO(url, name, null);
                composer.Q(loaderState);
            }
            FR loader = (FR) loaderState;
            composer.r(false);
            int shifted = dirty >> 3;
            PreviewState state = (PreviewState) gH0.i(loading, url, name, loader, composer,
                    dirty << 3 & 0x70 | 6 | shifted & 0x380).getValue();
            if (q00.n(state, loading)) {
                composer.G(-2080979849);
                LoadingBar(modifier, composer, 6);
                composer.r(false);
            } else if (state instanceof PreviewLoaded) {
                composer.G(-2080977429);
                bb0.ae(((PreviewLoaded) state).image, "\u6a21\u578b\u9884\u89c8", modifier, ty.b, composer, 25008);
                composer.r(false);
            } else {
                // The state must be loading, loaded or failed; anything else reaches the throw
                // instead of drawing. Failure draws FileSizeText in the same modifier, so the
                // layout keeps its size.
                if (!q00.n(state, PreviewFailed.INSTANCE)) {
                    throw Sn.m(-2080981843, composer, false);
                }
                composer.G(-2080970627);
                // Shifting right by three moves the groups for placeholderColor and modifier to
                // where FileSizeText reads its own first two parameters.
                FileSizeText(placeholderColor, modifier, composer, shifted & 0x7e);
                composer.r(false);
            }
        }
        RestartScope restartScope = composer.v();
        if (restartScope != null) {
            restartScope.d = new JN(url, placeholderColor, modifier, name, changed);
        }
    }

    public static final void TimelapseOpenButton(Timelapse timelapse, float scale, float thumbnailSize, float height,
            boolean showThumbnail, AR onClick, UiComposer composer, int changed) {
        composer.H(-477082187);
        int dirty = changed | (composer.i(timelapse) ? 4 : 2) | (composer.d(scale) ? 32 : 16)
                | (composer.d(thumbnailSize) ? 256 : 128) | (composer.d(height) ? 2048 : 1024)
                | (composer.h(showThumbnail) ? 16384 : 8192) | (composer.i(onClick) ? 131072 : 65536);
        if ((0x12493 & dirty) == 74898 && composer.ag()) {
            composer.A();
        } else {
            DeckWorkbenchTokens theme = (DeckWorkbenchTokens) composer.k(k61.d);
            ThemeColors colors = theme.colors;
            RoundedCornerShape cardShape = XE0.a(theme.shapes.medium);
            wt.b(height, androidx.compose.foundation.layout.b.e(Modifier.Companion, 1.0F), CardMode.INTERACTIVE, onClick,
                    "\u6253\u5f00\u5ef6\u65f6\u6444\u5f71 ".concat(timelapse.name),
                    Mo.as(-1226095625, new JA(showThumbnail, thumbnailSize, cardShape, colors, timelapse, scale, 2),
                            composer),
                    composer, dirty >> 9 & 0xe | 0x301b0 | dirty >> 6 & 0x1c00, 0);
        }
        RestartScope restartScope = composer.v();
        if (restartScope != null) {
            restartScope.d = new HN(timelapse, scale, thumbnailSize, height, showThumbnail, onClick, changed, 0);
        }
    }

    public static final void TimelapsePreview(String imageUrl, long placeholderColor, Modifier modifier, UiComposer composer,
            int changed) {
        composer.H(-315728733);
        int dirty = changed | (composer.g(imageUrl) ? 4 : 2) | (composer.f(placeholderColor) ? 32 : 16);
        if ((dirty & 0x93) == 146 && composer.ag()) {
            composer.A();
        } else {
            PreviewLoading loading = PreviewLoading.INSTANCE;
            composer.G(1867970695);
            boolean urlChanged = (dirty & 0xe) == 4;
            Object loaderState = composer.as();
            if (urlChanged || loaderState == Iv.a) {
                loaderState = new rO(imageUrl, null);
                composer.Q(loaderState);
            }
            FR loader = (FR) loaderState;
            composer.r(false);
            PreviewState state = (PreviewState) gH0.j(loading, imageUrl, loader, composer, dirty << 3 & 0x70 | 6)
                    .getValue();
            if (q00.n(state, loading)) {
                composer.G(1867976447);
                LoadingBar(modifier, composer, 6);
                composer.r(false);
            } else if (state instanceof PreviewLoaded) {
                composer.G(1867978870);
                bb0.ae(((PreviewLoaded) state).image, "\u5ef6\u65f6\u6444\u5f71\u9884\u89c8", modifier, ty.a, composer,
                        25008);
                composer.r(false);
            } else {
                // As in ModelPreview: the three known states draw something, any other state
                // throws, and failure falls back to ProgressFill at the same modifier.
                if (!q00.n(state, PreviewFailed.INSTANCE)) {
                    throw Sn.m(1867974456, composer, false);
                }
                composer.G(1867985765);
                ProgressFill(placeholderColor, modifier, composer, dirty >> 3 & 0x7e);
                composer.r(false);
            }
        }
        RestartScope restartScope = composer.v();
        if (restartScope != null) {
            restartScope.d = new D8(imageUrl, placeholderColor, modifier, changed);
        }
    }

    public static final Object loadThumbnail(String source, String key, YT0 continuation) {
        // A blank source returns null before the cache or pendingLoads is touched, so nothing is
        // ever stored for a blank source.
        if (US0.ap(source)) {
            return null;
        }
        // A cache hit returns without creating a deferred. Only misses reach pendingLoads.
        ImageBitmap cached = (ImageBitmap) thumbnailCache.get(key);
        if (cached != null) {
            return cached;
        }
        // Concurrent requests for the same key share one lazily started load.
        CoroutineStart start = CoroutineStart.LAZY;
        sO loader = new sO(source, key, null);
        Deferred deferred = RM.aj(scope, start, loader, 1);
        // putIfAbsent picks one owner per key. If a deferred is already stored, it stays and this
        // caller's new instance is dropped. Two threads can never both register a load for the
        // same key.
        Deferred existing = (Deferred) WorkbenchComposablesKt.pendingLoads.putIfAbsent(key, deferred);
        if (existing == null) {
            existing = deferred;
        }
        // Only the stored instance gets the completion handler built from key and itself, and only
        // it gets c(). The losing instance was created LAZY and never gets c() here.
        if (existing == deferred) {
            deferred.invokeOnCompletion(new h(20, key, deferred));
            deferred.start();
        } else {
            // Reached only by a caller that lost the race. Its own deferred goes to i(null) and is
            // never awaited.
            deferred.cancel((java.util.concurrent.CancellationException) null);
        }
        // Owner and non-owner both suspend on the stored instance, so they see the same result.
        return existing.await(continuation);
    }
}
