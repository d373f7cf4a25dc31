/*
 * Bundles several Callback bodies in one class: the constructor stores a kind and seven untyped
 * captured values, and invoke casts them differently per kind. Kind 0 registers four lazy-list
 * sections and kind 1 handles a picked Uri by launching an AvatarFetchJob. Kind 2 launches a
 * weight save unless one is already flagged, kind 3 draws a jog dial, and every other kind submits
 * a text value. The launching kinds update MutableState holders synchronously, then start a job on
 * the CoroutineScope held in state and pass it those same holders. Each value must sit in the slot
 * its kind casts, or invoke throws ClassCastException.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.runtime.MutableState;
import android.net.Uri;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Several lambda bodies in one class, selected by {@link #kind}.
 * The meaning of the captured values depends on the kind.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ProfileScreenLambda implements Callback {
  // Selects which lambda body runs.
  public final int kind;
  // Captured fields — meaning depends on kind.
  public final Object state;
  public final Object owner;
  public final Object callbackA;
  public final Object callbackB;
  public final Object callbackC;
  public final Object callbackD;
  public final Object callbackE;

  // Slots are positional and untyped, with kind last. Nothing is checked until invoke casts them,
  // so a value in the wrong slot fails only when that kind runs.
  public ProfileScreenLambda(Object state, Object owner, Object callbackA, Object callbackB, Object callbackC, Object callbackD, Object callbackE, int kind) {
    this.kind     = kind;
    this.state    = state;
    this.owner    = owner;
    this.callbackA = callbackA;
    this.callbackB = callbackB;
    this.callbackC = callbackC;
    this.callbackD = callbackD;
    this.callbackE = callbackE;
  }

  // Lazy list section content (kind 0).
  public ProfileScreenLambda(AccountWorkbenchPresentation viewModel, ComposableContent2 callback, Callback onSave, ValueProvider onEdit, Callback onReload, Callback onDelete, ValueProvider onUpdate) {
    // Stores callback in owner and reorders the rest: onSave goes to callbackA, onReload to
    // callbackB, onDelete to callbackC, onEdit to callbackD and onUpdate to callbackE. Case 0 then
    // reads these slots under other local names; for example, onSave ends up as onEditRequest and
    // callback as onSave.
    this(viewModel, callback, onSave, onReload, onDelete, onEdit, onUpdate, 0);
  }

  @Override
  public final Object invoke(Object p1) {
    Unit unit = Unit.INSTANCE;
    // fieldA to fieldF mirror state and callbackA to callbackE in order, while fieldG is owner.
    // Every case except 3, which reads the fields directly, uses these locals, so there fieldB
    // means callbackA.
    Object fieldA = this.state;
    Object fieldB = this.callbackA;
    Object fieldC = this.callbackB;
    Object fieldD = this.callbackC;
    Object fieldE = this.callbackD;
    Object fieldF = this.callbackE;
    Object fieldG = this.owner;

    // Any kind other than 0 to 3, including a negative one, runs the default body.
    switch (kind) {
      case 0: {
        // Registers the ordered sections of the lazy list: PROFILE, SECURITY,
        // CLOUD, and LEGAL.
        LazyListScope dispatcher = (LazyListScope) p1;
        ProfileInstallerUtils.checkNotNullParameter(dispatcher, "$this$LazyColumn");
        AccountWorkbenchPresentation state = (AccountWorkbenchPresentation) fieldA;
        ComposableContent2 onSave = (ComposableContent2) fieldG;
        Callback onOpenSubscription = (Callback) fieldC;
        Callback onSaveAnyway = (Callback) fieldD;
        Callback onEditRequest = (Callback) fieldB;
        ValueProvider onConfirmDelete = (ValueProvider) fieldE;
        ProfileSectionLambda profileSection = new ProfileSectionLambda(
            state,
            onSave, onEditRequest, onConfirmDelete, onOpenSubscription, onSaveAnyway, 1);
        // The first argument is the lazy item key, so each section string must stay unique within
        // this list; the null leaves the content type unset.
        dispatcher.item("PROFILE", null, (Function3) new ComposableContent2(profileSection, true, 200915026));
        dispatcher.item("SECURITY", null, (Function3) new ComposableContent2(new SecuritySectionLambda(
            state,
            onEditRequest, 1
        ), true, -1802431351));
        CloudSectionLambda cloudSection = new CloudSectionLambda(
            state,
            onEditRequest, onConfirmDelete, 0);
        dispatcher.item("CLOUD", null, (Function3) new ComposableContent2(
            cloudSection, true, 2033900426));
        ValueProvider onRestorePurchase = (ValueProvider) fieldF;
        dispatcher.item("LEGAL", null, (Function3) new ComposableContent2(new WorkbenchLambda(
            state,
            onEditRequest, onRestorePurchase, onConfirmDelete, 2
        ), true, 1575264907));
        return unit;
      }
      case 1: {
        Uri uri = (Uri) p1;
        MutableLongState longStateHolder = (MutableLongState) fieldB;
        MutableState pendingWeightTarget = (MutableState) fieldG;
        // The target is resolved from owner before owner is cleared. Clearing happens whatever the
        // result, so a null uri also drops the pending target.
        PrinterHeroImageOperationContext printer = ComposeHelpers.resolveTarget(pendingWeightTarget, longStateHolder);
        pendingWeightTarget.setValue(null);
        // Both a non-null uri and a resolved printer are required. Otherwise nothing is launched
        // and the callbackB state keeps its previous value.
        if (uri != null && printer != null) {
          MutableState currentTarget = (MutableState) fieldC;
          currentTarget.setValue(printer);
          MutableState error = (MutableState) fieldE;
          MutableState lastSyncedAt = (MutableState) fieldF;
          BodyContent repo = (BodyContent) fieldD;
          AvatarFetchJob avatarFetchJob = new AvatarFetchJob(repo, printer, uri, error, lastSyncedAt, currentTarget, null);
          // The job runs on the scope held in state and receives the error, lastSyncedAt and
          // currentTarget holders.
          Coroutines.launch((CoroutineScope) fieldA, null, null, avatarFetchJob, 3);
        }
        return unit;
      }
      case 2: {
        double weightKg = ((Double) p1).doubleValue();
        MutableState isSaving = (MutableState) fieldG;
        // Acts as a guard: while the owner state holds true, further weights are ignored, so a
        // second call during a save launches nothing. The owner state must hold a non-null
        // Boolean, since unboxing null throws.
        if (!((Boolean) isSaving.getValue()).booleanValue()) {
          isSaving.setValue((Object) true);
          MutableState saveError = (MutableState) fieldB;
          saveError.setValue((Object) false);
          double kg = weightKg;
          String typeId = (String) fieldD;
          MotionSourceKey callback = (MotionSourceKey) fieldE;
          MutableState weight = (MutableState) fieldF;
          PrinterController uiStateRepository = (PrinterController) fieldC;
          // The job is given the isSaving holder itself, along with typeId, the weight in
          // kilograms and the callbackE state, so it works on the same holder the guard reads.
          WeightSaveJob saveJob = new WeightSaveJob(uiStateRepository, typeId, kg, callback, weight, isSaving, null);
          Coroutines.launch((CoroutineScope) fieldA, null, null, saveJob, 3);
        }
        return unit;
      }
      case 3: {
        // Draws the jog dial: guide rings, centre hub, scale and axis labels
        // and the home icon.
        DrawingScope $this$drawCanvas = DrawingScope.of(p1);
        ProfileInstallerUtils.checkNotNullParameter(
            $this$drawCanvas, "$this$Canvas");

        // Step 1: Compute radius — outer guide ring radius, ~0.47 of the smaller side
        long canvasSize = $this$drawCanvas.getSize();
        // A packed Compose Size keeps the width's float bits in the high 32 bits and the height's
        // in the low 32, so each half is shifted or masked out and reinterpreted as a float.
        int widthInt = (int)(canvasSize >> 32);
        int heightInt = (int)(canvasSize & 0xFFFFFFFFL);
        float canvasWidth = Float.intBitsToFloat(widthInt);
        float canvasHeight = Float.intBitsToFloat(heightInt);
        float minSide = PackedSize.getMinDimension(canvasSize);
        // Example: a 400 by 300 canvas gives minSide 300 and radius 141. The centre below is then
        // (200, 150), markerRadius is 98.7 and hubRingRadius is about 40.2.
        float radius = minSide * 0.47f;

        // Step 2: Compute center — canvas centre as packed Offset
        float centerX = canvasWidth / 2.0f;
        float centerY = canvasHeight / 2.0f;
        // Repacks the centre the same way. Masking the y bits stops a negative float's sign
        // extension from overwriting the x half.
        long center = ((long) Float.floatToRawIntBits(centerX) << 32)
                    | ((long) Float.floatToRawIntBits(centerY) & 0xFFFFFFFFL);

        // Step 3: Compute proportional marker sizes
        float markerRadius = radius * 0.7f;
        float strokeW = $this$drawCanvas.dpToPx(1);

        // Step 4: Build x/y axis data list
        List jogAxes = ListUtils.listOf((ValueTriple[]) new ValueTriple[]{
            new ValueTriple(0.0f,    "+X", "X"),
            new ValueTriple(90.0f,   "-Y", "Y"),
            new ValueTriple(180.0f,  "-X", "X"),
            new ValueTriple(270.0f,  "+Y", "Y")
        });
        // ── Guide rings ──────────────────────────────────────────────────
        // Outer guide ring
        JogRingRenderer.drawRing(jogAxes, center, $this$drawCanvas, (ThemeColors) this.state, strokeW, (MutableState)this.callbackD, markerRadius, radius, 10.0);

        // ── Inner guide ring at 65.5% radius ────────────────────────────
        JogRingRenderer.drawRing(jogAxes, center, $this$drawCanvas, (ThemeColors) this.state, strokeW, (MutableState)this.callbackD, 0.315f * radius, 0.655f * radius, 1.0);

        // ── Centre solid hub ─────────────────────────────────────────────
        float hubRingRadius = 0.285f * radius;
        // Read of JogControls.STEP_SIZES; the value is not used
        List stepSizes = JogControls.STEP_SIZES;
        // Hub fill is highlighted while the centre zone is selected
        DrawingScope.drawCircle(
            $this$drawCanvas,
            ProfileInstallerUtils.safeEquals(
                (ZoneState) ((MutableState)this.callbackD).getValue(), CenterDeadZone.INSTANCE)
                ? ((ThemeColors)this.state).highlight
                : ((ThemeColors)this.state).surface,
            hubRingRadius, center, null, 120);

        // ── Hub ring (scaled outer stroke) ───────────────────────────────
        float ringStrokeW = $this$drawCanvas.dpToPx(5);
        Stroke outerStroke = StrokeStyle.of(ringStrokeW, 0.0f, 0, 0, null, 30);
        DrawingScope.drawCircle(
            $this$drawCanvas, ((ThemeColors)this.state).accent,
            hubRingRadius, center, outerStroke, 104);

        // ── Hub inner ring ───────────────────────────────────────────────
        float innerGap = $this$drawCanvas.dpToPx(3);
        // The inner hub ring sits 3 dp inside the hub ring. For example, at 2 px per dp and a 40.2
        // px hub, it is drawn at 34.2 px.
        float innerHubRadius = hubRingRadius - innerGap;
        Stroke innerStroke = StrokeStyle.of(strokeW, 0.0f, 0, 0, null, 30);
        DrawingScope.drawCircle(
            $this$drawCanvas, ((ThemeColors)this.state).outline,
            innerHubRadius, center, innerStroke, 104);

        // ── Scale labels above the centre (10 mm outer, 1 mm inner) ─────
        float negRadius = -radius;
        // 10 mm label above the outer ring
        long val10mmX = 0L;
        // Only y is set. Because negRadius is negative, the label lands above the centre, as
        // screen y grows downward. The mask keeps the negative float's sign-extended bits out of
        // the x half, leaving x at 0.
        long val10mmY = Float.floatToRawIntBits(negRadius * 1.075f) & 0xFFFFFFFFL;
        long labelOffset10mm = (val10mmX << 32) | val10mmY;
        long pos10mm = PackedOffset.plus(center, labelOffset10mm);
        JogControls.drawLabel($this$drawCanvas, (TextStyle2)this.owner, "10 mm", pos10mm, (LabelStyle)this.callbackA);

        // 1 mm label above the inner ring
        long val1mmX = 0L;
        // Same packing for the 1 mm label at 0.565 of radius, for example 79.7 px above the centre
        // when radius is 141.
        long val1mmY = Float.floatToRawIntBits(negRadius * 0.565f) & 0xFFFFFFFFL;
        long labelOffset1mm = (val1mmX << 32) | val1mmY;
        long pos1mm = PackedOffset.plus(center, labelOffset1mm);
        JogControls.drawLabel($this$drawCanvas, (TextStyle2)this.owner, "1 mm", pos1mm, (LabelStyle)this.callbackA);

        // ── Direction labels (+X, -Y, -X, +Y) ───────────────────────────
        Iterator it = jogAxes.iterator();
        while (it.hasNext()) {
            ValueTriple axis = (ValueTriple) it.next();
            float angleDeg = ((Number)axis.first).floatValue();
            String label = (String)axis.second;
            // Label at 82.5% radius on the outer ring
            float labelRadius = radius * 0.825f;
            // With radius 141, each direction label sits 116.3 px out along its axis angle.
            long labelOffset = JogControls.polarOffset(angleDeg, labelRadius);
            long labelPos = PackedOffset.plus(center, labelOffset);
            JogControls.drawLabel($this$drawCanvas, (TextStyle2)this.owner, label, labelPos, (LabelStyle)this.callbackE);
            // Label on the inner ring
            float tickFactor = angleDeg == 270.0f ? 0.4f : (angleDeg == 90.0f ? 0.5f : 0.46f);
            float tickRadius = radius * tickFactor;
            long tickOffset = JogControls.polarOffset(angleDeg, tickRadius);
            long tickPos = PackedOffset.plus(center, tickOffset);
            JogControls.drawLabel($this$drawCanvas, (TextStyle2)this.owner, label, tickPos, (LabelStyle)this.callbackE);
        }

        // ── Home icon in the hub ────────────────────────────────────────
        // Icon position — slightly above the centre
        float needleY = -hubRingRadius * 0.2f;
        long needleX = 0L;
        long needleOffset = (needleX << 32) | (Float.floatToRawIntBits(needleY) & 0xFFFFFFFFL);
        long needlePos = PackedOffset.plus(center, needleOffset);

        // Icon stroke width and half width
        float needleW = strokeW * 2.2f;
        float needleH = hubRingRadius * 0.62f;
        // halfW is half of needleH, that is 0.31 of hubRingRadius, about 12.5 px for a 40.2 px
        // hub. Every path point below is a multiple of it.
        float halfW = needleH / 2.0f;

        // Icon outline path
        PathBuilder path = Paths.create();
        // Start at the left eave
        float leftX = Float.intBitsToFloat((int)(needlePos >> 32)) - halfW;
        float leftY = Float.intBitsToFloat((int)(needlePos & 0xFFFFFFFFL));
        // Relative to the anchor and in units of halfW, the outline runs (-1, 0), apex (0, -0.82),
        // (1, 0), in to (0.72, 0), down to (0.72, 0.78), to (0.2, 0.78), up to (0.2, 0.25), across
        // to (-0.2, 0.25), down to (-0.2, 0.78), to (-0.72, 0.78) and up to (-0.72, 0). Positive y
        // is downward.
        path.moveTo(leftX, leftY);
        // Roof apex (top)
        float apexY = Float.intBitsToFloat((int)(needlePos & 0xFFFFFFFFL)) - halfW * 0.82f;
        path.lineTo(Float.intBitsToFloat((int)(needlePos >> 32)), apexY);
        // Right eave
        float rightX = Float.intBitsToFloat((int)(needlePos >> 32)) + halfW;
        float rightY = Float.intBitsToFloat((int)(needlePos & 0xFFFFFFFFL));
        path.lineTo(rightX, rightY);
        // Right wall down to the floor
        float notchOffsetX = halfW * 0.72f;
        path.lineTo(Float.intBitsToFloat((int)(needlePos >> 32)) + notchOffsetX, Float.intBitsToFloat((int)(needlePos & 0xFFFFFFFFL)));
        float notchBottomX = Float.intBitsToFloat((int)(needlePos >> 32)) + notchOffsetX;
        path.lineTo(notchBottomX, Float.intBitsToFloat((int)(needlePos & 0xFFFFFFFFL)) + halfW * 0.78f);
        // Door cutout
        float doorRightX = Float.intBitsToFloat((int)(needlePos >> 32)) + halfW * 0.2f;
        float doorBottomY = Float.intBitsToFloat((int)(needlePos & 0xFFFFFFFFL)) + halfW * 0.78f;
        path.lineTo(doorRightX, doorBottomY);
        float cutX = Float.intBitsToFloat((int)(needlePos >> 32)) + halfW * 0.2f;
        float cutY = Float.intBitsToFloat((int)(needlePos & 0xFFFFFFFFL)) + halfW * 0.25f;
        path.lineTo(cutX, cutY);
        float rCutX = Float.intBitsToFloat((int)(needlePos >> 32)) - halfW * 0.2f;
        float rCutY = Float.intBitsToFloat((int)(needlePos & 0xFFFFFFFFL)) + halfW * 0.25f;
        path.lineTo(rCutX, rCutY);
        float tailX = Float.intBitsToFloat((int)(needlePos >> 32)) - halfW * 0.2f;
        float tailY = Float.intBitsToFloat((int)(needlePos & 0xFFFFFFFFL)) + halfW * 0.78f;
        path.lineTo(tailX, tailY);
        // Floor to the left wall
        float pointX = Float.intBitsToFloat((int)(needlePos >> 32)) - halfW * 0.72f;
        float pointY = Float.intBitsToFloat((int)(needlePos & 0xFFFFFFFFL)) + halfW * 0.78f;
        path.lineTo(pointX, pointY);
        // Left wall up to the eave line
        float closeX = Float.intBitsToFloat((int)(needlePos >> 32)) - halfW * 0.72f;
        float closeY = Float.intBitsToFloat((int)(needlePos & 0xFFFFFFFFL));
        path.lineTo(closeX, closeY);

        // Draw the path outline
        Stroke strokeStyle = StrokeStyle.of(needleW, 0.0f, 1, 1, null, 18);
        DrawingScope.drawPath($this$drawCanvas, path, ((ThemeColors)this.state).outline, strokeStyle, 52);

        // ── Step value label below hub centre ───────────────────────────
        long stepY = Float.floatToRawIntBits(hubRingRadius * 0.52f) & 0xFFFFFFFFL;
        // The step label goes 0.52 of hubRingRadius below the centre, for example 20.9 px for a
        // 40.2 px hub. It uses the text passed in callbackB and the style in callbackC.
        long stepOffset = (0L << 32) | stepY;
        long stepPos = PackedOffset.plus(center, stepOffset);
        String stepLabel = (String)this.callbackB;
        JogControls.drawLabel($this$drawCanvas, (TextStyle2)this.owner, stepLabel, stepPos, (LabelStyle)this.callbackC);

        return unit;
      }
      default: {
        // Submits the entered value in the background.
        String value = (String) p1;
        ProfileInstallerUtils.checkNotNullParameter(value, "value");
        MutableState editMode = (MutableState) fieldG;
        // Both holders are set synchronously before the launch, so owner reads true and callbackA
        // reads null at once, before the job has done any work.
        editMode.setValue(Boolean.valueOf(true));
        MutableState errorMessage = (MutableState) fieldB;
        errorMessage.setValue(null);
        MutableState isLoading = (MutableState) fieldE;
        MutableState loadingMessage = (MutableState) fieldF;
        AgentBinder3 mobileDuet3DAgentClient = (AgentBinder3) fieldC;
        SettingsPrinterUiState printerUiState = (SettingsPrinterUiState) fieldD;
        // The job gets the agent, the value, the UI state and all four holders, including owner
        // and callbackA.
        ApplyValueJob applyValueJob = new ApplyValueJob(mobileDuet3DAgentClient, value, printerUiState, isLoading, editMode, loadingMessage, errorMessage, null);
        Coroutines.launch((CoroutineScope) fieldA, null, null, applyValueJob, 3);
        return unit;
      }
    }
  }
}
