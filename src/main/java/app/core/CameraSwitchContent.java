/*
 * Compose content lambda that, depending on kind, draws either a diagnostic report list or a
 * camera-switch icon button. invoke receives the composer and an int of flags. When the low two
 * bits of the flags are 2 and composer.ag() is true, it calls only composer.A() and draws no
 * content. Each branch keeps a callback object in a composer slot tied to target and rebuilds it
 * only when needed. Both branches return Unit. The camera icon vector is built on first use and
 * kept in the shared MiscUtils.pixelIcon2 field for later calls.
 */
package app.core;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class CameraSwitchContent implements ComposeContentAction {
    /**
     * 0 draws the report list; every other value draws the camera-switch button.
     */
    public final int kind;

    public final float padding;

    /**
     * Must be a DiagnosticReportModel for kind 0 and a MutableState otherwise; any other type
     * fails with ClassCastException at the cast.
     */
    public final Object target;

    public CameraSwitchContent(float f, Object obj, int i) {
        this.kind = i;
        this.padding = f;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // A slot value equal to this sentinel means nothing is stored yet, which forces the
        // callback to be created.
        Object sentinelValue = DefaultLayoutSpec.DEFAULT;
        Object obj3 = this.target;
        switch (this.kind) {
            case 0:
                UiComposer composer = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer.ag()) {
                    composer.A();
                } else {
                    float f = this.padding;
                    Modifier modifier = AgentChecks.withTag(androidx.compose.foundation.layout.b.c, "ai-diagnostic-report-list");
                    Theme contentPadding = new Theme(f, 10, f, 10);
                    composer.G(-1467936905);
                    DiagnosticReportModel model = (DiagnosticReportModel) obj3;
                    boolean changed = composer.i(model);
                    Object cached = composer.as();
                    // A new LambdaDispatcher is built and handed to composer.Q only when
                    // composer.i(model) is true or the slot from composer.as() still holds the
                    // sentinel; otherwise the stored instance is reused.
                    if (changed || cached == sentinelValue) {
                        cached = new LambdaDispatcher(5, model);
                        composer.Q(cached);
                    }
                    Callback callback = (Callback) cached;
                    composer.r(false);
                    // this.padding reaches the list only through the Theme built above, alongside
                    // the two fixed 10 values.
                    ProfileInstallerUtils.renderColorPanel(6, 506, null, null, null, composer, null, callback, null, modifier, contentPadding, false);
                }
                break;
            default:
                UiComposer composer2 = UiComposer.of(obj);
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.ag()) {
                    composer2.A();
                } else {
                    ImageVector imageVector = MiscUtils.pixelIcon2;
                    // Only the first call builds the vector. It is stored in the static
                    // MiscUtils.pixelIcon2 field, and later calls from any instance reuse it.
                    if (imageVector == null) {
                        // Built under the name Filled.Cameraswitch, with each of the four
                        // dimension arguments set to 24.
                        VectorBuilder builder = new VectorBuilder("Filled.Cameraswitch", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int rgb = ZeroConstants.ZERO;
                        long fill = ColorValue.fillColor;
                        // All three paths share one solid fill taken from ColorValue.fillColor,
                        // each wrapped in its own SolidColor.
                        SolidColor solidColor = ColorValue.solid(fill);
                        IconPathBuilder path = new IconPathBuilder(1);
                        // The first path is drawn with IconPathBuilder commands and closed twice, giving two
                        // subpaths.
                        path.k(16.0f, 7.0f);
                        path.h(-1.0f);
                        path.j(-1.0f, -1.0f);
                        path.h(-4.0f);
                        path.i(9.0f, 7.0f);
                        path.g(8.0f);
                        path.e(6.9f, 7.0f, 6.0f, 7.9f, 6.0f, 9.0f);
                        path.q(6.0f);
                        path.f(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.h(8.0f);
                        path.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.p(9.0f);
                        path.e(18.0f, 7.9f, 17.1f, 7.0f, 16.0f, 7.0f);
                        path.d();
                        path.k(12.0f, 14.0f);
                        path.f(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
                        path.f(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f);
                        path.m(2.0f, 0.9f, 2.0f, 2.0f);
                        path.e(14.0f, 13.1f, 13.1f, 14.0f, 12.0f, 14.0f);
                        path.d();
                        VectorBuilder.addPath(builder, path.a, solidColor);
                        SolidColor solidColor2 = ColorValue.solid(fill);
                        // The second and third paths are built as explicit node lists, each ending
                        // with PathNode.Close.
                        ArrayList arrayList = new ArrayList(32);
                        arrayList.add(new PathNode.MoveTo(8.57f, 0.51f));
                        arrayList.add(new PathNode.RelativeLineTo(4.48f, 4.48f));
                        arrayList.add(new PathNode.VerticalTo(2.04f));
                        arrayList.add(new PathNode.RelativeCurveTo(4.72f, 0.47f, 8.48f, 4.23f, 8.95f, 8.95f));
                        arrayList.add(new PathNode.RelativeCurveTo(0.0f, 0.0f, 2.0f, 0.0f, 2.0f, 0.0f));
                        arrayList.add(new PathNode.CurveTo(23.34f, 3.02f, 15.49f, -1.59f, 8.57f, 0.51f));
                        arrayList.add(PathNode.Close.INSTANCE);
                        VectorBuilder.addPath(builder, arrayList, solidColor2);
                        SolidColor solidColor3 = ColorValue.solid(fill);
                        ArrayList arrayList2 = new ArrayList(32);
                        // This path is the previous one turned half a turn about (12, 12). For
                        // example, the previous path reaches (8.57+4.48, 2.04) = (13.05, 2.04),
                        // which maps to (24-13.05, 24-2.04) = (10.95, 21.96), this path's start.
                        arrayList2.add(new PathNode.MoveTo(10.95f, 21.96f));
                        arrayList2.add(new PathNode.CurveTo(6.23f, 21.49f, 2.47f, 17.73f, 2.0f, 13.01f));
                        arrayList2.add(new PathNode.RelativeCurveTo(0.0f, 0.0f, -2.0f, 0.0f, -2.0f, 0.0f));
                        arrayList2.add(new PathNode.RelativeCurveTo(0.66f, 7.97f, 8.51f, 12.58f, 15.43f, 10.48f));
                        arrayList2.add(new PathNode.RelativeLineTo(-4.48f, -4.48f));
                        arrayList2.add(new PathNode.VerticalTo(21.96f));
                        arrayList2.add(PathNode.Close.INSTANCE);
                        VectorBuilder.addPath(builder, arrayList2, solidColor3);
                        imageVector = builder.build();
                        MiscUtils.pixelIcon2 = imageVector;
                    }
                    float f2 = 48;
                    Modifier modifier2 = AgentChecks.withTag(Modifier.Companion, "camera-switcher-action");
                    composer2.G(-1841968027);
                    MutableState state = (MutableState) obj3;
                    // The click action is cached the same way, keyed on composer2.g(state): a new
                    // StateActionLambda is made only when that call returns true or the slot is
                    // empty.
                    boolean changed2 = composer2.g(state);
                    Object cached2 = composer2.as();
                    if (changed2 || cached2 == sentinelValue) {
                        cached2 = new StateActionLambda(state, 5);
                        composer2.Q(cached2);
                    }
                    ValueProvider onClick = (ValueProvider) cached2;
                    composer2.r(false);
                    // The shared icon, the label 切换摄像头, this.padding, the cached click action and
                    // the tagged modifier are passed along with fixed literal values.
                    DeckComponents.deckIconButton(imageVector, "切换摄像头", this.padding, onClick, modifier2, false, null, 0L, 0L, f2, composer2, 805330992, 480);
                }
                break;
        }
        return unit;
    }
}
