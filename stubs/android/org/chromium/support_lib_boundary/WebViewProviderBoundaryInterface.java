// Stand-in for androidx.webkit's boundary interface org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface (not served); the app calls none of its members.
package org.chromium.support_lib_boundary;

public interface WebViewProviderBoundaryInterface {
}
