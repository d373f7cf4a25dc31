package app.core;

/**
 * One legal document of the current set: its title, its same-origin HTTPS URL and the lowercase
 * SHA-256 of its text.
 */
public final class LegalDocument {
    public final String title;
    public final String url;
    public final String sha256;

    public LegalDocument(String title, String url, String sha256) {
        this.title = title;
        this.url = url;
        this.sha256 = sha256;
    }
}
