/*
 * Pushes one property of a ViewProps onto the BoundView passed to accept, chosen by kind: 0
 * enabled, 1 items with the animate flag, 2 items through submitItems, 3 title with the animate
 * flag, 4 style, 5 listener, 6 spacing, 7 and 8 color, any other the current source. The props are
 * read when accept runs, not when the consumer is built.
 */
package app.core;

public final class PropertySetterConsumer implements Callback3 {
    public final int kind;
    public final ViewProps state;

    public PropertySetterConsumer(ViewProps textCrossFadeAnimation, int i) {
        this.kind = i;
        this.state = textCrossFadeAnimation;
    }

    @Override
    public final void accept(Object obj) {
        BoundView view = (BoundView) obj;
        switch (this.kind) {
            case 0: {
                ViewProps props = this.state;
                boolean enabled = props.enabled;
                // getClass on the argument throws NullPointerException for a null view before
                // setEnabled is reached.
                view.getClass();
                view.setEnabled(props.enabled);
                return;
            }
            case 1: {
                ViewProps props = this.state;
                boolean animate = props.animate;
                view.setItems(props.items, animate);
                return;
            }
            case 2:
                view.submitItems(this.state.items);
                return;
            case 3: {
                ViewProps props = this.state;
                boolean animate = props.animate;
                view.setTitle(props.title, animate);
                return;
            }
            case 4:
                view.setStyle(this.state.style);
                return;
            case 5:
                view.setListener(this.state.listener());
                return;
            case 6:
                view.setSpacing(this.state.spacing);
                return;
            case 7:
                view.setColor(this.state.color);
                return;
            case 8:
                // Reads the same color field as kind 7, but sends it to setAccentColor instead of
                // setColor.
                view.setAccentColor(this.state.color);
                return;
            default:
                // source.current must hold a SourceValue or null, or the cast throws
                // ClassCastException.
                view.setSource((SourceValue) this.state.source.current);
                return;
        }
    }
}
