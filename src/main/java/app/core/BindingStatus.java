package app.core;

/**
 * What the app can do with an agent found on the local network (MiscUtils.bindingStatus): nothing
 * (it is incompatible), bind it to the account, or use it as bound.
 */
public enum BindingStatus {
    INCOMPATIBLE,
    BINDABLE,
    BOUND
}
