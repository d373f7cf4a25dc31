/*
 * Bundles the arguments for one of two composable calls and replays them when invoked, picking the
 * target by the variant chosen in the constructor. The constructor taking two ValueProviders sets
 * variant 0 and routes to JogControls.showDirectionPad. The one taking a SpoolmanSpoolRecord sets
 * variant 1 and routes to ComposeWidgets.showSpoolViewer. Both share the two flags and the
 * provider.
 */
package app.core;

import kotlin.Unit;

public final class ArgsRunner implements ComposeContentAction {
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final ValueProvider provider;
    /**
     * Holds either the second ValueProvider (variant 0) or the spool record (variant 1); invoke
     * casts it back according to variant.
     */
    public final Object target;
    public final int variant;

    /**
     * The trailing int is accepted but not stored by either constructor.
     */
    public ArgsRunner(boolean primaryFlag, boolean secondaryFlag, ValueProvider provider, ValueProvider target, int i) {
        this.variant = 0;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.provider = provider;
        this.target = target;
    }

    public ArgsRunner(SpoolmanSpoolRecord spoolmanSpoolRecord, boolean primaryFlag, boolean secondaryFlag, ValueProvider provider, int i) {
        this.variant = 1;
        this.target = spoolmanSpoolRecord;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.provider = provider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any variant other than 0 falls to the spool viewer branch.
        switch (this.variant) {
            case 0:
                UiComposer composer = UiComposer.of(obj);
                ((Integer) obj2).intValue();
                // The incoming Integer is unboxed and discarded; the changed value comes from
                // mixBits applied to the constant 1, not from the caller's argument.
                int changed = CommonUtilsKt.mixBits(1);
                JogControls.showDirectionPad(this.primaryFlag, this.secondaryFlag, this.provider, (ValueProvider) this.target, composer, changed);
                return Unit.INSTANCE;
            default:
                UiComposer composer2 = UiComposer.of(obj);
                ((Integer) obj2).intValue();
                int changed2 = CommonUtilsKt.mixBits(1);
                ComposeWidgets.showSpoolViewer((SpoolmanSpoolRecord) this.target, this.primaryFlag, this.secondaryFlag, this.provider, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
