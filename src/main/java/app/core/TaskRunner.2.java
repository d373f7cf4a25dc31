// The rest of class TaskRunner: kinds 0, 1, 3, 5 and 7 to 9 (and their constructors), whose LazyUtils.filamentItem, ListRows,
// PrinterCardRows, SizeModifiers.render, ListItemSpec/ListItemRenderer/Dimension,
// ChartRange and SelectionHandles are not in the build yet. Each moves back into TaskRunner.java once what it uses is in the build.
package app.core;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

/**
 * Invokes one of several Compose render functions chosen by kind, passing it four stored
 * arguments. A constructor fixes the kind and fills the four slots plus flags. Each call then
 * receives a composer and a change value: every branch wraps the composer with UiComposer.of,
 * derives new flags through Mo.B, casts the slots back to the types that kind's function expects
 * and calls it, returning Unit. The slot-to-parameter mapping differs by kind, so a constructor
 * and its invoke branch must agree on which slot holds what.
 */
public final class TaskRunner implements Function2 {
    /**
     * Picks the invoke branch; the constructors here set 1, 7 or 9, and any other value reaches
     * the branch that matches it or the default one.
     */
    public final int kind;
    /**
     * The four slots hold differently typed arguments per kind and are only cast in invoke, so a
     * slot of the wrong type fails with ClassCastException when the lambda runs, not when it is
     * built.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Most branches pass flags | 1 through Mo.B; kind 1 instead hands flags on unchanged as its
     * last argument.
     */
    public final int flags;

    /**
     * Kind 1 keeps four strings; invoke passes second as the title, then third, first and fourth,
     * in that order.
     */
    public TaskRunner(String second, String third, String first, String fourth, int changed, int flags) {
        this.kind = 1;
        this.second = second;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
        this.flags = flags;
    }

    /**
     * Kind 7 keeps the modifier in fourth and the item spec, renderer and content in first to
     * third, matching the argument order of LazyUtils.lazyItem.
     */
    public TaskRunner(Modifier fourth, ListItemSpec first, ListItemRenderer second, ComposableContent2 third, int flags) {
        this.kind = 7;
        Dimension dimension = Dimens3.DEFAULT;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Kind 9 uses the same slot layout as kind 7, and invoke reaches it through the default
     * branch.
     */
    public TaskRunner(Modifier fourth, Selection3 first, Callback second, ComposableContent2 third, int flags) {
        this.kind = 9;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object second = this.second;
        Object fourth = this.fourth;
        Object third = this.third;
        int flags = this.flags;
        Unit unit = Unit.INSTANCE;
        Object first = this.first;
        // Each branch reads the locals hoisted above instead of the fields.
        switch (this.kind) {
            case 0: {
                UiComposer composer = UiComposer.of(composerArg);
                ((Integer) changedArg).getClass();
                // Setting bit 0 before Mo.B: flags 6 becomes 7, and flags 7 stays 7.
                int updatedFlags = Mo.B(flags | 1);
                LazyUtils.filamentItem((ImageVector) first, (String) second, (String) third, (Modifier) fourth, composer, updatedFlags);
                return unit;
            }
            case 1: {
                UiComposer composer = UiComposer.of(composerArg);
                ((Integer) changedArg).getClass();
                // Kind 1 feeds Mo.B the fixed value 391 rather than flags | 1, and the stored
                // flags goes to listRow as a separate argument.
                int updatedFlags = Mo.B(391);
                String title = (String) second;
                String firstText = (String) first;
                String fourthText = (String) fourth;
                int defaults = this.flags;
                ListRows.listRow(title, (String) third, firstText, fourthText, composer, updatedFlags, defaults);
                return unit;
            }
            case 3: {
                UiComposer composer = UiComposer.of(composerArg);
                ((Integer) changedArg).intValue();
                int updatedFlags = Mo.B(flags | 1);
                PrinterCardRows.render((PrinterSnapshot) first, (ControlCardLayout) second, (PrinterKey) third, (Modifier) fourth, composer, updatedFlags);
                return unit;
            }
            case 5: {
                UiComposer composer = UiComposer.of(composerArg);
                ((Integer) changedArg).getClass();
                int updatedFlags = Mo.B(flags | 1);
                ArrayList list = (ArrayList) first;
                Set set = (Set) third;
                Set otherSet = (Set) fourth;
                SizeModifiers.render(list, (List) second, set, otherSet, composer, updatedFlags);
                return unit;
            }
            case 7: {
                UiComposer composer = UiComposer.of(composerArg);
                ((Integer) changedArg).getClass();
                int updatedFlags = Mo.B(flags | 1);
                Modifier modifier = (Modifier) fourth;
                ListItemSpec item = (ListItemSpec) first;
                Dimension dimension = Dimens3.DEFAULT;
                ComposableContent2 content = (ComposableContent2) third;
                LazyUtils.lazyItem(modifier, item, (ListItemRenderer) second, content, composer, updatedFlags);
                return unit;
            }
            case 8: {
                UiComposer composer = UiComposer.of(composerArg);
                ((Integer) changedArg).getClass();
                int updatedFlags = Mo.B(flags | 1);
                Boolean enabled = (Boolean) first;
                LayoutProvider2 layoutProvider = (LayoutProvider2) third;
                Callback callback = (Callback) fourth;
                Coroutines.launchCoroutine(enabled, (ChartRange) second, layoutProvider, callback, composer, updatedFlags);
                return unit;
            }
            // Kind 9 and any kind not matched above land here, so their slots are cast as
            // modifier, selection, callback and content.
            default: {
                UiComposer composer = UiComposer.of(composerArg);
                ((Integer) changedArg).getClass();
                int updatedFlags = Mo.B(flags | 1);
                ComposableContent2 content = (ComposableContent2) third;
                SelectionHandles.selection((Modifier) fourth, (Selection3) first, (Callback) second, content, composer, updatedFlags);
                return unit;
            }
        }
    }
}
