package app.core;

/**
 * Normalizes a printer address typed by the user into a Moonraker base URL: surrounding spaces and
 * trailing slashes are dropped and "http://" is added when no scheme is given, so "192.168.1.5:7125/"
 * becomes "http://192.168.1.5:7125". A blank address gives "".
 */
public final class UrlNormalizer {
    private UrlNormalizer() {
    }

    public static String normalize(String url) {
        String value = url == null ? "" : url.trim();
        while (value.endsWith("/")) {
            value = value.substring(0, value.length() - 1);
        }
        if (value.isEmpty()) {
            return "";
        }
        if (!value.contains("://")) {
            value = "http://" + value;
        }
        return value;
    }
}
