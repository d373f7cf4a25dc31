// Kotlin's SAM wrapper (java.util.function.Consumer over a Kotlin function) that MacroListLoader hands to Iterator.forEachRemaining; kind tells the two call sites apart.
package app.core;

import java.util.function.Consumer;
import kotlin.jvm.functions.Function1;

public final class KeyConsumer implements Consumer<Object> {
    public final int kind;
    public final Function1 function;

    public KeyConsumer(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void accept(Object value) {
        this.function.invoke(value);
    }
}
