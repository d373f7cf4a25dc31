// The selectors renderTemperatureChart flattens its sequences with (flatMap): kind 11 a timeline's points, kind 12 a list of points itself.
package app.core;

public final class ItemFlattenTransform implements Callback {
    public final int kind;

    public ItemFlattenTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 11:
                // Every point of every timeline in the history.
                return ((TemperatureTimeline) obj).points;
            default:
                // A series of recent points, as renderTemperatureChart collected it per item.
                return obj;
        }
    }
}
