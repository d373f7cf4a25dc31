// A printer's detail page opened from the home destination (tab Home): the printer it shows.
package app.core;

import kotlinx.serialization.KSerializer;

public final class DetailScreen implements Screen {
    public final String printerId;

    public DetailScreen(String printerId) {
        this.printerId = printerId;
    }

    /** Where the saved back stack finds this destination's serializer. */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public KSerializer<DetailScreen> serializer() {
            return DetailScreenSerializer.INSTANCE;
        }
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof DetailScreen that && this.printerId.equals(that.printerId);
    }

    @Override
    public int hashCode() {
        return printerId.hashCode();
    }

    @Override
    public String toString() {
        return "DetailScreen(printerId=" + printerId + ")";
    }
}
