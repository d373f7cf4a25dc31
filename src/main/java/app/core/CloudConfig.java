package app.core;

/**
 * The cloud settings the session manager is built with: the cloud API's base URL and how this
 * device names itself in sign-ins (manufacturer and model, "Android " and the release).
 */
public final class CloudConfig {
    public final String baseUrl;
    public final String deviceName;
    public final String platform;

    /**
     * The cloud API's base URL setting: the system property evdavia.cloud.baseUrl where it is set
     * (the run command and the tests point it at the cloud stand-in), else the product's address.
     */
    public static String defaultBaseUrl() {
        return System.getProperty("evdavia.cloud.baseUrl", "https://cloud.example");
    }

    /** The cloud relay's WebSocket URL setting: the system property evdavia.cloud.relayUrl where it is set, else the product's. */
    public static String defaultRelayUrl() {
        return System.getProperty("evdavia.cloud.relayUrl", "wss://cloud.example/ws/v3/app");
    }

    public CloudConfig(String baseUrl, String deviceName, String platform) {
        this.baseUrl = baseUrl;
        this.deviceName = deviceName;
        this.platform = platform;
    }
}
