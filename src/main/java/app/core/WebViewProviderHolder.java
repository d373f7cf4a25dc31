/*
 * Resolves the WebView support provider factory once, when this class is initialized, and keeps it
 * in a static field.
 */
package app.core;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import androidx.webkit.internal.IncompatibleApkWebViewProviderFactory;
import androidx.webkit.internal.WebViewGlueCommunicator;
import androidx.webkit.internal.WebViewProviderFactory;
import androidx.webkit.internal.WebViewProviderFactoryAdapter;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public abstract class WebViewProviderHolder {
    public static final WebViewProviderFactory factory;

    static {
        WebViewProviderFactory webViewProviderFactory;
        load: {
            InvocationHandler handler;
            try {
                // Reflection failures other than a missing class are rethrown, which fails class
                // initialization, so later uses of this class raise NoClassDefFoundError.
                handler = WebViewGlueCommunicator.fetchGlueProviderFactoryImpl();
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e2) {
                throw new RuntimeException(e2);
            } catch (NoSuchMethodException e3) {
                throw new RuntimeException(e3);
            } catch (ClassNotFoundException unused) {
                // Fallback when the boundary classes are not available
                webViewProviderFactory = new IncompatibleApkWebViewProviderFactory();
                break load;
            }
            // On success the reflected handler is cast to the boundary interface and wrapped in
            // the adapter.
            webViewProviderFactory = new WebViewProviderFactoryAdapter(BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewProviderFactoryBoundaryInterface.class, handler));
        }
        // Both paths reach this single assignment, so factory is set whenever initialization
        // completes.
        factory = webViewProviderFactory;
    }
}
