package app.core;

/**
 * Combines several function interfaces into one type; it adds no members of its own.
 */
public interface PrinterFeatureSet extends ComposeContentAction, BodyContent, SettingsContent, PentaFunction, SubscriptionSource, FormContentRenderer, Function2 {
}
