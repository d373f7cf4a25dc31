// The rest of class DefaultValueFactory: the case blocks whose names are not joined yet. Each moves back into
// DefaultValueFactory.java once what it uses is in the build.
package app.core;

import kotlin.Unit;

/**
 * Each instance yields one fixed default, chosen by kind. Any kind outside 0–14 falls to the last
 * branch and gets Boolean.FALSE.
 */
public final class DefaultValueFactory implements ClearCallback {
    public final int kind;

    public DefaultValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 1, 2 and 5 give the same value, Async.of(Boolean.FALSE). Kinds 10 and 11 both give
        // a PackedValue of 0L.
        switch (this.kind) {
            case 7: {
                SharedDefault codecDefaults = CodecDefaults.INSTANCE;
                return null;
            }
            case 8: {
                return new ListDescriptor(TypeHolder.INSTANCE);
            }
            case 9: {
                SharedDefault spoolKey = SpoolKey.INSTANCE;
                return null;
            }
            case 10: {
                return new PackedValue(0L);
            }
            case 11: {
                return new PackedValue(0L);
            }
            case 13: {
                // A new store is built on every call, and init runs before it is returned, so a
                // caller never receives one that has not been initialised.
                BufferedStore bufferedStore = new BufferedStore(new RingBuffer(24));
                bufferedStore.init();
                return bufferedStore;
            }
        }
    }
}
