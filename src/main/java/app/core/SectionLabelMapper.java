/*
 * Chooses a summary string for a settings row from the captured printer, cloud, account and agent
 * state, switching on the section's ordinal. Each call reads the fields as they were at
 * construction, and ordinals outside 0 to 3 throw RetryException.
 */
package app.core;

import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * Maps a settings section to its summary text.
 */
public final class SectionLabelMapper implements Callback {

  public final SettingsPrinterUiState printerInfo;
  public final CloudState authState;
  public final CloudAccount serverInfo;
  public final boolean cloudEnabled;
  public final JobsResult subscription;
  public final CloudPrinterCatalogState agentState;
  public final List agents;
  public final boolean restoring;

  public SectionLabelMapper(
      SettingsPrinterUiState printerInfo,
      CloudState authState,
      CloudAccount serverInfo,
      boolean cloudEnabled,
      JobsResult subscription,
      CloudPrinterCatalogState agentState,
      List agents,
      boolean restoring) {
    this.printerInfo = printerInfo;
    this.authState = authState;
    this.serverInfo = serverInfo;
    this.cloudEnabled = cloudEnabled;
    this.subscription = subscription;
    this.agentState = agentState;
    this.agents = agents;
    this.restoring = restoring;
  }

  @Override
  public Object invoke(Object value) {
    SettingsSection section = (SettingsSection) value;
    ProfileInstallerUtils.checkNotNullParameter(section, "section");
    switch (section.ordinal()) {
      case 0:
        {
          String name = printerInfo.activePrinterDisplayName;
          // A display name judged blank by StringUtils.isBlank falls back to the fixed label.
          return StringUtils.isBlank(name) ? "PrintDeck" : name;
        }
      case 1:
        {
          // Any status text from the cloud auth state takes priority over every other line;
          // cloudStatusText is called a second time to fetch it.
          if (ProfileTranscoder.cloudStatusText(authState) != null) {
            String statusText = ProfileTranscoder.cloudStatusText(authState);
            return statusText != null ? statusText : "";
          }

          // Without server info, a fixed login prompt is shown.
          if (serverInfo == null) {
            return "登录后可用";
          }

          if (!cloudEnabled) {
            DateTimeFormatter formatter = AgentSettingsPanels.DATE_TIME_FORMATTER;
            JobsResult current = subscription;
            SubscriptionStatus status;
            if (current != null) {
              status = current.status;
            } else {
              status = null;
            }

            int mapped;
            // No subscription or no status maps to -1, the loading text; otherwise the status
            // ordinal goes through EnumSwitchMap.
            if (status == null) {
              mapped = -1;
            } else {
              mapped = EnumSwitchMap.$SwitchMap$x$vt0[status.ordinal()];
            }

            // Only mapped value 1 continues to the limit text. Values 2 and 3 give fixed messages,
            // and any other value throws.
            switch (mapped) {
              case -1:
                return "正在读取订阅状态";
              case 1:
                break;
              case 2:
                return "订阅已到期 · 仅局域网";
              case 3:
                return "未激活 · 仅局域网";
              default:
                throw new RetryException(0);
            }

            // Reached only with mapped 1, which needs a non-null subscription, so current is set
            // here. A null limit, or a null from Utils.prefixWithInt, gives the unlimited text.
            Number count = current.printerLimit;
            String limit;
            if (count == null || (limit = Utils.prefixWithInt(count.intValue(), " 台")) == null) {
              limit = "不限量";
            }

            return "Cloud 已启用 · ".concat(limit);
          } else {
            // With cloud enabled, a loading agent state wins. Otherwise an empty agent list gives
            // its own text, and a non-empty list gives its count via prefixWithInt.
            if (agentState.loading) {
              return "正在加载 Agent";
            }

            List agentList = agents;
            return agentList.isEmpty()
                ? "未发现 Agent"
                : Utils.prefixWithInt(agentList.size(), " 台 Agent");
          }
        }
      case 3:
        {
          return "急停、通知与版本 0.0.56";
        }
      case 2:
        {
                  // Shows the account name when signed in, else the restoring text while
                  // restoring, else the signed-out text.
                  return serverInfo != null ? serverInfo.displayName : restoring ? "正在恢复登录" : "未登录";
                  }
      default:
        {
          throw new RetryException(0);
        }
    }
  }
}
