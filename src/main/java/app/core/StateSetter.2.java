// The rest of class StateSetter: the case blocks whose names are not joined yet. Each moves back into StateSetter.java
// once what it uses is in the build.
package app.core;

import androidx.compose.runtime.MutableState;
import java.text.DecimalFormat;
import java.util.Map;
import kotlin.Unit;

/** 按 mode 将回调参数写入目标状态。 */
public final class StateSetter implements Callback {
    public final int mode; public final MutableState target;
    public StateSetter(MutableState target, int mode) {this.mode = mode; this.target = target;}
    /**
     * The cast for each mode must match v, or a ClassCastException is thrown. Every case except 18
     * writes to target.
     */
    @Override public Object invoke(Object v) {
        Unit r = Unit.INSTANCE;
        MutableState t = target;
        // Any mode outside 0 to 28 takes the default marker branch.
        switch(mode) {
            case 0: { Marker12 mr=(Marker12)v; ProfileInstallerUtils.checkNotNullParameter(mr,"it"); t.setValue(((MarkerImpl)mr).value()); break; }
            case 9: { Marker12 mr=(Marker12)v; ProfileInstallerUtils.checkNotNullParameter(mr,"it"); t.setValue(((MarkerImpl)mr).value()); break; }
            case 21: { CertificateInfo certificateInfo=(CertificateInfo)v; ProfileInstallerUtils.checkNotNullParameter(certificateInfo,"it"); DecimalFormat format = PrinterComposables.decimalFormat; t.setValue(certificateInfo); break; }
            case 27: { Marker12 mr=(Marker12)v; ProfileInstallerUtils.checkNotNullParameter(mr,"it"); t.setValue(((MarkerImpl)mr).value()); break; }
            default: { Marker12 mr=(Marker12)v; ProfileInstallerUtils.checkNotNullParameter(mr,"it"); t.setValue(((MarkerImpl)mr).value()); break; }
        }
        return r;
    }
}
