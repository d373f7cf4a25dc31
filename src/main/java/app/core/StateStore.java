// The state store that an ActivityStateHolder owns and hands out through PrinterUtils.getStateStore(); no caller reads anything from it yet.
package app.core;

public final class StateStore {
}
