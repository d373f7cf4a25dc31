// The body of a card that shows only its title (ControlCardUi.CardHeader): the title in the card's column (ControlCardParts.cardHeaderBody).
package app.core;

public final class CardHeaderContent implements BodyContent {
    public final ThemeColors colors;
    public final String title;
    public final DashboardSize size;
    public final int kind;

    public CardHeaderContent(ThemeColors colors, String title, DashboardSize size, int kind) {
        this.colors = colors;
        this.title = title;
        this.size = size;
        this.kind = kind;
    }

    /** The container's column scope, the composer and the change flags. */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        ControlCardParts.cardHeaderBody(this.title, this.colors, UiComposer.of(composerArg), 0);
        return kotlin.Unit.INSTANCE;
    }
}
