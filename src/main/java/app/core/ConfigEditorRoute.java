// The printer config editor destination (the deck's ConfigEditor route, tab Settings), opened from Settings › 打印机's
// 配置编辑器 row.
package app.core;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

public final class ConfigEditorRoute implements Screen {
    public static final ConfigEditorRoute INSTANCE = new ConfigEditorRoute();

    private ConfigEditorRoute() {
    }

    /** The serializer the saved back stack finds through INSTANCE (the destination is one object). */
    public KSerializer<ConfigEditorRoute> serializer() {
        return new ObjectSerializer<>("com.evdavia.DeckRoute.ConfigEditor", INSTANCE, new Annotation[0]);
    }

    @Override
    public String toString() {
        return "ConfigEditor";
    }
}
