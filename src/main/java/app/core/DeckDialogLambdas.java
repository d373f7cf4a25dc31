// The bed mesh dialog's profile name field label (DeckBodyContent kind 1): Profile 名称, as ConfigFieldContent draws it.
package app.core;

public abstract class DeckDialogLambdas {
    public static final ComposableContent2 fieldLabel = new ComposableContent2(ConfigFieldContent.PROFILE_NAME, false, 1920789159);
}
