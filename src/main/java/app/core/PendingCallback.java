package app.core;

// The callback of a WeChat login waiting for its auth response: takes the Result2 of the login
// (the auth code, or a failure) and hands it to the LoginManager that started it.
public interface PendingCallback extends Callback {
}
