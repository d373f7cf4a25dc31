/*
 * Each mode casts the argument to one expected type, checks it through checkNotNullParameter or
 * unboxing, and stores it in target, in some modes after truncation or conversion. Mode 18 instead
 * sets a semantics description from the current value, and modes without a case throw.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;
import java.text.DecimalFormat;
import java.util.Map;
import kotlin.Unit;

/** 按 mode 将回调参数写入目标状态。 */
public final class StateSetter implements Callback, BR, ClearTask {
    /**
     * mode selects the case in invoke, and target is fixed for the object's life.
     */
    public final int mode; public final MutableState target;
    public StateSetter(MutableState target, int mode) {this.mode = mode; this.target = target;}
    /** The same call under BR's name (the workbench tab row takes its callback as a BR). */
    @Override public Object a(Object v) { return invoke(v); }
    /**
     * A wrongly typed argument throws ClassCastException before any null check runs.
     */
    @Override public Object invoke(Object v) {
        Unit r = Unit.INSTANCE;
        MutableState t = target;
        switch(mode) {
            // Modes 1, 2, 3, 5, 16, 17, 19, 23, 24 and 26 store the string as given.
            case 1: { String s=(String)v; ProfileInstallerUtils.checkNotNullParameter(s,"it"); t.setValue(s); break; }
            case 2: { String s=(String)v; ProfileInstallerUtils.checkNotNullParameter(s,"it"); t.setValue(s); break; }
            case 3: { String s=(String)v; ProfileInstallerUtils.checkNotNullParameter(s,"it"); t.setValue(s); break; }
            // The Integer becomes decimal text, so 7 is stored as "7"; a null argument throws
            // NullPointerException on unboxing.
            case 4: { String str = String.valueOf(((Integer)v).intValue()); int i = ControlCardUi.DEFAULT_INDEX; t.setValue(str); break; }
            case 5: { String s=(String)v; ProfileInstallerUtils.checkNotNullParameter(s,"it"); t.setValue(s); break; }
            case 6: { Map map=(Map)v; ProfileInstallerUtils.checkNotNullParameter(map,"it"); t.setValue(map); break; }
            // Modes 7, 8 and 10 store the result of StringUtils.truncate with limits 80, 256 and
            // 128 respectively.
            case 7: { String s=(String)v; ProfileInstallerUtils.checkNotNullParameter(s,"it"); t.setValue(StringUtils.truncate(80,s)); break; }
            case 8: { String s=(String)v; ProfileInstallerUtils.checkNotNullParameter(s,"it"); t.setValue(StringUtils.truncate(256,s)); break; }
            case 10: { String s=(String)v; ProfileInstallerUtils.checkNotNullParameter(s,"it"); t.setValue(StringUtils.truncate(128,s)); break; }
            case 11: { Map map=(Map)v; ProfileInstallerUtils.checkNotNullParameter(map,"it"); t.setValue(map); break; }
            // Modes 12 to 15 store the typed object unchanged once it passes the null check.
            case 12: { SpoolSelection sel=(SpoolSelection)v; ProfileInstallerUtils.checkNotNullParameter(sel,"it"); t.setValue(sel); break; }
            case 13: { PrintHistoryJob job=(PrintHistoryJob)v; ProfileInstallerUtils.checkNotNullParameter(job,"it"); Object cache = ThumbnailCache.INSTANCE; t.setValue(job); break; }
            case 14: { FaultDetailState filament=(FaultDetailState)v; ProfileInstallerUtils.checkNotNullParameter(filament,"it"); t.setValue(filament); break; }
            case 15: { FaultDetailState bed=(FaultDetailState)v; ProfileInstallerUtils.checkNotNullParameter(bed,"it"); t.setValue(bed); break; }
            case 16: { String s=(String)v; ProfileInstallerUtils.checkNotNullParameter(s,"it"); t.setValue(s); break; }
            case 17: { String s=(String)v; ProfileInstallerUtils.checkNotNullParameter(s,"it"); t.setValue(s); break; }
            // target is not written here; its current value is read as a LightingColor, formatted
            // by formatRgb and appended to the fixed label as the node's description.
            case 18: { ScaleScope es=ScaleScope.of(v); ProfileInstallerUtils.checkNotNullParameter(es,"$this$semantics"); SemanticsProps.setDescription(es,"当前颜色，"+ProfileInstallerUtils.formatRgb((LightingColor)t.getValue())); break; }
            case 19: { String s=(String)v; ProfileInstallerUtils.checkNotNullParameter(s,"it"); t.setValue(s); break; }
            // For modes 20, 22 and 25 the booleanValue call is the only null check, since it
            // throws NullPointerException on null.
            case 20: { Boolean chk=(Boolean)v; chk.booleanValue(); DecimalFormat format = PrinterComposables.getDecimalFormat(); t.setValue(chk); break; }
            case 22: { Boolean rm=(Boolean)v; rm.booleanValue(); t.setValue(rm); break; }
            case 23: { String s=(String)v; ProfileInstallerUtils.checkNotNullParameter(s,"it"); t.setValue(s); break; }
            case 24: { String s=(String)v; ProfileInstallerUtils.checkNotNullParameter(s,"it"); t.setValue(s); break; }
            case 25: { Boolean cm=(Boolean)v; cm.booleanValue(); t.setValue(cm); break; }
            case 26: { String cf=(String)v; ProfileInstallerUtils.checkNotNullParameter(cf,"it"); t.setValue(cf); break; }
            // A value whose text is longer than 64 characters is dropped and target keeps its old
            // value; for example, 65 characters are ignored while 64 are stored.
            case 28: { TextFieldValue sel=(TextFieldValue)v; ProfileInstallerUtils.checkNotNullParameter(sel,"it"); if(sel.getText().length()>64) break; t.setValue(sel); break; }
            default:
                // The other kinds are in StateSetter.2.java until the names they use are joined.
                throw new UnsupportedOperationException("StateSetter kind " + mode);
        }
        // Unit is returned for every mode that has a case.
        return r;
    }
}
