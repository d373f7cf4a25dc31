/*
 * Bundles thirty one-argument actions, chosen by kind, that toolkit code calls as callbacks. A
 * shared singleton exists for each kind from 0 to 29. Most kinds either return Unit or return a
 * fixed value. The others read or set semantics properties, resolve resources through composition
 * locals, convert colors and offsets to and from animation vectors, or build animation specs and
 * shapes. Two kinds reach private toolkit members through reflection.
 */
package app.core;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.AnimationVector4D;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.Matrix;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.viewinterop.AndroidViewHolder;

import android.content.Context;
import kotlin.Unit;

public final class ActionSelector extends kotlin.jvm.internal.Lambda implements Callback {
    /**
     * Every singleton is built with arity 1 and a distinct kind, so callers can share them instead
     * of allocating new instances.
     */
    public static final ActionSelector KIND_0 = new ActionSelector(1, 0);
    public static final ActionSelector KIND_1 = new ActionSelector(1, 1);
    public static final ActionSelector KIND_2 = new ActionSelector(1, 2);
    public static final ActionSelector KIND_3 = new ActionSelector(1, 3);
    public static final ActionSelector KIND_4 = new ActionSelector(1, 4);
    public static final ActionSelector KIND_5 = new ActionSelector(1, 5);
    public static final ActionSelector KIND_6 = new ActionSelector(1, 6);
    public static final ActionSelector KIND_7 = new ActionSelector(1, 7);
    public static final ActionSelector KIND_8 = new ActionSelector(1, 8);
    public static final ActionSelector KIND_9 = new ActionSelector(1, 9);
    public static final ActionSelector KIND_10 = new ActionSelector(1, 10);
    public static final ActionSelector KIND_11 = new ActionSelector(1, 11);
    public static final ActionSelector KIND_12 = new ActionSelector(1, 12);
    public static final ActionSelector KIND_13 = new ActionSelector(1, 13);
    public static final ActionSelector KIND_14 = new ActionSelector(1, 14);
    public static final ActionSelector KIND_15 = new ActionSelector(1, 15);
    public static final ActionSelector KIND_16 = new ActionSelector(1, 16);
    public static final ActionSelector KIND_17 = new ActionSelector(1, 17);
    public static final ActionSelector KIND_18 = new ActionSelector(1, 18);
    public static final ActionSelector KIND_19 = new ActionSelector(1, 19);
    public static final ActionSelector KIND_20 = new ActionSelector(1, 20);
    public static final ActionSelector KIND_21 = new ActionSelector(1, 21);
    public static final ActionSelector KIND_22 = new ActionSelector(1, 22);
    public static final ActionSelector KIND_23 = new ActionSelector(1, 23);
    public static final ActionSelector KIND_24 = new ActionSelector(1, 24);
    public static final ActionSelector KIND_25 = new ActionSelector(1, 25);
    public static final ActionSelector KIND_26 = new ActionSelector(1, 26);
    public static final ActionSelector KIND_27 = new ActionSelector(1, 27);
    public static final ActionSelector KIND_28 = new ActionSelector(1, 28);
    public static final ActionSelector KIND_29 = new ActionSelector(1, 29);
    /**
     * Picks the invoke branch, fixed for the instance's lifetime.
     */
    public final int kind;

    public ActionSelector(int i, int kind) {
        super(i);
        this.kind = kind;
    }

    /**
     * Kinds 10 and 20 are the toolkit's own lambdas over members it keeps private: the view
     * holder's runUpdate action and the ComposedModifier class. They are read from the served
     * library by name.
     */
    private static Object privateField(Class<?> owner, String name, Object target) {
        // The field is made accessible before reading. A missing field or denied access surfaces
        // as IllegalStateException, not as a checked exception.
        try {
            java.lang.reflect.Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The class is looked up by name on every call, and a missing class becomes
     * IllegalStateException.
     */
    private static Class<?> composedModifierClass() {
        try {
            return Class.forName("androidx.compose.ui.ComposedModifier");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final Object invoke(Object object) {
        LayoutNode node = null;
        Unit unit = Unit.INSTANCE;
        // Kinds 0, 7, 9, 11, 12, 13, 28 and any unlisted kind ignore the argument and return Unit.
        switch (this.kind) {
            case 0:
                return unit;
            case 1:
                return Boolean.TRUE;
            case 2:
                // Reads the content-description entry from the node's semantics config, or returns
                // null when the node has none; kind 4 does the same.
                return SemanticsConfigurationKt.getOrNull(((SemanticsNode) object).getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
            case 3: {
                CompositionLocalConsumerModifierNode source = (CompositionLocalConsumerModifierNode) object;
                // The configuration local is read and its value discarded. The result is the
                // Resources of the Context provided at this node.
                ProvidableCompositionLocal configurationKey = AndroidCompositionLocals_androidKt.getLocalConfiguration();
                source.getClass();
                CompositionLocalConsumerModifierNodeKt.currentValueOf(source, configurationKey);
                return ((Context) CompositionLocalConsumerModifierNodeKt.currentValueOf(source, AndroidCompositionLocals_androidKt.getLocalContext())).getResources();
            }
            case 4:
                return SemanticsConfigurationKt.getOrNull(((SemanticsNode) object).getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
            case 5:
                ((SemanticsPropertyReceiver) object).set(SemanticsProperties.INSTANCE.getHeading(), unit);
                return unit;
            // Kinds 6 and 18 only unbox the argument as a long and return Unit, so a null or
            // non-Number argument still throws.
            case 6:
                ((Number) object).longValue();
                return unit;
            case 7:
                return unit;
            case 8:
                ((SemanticsPropertyReceiver) object).set(SemanticsProperties.INSTANCE.getSelectableGroup(), unit);
                return unit;
            case 9:
                return unit;
            case 10: {
                AndroidViewHolder holder = (AndroidViewHolder) object;
                // Posts the holder's private runUpdate function to the holder's handler, so the
                // update runs later on that handler's thread rather than inside this call.
                holder.getHandler().post(((kotlin.jvm.functions.Function0<?>) privateField(AndroidViewHolder.class, "runUpdate", holder))::invoke);
                return unit;
            }
            case 11:
                return unit;
            case 12:
                return unit;
            case 13:
                return unit;
            case 14: {
                Boolean flag = (Boolean) object;
                flag.booleanValue();
                return flag;
            }
            case 15:
                ScaleHelpers.setScale((SemanticsPropertyReceiver) object, 0);
                return unit;
            case 16:
                ScaleHelpers.setScale((SemanticsPropertyReceiver) object, 1);
                return unit;
            case 17: {
                // Converts the color to the Oklab space first. The vector is ordered alpha first,
                // then the three channels returned by red, green and blue.
                long converted = ColorValue.convert(ColorValue.unbox(object), ColorSpaces.INSTANCE.getOklab());
                float red = ColorValue.red(converted);
                float green = ColorValue.green(converted);
                float blue = ColorValue.blue(converted);
                float alpha = ColorValue.alpha(converted);
                return new AnimationVector4D(alpha, red, green, blue);
            }
            case 18:
                ((Number) object).longValue();
                return unit;
            case 19: {
                ComposeUiNode holder = (ComposeUiNode) object;
                // Only a LayoutNode can be rejected: a deactivated one throws, and any other
                // ComposeUiNode passes through.
                if (holder instanceof LayoutNode) {
                    node = (LayoutNode) holder;
                }
                if (node != null && node.isDeactivated()) {
                    throw new IllegalStateException("Apply is called on deactivated node " + holder);
                }
                return unit;
            }
            case 20:
                // Returns false only when the element is a ComposedModifier, so an ordinary
                // modifier element yields true.
                return !composedModifierClass().isInstance((Modifier.Element) object);
            case 21: {
                // Kinds 21 and 22 read the matrix values but discard them and return Unit.
                float[] values = ((Matrix) object).getValues();
                return unit;
            }
            case 22: {
                float[] values = ((Matrix) object).getValues();
                return unit;
            }
            case 23:
                return SessionRenewer.renew(object);
            case 24: {
                // Unpacks a packed offset into a 2D vector with x as v1 and y as v2; kind 25 packs
                // v1 and v2 back into a boxed offset.
                long packed = OffsetValue.unbox(object);
                return new AnimationVector2D(OffsetValue.x(packed), OffsetValue.y(packed));
            }
            case 25: {
                AnimationVector2D vector = (AnimationVector2D) object;
                long packed = OffsetKt.Offset(vector.getV1(), vector.getV2());
                return OffsetValue.box(packed);
            }
            case 26:
                // A spring with damping ratio 1.0, stiffness 1500 and no visibility threshold.
                return AnimationSpecKt.spring(1.0F, 1500.0F, null);
            case 27:
                return new androidx.compose.material3.Shapes();
            case 28:
                return unit;
            // Any kind outside 0 to 28 also returns Unit rather than failing.
            default:
                return unit;
        }
    }
}
