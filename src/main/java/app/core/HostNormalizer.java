/*
 * Turns a URL string into a normalized host. It trims the input, parses it as a java.net.URI,
 * takes the host and passes it to AppUtils.normalizeHost, returning null whenever a step gives no
 * usable host.
 */
package app.core;

import java.net.URI;
import kotlin.Result;
import kotlin.text.StringsKt;

public final class HostNormalizer extends FunctionReference implements BR {
    public static final HostNormalizer NORMALIZER = new HostNormalizer(1, AppUtils.class, "normalizedUrlHost", "normalizedUrlHost(Ljava/lang/String;)Ljava/lang/String;", 1);

    public HostNormalizer(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object a(Object obj) {
        Object parsedHost;
        String rawValue = (String) obj;
        q00.t(rawValue, "p0");
        try {
            String collapsed = StringsKt.trim(rawValue).toString();
            URI uri = new URI(collapsed);
            parsedHost = uri.getHost();
        } catch (Throwable throwable) {
            // Parsing errors are caught here; if the caught value is a Result.Failure, the check
            // below maps it to null.
            parsedHost = aE0.h(throwable);
        }
        String host = (String) (parsedHost instanceof Result.Failure ? null : parsedHost);
        if (host != null) {
            String lowercase = AppUtils.normalizeHost(host);
            // A normalized host that is blank is also returned as null.
            return StringsKt.isBlank(lowercase) ? null : lowercase;
        }
        return null;
    }
}
