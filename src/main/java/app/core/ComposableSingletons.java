/*
 * Holds seventeen shared ComposableContent2 instances. Each is built once in the static
 * initializer from an ActionButtonLambda or ConfigFieldContent body, a false flag and a fixed int.
 * Because the fields are static finals, every read after class initialization returns the same
 * object rather than a new lambda.
 */
package app.core;

public abstract class ComposableSingletons {
    /** The holder object itself (the compiled code reads INSTANCE before a holder, as Kotlin does for an object). */
    public static final ComposableSingletons INSTANCE = new ComposableSingletons() { };
    /**
     * Fields are assigned only in the static block below, and their numeric suffixes do not follow
     * declaration order, so find an entry by name, not by position.
     */
    public static final ComposableContent2 contentLambda1;
    public static final ComposableContent2 contentLambda10;
    public static final ComposableContent2 contentLambda11;
    public static final ComposableContent2 contentLambda12;
    public static final ComposableContent2 contentLambda13;
    public static final ComposableContent2 contentLambda14;
    public static final ComposableContent2 contentLambda15;
    public static final ComposableContent2 contentLambda16;
    public static final ComposableContent2 contentLambda17;
    public static final ComposableContent2 contentLambda2;
    public static final ComposableContent2 contentLambda3;
    public static final ComposableContent2 contentLambda4;
    public static final ComposableContent2 contentLambda5;
    public static final ComposableContent2 contentLambda6;
    public static final ComposableContent2 contentLambda7;
    public static final ComposableContent2 contentLambda8;
    public static final ComposableContent2 contentLambda9;

    static {
        // Each entry pairs one content body with its own int. Changing the body given to a field
        // changes what every reader of that field shows, while the int stays tied to the field.
        contentLambda1 = new ComposableContent2(ActionButtonLambda.VARIANT_13, false, -1025291207);
        contentLambda2 = new ComposableContent2(ConfigFieldContent.API_BASE_URL, false, -1442336655);
        contentLambda3 = new ComposableContent2(ConfigFieldContent.PROVIDER_URL, false, -2028479246);
        contentLambda4 = new ComposableContent2(ConfigFieldContent.MODEL, false, -1558070822);
        contentLambda5 = new ComposableContent2(ActionButtonLambda.VARIANT_18, false, -1947509872);
        contentLambda6 = new ComposableContent2(ActionButtonLambda.VARIANT_19, false, -897700810);
        contentLambda7 = new ComposableContent2(ActionButtonLambda.VARIANT_20, false, -1129207796);
        contentLambda8 = new ComposableContent2(ConfigFieldContent.PROBLEM_DESCRIPTION, false, 29735435);
        contentLambda9 = new ComposableContent2(ActionButtonLambda.VARIANT_21, false, 2040188995);
        contentLambda10 = new ComposableContent2(ConfigFieldContent.LEADING_ICON, false, -251135758);
        contentLambda11 = new ComposableContent2(ActionButtonLambda.VARIANT_14, false, 1423218371);
        contentLambda12 = new ComposableContent2(ConfigFieldContent.TRAILING_ICON, false, 515538559);
        contentLambda13 = new ComposableContent2(ConfigFieldContent.EMPTY_SPACER, false, 458988744);
        contentLambda14 = new ComposableContent2(ActionButtonLambda.VARIANT_15, false, 1285553653);
        contentLambda15 = new ComposableContent2(ActionButtonLambda.VARIANT_16, false, -1844948676);
        contentLambda16 = new ComposableContent2(ActionButtonLambda.VARIANT_17, false, -538573981);
        contentLambda17 = new ComposableContent2(ConfigFieldContent.PLACEHOLDER, false, -1898090318);
    }
}
