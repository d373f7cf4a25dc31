// Stand-in for androidx.webkit's boundary interface org.chromium.support_lib_boundary.WebMessageBoundaryInterface (not served); the member the app calls.
package org.chromium.support_lib_boundary;

public interface WebMessageBoundaryInterface {
    String getData();
}
