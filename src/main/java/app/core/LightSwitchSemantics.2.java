// The rest of class LightSwitchSemantics: kind 0 (an ov target), whose ov, StateHolder4 and ScreenStateHolder are not in the build
// yet. It moves back into LightSwitchSemantics.java once they are.
package app.core;

public final class LightSwitchSemantics implements Callback {
    public final int kind;
    public final boolean enabled;
    public final Object target;

    public LightSwitchSemantics(ov controller, boolean enabled) {
        this.kind = 0;
        this.target = controller;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                StateHolder4 holder = (StateHolder4) obj;
                boolean z = this.enabled;
                ov controller = (ov) this.target;
                controller.a(z);
                return new ScreenStateHolder(holder, controller);
            }
            default:
                throw new IllegalStateException("LightSwitchSemantics kind " + this.kind);
        }
    }
}
