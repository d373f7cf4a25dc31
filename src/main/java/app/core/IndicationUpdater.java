/*
 * Callback tied to a ClickableNode with two behaviours chosen by kind. Kind 0 brings the node's
 * indication factory in line with the current LocalIndication value. Any other kind runs the
 * node's onClick and returns true.
 */
package app.core;

import kotlin.Unit;

public final class IndicationUpdater implements ValueProvider {
    public final int kind;
    public final ClickableNode node;

    public IndicationUpdater(ClickableNode clickableNode, int i) {
        this.kind = i;
        this.node = clickableNode;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    CompositionLocalKey key = IndicationLocals.localIndication;
                    ClickableNode node = this.node;
                    IndicationBase indication = (IndicationBase) Intrinsics.currentValueOf(node, key);
                    // LocalIndication must hold an IndicationFactory. Any other Indication throws
                    // IllegalArgumentException with this message, which includes the provided
                    // instance.
                    if (!(indication instanceof IndicationFactory)) {
                        Requirements.throwIllegalArgument("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. The Indication instance provided here was: "
                                + indication);
                    }
                    IndicationFactory previous = node.indicationFactory;
                    IndicationFactory current = node.indicationFactory = (IndicationFactory) indication;
                    // The indication node is rebuilt only when a previous factory existed and the
                    // new one differs; the first assignment just stores the factory. When creation
                    // is lazy and no node exists yet, nothing is built here.
                    if (previous != null && !Intrinsics.areEqual(current, previous)) {
                        IndicationNodeRef indicationNode = node.indicationNode;
                        if (indicationNode != null || !node.lazilyCreateIndication) {
                            if (indicationNode != null) {
                                node.undelegate(indicationNode);
                            }
                            node.indicationNode = null;
                            node.initializeIndication();
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    this.node.onClick.invoke();
                    return Boolean.TRUE;
                }
        }
    }
}
