// The account page, under the Settings tab; the root names it apart from AccountScreen, the account page's body content.
package app.core;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

public final class AccountDestination implements Screen {
    public static final AccountDestination INSTANCE = new AccountDestination();

    private AccountDestination() {
    }

    /** The serializer the saved back stack finds through INSTANCE (the destination is one object). */
    public KSerializer<AccountDestination> serializer() {
        return new ObjectSerializer<>("app.core.AccountDestination", INSTANCE, new Annotation[0]);
    }

    @Override
    public String toString() {
        return "AccountScreen";
    }
}
