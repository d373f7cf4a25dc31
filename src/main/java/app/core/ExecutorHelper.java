/*
 * Optionally submits a text precompute task to an executor supplied through a composition local.
 * executeInBackground reads that executor and, when shouldPrecompute accepts the text length,
 * remembers a PrecomputeTask keyed on style, layout direction, list, text, density and marker,
 * then submits it. When there is no executor or the length is rejected, it opens and closes an
 * empty replace group so that the group structure stays consistent. shouldPrecompute caches
 * whether the device has at least four processors.
 */
package app.core;

import androidx.compose.ui.text.AnnotatedString;

import androidx.compose.ui.unit.LayoutDirection;

import android.os.Build;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import androidx.compose.runtime.Composer;

public abstract class ExecutorHelper {
    /**
     * Composition local that carries the Executor, read through composer.consume. It is built from
     * DefaultKeyStoreProvider(7).
     */
    public static final NullableValueHolder localExecutor;
    /**
     * Null until the first call to shouldPrecompute that passes the API and length checks, and
     * cached from then on.
     */
    public static Boolean hasEnoughCores;

    static {
        DefaultKeyStoreProvider defaultKeyStoreProvider = new DefaultKeyStoreProvider(7);
        localExecutor = new NullableValueHolder(defaultKeyStoreProvider);
    }

    public static final void executeInBackground(AnnotatedString annotatedString, StyleSpec style, SpoolmanMarker spoolmanMarker, List list, UiComposer composer, int i) {
        Executor executor = (Executor) composer.consume(localExecutor);
        if (executor != null && shouldPrecompute(annotatedString.text.length())) {
            composer.startReplaceGroup(-518761746);
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(PointerIconKey.localLayoutDirection);
            Density density = Density.of(composer.consume(PointerIconKey.localDensity));
            // Isolates the style argument's changed bits (mask 0x70). When they are flipped by
            // 0x30 and still above 32, composer.changed(style) is asked. A value of 32 in the 0x30
            // bits already counts as changed.
            int styleBits = i & 0x70 ^ 0x30;
            try {
                boolean invalid = (styleBits > 32 && composer.changed(style) || (i & 0x30) == 32) | composer.changedInt(layoutDirection.ordinal()) | composer.changedInstance(list)
                        | (((i & 0xe ^ 6) <= 4 || !composer.changed(annotatedString)) && (i & 6) != 4 ? false : true) | composer.changed(density) | composer.changedInstance(spoolmanMarker);
                Object remembered = composer.rememberedValue();
                // A new task is built only when some input changed or nothing has been remembered
                // yet. Otherwise the remembered task is resubmitted on each recomposition.
                if (invalid || remembered == Composer.Companion.getEmpty()) {
                    PrecomputeTask task = new PrecomputeTask(style, layoutDirection, list, annotatedString, density, spoolmanMarker);
                    composer.updateRememberedValue(task);
                    remembered = task;
                }
                executor.execute((Runnable) remembered);
            } catch (RejectedExecutionException e) {
                // the executor no longer accepts work; skip the background pass
            }
            composer.end(false);
            return;
        }
        composer.startReplaceGroup(-523310345);
        composer.end(false);
    }

    public static final boolean shouldPrecompute(int i) {
        boolean z = false;
        // Needs API 28 or higher and a length from 8 to 999. For example, 500 characters on a
        // device with 8 cores gives true, while 5 or 1000 characters give false on any device.
        if (Build.VERSION.SDK_INT >= 28 && i >= 8 && i < 1000) {
            if (hasEnoughCores == null) {
                hasEnoughCores = Boolean.valueOf(Runtime.getRuntime().availableProcessors() >= 4);
            }
            Boolean bool = hasEnoughCores;
            Intrinsics.checkNotNull(bool);
            if (bool.booleanValue()) {
                z = true;
            }
            return z;
        }
        return z;
    }
}
