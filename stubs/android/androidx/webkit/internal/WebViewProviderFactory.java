// Stand-in for androidx.webkit.internal.WebViewProviderFactory (not served): the provider factory the app's webkit code picks once.
package androidx.webkit.internal;

public interface WebViewProviderFactory {
}
