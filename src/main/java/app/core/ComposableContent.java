// The compiled code's name for the runtime's composable lambda (ComposableLambdaImpl), built with its arguments in the compiled order; ComposableContent2 is the same thing.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.functions.Function9;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.functions.Function13;
import kotlin.jvm.functions.Function14;
import kotlin.jvm.functions.Function15;
import kotlin.jvm.functions.Function16;
import kotlin.jvm.functions.Function17;
import kotlin.jvm.functions.Function18;
import kotlin.jvm.functions.Function19;
import kotlin.jvm.functions.Function20;
import kotlin.jvm.functions.Function21;

/**
 * {@code new ComposableContent2(block, tracked, key)} = {@code ComposableLambdaImpl(key, tracked, block)}.
 * Every invoke goes to that runtime object, which opens the restart group and tracks the reads.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class ComposableContent implements ComposableLambda {
    // The runtime composable lambda that does all the work. Each invoke below casts it to the
    // kotlin FunctionN that matches its own argument count and passes every argument through
    // unchanged, so this class keeps no state of its own.
    private final ComposableLambdaImpl impl;

    public ComposableContent(Object block, boolean tracked, int key) {
        // The runtime constructor takes the key first and the block last, the reverse of this
        // constructor's order, so the parameters are reordered here rather than passed straight
        // through.
        this.impl = new ComposableLambdaImpl(key, tracked, block);
    }

    public int getKey() {
        // Returns the key given at construction, as the runtime object holds it.
        return impl.getKey();
    }

    public void update(Object block) {
        // Replaces the block held by the runtime object, so invokes made after this call run the
        // new block.
        impl.update(block);
    }

    @Override
    public Object invoke(Composer p1, Integer p2) {
        return ((Function2) impl).invoke(p1, p2);
    }

    @Override
    public Object invoke(Object p1, Composer p2, Integer p3) {
        // One leading argument, as in a scoped slot; invokeScoped below reaches this overload.
        return ((Function3) impl).invoke(p1, p2, p3);
    }

    @Override
    public Object invoke(Object p1, Object p2, Composer p3, Integer p4) {
        // Two leading arguments; invokeInScope below reaches this overload.
        return ((Function4) impl).invoke(p1, p2, p3, p4);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Composer p4, Integer p5) {
        // Three leading arguments map to Function5. Each step up adds one leading argument and one
        // to the Function arity.
        return ((Function5) impl).invoke(p1, p2, p3, p4, p5);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Composer p5, Integer p6) {
        return ((Function6) impl).invoke(p1, p2, p3, p4, p5, p6);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Composer p6, Integer p7) {
        return ((Function7) impl).invoke(p1, p2, p3, p4, p5, p6, p7);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Composer p7, Integer p8) {
        return ((Function8) impl).invoke(p1, p2, p3, p4, p5, p6, p7, p8);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Composer p8, Integer p9) {
        // Seven leading arguments map to Function9. The leading count plus two gives the arity in
        // every overload that has a single changed Integer.
        return ((Function9) impl).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Composer p9, Integer p10) {
        return ((Function10) impl).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Composer p10, Integer p11) {
        // Nine leading arguments with a single changed Integer: this is the last arity before the
        // flags need a second Integer.
        return ((Function11) impl).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Composer p11, Integer p12, Integer p13) {
        // From ten leading arguments on, the changed flags take two Integers. The arity therefore
        // jumps from 11 to 13, and there is no 12-argument overload.
        return ((Function13) impl).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Composer p12, Integer p13, Integer p14) {
        return ((Function14) impl).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Composer p13, Integer p14, Integer p15) {
        // Twelve leading arguments plus the Composer and two Integers make fifteen, hence
        // Function15. The same rule, leading count plus three, holds up to Function21.
        return ((Function15) impl).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Composer p14, Integer p15, Integer p16) {
        return ((Function16) impl).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14, Composer p15, Integer p16, Integer p17) {
        return ((Function17) impl).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14, Object p15, Composer p16, Integer p17, Integer p18) {
        return ((Function18) impl).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14, Object p15, Object p16, Composer p17, Integer p18, Integer p19) {
        return ((Function19) impl).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, p19);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14, Object p15, Object p16, Object p17, Composer p18, Integer p19, Integer p20) {
        return ((Function20) impl).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, p19, p20);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14, Object p15, Object p16, Object p17, Object p18, Composer p19, Integer p20, Integer p21) {
        // Eighteen leading arguments with Function21 is the largest arity forwarded here; a call
        // with more arguments has no matching overload.
        return ((Function21) impl).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, p19, p20, p21);
    }

    /** invoke(scope, composer, changed): the scoped content slot (Row/Column/Box scope as first argument). */
    public Object invokeScoped(Object scope, Composer composer, int changed) {
        // Boxes changed so the call lands on the Function3 overload, with scope as its first
        // argument.
        return invoke(scope, composer, Integer.valueOf(changed));
    }

    /** invoke(scope, item, composer, changed): a scoped content slot that also takes the item it shows. */
    public Object invokeInScope(Object scope, Object item, Composer composer, int changed) {
        // Boxes changed and lands on the Function4 overload; scope and item keep their places
        // ahead of the composer.
        return invoke(scope, item, composer, Integer.valueOf(changed));
    }

    /** invoke(composer, changed) with an unboxed changed mask. */
    public Object invoke(Composer composer, int changed) {
        // The explicit Integer.valueOf is needed. Passing the int directly would select this same
        // overload again and recurse, because an exact int match wins over boxing.
        return invoke(composer, Integer.valueOf(changed));
    }
}
