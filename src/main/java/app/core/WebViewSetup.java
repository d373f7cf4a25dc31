/*
 * Callback that attaches an OfflineWebView to an EditorThemeBridge. If the previously attached
 * view is a different one, its lifecycle is marked closed. The new view then becomes
 * bridge.webView and receives the tag, the enabled state, the background colour and the theme.
 */
package app.core;

import kotlin.Unit;

public final class WebViewSetup implements Callback {
   public final EditorThemeBridge this$0;
   public final String tag;
   public final boolean enabled;
   public final int backgroundColor;
   public final ConfigEditorTheme theme;

   public WebViewSetup(EditorThemeBridge editorThemeBridge, String tag, boolean enabled, int backgroundColor, ConfigEditorTheme theme) {
      this.this$0 = editorThemeBridge;
      this.tag = tag;
      this.enabled = enabled;
      this.backgroundColor = backgroundColor;
      this.theme = theme;
   }

   @Override
   public final Object invoke(Object value) {
      OfflineWebView webView = (OfflineWebView) value;
      ProfileInstallerUtils.checkNotNullParameter(webView, "webView");
      EditorThemeBridge bridge = this.this$0;
      OfflineWebView previous = bridge.webView;
      if (previous != null) {
         // Passing the view that is already attached leaves it open, because only a different
         // previous view is closed.
         if (previous == webView) {
            previous = null;
         }

         // the previously attached web view is marked closed
         if (previous != null) {
            WebViewDestroyer lifecycle = previous.getOfflineLifecycle$app_release();
            if (lifecycle != null) {
               lifecycle.closed = true;
            }
         }
      }

      bridge.webView = webView;
      webView.setTag(this.tag);
      boolean enabled = this.enabled;
      webView.setEnabled(enabled);
      // A disabled view also gives up focus.
      if (!enabled) {
         webView.clearFocus();
      }

      webView.setBackgroundColor(this.backgroundColor);
      // The theme is applied last, after bridge.webView already refers to the new view.
      bridge.applyTheme(this.theme);
      return Unit.INSTANCE;
   }
}
