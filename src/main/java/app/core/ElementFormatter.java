// The item formatter of the temperature chart's description (PrintStateCopier's default kind): kind 13 gives an item's label.
package app.core;

public final class ElementFormatter implements Callback {
    public final int kind;

    public ElementFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 13: a temperature item (TemperatureItem) as its label, as the overview's rows name it.
        return ((SyncRequest) obj).label;
    }
}
