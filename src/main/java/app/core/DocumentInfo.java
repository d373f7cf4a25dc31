package app.core;

import java.util.Map;

/**
 * The current legal document set from /api/v3/legal/current, as LegalCurrentFetcher validates it:
 * the set's version and effective date, the data region and publication status ("internal" or
 * "approved"), the operator's legal name, one document per DocumentType and the support contacts.
 */
public final class DocumentInfo {
    public final String version;
    public final String publishedAt;
    public final String dataRegion;
    public final String publicationStatus;
    public final String operatorLegalName;
    public final Map<DocumentType, LegalDocument> documents;
    public final SupportInfo support;

    public DocumentInfo(String version, String publishedAt, String dataRegion, String publicationStatus, String operatorLegalName, Map<DocumentType, LegalDocument> documents, SupportInfo support) {
        this.version = version;
        this.publishedAt = publishedAt;
        this.dataRegion = dataRegion;
        this.publicationStatus = publicationStatus;
        this.operatorLegalName = operatorLegalName;
        this.documents = documents;
        this.support = support;
    }
}
