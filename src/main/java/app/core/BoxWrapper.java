/*
 * Wraps an EntryPayload as a TypedEntry whose getType returns one fixed integer code.
 */
package app.core;

public final class BoxWrapper implements TypedEntry {
    public final EntryPayload payload;

    public BoxWrapper(EntryPayload payload) {
        this.payload = payload;
    }

    @Override
    public final int getType() {
        // Four-character code "frts".
        return 1718776947;
    }

}
