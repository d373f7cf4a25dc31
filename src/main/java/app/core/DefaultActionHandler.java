/*
 * Handles every action event by dispatching code 8 with no payload.
 */
package app.core;

public final class DefaultActionHandler extends ActionHandlerBase {

    @Override
    public final void handle(ActionEvent event) {
        event.dispatch(8, null);
    }
}
