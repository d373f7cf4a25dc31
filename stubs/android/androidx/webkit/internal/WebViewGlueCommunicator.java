// Stand-in for androidx.webkit.internal.WebViewGlueCommunicator (not served): fetches the WebView APK's support library glue factory.
package androidx.webkit.internal;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

public final class WebViewGlueCommunicator {
    private static final String GLUE_FACTORY_PROVIDER_FETCHER_CLASS = "org.chromium.support_lib_glue.SupportLibReflectionUtil";
    private static final String GLUE_FACTORY_PROVIDER_FETCHER_METHOD = "createWebViewProviderFactory";

    private WebViewGlueCommunicator() {
    }

    /** The glue factory's invocation handler; ClassNotFoundException when the WebView APK has no glue. */
    public static InvocationHandler fetchGlueProviderFactoryImpl()
            throws IllegalAccessException, InvocationTargetException, ClassNotFoundException, NoSuchMethodException {
        Class<?> fetcher = Class.forName(GLUE_FACTORY_PROVIDER_FETCHER_CLASS, false, WebView.getWebViewClassLoader());
        return (InvocationHandler) fetcher.getDeclaredMethod(GLUE_FACTORY_PROVIDER_FETCHER_METHOD).invoke(null);
    }
}
