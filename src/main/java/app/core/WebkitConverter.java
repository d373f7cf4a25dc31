// The provider's converter, made once on first use (androidx.webkit's WebViewGlueCommunicator.getCompatConverter, not served).
package app.core;

public final class WebkitConverter {
    public static final ConverterHandle handle = new ConverterHandle(WebViewProviderHolder.factory.getWebkitToCompatConverter());

    private WebkitConverter() {
    }
}
