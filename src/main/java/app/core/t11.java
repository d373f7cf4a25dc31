// Obfuscated holder of material3's LocalTypography (androidx.compose.material3.TypographyKt) as the Java files read it: t11.a.
package app.core;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class t11 {
    /** LocalTypography. */
    public static final ProvidableCompositionLocal<Typography> a = TypographyKt.getLocalTypography();

    private t11() {
    }
}
