/*
 * Two callbacks that an implementer supplies: one for accepting and one for resetting.
 */
package app.core;

public interface ActionCallback2 {
    void onAccept();

    void onReset();
}
