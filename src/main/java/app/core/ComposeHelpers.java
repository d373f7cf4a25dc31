// Outlined helpers of the compiled code: the node Updater forms (inherited), composable lambdas, group and slot sequences, and the argument checks and string joins beside them.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import com.google.common.base.Preconditions;
import java.util.Map;
import java.util.Objects;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class ComposeHelpers extends Updater {
    /** kotlinx.coroutines' resumeCancellableWith(continuation, result): resumes through the continuation's dispatcher. */
    public static void resumeContinuation(Object result, kotlin.coroutines.Continuation continuation) {
        kotlinx.coroutines.internal.DispatchedContinuationKt.resumeCancellableWith(continuation, result);
    }

    private ComposeHelpers() {
    }

    // ---- composable lambdas and remembered values ----

    /** rememberComposableLambda(key, tracked = true, block). */
    public static ComposableContent2 rememberLambda(int key, Object block, Composer composer) {
        return CommonUtilsKt.rememberComposableLambda(key, block, composer);
    }

    public static ComposableContent2 rememberRetainedHandle(int key, Object block, Composer composer) {
        return CommonUtilsKt.rememberComposableLambda(key, block, composer);
    }

    /** foundation's BoxWithConstraints(modifier, contentAlignment, propagateMinConstraints, content), with its masks. */
    public static void constrainedBox(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment contentAlignment,
            boolean propagateMinConstraints, Object content, Composer composer, int changed, int defaults) {
        Mo.c(modifier, contentAlignment, propagateMinConstraints, content, composer, changed, defaults);
    }

    /** rememberSaveable(inputs, init): the value survives a saved-state restore. */
    @SuppressWarnings("unchecked")
    public static Object rememberSaveable(Object[] inputs, Object init, Composer composer, int changed) {
        return RememberSaveableKt.rememberSaveable(inputs, (Function0<Object>) init, composer, changed);
    }

    public static int updateChangedFlags(int flags) {
        return CommonUtilsKt.updateChangedFlags(flags);
    }

    // ---- group sequences (end(isNode) as UiComposer.r) ----

    /** Three group or node ends in a row, innermost first. */
    public static void endGroups(Composer composer, boolean first, boolean second, boolean third) {
        end(composer, first);
        end(composer, second);
        end(composer, third);
    }

    /** Ends the open group, starts the replace group {@code key} and tells whether {@code value} changed. */
    public static boolean changedKeyGroup(Composer composer, boolean isNode, int key, Object value) {
        end(composer, isNode);
        composer.startReplaceGroup(key);
        return composer.changed(value);
    }

    /** The else of an exhaustive when inside its own group: opens and closes the group, then fails. */
    public static NoWhenBranchMatchedException noBranch(int key, Composer composer, boolean isNode) {
        composer.startReplaceGroup(key);
        end(composer, isNode);
        return new NoWhenBranchMatchedException();
    }

    public static NoWhenBranchMatchedException noBranchMatched(int key, Composer composer, boolean isNode) {
        return noBranch(key, composer, isNode);
    }

    public static NoWhenBranchMatchedException noWhenBranchMatched(int key, Composer composer, boolean isNode) {
        return noBranch(key, composer, isNode);
    }

    private static void end(Composer composer, boolean isNode) {
        UiComposer.of(composer).r(isNode);
    }

    public static boolean isTrue(State<?> state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    // ---- argument checks ----

    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static <T> T checkNotNull(T reference, Object message) {
        return Preconditions.checkNotNull(reference, message);
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static void checkState(boolean expression) {
        Preconditions.checkState(expression);
    }

    public static void checkStateWithMessage(String message, boolean expression) {
        Preconditions.checkState(expression, message);
    }

    public static void requireArgument(boolean expression) {
        Preconditions.checkArgument(expression);
    }

    public static int checkIndex(int index, int size) {
        return Preconditions.checkElementIndex(index, size);
    }

    public static int checkPositionIndex(int index, int size) {
        return Preconditions.checkPositionIndex(index, size);
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        Preconditions.checkPositionIndexes(start, end, size);
    }

    // ---- string joins ----

    public static String appendIntString(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concat(int value, String suffix) {
        return value + suffix;
    }

    public static String prefixWithInt(int value, String suffix) {
        return value + suffix;
    }

    public static String joinThree(String first, String separator, String second) {
        return first + separator + second;
    }

    public static Map mergeMaps(Map first, Map second) {
        return MapsKt.plus(first, second);
    }

    // ---- Dp bounds (value.coerceIn / coerceAtMost with the bound given in dp) ----

    /** value.coerceIn(min, max.dp): value held between min and max. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Comparable clamp(float max, androidx.compose.ui.unit.Dp value, androidx.compose.ui.unit.Dp min) {
        return kotlin.ranges.RangesKt.coerceIn((Comparable) value, (Comparable) min, (Comparable) DpMath.box(max));
    }

    /** value.coerceAtMost(max.dp). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Comparable atMost(float max, androidx.compose.ui.unit.Dp value) {
        return kotlin.ranges.RangesKt.coerceAtMost((Comparable) value, (Comparable) DpMath.box(max));
    }

    /** RowScope/ColumnScope.weight(weight, fill) on modifier (see StringUtil.weight). */
    public static androidx.compose.ui.Modifier applyCustomModifier(float weight, androidx.compose.ui.Modifier modifier, boolean fill) {
        return StringUtil.weight(weight, modifier, fill);
    }

    /** Role(role) boxed, then startReplaceGroup(key) (see Utils.createAndStartGroup). */
    public static androidx.compose.ui.semantics.Role createGroupHolder(int role, UiComposer composer, int key) {
        return Utils.createAndStartGroup(role, composer, key);
    }

    /** A box centring its content within maxWidth (AccountPage.CenteredContentBox): the account page without an account. */
    public static void centeredBox(float maxWidth, int changed, ComposableContent2 content, UiComposer c, androidx.compose.ui.Modifier modifier) {
        AccountPage.CenteredContentBox(maxWidth, content, modifier, c, 0);
    }

    // ---- the Home page (HomePage.kt): the callers' changed bits go in the first changed int, the others are 0 (not known)

    public static void printerPage(PrinterSnapshot snapshot, ConnectionRoute route, CoordinatedConnectionState connection, ToolchangerSnapshot toolchanger, ConnectionSettings settings, PrinterWebcam webcam, java.util.List entries, String label, String detailText, CloudPrinterCatalogState cloudPrinters, boolean enabled, boolean active, boolean busy, boolean showsToolbar, FaultDetailState faultDetail, boolean anyHeater, boolean webcamSupported, boolean printControls, Long timestamp, PrinterHeroImageOperationContext heroImageContext, PrinterKey printerKey, ValueProvider onChangeImage, ValueProvider onFlowState, ValueProvider onConnect, Callback onSelectPrinter, Callback onSelectCloudPrinter, BiCallback onAddPrinter, BodyContent onEditPrinter, Callback onRemovePrinter, ValueProvider onRefreshPrinters, ValueProvider onScopeAction, BodyContent onTemperatureTarget, ValueProvider onFirstLaunch, ValueProvider onSecondLaunch, ValueProvider onThirdLaunch, boolean excludeSupported, BiCallback onExcludeObject, BodyContent onSuspendTask, BiCallback onControllerTask, BiCallback onGuardedLaunch, Composer composer, int changed) {
        HomePageKt.printerPage(snapshot, route, connection, toolchanger, settings, webcam, entries, label, detailText, cloudPrinters, enabled, active, busy, showsToolbar, faultDetail, anyHeater, webcamSupported, printControls, timestamp, heroImageContext, printerKey, onChangeImage, onFlowState, onConnect, onSelectPrinter, onSelectCloudPrinter, onAddPrinter, onEditPrinter, onRemovePrinter, onRefreshPrinters, onScopeAction, onTemperatureTarget, onFirstLaunch, onSecondLaunch, onThirdLaunch, excludeSupported, onExcludeObject, onSuspendTask, onControllerTask, onGuardedLaunch, null, null, null, composer, changed, 0, 0, 0, 0);
    }

    public static void HomeHeroCard(PrinterSnapshot snapshot, CoordinatedConnectionState connection, PrinterKey printerKey, float imageSize, boolean enabled, float spacing, LayoutOptions layout, boolean busy, boolean showsToolbar, ValueProvider onChangeImage, ValueProvider onConnect, ValueProvider onFlowState, ValueProvider onScopeAction, boolean anyHeater, boolean printControls, FaultDetailState faultDetail, Callback onRestart, Composer composer, int changed) {
        HomePageKt.HomeHeroCard(snapshot, connection, printerKey, imageSize, enabled, spacing, layout, busy, showsToolbar, onChangeImage, onConnect, onFlowState, onScopeAction, anyHeater, printControls, faultDetail, onRestart, composer, changed, 0);
    }

    /** One of the fault panel's restart buttons (HomePage.kt). */
    public static void restartButton(FaultDetailState kind, boolean busy, FaultDetailState inFlight, boolean compact, boolean primary, androidx.compose.foundation.shape.RoundedCornerShape shape, long color, Callback onRestart, androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        HomePageKt.restartButton(kind, busy, inFlight, compact, primary, shape, color, onRestart, modifier, composer, changed);
    }

    public static void printerSelector(java.util.List items, String title, String subtitle, CloudPrinterCatalogState cloudPrinters, PrinterSnapshot snapshot, Callback onSelectPrinter, Callback onSelectCloudPrinter, ComposeContentAction onAddPrinter, BodyContent onEditPrinter, Callback onRemovePrinter, ValueProvider onRefreshPrinters, float leadingPadding, float trailingPadding, float verticalPadding, Composer composer, int changed) {
        HomePageKt.printerSelector(items, title, subtitle, cloudPrinters, snapshot, onSelectPrinter, onSelectCloudPrinter, onAddPrinter, onEditPrinter, onRemovePrinter, onRefreshPrinters, leadingPadding, trailingPadding, verticalPadding, composer, changed, 0);
    }

    /** One printer row of the selector popup (PrinterSelectorPopup, ScrollableParams); the row compares its arguments itself. */
    public static void drawAgentDevice(AgentConfig printer, boolean selected, PrinterSnapshot snapshot, float unit, boolean multiple, boolean local, ValueProvider onClick, ValueProvider onEdit, ValueProvider onDelete, Composer composer, int changed) {
        HomePageKt.drawAgentDevice(printer, selected, snapshot, unit, multiple, local, onClick, onEdit, onDelete, composer, 0);
    }

    /** The selector popup's cloud catalog status (PrinterSelectorPopup); the row compares its arguments itself. */
    public static void cloudPrinterStatus(CloudPrinterCatalogState state, float unit, ValueProvider onRetry, Composer composer, int changed) {
        HomePageKt.cloudPrinterStatus(state, unit, onRetry, composer, 0);
    }

    private static androidx.compose.ui.graphics.vector.ImageVector deleteForeverIcon;

    /** The delete-account button's icon. A placeholder icon under its name. */
    public static androidx.compose.ui.graphics.vector.ImageVector deleteForeverIcon() {
        if (deleteForeverIcon == null) {
            deleteForeverIcon = AgentChecksSupport.placeholderIcon("Filled.DeleteForever");
        }
        return deleteForeverIcon;
    }

    // ---- vector paths (the outlined path starts/ends of the built-in icons) ----

    /** A new vector PathBuilder that starts with moveTo(x, y). */
    public static androidx.compose.ui.graphics.vector.PathBuilder pathFrom(float x, float y) {
        androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
        path.moveTo(x, y);
        return path;
    }

    /** Ends a path: lineTo(x1, y1), lineTo(x2, y2), close(). */
    public static void finishPath(androidx.compose.ui.graphics.vector.PathBuilder path, float x1, float y1, float x2, float y2) {
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
        path.close();
    }

    /**
     * The printer a pending hero-image pick is for: the profile id held in profileId with the selection generation held
     * in generation (both recorded when the picker opens); null while no pick is pending.
     */
    public static PrinterHeroImageOperationContext resolveTarget(androidx.compose.runtime.MutableState profileId, androidx.compose.runtime.MutableLongState generation) {
        String id = (String) profileId.getValue();
        return id == null ? null : new PrinterHeroImageOperationContext(id, generation.getLongValue());
    }
}
