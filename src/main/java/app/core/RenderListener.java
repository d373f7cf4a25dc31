/*
 * A callback interface with eight methods for the stages of a render: prepare, start, pause,
 * resume, stop, reset, finish and error.
 */
package app.core;

public interface RenderListener {
    void onError(Rect3 rect);

    void onFinish(Selection lastResult, Range context, ReturnInfo returnType, DispatchResult dispatchResult, Rect3 content, Rect3 self);

    void onPause();

    void onPrepare(Selection draw, AxisInfo midAxis_x, ActionHandler context, CallTarget callMethod);

    void onReset();

    void onResume();

    void onStart(Selection dispatchResult, Selection resultParsed);

    void onStop();
}
