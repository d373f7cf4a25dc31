package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public abstract class PointerModifiers {
	/**
	 * Shared key built from an empty entry set and a null second value.
	 */
	public static final PointerChanges defaultInputKey = new PointerChanges(EmptyEntries.INSTANCE, null);

	/**
	 * Keys the handler on obj only; both extra key slots are passed as null.
	 */
	public static final Modifier pointerInput(Modifier modifier, Object obj, PointerInputEventHandler pointerInputEventHandler) {
		return modifier.then(new PointerInputModifier(obj, null, null, pointerInputEventHandler, 6));
	}

	/**
	 * Wraps a plain Function2 in an adapter so both overloads build the same modifier type.
	 */
	public static final Modifier pointerInputLambda(Modifier modifier, Object obj, Function2 function2) {
		return modifier.then(new PointerInputModifier(obj, null, null, new PointerHandlerAdapter(function2), 6));
	}
}
