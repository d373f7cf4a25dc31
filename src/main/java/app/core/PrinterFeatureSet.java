/*
 * Interface with no members of its own that joins six app interfaces and Function2 into one type.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public interface PrinterFeatureSet extends ComposeContentAction, BodyContent, SettingsContent, PentaFunction, SubscriptionSource, FormContentRenderer, Function2 {
}
