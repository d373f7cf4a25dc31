// Obfuscated holder of ComposeUiNode.Companion's node factory and setters (androidx.compose.ui.node) as the Java files read them:
// fields b (Constructor), d (SetModifier), e (SetResolvedCompositionLocals), f (SetMeasurePolicy), g (SetCompositeKeyHash),
// h (the deactivated-node apply check); the a()..f() methods are the same values under another naming of the same class.
package app.core;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class Ev {
    public static final Function0<ComposeUiNode> b = ComposeUiNode.Companion.getConstructor();
    public static final Function2<ComposeUiNode, Modifier, Unit> d = ComposeUiNode.Companion.getSetModifier();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> e = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> f = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<ComposeUiNode, Integer, Unit> g = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final ActionSelector h = PrinterDefaults.defaultTypography;

    private Ev() {
    }

    public static ActionSelector a() {
        return h;
    }

    public static Function0<ComposeUiNode> b() {
        return b;
    }

    public static Function2<ComposeUiNode, Integer, Unit> c() {
        return g;
    }

    public static Function2<ComposeUiNode, MeasurePolicy, Unit> d() {
        return f;
    }

    public static Function2<ComposeUiNode, Modifier, Unit> e() {
        return d;
    }

    public static Function2<ComposeUiNode, CompositionLocalMap, Unit> f() {
        return e;
    }
}
