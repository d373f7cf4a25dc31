// Stand-in for androidx.webkit's boundary interface org.chromium.support_lib_boundary.SafeBrowsingResponseBoundaryInterface (not served).
package org.chromium.support_lib_boundary;

public interface SafeBrowsingResponseBoundaryInterface {
    void backToSafety(boolean report);
}
