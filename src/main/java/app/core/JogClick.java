// A bar jog button's click (MotionBarsLayout.jogButtons): hands the axis and the signed step to the bars' jog action.
package app.core;

import kotlin.Unit;

public final class JogClick implements ValueProvider {
    public final ComposeContentAction onJog;
    public final String axis;
    public final double distance;

    public JogClick(ComposeContentAction onJog, String axis, double distance) {
        this.onJog = onJog;
        this.axis = axis;
        this.distance = distance;
    }

    @Override
    public final Object invoke() {
        this.onJog.invoke(this.axis, this.distance);
        return Unit.INSTANCE;
    }
}
