// Stand-in for androidx.webkit's boundary interface org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface (not served).
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

/**
 * Declares conversion of a safe browsing response both ways between its framework object and its
 * boundary handler.
 */
public interface WebkitToCompatConverterBoundaryInterface {
    InvocationHandler convertSafeBrowsingResponse(Object safeBrowsingResponse);

    Object convertSafeBrowsingResponse(InvocationHandler safeBrowsingResponse);
}
