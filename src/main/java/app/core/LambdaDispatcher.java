/*
 * Each instance holds a fixed kind code and one captured object, and invoke switches on the kind
 * to cast both its argument and the captured object. Kinds 17, 18 and 4 take a DisposableEffect
 * scope, do any setup, and return a CleanupTask that wraps the captured object under its own kind
 * code. Kinds 0 and 1 turn collection and map elements into text. Kind 7 compares navigation
 * entries.
 */
package app.core;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.navigation3.runtime.NavEntry;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.graphics.ImageBitmap;

import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.ui.graphics.Canvas;

import androidx.compose.ui.graphics.drawscope.DrawStyle;

import androidx.compose.ui.unit.LayoutDirection;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import androidx.compose.ui.graphics.drawscope.DrawContext;

// Runs one of several small callbacks, chosen by kind, against the captured value.
public final class LambdaDispatcher implements Callback, ClearTask {
    /**
     * Picks the branch in invoke; it never changes, so an instance always does the same job.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, so it must match the kind or invoke throws
     * ClassCastException.
     */
    public final Object captured;
    
    public LambdaDispatcher(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }
    
    @Override
    public final Object invoke(final Object o) {
        Unit invoke = Unit.INSTANCE;
        final int kind = this.kind;
        final Object captured = this.captured;
        switch (kind) {
            case 17: {
                ProfileInstallerUtils.checkNotNullParameter((androidx.compose.runtime.DisposableEffectScope)o, "$this$DisposableEffect");
                final PrinterSession printerUploader = (PrinterSession) captured;
                // The setup dispatch runs before the cleanup task is built and returned.
                printerUploader.engine.dispatch(new SemanticsLambda(16, true));
                return new CleanupTask(10, printerUploader);
            }
            case 27: {
                ((Integer) o).intValue();
                return captured;
            }
            case 25: {
                // The argument is not checked or used here.
                return new CleanupTask(12, (Slot) captured);
            }
            case 18: {
                ProfileInstallerUtils.checkNotNullParameter((DisposableEffectScope)o, "$this$DisposableEffect");
                final StateHolderWrapper stateHolderWrapper = (StateHolderWrapper) captured;
                stateHolderWrapper.setEnabledLocked(true);
                return new CleanupTask(11, stateHolderWrapper);
            }
            case 4: {
                ProfileInstallerUtils.checkNotNullParameter((DisposableEffectScope) o, "$this$DisposableEffect");
                return new CleanupTask(1, (AiDiagnosisManager) captured);
            }
            case 0: {
                // The identity check stops a collection that contains itself from printing itself
                // again, so that element prints as "(this Collection)".
                return o == (kotlin.collections.AbstractCollection) captured ? "(this Collection)" : String.valueOf(o);
            }
            case 1: {
                final Map.Entry entry = (Map.Entry) o;
                ProfileInstallerUtils.checkNotNullParameter(entry, "it");
                final kotlin.collections.AbstractMap mapView = (kotlin.collections.AbstractMap) captured;
                final StringBuilder builder = new StringBuilder();
                final Object key = entry.getKey();
                // An entry with key "a" and value 1 gives "a=1", and a key that is the map itself
                // gives "(this Map)=1".
                final StringBuilder withKey = builder.append(key == mapView ? "(this Map)" : String.valueOf(key)).append('=');
                final Object value = entry.getValue();
                return withKey.append(value != mapView ? String.valueOf(value) : "(this Map)").toString();
            }
            case 7: {
                // Only the content keys are compared, so two entries with equal keys match.
                return ProfileInstallerUtils.safeEquals(((NavEntry) o).getContentKey(), ((NavEntry) captured).getContentKey());
            }
            // A kind with no case here, such as 2, throws with the message "LambdaDispatcher kind
            // 2".
            default:
                // The other kinds are in LambdaDispatcher.2.java until the names they use are joined.
                throw new UnsupportedOperationException("LambdaDispatcher kind " + kind);
        }
    }
}
