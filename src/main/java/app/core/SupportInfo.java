package app.core;

/**
 * The support contacts published with the legal documents: e-mail, QQ group number and service
 * hours.
 */
public final class SupportInfo {
    public final String email;
    public final String qqGroup;
    public final String serviceHours;

    public SupportInfo(String email, String qqGroup, String serviceHours) {
        this.email = email;
        this.qqGroup = qqGroup;
        this.serviceHours = serviceHours;
    }
}
