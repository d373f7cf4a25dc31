// The rest of class PrintStateCopier: the default kind, whose names are not joined yet. It moves back into
// PrintStateCopier.java once what it uses is in the build.
package app.core;

import java.util.List;

/**
 * Each kind swaps one list field of PrinterSessionState for this.list and keeps the rest. The
 * default kind sets a semantics description instead.
 */
public final class PrintStateCopier implements Callback {
    public final int kind;
    public final List list;

    public PrintStateCopier(int i, List list) {
        this.kind = i;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            default:
                ScaleScope scaleScope = ScaleScope.of(obj);
                ProfileInstallerUtils.checkNotNullParameter(scaleScope, "$this$semantics");
                ElementFormatter elementFormatter = new ElementFormatter(13);
                // The description is the fixed prefix followed by the list items joined with "、",
                // each formatted by ElementFormatter(13).
                oK0.f(scaleScope, "温度曲线：" + ListUtils.joinToString(this.list, "、", null, null, elementFormatter, 30));
                return a21.a;
        }
    }
}
