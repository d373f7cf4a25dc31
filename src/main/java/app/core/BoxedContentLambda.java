/*
 * Composable two-argument lambda that emits one node and runs content inside it. invoke derives a
 * size from offset and radius and converts width. It builds a modifier from id, xmlMode, that
 * size, brush and the converted width, then clips it and adds a pointer-input handler. Before
 * calling content, it applies a layout rule, the current composition locals, a hash and that
 * modifier to the node.
 */
package app.core;
import androidx.compose.ui.graphics.Shape;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import app.core.oG;
import app.core.q00;
import kotlin.Unit;

public final class BoxedContentLambda extends LambdaBase implements ComposeContentAction {
    public final Modifier id;
    public final Shape xmlMode;
    public final long offset;
    public final float radius;
    public final BrushSpec brush;
    public final float width;
    public final ComposableContent2 content;

    public BoxedContentLambda(Modifier id, Shape xmlMode, long offset, float radius, BrushSpec brush, float width, ComposableContent2 content) {
        super(2);
        this.id = id;
        this.xmlMode = xmlMode;
        this.offset = offset;
        this.radius = radius;
        this.brush = brush;
        this.width = width;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = UiComposer.of(obj);
        Number changed = (Number) obj2;
        // When the low two bits of changed equal 2 and composer.ag() holds, composer.A() runs and
        // the method returns before any node is emitted. Any other bit pattern goes on to build
        // the node.
        if ((changed.intValue() & 3) == 2) {
            if (composer.ag()) {
                composer.A();
                return Unit.INSTANCE;
            }
        }
        long boxSize = BoxHelpers.resolve(this.offset, this.radius, composer);
        Object currentDensity = composer.k(PointerIconKey.key);
        float f = this.width;
        // width reaches buildShape only after passing through w on the object read for
        // PointerIconKey.key, so the stored float is never used directly.
        float workspaceBackgroundColor4 = ((oG) currentDensity).w(f);
        BrushSpec brushSpec = this.brush;
        Modifier modifier = PointerModifiers.pointerInputLambda(ClipModifiers.clip(BoxHelpers.buildShape(this.id, this.xmlMode, boxSize, brushSpec, workspaceBackgroundColor4), false, ActionSwitch.closeAction), Unit.INSTANCE, new PointerHandler(2, null));
        LayoutRule layoutRule = SpringHelpers.createSpec(CoroutineNameKey.key, true);
        int cached = Long.hashCode(composer.at);
        CompositionLocalMap localValues = composer.m();
        Modifier modifiers = ShrinkToFitNode.consume(composer, modifier);
        LayoutNodeHolder.instance.getClass();
        kotlin.jvm.functions.Function0 consumer = PrinterDefaults.defaultWeight;
        // The set calls below run after this branch in a fixed order: layout rule, locals, hash,
        // then modifier. All of them finish before content is invoked.
        composer.J();
        if (composer.as) {
            composer.l(consumer);
        } else {
            composer.T();
        }
        TransformApproximationKt.set(layoutRule, composer, PrinterDefaults.layoutRuleSetter);
        TransformApproximationKt.set(localValues, composer, PrinterDefaults.localValueMapSetter);
        CompositionLocalDefault ref = PrinterDefaults.defaultCaptionFont;
        if (composer.as || !q00.n(composer.as(), cached)) {
            Utils.recordAndInvoke(cached, composer, cached, ref);
        }
        TransformApproximationKt.set(modifiers, composer, PrinterDefaults.modifierSetter);
        Integer num = 0;
        // content always receives 0 as its changed bits, whatever this lambda was called with.
        this.content.invoke(composer, num);
        composer.r(true);
        return Unit.INSTANCE;
    }
}
