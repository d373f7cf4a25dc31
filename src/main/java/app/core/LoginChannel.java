package app.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The social sign-in channels. Callers switch on the ordinal: 0 is WeChat, 1 is QQ. key is the
 * provider id listed in an account's linked providers; label names the channel in messages.
 */
public enum LoginChannel {
    WECHAT("wechat", "微信"),
    QQ("qq", "QQ");

    public static final EnumEntries<LoginChannel> entries = EnumEntriesKt.enumEntries(values());
    public final String key;
    public final String label;
    public final String accountLabel;
    public final String displayName;

    LoginChannel(String key, String label) {
        this.key = key;
        this.label = label;
        this.accountLabel = label;
        this.displayName = label;
    }

    /** The provider id under the name an identity-link request (AccountRequest.identity) reads. */
    public String getId() {
        return key;
    }
}
