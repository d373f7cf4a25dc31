/*
 * Supplies the fallback values of many composition locals from a single lambda class. The static
 * block builds 28 shared instances, each given an index from 0 to 27, and invoke() switches on
 * that index. A branch returns null, a Boolean, a freshly built object or a library default, ends
 * in an exception for a local with no default, or falls to the default case.
 */
package app.core;

import android.graphics.PathMeasure;
import kotlin.Unit;

public final class CompositionLocalDefault extends LambdaBase implements ValueProvider {
    /**
     * Which value a field yields depends only on the index assigned to it in the static block, not
     * on its name; for example, TypographyLocal gets index 23 and so yields a Shapes.
     */
    public static final CompositionLocalDefault ColorSchemeLocal;
    public static final CompositionLocalDefault ShapesLocal;
    public static final CompositionLocalDefault DensityLocal;
    public static final CompositionLocalDefault IconLocal;
    public static final CompositionLocalDefault TypographyLocal;
    public static final CompositionLocalDefault KtLocal;
    public static final CompositionLocalDefault BooleanFalseLocal5;
    public static final CompositionLocalDefault NullLocal6;
    public static final CompositionLocalDefault NullLocal5;
    public static final CompositionLocalDefault ViewModelLocal;
    public static final CompositionLocalDefault BooleanTrueLocal2;
    public static final CompositionLocalDefault BooleanFalseLocal4;
    public static final CompositionLocalDefault BooleanTrueLocal;
    public static final CompositionLocalDefault UriHandlerLocal;
    public static final CompositionLocalDefault NullLocal3;
    public static final CompositionLocalDefault BooleanFalseLocal2;
    public static final CompositionLocalDefault BooleanFalseLocal3;
    public static final CompositionLocalDefault DensityLocal2;
    public static final CompositionLocalDefault PathMeasureLocal;
    public static final CompositionLocalDefault WindowInfoLocal;
    public static final CompositionLocalDefault ColorLocal;
    public static final CompositionLocalDefault TextToolbarLocal2;
    public static final CompositionLocalDefault NullLocal4;
    public static final CompositionLocalDefault ViewConfigurationLocal;
    public static final CompositionLocalDefault ClipboardLocal;
    public static final CompositionLocalDefault TextToolbarLocal;
    public static final CompositionLocalDefault BooleanFalseLocal;
    public static final CompositionLocalDefault LayoutDirectionLocal;
    // Selects which default value invoke() produces
    public final int index;

    static {
        // Every instance passes arity 0 to LambdaBase, and indices are handed out 0 through 27 in
        // assignment order, so reassigning a line here changes the value its field produces.
        CompositionLocalDefault local = new CompositionLocalDefault(0, 0);
        LayoutDirectionLocal = local;
        local = new CompositionLocalDefault(0, 1);
        TextToolbarLocal = local;
        local = new CompositionLocalDefault(0, 2);
        BooleanFalseLocal = local;
        local = new CompositionLocalDefault(0, 3);
        NullLocal3 = local;
        local = new CompositionLocalDefault(0, 4);
        NullLocal4 = local;
        local = new CompositionLocalDefault(0, 5);
        TextToolbarLocal2 = local;
        local = new CompositionLocalDefault(0, 6);
        UriHandlerLocal = local;
        local = new CompositionLocalDefault(0, 7);
        ViewConfigurationLocal = local;
        local = new CompositionLocalDefault(0, 8);
        WindowInfoLocal = local;
        local = new CompositionLocalDefault(0, 9);
        ClipboardLocal = local;
        local = new CompositionLocalDefault(0, 10);
        BooleanTrueLocal = local;
        local = new CompositionLocalDefault(0, 11);
        BooleanFalseLocal2 = local;
        local = new CompositionLocalDefault(0, 12);
        BooleanFalseLocal3 = local;
        local = new CompositionLocalDefault(0, 13);
        BooleanTrueLocal2 = local;
        local = new CompositionLocalDefault(0, 14);
        DensityLocal = local;
        local = new CompositionLocalDefault(0, 15);
        ColorLocal = local;
        local = new CompositionLocalDefault(0, 16);
        BooleanFalseLocal4 = local;
        local = new CompositionLocalDefault(0, 17);
        PathMeasureLocal = local;
        local = new CompositionLocalDefault(0, 18);
        NullLocal5 = local;
        local = new CompositionLocalDefault(0, 19);
        NullLocal6 = local;
        local = new CompositionLocalDefault(0, 20);
        ViewModelLocal = local;
        local = new CompositionLocalDefault(0, 21);
        BooleanFalseLocal5 = local;
        local = new CompositionLocalDefault(0, 22);
        KtLocal = local;
        local = new CompositionLocalDefault(0, 23);
        TypographyLocal = local;
        local = new CompositionLocalDefault(0, 24);
        DensityLocal2 = local;
        local = new CompositionLocalDefault(0, 25);
        IconLocal = local;
        local = new CompositionLocalDefault(0, 26);
        ShapesLocal = local;
        local = new CompositionLocalDefault(0, 27);
        ColorSchemeLocal = local;
    }

    public CompositionLocalDefault(int arity, int index) {
        super(arity);
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch(this.index) {
            case 0:
                // Indices 0 and 5 to 8 pass the local's name to PointerIconKey.noLocalProvided;
                // the throw null after it means the branch always ends in an exception, a
                // NullPointerException if that call returns normally.
                PointerIconKey.noLocalProvided("LocalLayoutDirection");
                throw null;
            case 1:
                // Indices 1, 3, 4, 18 and 19 default to null, so readers of those locals must
                // handle a missing value.
                return null;
            case 2:
                // Boolean defaults: indices 2, 11, 12, 16 and 21 give FALSE, and indices 10 and 13
                // give TRUE.
                return Boolean.FALSE;
            case 3:
                return null;
            case 4:
                return null;
            case 5:
                PointerIconKey.noLocalProvided("LocalTextToolbar");
                throw null;
            case 6:
                PointerIconKey.noLocalProvided("LocalUriHandler");
                throw null;
            case 7:
                PointerIconKey.noLocalProvided("LocalViewConfiguration");
                throw null;
            case 8:
                PointerIconKey.noLocalProvided("LocalWindowInfo");
                throw null;
            case 9:
                // Index 9 boxes ColorValue.DEFAULT into an object on each read.
                return ColorValue.box(ColorValue.DEFAULT);
            case 10:
                return Boolean.TRUE;
            case 11:
                return Boolean.FALSE;
            case 12:
                return Boolean.FALSE;
            case 13:
                return Boolean.TRUE;
            case 14:
                // Indices 14 and 24 both build a new zH on every call, with 48 and 0 respectively.
                return new zH(48);
            case 15:
            case 20:
            case 22:
                // Kinds 15, 20 and 22 wait in CompositionLocalDefault.2.java until their names are joined.
                throw new UnsupportedOperationException("CompositionLocalDefault kind " + this.index);
            case 16:
                return Boolean.FALSE;
            case 17:
                // A new AndroidPathMeasure around a fresh PathMeasure is made per call, so callers
                // never share measuring state through this default.
                return new androidx.compose.ui.graphics.AndroidPathMeasure(new PathMeasure());
            case 18:
                return null;
            case 19:
                return null;
            case 21:
                return Boolean.FALSE;
            case 23:
                // The five text styles are passed in display, headline, title, body, label order.
                return new Shapes(TextStyles.displayStyle, TextStyles.headlineStyle, TextStyles.titleStyle, TextStyles.bodyStyle, TextStyles.labelStyle);
            case 24:
                return new zH(0);
            case 25:
                // Index 25 returns the Material 3 default text style, and index 26 returns a
                // Material 3 Typography built with its defaults.
                return androidx.compose.material3.tokens.TypographyTokensKt.getDefaultTextStyle();
            case 26:
                return new androidx.compose.material3.Typography();
            // Index 27, held by ColorSchemeLocal, has no case of its own and lands here, as would
            // any index outside 0 to 26, returning Unit.INSTANCE.
            default:
                return Unit.INSTANCE;
        }
    }
}
