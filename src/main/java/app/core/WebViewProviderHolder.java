package app.core;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import androidx.webkit.internal.WebViewProviderFactory;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public abstract class WebViewProviderHolder {
    /**
     * Chosen once when the class is loaded, and never replaced.
     */
    public static final WebViewProviderFactory factory;

    static {
        WebViewProviderFactory webViewProviderFactory;
        load: {
            InvocationHandler handler;
            try {
                handler = ReflectionSupport.createHandler();
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e2) {
                throw new RuntimeException(e2);
            } catch (NoSuchMethodException e3) {
                // Any other reflection failure is rethrown from the static initializer, so loading
                // this class fails.
                throw new RuntimeException(e3);
            } catch (ClassNotFoundException unused) {
                // Fallback when the boundary classes are not available
                webViewProviderFactory = new CoroutineNameKey(19);
                break load;
            }
            webViewProviderFactory = new Store((WebViewProviderFactoryBoundaryInterface) ProxyFactory.createProxy(WebViewProviderFactoryBoundaryInterface.class, handler));
        }
        factory = webViewProviderFactory;
    }
}
