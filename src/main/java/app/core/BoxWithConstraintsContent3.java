/*
 * Runs as the body of a box-with-constraints scope and lays out a card whose size, spacing and
 * corner shape depend on the available width. It first picks a reference width `big`, then two
 * spacing values, then the card width `fI`. Next it emits a full-size background element that uses
 * the clip flag and brush. It then builds the outer modifier, adding system-bar and display-cutout
 * inset padding only on compact widths. Last, it passes every computed value to a CardBodyContent,
 * which DrawCloudAiCard renders.
 */
package app.core;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class BoxWithConstraintsContent3 implements BodyContent {
    public final boolean hasFixedWidth;
    public final float maxWidth;
    public final float minWidth;
    public final float padding;
    public final boolean clipEnabled;
    public final ValueProvider brush;
    public final long backgroundColor;
    public final ThemeColors content;
    public final ComposableContent shape;

    /**
     * The arguments do not follow field order: f, f2 and f3 go to maxWidth, minWidth and padding;
     * composableContent2 goes to shape; composableLambdaImpl goes to content; z and z2 go to
     * hasFixedWidth and clipEnabled.
     */
    public BoxWithConstraintsContent3(float f, float f2, float f3, long j, ComposableContent composableContent2, ThemeColors composableLambdaImpl, ValueProvider valueProvider, boolean z, boolean z2) {
        this.hasFixedWidth = z;
        this.maxWidth = f;
        this.minWidth = f2;
        this.padding = f3;
        this.clipEnabled = z2;
        this.brush = valueProvider;
        this.backgroundColor = j;
        this.content = composableLambdaImpl;
        this.shape = composableContent2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Vj boxWithConstraints = new Vj(obj);
        UiComposer composer = UiComposer.of(obj2);
        int iIntValue = ((Number) obj3).intValue();
        // If the caller supplied no change bits for the scope, ask the composer whether the scope
        // changed and record 4 if it did or 2 if it did not.
        if ((iIntValue & 6) == 0) {
            iIntValue |= composer.g(boxWithConstraints) ? 4 : 2;
        }
        // The body is rebuilt unless the flags masked with 19 equal 18 and composer.ag() returns
        // true; in that case composer.A() runs instead.
        if ((iIntValue & 19) != 18 || !composer.ag()) {
            boolean zIsCompactWidth = ComposeComponents.isCompactWidth(boxWithConstraints.b(), composer);
            boolean z2 = !zIsCompactWidth;
            boolean z3 = this.hasFixedWidth;
            float big;
            // With a fixed width the reference width is always 720. Otherwise it is the constraint
            // width, enlarged when narrower than 520.
            if (z3) {
                big = 720;
            } else {
                big = boxWithConstraints.a();
                boolean narrow = zH.a(boxWithConstraints.a(), 520) < 0;
                if (narrow) {
                    // Scale up narrow widths, but never below 500
                    zH scaled = new zH(big * 1.38f);
                    zH minimum = new zH(500);
                    big = (scaled.compareTo(minimum) < 0 ? minimum : scaled).g;
                }
            }
            // Example with no fixed width and a constraint width of 600: big is 600, so f2 = 0.028
            // * 600 = 16.8 and f3 = 0.022 * 600 = 13.2. At width 300, big is 500, giving 12.5 and
            // 9.
            float f2 = z3 ? 16 : (zH.a(boxWithConstraints.a(), 520) < 0 ? 0.025f : 0.028f) * big;
            float f3 = z3 ? 12 : (zH.a(boxWithConstraints.a(), 520) < 0 ? 0.018f : 0.022f) * big;
            float fI;
            // Compact layouts use the whole width. Otherwise the width times maxWidth is clamped
            // between a lower bound built from the width and minWidth and an upper bound equal to
            // the smaller of the padding field and the width.
            if (zIsCompactWidth) {
                fI = boxWithConstraints.b();
            } else {
                zH preferred = new zH(boxWithConstraints.b() * this.maxWidth);
                Comparable lower = Utils.toComparable(boxWithConstraints.b(), new zH(this.minWidth));
                fI = ((zH) MathUtils.coerceInComparable(preferred, lower, MathUtils.minComparable(new zH(this.padding), new zH(boxWithConstraints.b())))).g;
            }
            Modifier modifier = Modifier.Companion;
            Modifier fillModifier = androidx.compose.foundation.layout.b.c;
            androidx.compose.ui.semantics.Role role = PE0.box(0);
            BoxPolicies.a(h11.av(fillModifier, this.clipEnabled, null, role, this.brush, 10), composer, 0);
            RoundedCornerShape cornerShape;
            // Compact layouts get a radius of 16 built through XE0.b; wider layouts get XE0.a(0).
            if (zIsCompactWidth) {
                float radius = 16;
                cornerShape = XE0.b(radius, radius);
            } else {
                cornerShape = XE0.a(0);
            }
            composer.G(973968356);
            if (zIsCompactWidth) {
                // Pads the compact card by the union of system-bar and display-cutout insets, so
                // content avoids both areas.
                WindowInsetsHolder attachRegistryRememberHolder = InsetsHolders.current(composer);
                WindowInsetsHolder attachRegistryRememberHolder2 = InsetsHolders.current(composer);
                WindowInsets topInsets = attachRegistryRememberHolder.getSystemBars();
                WindowInsets bottomInsets = attachRegistryRememberHolder2.getDisplayCutout();
                modifier = InsetsModifiers.windowInsetsPadding(modifier, WindowInsetsKt.union(topInsets, bottomInsets));
            }
            composer.r(false);
            // The fill modifier comes first, followed by the inset padding when it was added.
            Modifier modifierThen = fillModifier.then(modifier);
            // The argument order is fixed by CardBodyContent's constructor; note that big and f3
            // come last, after content and shape.
            CardBodyContent cardBodyContent = new CardBodyContent(zIsCompactWidth, z2, fI, cornerShape, this.backgroundColor, z3, f2, this.content, this.shape, big, f3);
            CommonUtilsKt.DrawCloudAiCard(modifierThen, null, false, CommonUtilsKt.rememberRetainedHandle(1231188323, cardBodyContent, composer), composer, 3072, 6);
        } else {
            composer.A();
        }
        return Unit.INSTANCE;
    }
}
