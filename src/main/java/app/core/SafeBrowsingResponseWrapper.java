// androidx.webkit's safe-browsing response (framework response or boundary proxy, whichever is known; the other is filled on demand by its users).
package app.core;

import android.webkit.SafeBrowsingResponse;

import org.chromium.support_lib_boundary.SafeBrowsingResponseBoundaryInterface;

public final class SafeBrowsingResponseWrapper {
    public Object frameworkResponse;
    public Object boundaryResponse;

    public SafeBrowsingResponseWrapper(SafeBrowsingResponse response) {
        this.frameworkResponse = response;
    }

    public SafeBrowsingResponseWrapper(SafeBrowsingResponseBoundaryInterface response) {
        this.boundaryResponse = response;
    }
}
