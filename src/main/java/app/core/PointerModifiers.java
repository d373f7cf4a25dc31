/*
 * Builds pointer-input modifiers by appending a SuspendPointerInputElement, keyed by obj, to the
 * given modifier chain. One variant takes a PointerInputEventHandler. The other adapts a plain
 * Function2 suspend lambda.
 */
package app.core;

import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public abstract class PointerModifiers {
	/**
	 * A shared PointerEvent built from the EmptyEntries instance and a null second argument.
	 */
	public static final PointerEvent defaultInputKey = new PointerEvent(EmptyEntries.INSTANCE, null);

	public static final Modifier pointerInput(Modifier modifier, Object obj, PointerInputEventHandler pointerInputEventHandler) {
		return modifier.then(new SuspendPointerInputElement(obj, null, null, pointerInputEventHandler));
	}

	public static final Modifier pointerInputLambda(Modifier modifier, Object obj, Function2 function2) {
		// The Function2 is wrapped in a handler lambda that forwards the scope and continuation
		// unchanged.
		return modifier.then(new SuspendPointerInputElement(obj, null, null, (scope, continuation) -> function2.invoke(scope, continuation)));
	}
}
