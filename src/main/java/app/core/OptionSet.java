/*
 * Shared table of prebuilt composable items for the diagnostics screens. Each of the 18 constants
 * wraps one DiagnosticItemContent entry in a ComposableContent2 with false and a fixed integer.
 * The integer is different for every constant. All of them are created once, in declaration order,
 * the first time the class is initialised, and callers reuse the same instances instead of
 * building new ones per composition.
 */
package app.core;

public abstract class OptionSet {
    /**
     * Item used for the system information entry.
     */
    public static final ComposableContent2 systemInfoItem;
    public static final ComposableContent2 networkItem;
    /**
     * Shown when there is no network interface data to list, as a counterpart to networkItem.
     */
    public static final ComposableContent2 noNetworkInterfaceItem;
    public static final ComposableContent2 canItem;
    /**
     * Counterpart to canItem, shown when no CAN information is available.
     */
    public static final ComposableContent2 noCanInfoItem;
    public static final ComposableContent2 currentLoadItem;
    public static final ComposableContent2 perCoreItem;
    public static final ComposableContent2 networkTrafficItem;
    /**
     * Separate from retryOutlinedButton: it wraps its own DiagnosticItemContent entry and has its
     * own integer, so the two retry buttons are not interchangeable.
     */
    public static final ComposableContent2 retryOutlinedButtonAlt;
    public static final ComposableContent2 noNetworkStatsItem;
    public static final ComposableContent2 moonrakerSampleItem;
    /**
     * Counterpart to moonrakerSampleItem, used when no process sample is present.
     */
    public static final ComposableContent2 noProcessSampleItem;
    public static final ComposableContent2 sampleValueItem;
    public static final ComposableContent2 serviceStatusItem;
    public static final ComposableContent2 noServiceInfoItem;
    public static final ComposableContent2 componentVersionItem;
    /**
     * Counterpart to componentVersionItem, used when no update manager information exists.
     */
    public static final ComposableContent2 noUpdateManagerInfoItem;
    public static final ComposableContent2 retryOutlinedButton;

    static {
        // Each constant is built from exactly one enum entry, and no two constants share an entry
        // or an integer. A new item needs its own entry and its own distinct integer here.
        DiagnosticItemContent systemInfo = DiagnosticItemContent.SystemInfoItem;
        systemInfoItem = new ComposableContent2(systemInfo, false, -969261558);
        DiagnosticItemContent network = DiagnosticItemContent.NetworkItem;
        networkItem = new ComposableContent2(network, false, -1897574903);
        DiagnosticItemContent noNetworkInterface = DiagnosticItemContent.NoNetworkInterfaceItem;
        noNetworkInterfaceItem = new ComposableContent2(noNetworkInterface, false, -1922436315);
        DiagnosticItemContent can = DiagnosticItemContent.CanItem;
        canItem = new ComposableContent2(can, false, -367071293);
        DiagnosticItemContent noCanInfo = DiagnosticItemContent.NoCanInfoItem;
        noCanInfoItem = new ComposableContent2(noCanInfo, false, 1293635164);
        DiagnosticItemContent currentLoad = DiagnosticItemContent.CurrentLoadItem;
        currentLoadItem = new ComposableContent2(currentLoad, false, 1340200437);
        DiagnosticItemContent perCore = DiagnosticItemContent.PerCoreItem;
        perCoreItem = new ComposableContent2(perCore, false, 1498007274);
        DiagnosticItemContent networkTraffic = DiagnosticItemContent.NetworkTrafficItem;
        networkTrafficItem = new ComposableContent2(networkTraffic, false, -1349908795);
        DiagnosticItemContent retryAlt = DiagnosticItemContent.RetryOutlinedButtonAlt;
        retryOutlinedButtonAlt = new ComposableContent2(retryAlt, false, 938400679);
        DiagnosticItemContent noNetworkStats = DiagnosticItemContent.NoNetworkStatsItem;
        noNetworkStatsItem = new ComposableContent2(noNetworkStats, false, -1216953412);
        DiagnosticItemContent moonrakerSample = DiagnosticItemContent.MoonrakerSampleItem;
        moonrakerSampleItem = new ComposableContent2(moonrakerSample, false, -292891864);
        DiagnosticItemContent noProcessSample = DiagnosticItemContent.NoProcessSampleItem;
        noProcessSampleItem = new ComposableContent2(noProcessSample, false, 1846721341);
        DiagnosticItemContent sampleValue = DiagnosticItemContent.SampleValueItem;
        sampleValueItem = new ComposableContent2(sampleValue, false, 356277653);
        DiagnosticItemContent serviceStatus = DiagnosticItemContent.ServiceStatusItem;
        serviceStatusItem = new ComposableContent2(serviceStatus, false, 569895535);
        DiagnosticItemContent noServiceInfo = DiagnosticItemContent.NoServiceInfoItem;
        noServiceInfoItem = new ComposableContent2(noServiceInfo, false, -383279222);
        DiagnosticItemContent componentVersion = DiagnosticItemContent.ComponentVersionItem;
        componentVersionItem = new ComposableContent2(componentVersion, false, -58745117);
        DiagnosticItemContent noUpdateManagerInfo = DiagnosticItemContent.NoUpdateManagerInfoItem;
        // The false flag and a distinct integer follow the same pattern as every other item,
        // keeping this constant in line with its neighbours.
        noUpdateManagerInfoItem = new ComposableContent2(noUpdateManagerInfo, false, 1371576529);
        DiagnosticItemContent retry = DiagnosticItemContent.RetryOutlinedButton;
        // Last constant initialised; it is not usable until the static block has run to this
        // point.
        retryOutlinedButton = new ComposableContent2(retry, false, 299239395);
    }
}
