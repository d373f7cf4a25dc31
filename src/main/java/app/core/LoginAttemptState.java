// State of a social sign-in attempt (AuthenticatingState, FailedResult2); the files name it Result, which in app.core would hide kotlin.Result from the Kotlin files.
package app.core;

public interface LoginAttemptState {
}
