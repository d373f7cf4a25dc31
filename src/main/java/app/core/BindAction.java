package app.core;

/**
 * What a social sign-in (WeChat or QQ) is asked for from the account screen: LINK binds the
 * provider to the signed-in account; DELETE verifies the user's identity before account deletion.
 */
public enum BindAction {
    LINK,
    DELETE
}
