// Converts framework WebView objects to and from the WebView provider's boundary objects (androidx.webkit's internal WebkitToCompatConverter, not served).
package app.core;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public final class ConverterHandle {
    public final WebkitToCompatConverterBoundaryInterface boundary;

    public ConverterHandle(WebkitToCompatConverterBoundaryInterface boundary) {
        this.boundary = boundary;
    }
}
