// Who uses the app, as the main screen branches on it: nobody yet (the login screen shows), the local (offline) mode, or a signed-in cloud session.
package app.core

sealed interface AuthState

/** Nobody is signed in and the local mode is not chosen. */
object AuthStateSignedOut : AuthState

/** The app runs without a cloud account, with the printers of this device only. */
object AuthStateLocal : AuthState

/** A cloud account is signed in. */
class AuthStateRemote(@JvmField val account: CloudAccount) : AuthState
