// The java.util.function.Consumer that Iterator.forEachRemaining takes, handing each element to a Kotlin function (the kind tells which call site made it).
package app.core;

import java.util.function.Consumer;
import kotlin.jvm.functions.Function1;

public final class ForEachConsumer implements Consumer<Object> {
    public final int kind;
    public final Function1 action;

    public ForEachConsumer(int kind, Function1 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void accept(Object element) {
        action.invoke(element);
    }
}
