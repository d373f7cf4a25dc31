/*
 * Turns one named entry of a JSON status object into a typed record, with the record type chosen
 * by kind. Each call takes the entry name as a String, looks up the nested object under it, and
 * returns null when that key is missing or not an object. Kind 0 builds traffic counters, kind 1
 * an interface's MAC and address list, kind 2 driver and link figures, and any other kind a
 * software version record. Missing string fields come back from optString as empty strings and
 * missing booleans as their given defaults.
 */
package app.core;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonMapper implements Callback {
    public final JSONObject json;
    /**
     * Chooses the branch in invoke; it is fixed at construction, so one instance always produces
     * the same record type.
     */
    public final int kind;

    public JsonMapper(JSONObject json, int kind) {
        this.kind = kind;
        this.json = json;
    }

    @Override
    public final Object invoke(Object obj) {
        NetworkStats n;
        NetworkAddresses c;
        LinkInfo d;
        SoftwareVersionInfo e;
        switch (kind) {
            case 0:
                String str = (String) obj;
                JSONObject optJSONObject = json.optJSONObject(str);
                n = null;
                if (optJSONObject != null) {
                    ProfileInstallerUtils.checkNotNull(str);
                    // All eight numeric counters go through the non-negative helpers, so the
                    // record holds whatever those helpers return for missing or invalid fields.
                    n = new NetworkStats(str, ProfileInstallerUtils.optNonNegativeLong("rx_bytes", optJSONObject), ProfileInstallerUtils.optNonNegativeLong("tx_bytes", optJSONObject), ProfileInstallerUtils.optNonNegativeDouble("rx_bandwidth", optJSONObject), ProfileInstallerUtils.optNonNegativeDouble("tx_bandwidth", optJSONObject), ProfileInstallerUtils.optNonNegativeLong("rx_errors", optJSONObject), ProfileInstallerUtils.optNonNegativeLong("tx_errors", optJSONObject), ProfileInstallerUtils.optNonNegativeLong("rx_dropped", optJSONObject), ProfileInstallerUtils.optNonNegativeLong("tx_dropped", optJSONObject));
                }
                return n;
            case 1:
                String str2 = (String) obj;
                JSONObject optJSONObject2 = json.optJSONObject(str2);
                c = null;
                if (optJSONObject2 != null) {
                    JSONArray optJSONArray = optJSONObject2.optJSONArray("ip_addresses");
                    // A missing or non-array ip_addresses field is treated as an empty list,
                    // giving a record with no addresses rather than null.
                    optJSONArray = optJSONArray == null ? new JSONArray() : optJSONArray;
                    ProfileInstallerUtils.checkNotNull(str2);
                    String optString = optJSONObject2.optString("mac_address");
                    ProfileInstallerUtils.checkNotNullExpressionValue(optString, "optString(...)");
                    java.util.List addresses = CollectionHelpers.createList();
                    int len = optJSONArray.length();
                    for (int i = 0; i < len; i++) {
                        JSONObject optJSONObject3 = optJSONArray.optJSONObject(i);
                        // Array items that are not JSON objects are skipped without error.
                        if (optJSONObject3 != null) {
                            String optString2 = optJSONObject3.optString("address");
                            // Entries whose address is blank or missing are dropped; family may
                            // still be an empty string, and is_link_local defaults to false.
                            String str3 = StringUtils.isBlank(optString2) ? null : optString2;
                            if (str3 != null) {
                                String optString3 = optJSONObject3.optString("family");
                                ProfileInstallerUtils.checkNotNullExpressionValue(optString3, "optString(...)");
                                addresses.add(new AddressEntry(optString3, str3, optJSONObject3.optBoolean("is_link_local")));
                            }
                        }
                    }
                    // The collected list is passed through CollectionHelpers.freeze before going
                    // into the record.
                    c = new NetworkAddresses(str2, optString, CollectionHelpers.freeze(addresses));
                }
                return c;
            case 2:
                String str4 = (String) obj;
                JSONObject optJSONObject4 = json.optJSONObject(str4);
                d = null;
                if (optJSONObject4 != null) {
                    ProfileInstallerUtils.checkNotNull(str4);
                    String optString4 = optJSONObject4.optString("driver");
                    ProfileInstallerUtils.checkNotNullExpressionValue(optString4, "optString(...)");
                    // The driver comes in as an empty string when absent; bitrate and tx_queue_len
                    // go through the non-negative long helper.
                    d = new LinkInfo(str4, optString4, ProfileInstallerUtils.optNonNegativeLong("bitrate", optJSONObject4), ProfileInstallerUtils.optNonNegativeLong("tx_queue_len", optJSONObject4));
                }
                return d;
            default:
                String str5 = (String) obj;
                JSONObject optJSONObject5 = json.optJSONObject(str5);
                e = null;
                if (optJSONObject5 != null) {
                    String optString5 = optJSONObject5.optString("version");
                    // Falls back to version_string only when version is blank; if both are blank
                    // the version stays empty.
                    if (StringUtils.isBlank(optString5)) {
                        optString5 = optJSONObject5.optString("version_string");
                    }
                    String optString6 = optJSONObject5.optString("remote_version");
                    // Same fallback for the remote side, from remote_version to
                    // remote_version_string.
                    String optString7 = StringUtils.isBlank(optString6) ? optJSONObject5.optString("remote_version_string") : optString6;
                    ProfileInstallerUtils.checkNotNull(str5);
                    ProfileInstallerUtils.checkNotNull(optString5);
                    ProfileInstallerUtils.checkNotNull(optString7);
                    // An explicit update_available wins; otherwise it is true only when both
                    // versions are non-blank and differ, so version "1.2" with remote "1.3" gives
                    // true, while "1.2" against "1.2" or a blank remote gives false.
                    boolean optBoolean = optJSONObject5.optBoolean("update_available", (StringUtils.isBlank(optString7) || StringUtils.isBlank(optString5) || optString7.equals(optString5)) ? false : true);
                    // is_dirty takes priority, then dirty, then false.
                    boolean optBoolean2 = optJSONObject5.optBoolean("is_dirty", optJSONObject5.optBoolean("dirty"));
                    String optString8 = optJSONObject5.optString("channel");
                    // A blank channel falls back to configured_type, which may itself be empty.
                    if (StringUtils.isBlank(optString8)) {
                        optString8 = optJSONObject5.optString("configured_type");
                    }
                    ProfileInstallerUtils.checkNotNullExpressionValue(optString8, "ifBlank(...)");
                    // Validity defaults to true when neither is_valid nor valid is present, unlike
                    // the other flags, which default to false.
                    boolean optBoolean3 = optJSONObject5.optBoolean("is_valid", optJSONObject5.optBoolean("valid", true));
                    boolean optBoolean4 = optJSONObject5.optBoolean("is_corrupt", optJSONObject5.optBoolean("corrupt"));
                    Boolean bool = null;
                    // Pristine stays null when neither key exists, so the record can tell unknown
                    // apart from false; is_pristine beats pristine when both are present.
                    if (optJSONObject5.has("is_pristine")) {
                        bool = Boolean.valueOf(optJSONObject5.optBoolean("is_pristine"));
                    } else if (optJSONObject5.has("pristine")) {
                        bool = Boolean.valueOf(optJSONObject5.optBoolean("pristine"));
                    }
                    // commits_behind goes through the non-negative int helper, and warnings and
                    // anomalies through the string list helper.
                    e = new SoftwareVersionInfo(str5, optString5, optString7, optBoolean, optBoolean2, optString8, optBoolean3, optBoolean4, bool, ProfileInstallerUtils.optNonNegativeInt("commits_behind", optJSONObject5), ProfileInstallerUtils.optStringList("warnings", optJSONObject5), ProfileInstallerUtils.optStringList("anomalies", optJSONObject5));
                }
                return e;
        }
    }
}
