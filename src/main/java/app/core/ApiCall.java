/*
 * Holds a string payload and, depending on a mode fixed at construction, either turns its two
 * arguments into a POST request that carries the payload as a JSON body, or shows the payload as a
 * label in a composition. Any other mode throws when invoked.
 */
package app.core;

import java.util.regex.Pattern;
import kotlin.Unit;

public final class ApiCall implements ComposeContentAction {
    public final String payload;
    public final int mode;

    /**
     * Defaults to mode 1, the request-building branch.
     */
    public ApiCall(String payload) {
        this.mode = 1;
        this.payload = payload;
    }

    public ApiCall(String payload, int unused, int mode) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object composer, Object p) {
        Unit result = Unit.INSTANCE;
        // The mode decides how the arguments are read: in mode 1 they are a base URL and a bearer
        // token, and in mode 0 the first is the composer and the second is ignored.
        switch (mode) {
            case 1: {
                String str = (String) composer;
                String token = (String) p;
                RequestBuilder bd = new RequestBuilder(5);
                // The base is concatenated as given, so a base ending in a slash yields a double
                // slash before local.
                bd.url(str + "/local/v3/config/restore");
                bd.header("Authorization", "Bearer " + token);
                Pattern pattern = MediaTypes.PATTERN;
                bd.method("POST", okhttp3.RequestBody.create(payload, MathUtils.parseMediaType("application/json")));
                return bd.build();
            }
            case 0: {
                UiComposer composer2 = UiComposer.of(composer);
                ExtruderControlsKt.label(payload, composer2, CommonUtilsKt.changedFlags(7));
                return result;
            }
            default:
                // Mode 2 and the rest (the composable texts) are in ApiCall.2.java until the composables they
                // call are joined.
                throw new UnsupportedOperationException("ApiCall mode " + mode);
        }
    }
}
