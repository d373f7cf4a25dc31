// The root screen's sign-in branch (MainScreen shows it while nobody is signed in): hosts the login side panel.
package app.core;

/**
 * MainScreen calls LoginScreen(authState, authController, composer, 0) while the auth state is
 * not signed in. The screen is the login side panel (LoginSidePanel) over the controller's cloud
 * session (LoginPanelViews.LoginScreenHost); the auth state is MainScreen's branch condition and
 * changes nothing inside.
 */
public final class AuthScreens {
    private AuthScreens() {
    }

    public static final void LoginScreen(AuthState authState, AuthController authController, UiComposer composer, int changed) {
        LoginScreenHost.LoginScreenHost(authController.sessionManager, composer, 0);
    }
}
