// StaticLayout.Builder line-break settings added in API 33, kept in their own class so older devices never load them.
package app.core;

import android.graphics.text.LineBreakConfig;
import android.text.StaticLayout;

public final class StaticLayoutApi33 {
    private StaticLayoutApi33() {
    }

    public static LineBreakConfig.Builder newConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig config) {
        builder.setLineBreakConfig(config);
    }
}
