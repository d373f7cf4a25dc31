// Receiver of a web view's one error message (WebViewDestroyer reports through it).
package app.core;

public interface ErrorCallback {
    void report(String message);
}
