/*
 * Immutable value describing one dashboard macro card: its command kind and command text, optional
 * title and description overrides, and default arguments. equals, hashCode and toString follow
 * data-class rules, so two configs with equal fields behave the same as map keys and in state
 * comparisons.
 */
package app.core;

import java.util.Map;

public final class DashboardMacroCardConfig {
  public final CommandType commandKind;
  public final String command;
  public final String customTitle;
  public final String customDescription;
  public final Map defaultArguments;

  public DashboardMacroCardConfig(
      CommandType commandKind,
      String command,
      String customTitle,
      String customDescription,
      Map defaultArguments) {
    // commandKind, command and defaultArguments are passed to q00.t together with their names.
    // customTitle and customDescription are not, and the null branches in hashCode show they may
    // be null.
    q00.t(commandKind, "commandKind");
    q00.t(command,
        "command");
    q00.t(
        defaultArguments, "defaultArguments");
    this.commandKind = commandKind;
    this.command = command;
    this.customTitle = customTitle;
    this.customDescription = customDescription;
    this.defaultArguments = defaultArguments;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof DashboardMacroCardConfig)) {
      return false;
    }
    DashboardMacroCardConfig dashboardMacroCardConfig =
        (DashboardMacroCardConfig)
            obj;
    // commandKind is compared by identity, which is enough for enum constants; the other fields
    // are compared through q00.n.
    if (this.commandKind != dashboardMacroCardConfig.commandKind) {
      return false;
    }
    if (!q00.n(
        this.command, dashboardMacroCardConfig.command)) {
      return false;
    }
    if (!q00.n(
        this.customTitle, dashboardMacroCardConfig.customTitle)) {
      return false;
    }
    if (!q00.n(
        this.customDescription,
        dashboardMacroCardConfig.customDescription)) {
      return false;
    }
    return q00.n(
        this.defaultArguments,
        dashboardMacroCardConfig.defaultArguments);
  }

  @Override
  public final int hashCode() {
    // Each field's hash is folded in with a multiplier of 31, and a null title or description adds
    // 0. With both null, the result is defaultArguments.hashCode() + iHashString * 31 * 31,
    // wrapping around on int overflow.
    int iHashString =
        HashUtils.hashString(this.commandKind.hashCode() * 31,
            this.command, 31);
    String str = this.customTitle;
    int iHashCode =
        (iHashString
                + (str == null
                    ? 0
                    : str.hashCode()))
            * 31;
    String str2 = this.customDescription;
    return this.defaultArguments.hashCode()
        + ((iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31);
  }

  @Override
  public final String toString() {
    return "DashboardMacroCardConfig(commandKind="
        + this.commandKind
        + ", command="
        + this.command
        + ", customTitle="
        + this.customTitle
        + ", customDescription="
        + this.customDescription
        + ", defaultArguments="
        + this.defaultArguments
        + ")";
  }
}
