/*
 * One callback class serves many small lambdas: kind selects the action and flag is its only
 * input. Most kinds adapt the argument to a semantics scope and set a selected state, a role, a
 * state description or a disabled mark. Kinds 9 to 16 instead take a PrinterSessionState and
 * return a copy that carries flag in one boolean slot. Semantics kinds return UnitValue.INSTANCE,
 * copy kinds return the new state, and every kind from 0 to 19 has its own case.
 */
package app.core;

public final class SemanticsLambda implements Callback {
    /**
     * Fixed at construction; values outside 0 to 19 fall to the default case.
     */
    public final int kind;
    /**
     * This drives the result of every kind: it is either the selected value, the choice between
     * two texts or roles, the condition for acting, or the boolean placed in the copy.
     */
    public final boolean flag;

    public SemanticsLambda(int i, boolean z) {
        this.kind = i;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object i) {
        switch (this.kind) {
            // Kinds 2, 3, 4, 7 and 18, like the default, only set selected to flag.
            case 3:
                // ScaleScope.of adapts the raw argument here, while the copy kinds skip it and
                // cast directly.
                ScaleScope scaleScope = ScaleScope.of(i);
                ProfileInstallerUtils.checkNotNullParameter(scaleScope, "$this$semantics");
                SemanticsProps.setSelected(scaleScope, this.flag);
                break;
            case 4:
                ScaleScope scaleScope1 = ScaleScope.of(i);
                ProfileInstallerUtils.checkNotNullParameter(scaleScope1, "$this$semantics");
                SemanticsProps.setSelected(scaleScope1, this.flag);
                break;
            case 5:
                ScaleScope scaleScope2 = ScaleScope.of(i);
                ProfileInstallerUtils.checkNotNullParameter(scaleScope2, "$this$semantics");
                // Kind 5 always sets a description, picking one of two fixed texts by flag.
                SemanticsProps.setStateDescription(scaleScope2, this.flag ? "\u5f53\u524d\u6444\u50cf\u5934\u5df2\u8bbe\u4e3a\u9996\u9875\u9ed8\u8ba4" : "\u5f53\u524d\u6444\u50cf\u5934\u4e0d\u662f\u9996\u9875\u9ed8\u8ba4");
                break;
            case 12:
                // The argument is cast straight to PrinterSessionState, so any other argument type
                // throws ClassCastException here.
                PrinterSessionState state12 = (PrinterSessionState) i;
                ProfileInstallerUtils.checkNotNullParameter(state12, "it");
                // Only the flag argument depends on this object; each copy case differs from the
                // others only in which boolean slot gets flag and in the last int argument.
                return PrinterSessionState.copy(state12, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null,
                        null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null,
                        null, null, false, null, null, false, null, null, 0L, false, null, null, false, null, null,
                        null, false, false, null, null, this.flag, null, null, null, null, null, false, null, -1, 267386879);
            // On the third argument line of each copy, kinds 16, 13, 14 and 15 place flag in its
            // first, second, third and fourth boolean slots.
            case 14:
                PrinterSessionState state14 = (PrinterSessionState) i;
                ProfileInstallerUtils.checkNotNullParameter(state14, "it");
                return PrinterSessionState.copy(state14, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null,
                        null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null,
                        null, null, false, null, null, false, null, null, 0L, this.flag, null, null, false, null, null,
                        null, false, false, null, null, false, null, null, null, null, null, false, null, -1, 268434943);
            case 15:
                PrinterSessionState state15 = (PrinterSessionState) i;
                ProfileInstallerUtils.checkNotNullParameter(state15, "it");
                return PrinterSessionState.copy(state15, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null,
                        null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null,
                        null, null, false, null, null, false, null, null, 0L, false, null, null, this.flag, null, null,
                        null, false, false, null, null, false, null, null, null, null, null, false, null, -1, 268431359);
            case 16:
                PrinterSessionState state16 = (PrinterSessionState) i;
                ProfileInstallerUtils.checkNotNullParameter(state16, "it");
                return PrinterSessionState.copy(state16, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null,
                        null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null,
                        null, null, this.flag, null, null, false, null, null, 0L, false, null, null, false, null, null,
                        null, false, false, null, null, false, null, null, null, null, null, false, null, -1, 268435451);
            case 6:
                ScaleScope scaleScope3 = ScaleScope.of(i);
                ProfileInstallerUtils.checkNotNullParameter(scaleScope3, "$this$semantics");
                if (this.flag) {
                    // Kind 6 writes a description only when flag is true; when flag is false the
                    // scope is left untouched.
                    SemanticsProps.setStateDescription(scaleScope3, "\u6b63\u5728\u5904\u7406");
                }
                break;
            case 8:
                ScaleScope scaleScope4 = ScaleScope.of(i);
                ProfileInstallerUtils.checkNotNullParameter(scaleScope4, "$this$semantics");
                // Kinds 8 and 19 mark the node disabled only when flag is false; a true flag
                // writes nothing.
                if (!this.flag) {
                    // disabled takes no value, so flag decides only whether it is called.
                    SemanticsProps.disabled(scaleScope4);
                    break;
                }
                break;
            case 17:
                ScaleScope scaleScope5 = ScaleScope.of(i);
                ProfileInstallerUtils.checkNotNullParameter(scaleScope5, "$this$semantics");
                if (this.flag) {
                    // Kind 17 sets role 0 only when flag is true and returns directly, giving the
                    // same UnitValue result as a break.
                    SemanticsProps.setRole(scaleScope5, 0);
                }
                return UnitValue.INSTANCE;
            case 18:
                ScaleScope scaleScope6 = ScaleScope.of(i);
                ProfileInstallerUtils.checkNotNullParameter(scaleScope6, "$this$semantics");
                SemanticsProps.setSelected(scaleScope6, this.flag);
                break;
            case 19:
                ScaleScope scaleScope7 = ScaleScope.of(i);
                ProfileInstallerUtils.checkNotNullParameter(scaleScope7, "$this$semantics");
                if (!this.flag) {
                    SemanticsProps.disabled(scaleScope7);
                    break;
                }
                break;
            case 13:
                PrinterSessionState state13 = (PrinterSessionState) i;
                ProfileInstallerUtils.checkNotNullParameter(state13, "it");
                return PrinterSessionState.copy(state13, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null,
                        null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null,
                        null, null, false, null, null, this.flag, null, null, 0L, false, null, null, false, null, null,
                        null, false, false, null, null, false, null, null, null, null, null, false, null, -1, 268435423);
            case 0:
                ScaleScope scaleScope8 = ScaleScope.of(i);
                ProfileInstallerUtils.checkNotNullParameter(scaleScope8, "$this$semantics");
                // Kind 0 always sets a role: 1 when flag is true, otherwise 0.
                SemanticsProps.setRole(scaleScope8, this.flag ? 1 : 0);
                break;
            case 1:
                ScaleScope scaleScope9 = ScaleScope.of(i);
                ProfileInstallerUtils.checkNotNullParameter(scaleScope9, "$this$semantics");
                // Kind 1 always sets a state description, one of two fixed texts chosen by flag.
                SemanticsProps.setStateDescription(scaleScope9, this.flag ? "\u5df2\u786e\u8ba4" : "\u672a\u786e\u8ba4");
                break;
            case 2:
                ScaleScope scaleScope10 = ScaleScope.of(i);
                ProfileInstallerUtils.checkNotNullParameter(scaleScope10, "$this$semantics");
                SemanticsProps.setSelected(scaleScope10, this.flag);
                break;
            case 7:
                ScaleScope scaleScope11 = ScaleScope.of(i);
                ProfileInstallerUtils.checkNotNullParameter(scaleScope11, "$this$semantics");
                SemanticsProps.setSelected(scaleScope11, this.flag);
                break;
            case 9:
                PrinterSessionState state9 = (PrinterSessionState) i;
                ProfileInstallerUtils.checkNotNullParameter(state9, "it");
                return PrinterSessionState.copy(state9, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null,
                        null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null,
                        null, null, false, null, null, false, null, null, 0L, false, null, null, false, null, null,
                        null, false, this.flag, null, null, false, null, null, null, null, null, false, null, -1, 268304383);
            case 10:
                PrinterSessionState state10 = (PrinterSessionState) i;
                ProfileInstallerUtils.checkNotNullParameter(state10, "it");
                return PrinterSessionState.copy(state10, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null,
                        null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null,
                        null, null, false, null, null, false, null, null, 0L, false, null, null, false, null, null,
                        null, false, false, null, null, false, null, null, null, null, null, this.flag, null, -1, 201326591);
            // On the last argument line, kinds 11, 9, 12 and 10 place flag in its first, second,
            // third and fourth boolean slots.
            case 11:
                PrinterSessionState state11 = (PrinterSessionState) i;
                ProfileInstallerUtils.checkNotNullParameter(state11, "it");
                return PrinterSessionState.copy(state11, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null,
                        null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null,
                        null, null, false, null, null, false, null, null, 0L, false, null, null, false, null, null,
                        null, this.flag, false, null, null, false, null, null, null, null, null, false, null, -1, 268369919);
            // Any kind outside 0 to 19, including negative values, sets selected to flag.
            default:
                ScaleScope scaleScope12 = ScaleScope.of(i);
                ProfileInstallerUtils.checkNotNullParameter(scaleScope12, "$this$semantics");
                SemanticsProps.setSelected(scaleScope12, this.flag);
                break;
        }
        // Reached by every semantics kind except 17, which returns the same value itself.
        return UnitValue.INSTANCE;
    }
}
