/*
 * Callback that receives an int and an object in one call.
 */
package app.core;

public interface IntObjectCallback {
    void onResult(int value, Object object);
}
